/*
 * Drags the root content view up with the finger and decides on release whether it finishes moving
 * up or returns down. onScroll changes contentParams.topMargin, caps it at topMarginOffset and
 * sets pendingOffset to 0 past minus scaled 350, or to -1 otherwise. onTouchEnd calls
 * onTranslateUp or onTranslateDown from that value.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.MotionEvent;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

final class RootGestureListener extends GestureTouchListener {

	/**
	 * Constructor
	 * 
	 * @param rootView
	 *            Root view
	 * @param ctx
	 *            Context object
	 */
	RootGestureListener(RootView rootView, Context ctx) {
		super(ctx);
		root = rootView;
	}

	final RootView root;

	@Override
	public final boolean onDown(MotionEvent e) {
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// sy is measured from the first down event, not from the previous scroll event, and it is
		// added to the margin on every call.
		float sy = e2.getY() - e1.getY();
		root.contentParams.topMargin += sy;
		if (root.contentParams.topMargin - root.topMarginOffset > 0) {
			root.contentParams.topMargin = root.topMarginOffset;
		}
		root.contentView.setLayoutParams(root.contentParams);
		if (root.contentParams.topMargin < -WeatherSettings.scaleWidth(350)) {
			// The drag-threshold notice fires only on the move that crosses the limit, because
			// pendingOffset is then 0 until the margin comes back above it.
			if (root.pendingOffset != 0)
			{
				root.pendingOffset = 0;
				ResourceLookup.notifyDragThreshold(getContext());
			}
		} else {
			root.pendingOffset = -1;
		}
		return super.onScroll(e1, e2, distanceX, sy);
	}

	@Override
	public final boolean onTouchEnd(MotionEvent event) {
		if (root.pendingOffset != -1)root.onTranslateUp();
		else root.onTranslateDown();
		return super.onTouchEnd(event);
	}

}
