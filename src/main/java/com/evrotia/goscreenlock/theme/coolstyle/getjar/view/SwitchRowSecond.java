/*
 * Second row of the switch grid. It fills the upper half of the grid's switchIcons and iconParams
 * from the second half of switchKeys. Sizing, tagging and click wiring are the same as in
 * SwitchRowFirst, so the grid's index-based lookups work across both rows.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

final class SwitchRowSecond extends BaseLayout
{
  final SwitchGrid grid;
  final SwitchPanel panel;

  SwitchRowSecond(SwitchGrid grid, Context context, SwitchPanel panel)
  {
    this.grid = grid;
    this.panel = panel;
    super(context);
  }

  @Override
  protected final void buildLayout()
  {
    setOrientation(LinearLayout.HORIZONTAL);

    // Starts at switchKeys.length / 2, for example 8 / 2 = 4, and runs to the end, so the two rows
    // never share an index.
    for (int i = this.grid.switchKeys.length / 2; i < this.grid.switchKeys.length; i++)
    {
      this.grid.switchIcons[i] = new ImageView(this.getContext());

      // For example, index 4 uses the drawable named "airplane_off".
      int imageIdx = ResourceLookup.getDrawableId(this.getContext(), this.grid.switchKeys[i] + "_off");
      this.grid.switchIcons[i].setImageResource(imageIdx);
      
      // Same cell size as the first row, which keeps the two rows' columns aligned.
      this.grid.iconParams[i] = new LinearLayout.LayoutParams(this.grid.itemWidth, WeatherSettings.scaleWidth(150));
      this.grid.iconParams[i].gravity = Gravity.CENTER;
      
      // Padding centres the scaleWidth(60) image: for a 150-unit cell it is 150/2 - 60/2 = 45 on
      // each side.
      this.grid.switchIcons[i].setPadding(this.grid.iconParams[i].width / 2 - WeatherSettings.scaleWidth(60) / 2, this.grid.iconParams[i].height / 2 - WeatherSettings.scaleWidth(60) / 2, this.grid.iconParams[i].width / 2 - WeatherSettings.scaleWidth(60) / 2, this.grid.iconParams[i].height / 2 - WeatherSettings.scaleWidth(60) / 2);

      this.grid.switchIcons[i].setLayoutParams(this.grid.iconParams[i]);
      
      // i is the grid-wide index here, so switchIds[i] lines up with switchKeys[i] and with the
      // panel's switchStates[i].
      this.grid.switchIcons[i].setTag(R.string.theme_name, Integer.valueOf(this.panel.switchIds[i]));
      this.grid.switchIcons[i].setOnClickListener(this.grid);      

      LinearLayout switchContainer = new LinearLayout(this.getContext());
      switchContainer.setOrientation(LinearLayout.VERTICAL);

      switchContainer.addView(this.grid.switchIcons[i]);

      TextView switchLabel = new TextView(this.getContext());
      switchLabel.setText(this.panel.switchLabels[i].toUpperCase());
      switchLabel.setTypeface(WeatherSettings.timeFont);
      switchLabel.setTextColor(Color.WHITE);
      switchLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.getVerticalPadding());
      switchLabel.setSingleLine(true);
      switchLabel.setMaxWidth(this.grid.itemWidth);
      this.addView(switchContainer);
    }
  }
}
