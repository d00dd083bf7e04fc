/*
 * Title band of the switch panel, holding the panel's "Settings" text view top-centred. It is
 * scaleWidth(103) tall, the same value SwitchPanel uses as the grid's top margin, so the grid
 * starts just below it. titleView must exist before this frame is built.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

final class SettingsTitleFrame extends ComFrame
{
  final SwitchPanel panel;

  SettingsTitleFrame(SwitchPanel panel, Context context)
  {
    this.panel = panel;
    super(context);
  }

  @Override
  protected final void buildLayout()
  {
    addView(panel.titleView);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, WeatherSettings.scaleWidth(103), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    setLayoutParams(params);
  }
}
