package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A background for battery bar.
 * @see BatteryBar
 */
final class BatteryTrack extends ComFrame {
	
	/**
	 * Constructor
	 * @param barView Battery bar
	 * @param ctx Context object
	 */
	BatteryTrack(BatteryBar barView, Context ctx) {
		super(ctx);
		owner = barView;
		// The owner is only set after the base constructor has run initViews().
		addView(owner.barView);
	}
	
	final BatteryBar owner;
	
	@Override
	protected final void initViews() {
		// The same full-width strip as the bar, at least 2 px high, pinned to the top.
		setLayoutParams(new FrameLayout.LayoutParams(
				WeatherSettings.screenWidth,
				WeatherSettings.scaleWidth(2) != 0 ? WeatherSettings.scaleWidth(2) : 2,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL
		));
		// Black with alpha 0x7F, about half opacity, shown behind the bar.
		setBackgroundColor(0x7F000000);
	}

	
}
