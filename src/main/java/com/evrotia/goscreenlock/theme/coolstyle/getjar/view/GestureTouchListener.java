/*
 * Passes each touch event to a GestureDetector whose callbacks this class implements itself, with
 * long press turned off. onTouch records the last view touched and, on ACTION_UP or ACTION_CANCEL,
 * calls onTouchEnd before the detector sees the event. Subclasses override onScroll and onTouchEnd
 * to react to drags and release. onDown returns true so that onTouch returns true on the down
 * event and the view keeps receiving the rest of the gesture.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * GestureTouchListener class
 * <p>
 * Listener for gestures and touch events.
 * 
 */
public class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements
		View.OnTouchListener {

	/**
	 * Constructor
	 * 
	 * @param ctx
	 *            Context object
	 */
	public GestureTouchListener(Context ctx) {
		context = ctx;
		detector = new GestureDetector(context, this);
		// With long press off, a finger held still before dragging still produces onScroll calls
		// instead of a long-press callback.
		detector.setIsLongpressEnabled(false);
	}

	private GestureDetector detector;
	private View touchedView;
	private Context context;

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (v != null) {
			if (v != touchedView)
				touchedView = v;
		}

		// The hook runs before the detector handles the final event, and its return value is not
		// used here.
		if (event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_UP)
			onTouchEnd(event);
		
		
		// This result is returned to the view, so it decides whether the event is consumed.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	public boolean onTouchEnd(MotionEvent event) {
		return true;
	}

	public final Context getContext() {
		return context;
	}

	/**
	 * Returns the last non-null view passed to onTouch, or null before the first touch.
	 * SwitchAnimationListener reads this view's tag to pick an action.
	 */
	public final View getTouchedView() {
		return touchedView;
	}

}
