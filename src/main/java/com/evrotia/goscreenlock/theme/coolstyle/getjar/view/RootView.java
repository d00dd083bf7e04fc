package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.ThemeSettingProvider;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.StatusBarHelper;

/**
 * The theme's root view, which the locker creates and drives through ThemeListener. onStart reads
 * the locker's settings and builds the screen; dragging a bottom button up slides the content off
 * and launches the button's action.
 */
public final class RootView extends ComFrame
{
	WeatherScreenView contentView;
	FrameLayout.LayoutParams contentParams;
	/** The content's top margin at rest. */
	int topMarginOffset;
	/** 0 while a drag is past the unlock threshold, -1 otherwise. */
	int pendingOffset;
	RootGestureListener touchListener;
	private WeatherController weatherController;
	private TimeTickReceiver timeTickReceiver;

	public RootView(Context context)
	{
		super(context);
		pendingOffset = -1;
		touchListener = new RootGestureListener(this, context);
		ThemeColors.setListener(this);
	}

	public GestureTouchListener getOnTouch()
	{
		return touchListener;
	}

	/**
	 * Builds the screen for the locker's settings, so that sizes scale to the real screen, in the
	 * saved colour, then starts the weather and the time ticks.
	 */
	@Override
	public void onStart(Bundle bundle)
	{
		StatusBarHelper.load(getContext());
		WeatherSettings.loadSettings(getContext(), bundle);
		ThemeColors.themeIndex = ThemeSettingProvider.getColorIndex(getContext());
		contentView = new WeatherScreenView(getContext());
		contentParams = new FrameLayout.LayoutParams(WeatherSettings.screenWidth, WeatherSettings.screenHeight);
		contentParams.topMargin = topMarginOffset;
		addView(contentView, contentParams);
		super.onStart(bundle);
		onColorChange();
		weatherController = new WeatherController(getContext(), this);
		weatherController.onStart(bundle);
		timeTickReceiver = new TimeTickReceiver(this);
		getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		weatherController.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		getContext().unregisterReceiver(timeTickReceiver);
		weatherController.onDestroy();
	}

	/**
	 * Slides the content up and off the screen; the SwitchAnimationListener then launches the
	 * touched button's action.
	 */
	void onTranslateUp()
	{
		pendingOffset = -1;
		TranslateAnimation slide = new TranslateAnimation(0, 0, 0, -(WeatherSettings.screenHeight + contentParams.topMargin));
		slide.setDuration(300);
		slide.setFillAfter(true);
		slide.setAnimationListener(new SwitchAnimationListener(this));
		contentView.startAnimation(slide);
	}

	/**
	 * Slides the content back to its rest position.
	 */
	void onTranslateDown()
	{
		int distance = contentParams.topMargin - topMarginOffset;
		contentParams.topMargin = topMarginOffset;
		contentView.setLayoutParams(contentParams);
		TranslateAnimation slide = new TranslateAnimation(0, 0, distance, 0);
		slide.setDuration(200);
		contentView.startAnimation(slide);
	}
}
