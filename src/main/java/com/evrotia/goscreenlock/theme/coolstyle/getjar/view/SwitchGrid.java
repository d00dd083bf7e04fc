/*
 * Grid of eight toggle icons in two rows. Its constructor fills the panel's switchIds and
 * switchLabels and its own switchKeys in matching order and sizes each item. It then builds
 * SwitchRowFirst and SwitchRowSecond, which create the icons into switchIcons. A tap sends the
 * switch type to the panel, flips the local state and redraws the icon; SwitchChangeReceiver can
 * later overwrite that state.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

final class SwitchGrid extends BaseLayout
  implements View.OnClickListener
{
  LinearLayout.LayoutParams[] iconParams;
  int itemWidth;
  String[] switchKeys;
  ImageView[] switchIcons;
  final SwitchPanel panel;

  public SwitchGrid(SwitchPanel panel, Context context)
  {
    this.panel = panel;
    super(context);

	// Position i ties switchIds[i], switchKeys[i], switchIcons[i] and the panel's switchStates[i]
	// together, so these arrays must be reordered together.
	this.panel.switchIds = new int[] { 21, 20, 15, 11, 19, 5, 13, 14 };

    this.switchKeys = new String[] { "wifi", "gprs", "bluetooth", "gps", "airplane", "volume", "flashlight", "light" };

    this.panel.switchLabels = new String[] { "Airplane Mode", "gps", "volume", "vibration", "bluetooth", "wifi", "Data", "flashlight" };

    // Four items per row: twice the grid width divided by eight keys, for example 600 * 2 / 8 =
    // 150.
    itemWidth = (panel.gridParams.width * 2 / this.switchKeys.length);

    // These arrays must exist before the rows are built, because the rows fill them.
    switchIcons = new ImageView[this.switchKeys.length];
    iconParams = new LinearLayout.LayoutParams[this.switchKeys.length];
      
    SwitchRowFirst firstRow = new SwitchRowFirst(this, getContext(), panel);
    SwitchRowSecond secondRow = new SwitchRowSecond(this, getContext(), panel);
    this.addView(firstRow);
    this.addView(secondRow);   
  }
  
	@Override
	protected final void buildLayout() {

	}
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    this.switchIcons = null;
  }

  @Override
  public final void onClick(View view) {
	int index = -1;
    // The tag under R.string.theme_name holds the switch type set by the row classes; a view
    // without it is ignored.
    Object switchType = view.getTag(R.string.theme_name);
    int i = 0;
	
	// Finds the tapped icon's index by identity, not by equality.
	while (true) {
    if (i >= this.switchKeys.length) {
      break;
    }
    if (view == this.switchIcons[i]) {
		index = i;
		break;
    }
      i++;
    }  
	  
	  if (switchType != null)
	  {
	    this.panel.sendSwitchState((Integer) switchType);
	    
	    this.panel.switchStates[index] = !this.panel.switchStates[index];
	    
	    this.panel.refreshSwitchImage(index);
	  }
  }
}
