/*
 * Lays out the main lock screen as stacked panels in one frame: a clock header across the top,
 * weather on the left, music on the right, the unlock panel at the bottom and a centered shortcut
 * panel that starts hidden. toggleDetail shows and hides the shortcut panel with a 250 ms scale
 * from its center and tracks this in expanded. On each time tick a new LustreButton replaces the
 * old one just under the header. Panels added later draw over earlier ones, so the shortcut panel
 * covers the rest and the lustre button sits above everything.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * <br>类描述: 主屏类
 */
public final class WeatherScreenView extends TimeTickFrame
{
    ClockPanel headerView; 										//时钟界面
	UnlockPanel unlockPanel;										//解锁界面
	Weather weather; 											//天气子界面
	MusicPanel musicPanel; 									//音乐界面

	SwitchPanel detailPanel;									//快捷按钮面板
	LustreButton lustreButton;
	
	FrameLayout.LayoutParams headerParams 		;
	FrameLayout.LayoutParams unlockParams 		;
	FrameLayout.LayoutParams weatherParams 		;
	FrameLayout.LayoutParams musicParams		;
	FrameLayout.LayoutParams detailParams		;

	boolean expanded = false; 									//标识面板是否被展开
    int animState = 0;

	public WeatherScreenView(Context context)
	{
		// The panels added below are assigned only in initViews, so these calls rely on it having
		// run by this point.
		super(context);
		
		// The order of addition sets the drawing order; detailPanel comes last so it draws above
		// the other panels.
		addView(headerView);
		addView(weather);
		addView(musicPanel);										//音乐界面
		addView(unlockPanel);
		addView(detailPanel); 											//快捷按钮面板
	}

	@Override
	protected void initViews()
	{
	    headerView = new ClockPanel(getContext());
		headerParams =
			new FrameLayout.LayoutParams(WeatherSettings.screenWidth, WeatherSettings.scaleWidth(250), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		headerView.setLayoutParams(headerParams);
		// The clock panel gets this frame as its listener.
		headerView.setListener(this);

		unlockPanel = new UnlockPanel(getContext());
		unlockParams =
			new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);
        unlockPanel.setLayoutParams(unlockParams);
		weather = new Weather(getContext());
		weatherParams =
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        weather.setLayoutParams(weatherParams);
		musicPanel = new MusicPanel(getContext());
		musicParams =
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        musicPanel.setLayoutParams(musicParams);
		
		detailPanel = new SwitchPanel(getContext());
		// Square panel of 600 design pixels, or 900 at width 1080.
		int detailWidth = WeatherSettings.scaleWidth(600);
		detailParams = 
				new FrameLayout.LayoutParams(detailWidth, detailWidth,Gravity.CENTER);
		detailPanel.setLayoutParams(detailParams);
        // INVISIBLE keeps the panel out of sight before the first toggle; expanded starts false,
        // so the first call expands it.
        detailPanel.setVisibility(View.INVISIBLE);
	}

    //展开或收起快捷按钮面板
	public void toggleDetail()
	{
		Animation anim = null;
		
		if(expanded)
		{
			if(expanded)
			{
				// Collapse: with fill disabled, the panel does not hold the shrunken frame once
				// the 250 ms are over.
				anim = new ScaleAnimation(1, 0, 1, 0,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				anim.setDuration(250);
				anim.setFillEnabled(false);
				anim.setFillAfter(false);
				detailPanel.setVisibility(View.GONE);
				detailPanel.startAnimation(anim);
				expanded = false;
			}
		}else{
			if(!expanded)
			{
				// Expand: fillAfter keeps the final full-size frame applied once the scale ends.
				anim = new ScaleAnimation(0, 1, 0, 1,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				anim.setDuration(250);
				anim.setFillEnabled(true);
				anim.setFillAfter(true);
				detailPanel.setVisibility(View.VISIBLE);
				detailPanel.startAnimation(anim);
				expanded = true;
			}
		}
	}
	
	@Override
	public void onTimeTick()
	{
		// The button of the last tick gives way to the new one, so one stays on screen.
		if (lustreButton != null)
		{
			lustreButton.onPause();
			removeView(lustreButton);
		}
		lustreButton = new LustreButton(getContext());
		FrameLayout.LayoutParams lustreParams = (FrameLayout.LayoutParams) lustreButton.getLayoutParams();
		// Places the button just under the 250-design-pixel header and 30 in from the left, 375
		// and 45 at width 1080; it keeps the size set in its own initViews.
		lustreParams.topMargin = WeatherSettings.scaleWidth(250);
		lustreParams.leftMargin = WeatherSettings.scaleWidth(30);
		lustreButton.setLayoutParams(lustreParams);
		addView(lustreButton);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

}
