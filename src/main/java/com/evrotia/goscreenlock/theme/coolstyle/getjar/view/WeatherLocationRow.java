package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;

final class WeatherLocationRow extends BaseLayout {
   final WeatherPanel panel;

   WeatherLocationRow(WeatherPanel panel, Context context) {
      this.panel = panel;
      super(context);
   }

   /**
    * Adds the panel's icon and text side by side. WeatherPanel must create both before building
    * this row.
    */
   @Override
   protected final void buildViews() {
      this.setOrientation(0);
      this.addView(this.panel.locationIcon);
      this.addView(this.panel.weatherText);
   }
}
