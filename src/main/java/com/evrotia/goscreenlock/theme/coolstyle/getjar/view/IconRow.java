/*
 * Strip holding the four buttons that UnlockPanel creates, placed by their own left margins inside
 * the panel's rowParams, over a translucent black background. On a colour change it invalidates
 * each ImageView child, so the badge views redraw with the panel's recoloured paints.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class IconRow extends ComFrame {
   final UnlockPanel panel;

   IconRow(UnlockPanel panel, Context context) {
      this.panel = panel;
      super(context);
   }

   @Override
   protected final void initViews() {
      // Alpha 0x4C is 76 of 255, about 30% opaque black.
      this.setBackgroundColor(0x4C000000);
      // rowParams and all four buttons must already exist on the panel, so this row is built after
      // them in UnlockPanel.initViews.
      this.setLayoutParams(this.panel.rowParams);
      this.addView(this.panel.phoneButton);
      this.addView(this.panel.smsButton);
      this.addView(this.panel.unlockButton);
      this.addView(this.panel.cameraButton);
   }

   @Override
   public final void onColorChange() {
      int childCount = this.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         if(child instanceof ImageView) {
            child.invalidate();
         }
      }

      super.onColorChange();
   }
}
