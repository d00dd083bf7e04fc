package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.view.animation.Animation;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.unlocker.Action;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.unlocker.ActionLauncher;

/**
 * Switch animation listener.
 * <p>
 * When the switch finished, this listener can execute scheduled switch action.
 * </p>
 * 
 * @see RootView
 * @see ActionLauncher
 */
final class SwitchAnimationListener implements Animation.AnimationListener {

	/**
	 * Constructor
	 * @param rootView Root view
	 */
	SwitchAnimationListener(RootView rootView) {
		root = rootView;
	}
	
	final RootView root;


	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	/**
	 * <p>
	 * Finally. Call <code>ActionLauncher</code> to launch the action set
	 * before.
	 * </p>
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The touched view's tag must be an Integer: 0 home, 1 phone, 2 messaging, 3 camera. Any
		// other value launches nothing.
		switch ((Integer)root.touchListener.getTouchedView().getTag()) {
		case 0:
			ActionLauncher.launch(root.getContext(), Action.HOME);
			break;
		case 1:
			ActionLauncher.launch(root.getContext(), Action.PHONE);
			break;
		case 2:
			ActionLauncher.launch(root.getContext(), Action.MESSAGING);
			break;
		case 3:
			ActionLauncher.launch(root.getContext(), Action.CAMERA);
			break;
		}
		// Cleared after launching so that contentView keeps no finished animation.
		root.contentView.clearAnimation();
	}

}
