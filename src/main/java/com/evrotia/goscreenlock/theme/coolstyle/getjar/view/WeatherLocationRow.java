/*
 * Horizontal row showing the location icon and city text that WeatherPanel creates; it adds the
 * panel's existing views rather than making its own, so those fields must be set before buildViews
 * runs.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.widget.LinearLayout;

final class WeatherLocationRow extends BaseLayout {
   final WeatherPanel panel;

   WeatherLocationRow(WeatherPanel panel, Context context) {
      this.panel = panel;
      super(context);
   }

   @Override
   protected final void buildViews() {
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.addView(this.panel.locationIcon);
      this.addView(this.panel.cityText);
   }
}
