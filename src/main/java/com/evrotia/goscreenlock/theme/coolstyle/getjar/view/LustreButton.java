/*
 * Screen-scaled button that, while ThemeState.lustrePending is set, flips an icon and steps a
 * LustreFrameView through its frames. On the first tap it swaps both for a growing glow, and a
 * later tap launches the theme preview. Frame timing runs on a Handler: showLustre posts a
 * LustreRestartTask, which calls scheduleNextFrame, and each LustreTickTask advances one frame and
 * reposts while lustreShown stays true. hideLustre clears that flag, so pausing or tapping ends
 * the chain after at most one more tick.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ThemeState;

/**
 * <br>功能详细描述:动画按钮
 */
public final class LustreButton extends ComFrame implements View.OnClickListener
{
    public LustreButton(Context context)
    {
        // showLustre below uses lustreIcon, lustreView and flipAnim, which are assigned only in
        // initViews.
        super(context);
        clicked = false;
        handler = new Handler();
        lustreShown = false;

        this.setOnClickListener(this);

        // Marks the lustre as pending, so onResume shows it again until the first tap clears the
        // flag.
        ThemeState.lustrePending = true;

        setVisibility(View.VISIBLE);
        showLustre();
    }

    protected void initViews()
    {
        // Size comes from a 720-wide design scaled by screen width: 110 by 93 pixels at width 720,
        // 165 by 139 at width 1080.
        this.setLayoutParams(new FrameLayout.LayoutParams(
        		WeatherSettings.screenWidth * 110 / 720, WeatherSettings.screenWidth * 93 / 720, Gravity.TOP | Gravity.LEFT));
        
        lustreView = new LustreFrameView(getContext());
        lustreParams = new FrameLayout.LayoutParams(lustreView.getFrameWidth(), lustreView.getFrameHeight(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(lustreView, lustreParams);

        lustreIcon = new ImageView(getContext());
        lustreIcon.setImageResource(R.drawable.lustre_gui_1);
        iconParams = new FrameLayout.LayoutParams((WeatherSettings.screenWidth*34)/720, (WeatherSettings.screenWidth*74)/720, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Raises the icon by half the strip's height above the strip's own bottom margin, so at
        // width 720 it sits 19 pixels up on the 38-pixel strip.
        iconParams.bottomMargin = lustreParams.bottomMargin + lustreParams.height / 2;
        addView(lustreIcon, iconParams);

        lustreGlow = new ImageView(getContext());
        lustreGlow.setImageResource(R.drawable.lustre_gui_2);
        glowParams =  new FrameLayout.LayoutParams((WeatherSettings.screenWidth*78)/720, (WeatherSettings.screenWidth*76)/720, Gravity.CENTER);
        lustreGlow.setVisibility(View.GONE);
        addView(lustreGlow, glowParams);

        // Grows the glow from nothing to full size about its center in one second; the
        // AnimationEndListener is told when it ends.
        scaleAnim = new ScaleAnimation(0, 1, 0, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);
        scaleAnim.setAnimationListener(new AnimationEndListener(this));
        
        // Spins from 359 to 0 degrees about the center in one linear second and restarts without
        // end.
        rotateAnim = new RotateAnimation(359, 0, Animation.RELATIVE_TO_SELF, 0.5f,
        		Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(1000);
        rotateAnim.setInterpolator(new LinearInterpolator());

        flipAnim = new FlipAnimation();
        flipAnim.setDuration(1000);
        // REVERSE repeating makes the icon turn 0 to 360 degrees and then back, each leg taking
        // one second.
        flipAnim.setRepeatMode(Animation.REVERSE);
        flipAnim.setRepeatCount(Animation.INFINITE);
        flipAnim.setInterpolator(new LinearInterpolator());
    }

    private void hideLustre()
    {
        lustreShown = false;
        lustreView.setVisibility(View.GONE);
    }

	public void scheduleNextFrame()
    {
        // Gap of 150 ms between frame steps; each LustreTickTask comes back through this method
        // while lustreShown is true.
        handler.postDelayed(new LustreTickTask(this), 150L);
    }

	private void showLustre()
    {
        // Resets the tap state so the next tap shows the glow again rather than launching the
        // preview.
        clicked = false;

        setVisibility(View.VISIBLE);
        lustreIcon.setImageResource(R.drawable.lustre_gui_1);
        lustreIcon.startAnimation(flipAnim);
        lustreShown = true;
        lustreView.setVisibility(View.VISIBLE);
        // The frame chain starts 170 ms later through LustreRestartTask.
        handler.postDelayed(new LustreRestartTask(this), 170L);
        lustreGlow.clearAnimation();
        lustreGlow.setVisibility(View.GONE);
        invalidate();
    }

    public void onResume()
    {
        // Shows the lustre again only while no tap has cleared ThemeState.lustrePending.
        if(ThemeState.lustrePending)
            showLustre();
    }

    public void onPause()
    {
        lustreIcon.clearAnimation();
        lustreGlow.clearAnimation();
        // Clearing lustreShown here stops the frame chain after its next tick.
        hideLustre();
    }

    public void onDestroy()
    {
        // LustreTickTask checks lustreView for null, so a tick that fires after this skips
        // drawing; lustreShown is left unchanged here.
        lustreIcon = null;
        lustreGlow = null;
        lustreView = null;
    }

    public void onClick(View v)
    {
        // While clicked is set, which lasts until showLustre resets it, a tap opens the theme
        // preview.
        if(clicked)
            ResourceLookup.launch(getContext(), "themepreview");
        else
        {
            // First tap: clears the pending flag so onResume no longer restores the lustre, hides
            // icon and frames, and starts the glow's grow animation.
            ThemeState.lustrePending = false;
            clicked = true;
            lustreIcon.clearAnimation();
            lustreIcon.setVisibility(View.GONE);
            hideLustre();
            lustreGlow.setVisibility(View.VISIBLE);
            lustreGlow.startAnimation(scaleAnim);
            invalidate();
        }
    }

    private ImageView lustreIcon;
    ImageView lustreGlow;
    private FrameLayout.LayoutParams iconParams;
    private FrameLayout.LayoutParams lustreParams;
    private FrameLayout.LayoutParams glowParams;
    LustreFrameView lustreView;
    private Animation scaleAnim;
    Animation rotateAnim;
    private Animation flipAnim;
    private boolean clicked;
    private Handler handler;
    boolean lustreShown;
}
