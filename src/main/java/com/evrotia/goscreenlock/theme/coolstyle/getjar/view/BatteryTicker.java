package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

/**
 * Ticker for battery animation.
 * @see BatteryBar
 */
final class BatteryTicker implements Runnable {

	/**
	 * Constructor
	 * @param owner Battery bar
	 */
	BatteryTicker(BatteryBar owner) {
		this.owner = owner;
	}
	
	final BatteryBar owner;

	@Override
	public final void run() {
		owner.advanceProgress();
		// Reposts only while animating, so clearing that flag ends the chain after one more step.
		if (owner.animating)owner.startAnimation();
	}
	
}
