/*
 * Shows the battery level as a thin line across the screen width with a percentage label under it,
 * and animates the line for battery states 1 and 3. The line is a BatteryBarView placed inside a
 * BatteryTrack background, and both read progress, animating and paint from this class. onResume
 * and onMonitor copy battery values into WeatherSettings and call updateLevel, which either starts
 * a BatteryTicker chain or shows the plain level. Each ticker calls advanceProgress and posts a
 * new ticker every 40 ms while animating stays true; onPause clears the flag and pending
 * callbacks.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Battery info bar in the widget.
 */
public final class BatteryBar extends ComFrame {

	/**
	 * Constructor
	 * @param ctx Context object
	 */
	public BatteryBar(Context ctx) {
		super(ctx);
	}

	/**
	 * Built in initViews and added to the layout by the BatteryTrack constructor, so it must exist
	 * before the track is created.
	 */
	BatteryBarView barView;
	private FrameLayout.LayoutParams barParams;
	private FrameLayout.LayoutParams textParams;
	private TextView percentText;
	
	private Handler handler;
	
	/**
	 * True while a ticker chain runs. updateLevel reads it so it never starts a second chain, and
	 * BatteryBarView.onDraw reads it to choose between progress and the real level.
	 */
	boolean animating = false;
	/**
	 * Animated level in percent; advanceProgress steps it up and drops it back to the battery
	 * level once it passes 100.
	 */
	int progress = 0;
	
	/**
	 * Created by the BatteryBarView constructor, so it stays null until initViews has built the
	 * bar view.
	 */
	Paint paint;
	
	@Override
	protected final void initViews() {
		barView = new BatteryBarView(this, getContext());
		// Height falls back to 2 px when the scaled value rounds to zero, the same rule
		// BatteryTrack uses for its own height.
		barParams = new FrameLayout.LayoutParams(
				WeatherSettings.screenWidth,
				WeatherSettings.scaleWidth(2) == 0 ? 2 : WeatherSettings.scaleWidth(2),
				Gravity.CENTER 
		);
		barView.setLayoutParams(barParams);
		
		// The BatteryTrack constructor adds barView to itself, which is why barView is created
		// above this line.
		addView(new BatteryTrack(this, getContext()));
		
		percentText = new TextView(getContext());
		percentText.setText(WeatherSettings.batteryLevel + "%");
		percentText.setTypeface(WeatherSettings.otherFont);
		percentText.setTextColor(ThemeColors.getColor());
		percentText.getPaint().setFakeBoldText(true);
		percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(28));
		textParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// A zero scaled value gives a 2 px margin; otherwise the bar height plus a scaled gap. For
		// example, scaled values of 3 and 15 give 18 px.
		textParams.topMargin = WeatherSettings.scaleWidth(2) == 0 ? 2 :
			WeatherSettings.scaleWidth(2) + WeatherSettings.scaleWidth(10);
		percentText.setLayoutParams(textParams);
		addView(percentText);
	}
	
	@Override
	public final void onColorChange() {
		if (percentText != null)
			percentText.setTextColor(ThemeColors.getColor());
		if (paint != null) {
			paint.setColor(ThemeColors.getColor());
			barView.invalidate();
		}
		super.onColorChange();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Battery state 1 animates the bar, 3 means a full battery.
		if (WeatherSettings.batteryState == 1)
			updateLevel(true);
		else if (WeatherSettings.batteryState == 3) {
			WeatherSettings.batteryLevel = 100;
			updateLevel(true);
		}
		else 
			updateLevel(false);
	}

	@Override
	public final void onPause() {
		// Ends the ticker chain; onResume starts it again while charging.
		animating = false;
		if (handler != null)handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	/**
	 * The bundle carries a "type" and an int "param". Only battery level and battery state
	 * messages are handled; any other type is ignored.
	 */
	@Override
	public final void onMonitor(Bundle b) {
		if (b == null)return;
		String type = b.getString("type");
		if (type.equals("batterylevel") 
				|| type.equals("batterystate")) {
			if (type.equals("batterylevel"))
				WeatherSettings.batteryLevel = b.getInt("param");
			else if (type.equals("batterystate"))
				WeatherSettings.batteryState = b.getInt("param");
			if (WeatherSettings.batteryState == 1)
				updateLevel(true);
			else if (WeatherSettings.batteryState == 3) {
				WeatherSettings.batteryLevel = 100;
				updateLevel(true);
			}
			else 
				updateLevel(false);
		}
	}

	/**
	 * Label colour is green at 20% or more and orange-red below. The label is hidden only for a
	 * static level of 20% or more. For example, level 15 not animating is shown in red, level 80
	 * not animating is hidden, and any animated level is shown.
	 */
	private void updateLevel(boolean animate) {
		if (barView != null) {
			progress = WeatherSettings.batteryLevel;
			if (animate) {
				if (!animating) {
					animating = true;
					startAnimation();
				}
			} else {
				progress = WeatherSettings.batteryLevel;
				animating = false;
			}
		}
		if (percentText != null) {
			percentText.setText(WeatherSettings.batteryLevel + "%");
			percentText.setTextColor(WeatherSettings.batteryLevel >= 20 
					? 0xFF5EF14A
					: 0xFFFF4100);
			percentText.setVisibility(WeatherSettings.batteryLevel >= 20
					&& !animate ?
					View.INVISIBLE :
					View.VISIBLE);
		}
	}
	
	/**
	 * Start the animation of battery bar.
	 */
	public final void startAnimation() {
		if (handler == null)handler = new Handler();
		// Each ticker posts only once, so the chain lives only as long as BatteryTicker.run keeps
		// calling back here.
		handler.postDelayed(new BatteryTicker(this), 40);
	}

	/**
	 * <p>
	 * Advance progress or reset it.
	 * </p>
	 * <p>
	 * Used by animation ticker.
	 * </p>
	 */
	public final void advanceProgress() {
		// With level 60, progress runs 61, 62 up to 100, then 101 resets it to 60. That is about
		// 41 ticks, or roughly 1.6 s per sweep at 40 ms.
		progress++;
		if (progress > 100)progress = WeatherSettings.batteryLevel;
		barView.invalidate();
	}

}
