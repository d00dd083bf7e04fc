/*
 * Frame holding a WeatherLocationRow with a pin icon and the city name. initViews creates both
 * views with their sizes and then hands them to the row through this panel's fields. The city text
 * starts as "N/A" and is not updated here.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

/**
 * Location pin followed by a one-line city name, placed side by side in a horizontal row.
 */
final class WeatherPanel extends ComFrame {
   /**
    * Kept from the constructor; not read in this class.
    */
   final Weather weather;
   ImageView locationIcon;
   TextView cityText;
   FrameLayout.LayoutParams iconParams;
   FrameLayout.LayoutParams textParams;

   public WeatherPanel(Weather weather, Context context) {
      super(context);
      this.weather = weather;
   }

   @Override
   protected final void initViews() {
      this.locationIcon = new ImageView(this.getContext());
      this.locationIcon.setImageResource(R.drawable.cool_location);
      // The icon is scaleWidth(30) by scaleWidth(24).
      this.iconParams = new FrameLayout.LayoutParams(WeatherSettings.scaleWidth(30), WeatherSettings.scaleWidth(24));
      this.locationIcon.setLayoutParams(this.iconParams);
      // scaleWidth(10) of right padding inside the icon's width spaces it from the city text.
      this.locationIcon.setPadding(WeatherSettings.scaleWidth(0), WeatherSettings.scaleWidth(0), WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(0));
      this.cityText = new MarTextView(this.getContext());
      this.cityText.setText("N/A");
      this.cityText.setTypeface(WeatherSettings.otherFont);
      this.cityText.setTextColor(Color.WHITE);
      this.cityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(28));
      // A single line limited to scaleWidth(200) wide keeps long city names from widening the row.
      this.cityText.setSingleLine(true);
      this.cityText.setMaxWidth(WeatherSettings.scaleWidth(200));
      this.textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      this.textParams.gravity = Gravity.CENTER_VERTICAL;
      this.cityText.setLayoutParams(this.textParams);
      // The row reads locationIcon and cityText from this panel, so both must be created before
      // this line.
      WeatherLocationRow row = new WeatherLocationRow(this, this.getContext());
      // The row is this frame's only child.
      this.addView(row);
   }
}
