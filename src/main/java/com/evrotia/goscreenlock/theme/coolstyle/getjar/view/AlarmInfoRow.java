/*
 * Lays out, side by side, the alarm icon and alarm text that its AlarmBar created, so the bar can
 * show or hide both as one view.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.widget.LinearLayout;

final class AlarmInfoRow extends BaseLayout
{
  final AlarmBar bar;

  AlarmInfoRow(AlarmBar bar, Context context)
  {
    this.bar = bar;

    super(context);
  }

  @Override
  protected final void buildLayout()
  {
    setOrientation( LinearLayout.HORIZONTAL);
    this.addView(this.bar.alarmIcon);
    this.addView(this.bar.alarmText);
  }
}
