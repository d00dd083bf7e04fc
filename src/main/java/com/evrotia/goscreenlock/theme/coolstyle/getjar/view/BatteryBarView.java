/*
 * Draws the battery line of a BatteryBar from the owner's state. Its constructor creates the
 * owner's shared Paint in orange, so the owner's paint stays null until this view exists.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Battery bar view in the widget.
 *
 * @see BatteryBar
 *
 */
final class BatteryBarView extends View {

	/**
	 * Constructor
	 * @param batteryBar BatteryBar object
	 * @param ctx Context object
	 */
	public BatteryBarView(BatteryBar batteryBar, Context ctx) {
		super(ctx);
		owner = batteryBar;
		owner.paint = new Paint();
		owner.paint.setAntiAlias(true);
		owner.paint.setColor(0xFFFF7200);
		owner.paint.setStrokeWidth(WeatherSettings.scaleWidth(2) == 0 ? 2 : WeatherSettings.scaleWidth(2));
	}
	
	final BatteryBar owner;

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer math truncates the length. For example, a width of 1080 and a level of 45 give
		// 1080*45/100 = 486 px, drawn along the view's top edge.
		if (owner.animating)
			canvas.drawLine(0, 0, WeatherSettings.screenWidth * owner.progress / 100, 0,
					owner.paint);
		else
			canvas.drawLine(0, 0, WeatherSettings.screenWidth * WeatherSettings.batteryLevel / 100, 0,
					owner.paint);
	}

}
