/*
 * Chains a LustreButton's animations: when the animation this listener watches ends, it starts the
 * button's rotateAnim on lustreGlow. Start and repeat events do nothing.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.view.animation.Animation;

/**
 * When the lustre glow has grown in, it starts turning.
 */
final class AnimationEndListener implements Animation.AnimationListener
{
	AnimationEndListener(LustreButton button)
	{
		owner = button;
	}

	final LustreButton owner;

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		owner.lustreGlow.startAnimation(owner.rotateAnim);
	}
}
