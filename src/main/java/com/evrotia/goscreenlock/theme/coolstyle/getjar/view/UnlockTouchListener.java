/*
 * Forwards every touch on the unlock panel's buttons to the listener from getOnTouch on the
 * RootView that ThemeColors.getListener returns, and returns its result.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

final class UnlockTouchListener extends GestureTouchListener {
   final UnlockPanel panel;

   UnlockTouchListener(UnlockPanel panel, Context context) {
      super(context);
      this.panel = panel;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return ((RootView)ThemeColors.getListener()).getOnTouch().onTouch(view, event);
   }
}
