/*
 * Quick-settings panel made of a "Settings" title, the switch grid and the colour picker. Its
 * constructor starts SwitcherService, registers SwitchChangeReceiver for state reports and
 * FailedSettingsReceiver for failure reports, and posts StateBroadcastTask 200 ms later. onDestroy
 * unregisters both receivers and stops the service, balancing the constructor. Taps leave through
 * sendSwitchState, and both taps and reports end in refreshSwitchImage, which picks an _on or _off
 * drawable by name.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.switcher.SwitcherService;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

public final class SwitchPanel extends ComFrame
{        
	private BroadcastReceiver switchReceiver;
	private BroadcastReceiver failureReceiver;
	
	/**
	 * Size and placement of the switch grid; SwitchGrid and ColorPickerBar size their cells from
	 * its width, so it is set before either of them is created.
	 */
	FrameLayout.LayoutParams gridParams;
	/**
	 * Filled by SwitchGrid's constructor; index i lines up with switchStates[i] and with the
	 * grid's switchKeys[i] and switchIcons[i].
	 */
	public int[] switchIds;	
	public String[] switchLabels;
	private SwitchGrid switchGrid;
	public boolean enabled = true;	
	/**
	 * Every flag starts false, matching the _off images the rows start with.
	 */
	public boolean[] switchStates = new boolean[9];		
	TextView titleView;

	public SwitchPanel(Context context) {
		super(context);
    	
        Intent startSwitcherService = new Intent();
        startSwitcherService.setClass(this.getContext(), SwitcherService.class); 
        this.getContext().startService(startSwitcherService);
        
	    IntentFilter switchStateFilter = new IntentFilter();
	    switchStateFilter.addAction("pointer_switch_wifi_change");
	    switchStateFilter.addAction("pointer_switch_gprs_change");
	    switchStateFilter.addAction("pointer_switch_airplane_change");
	    switchStateFilter.addAction("pointer_switch_blue_tooth_change");
	    switchStateFilter.addAction("pointer_switch_gps_change");
	    switchStateFilter.addAction("pointer_flash_light_change");
	    switchStateFilter.addAction("pointer_switch_vibrate_change");
	    switchStateFilter.addAction("pointer_switch_brightness_change");
	    switchStateFilter.addAction("pointer_switch_ringer_change");
	    
	    switchReceiver = new SwitchChangeReceiver(this);
        // Paired with unregisterReceiver in onDestroy.
        this.getContext().registerReceiver(switchReceiver, switchStateFilter);
	    
	    IntentFilter settingsActionFilter = new IntentFilter();
	    settingsActionFilter.addAction("pointer_failed_wifi_change");
	    settingsActionFilter.addAction("pointer_failed_apn_change");
	    settingsActionFilter.addAction("pointer_failed_bluth_change");
	    settingsActionFilter.addAction("pointer_failed_ring_change");
	    
	    failureReceiver = new FailedSettingsReceiver(this);
        this.getContext().registerReceiver(failureReceiver, settingsActionFilter);	    
        
        // Runs 200 ms later through the view's message queue and broadcasts switch_state 0.
        this.postDelayed(new StateBroadcastTask(this), 200L);
	    this.setBackgroundResource(R.drawable.cool_switch_bg);        
	}	

	@Override
	protected final void buildLayout() {
	    this.titleView = new TextView(this.getContext());	
	    this.titleView.setText("Settings");
	    this.titleView.setTypeface(WeatherSettings.otherFont);	    
	    // Opaque white.
	    this.titleView.setTextColor(0xffffffff);
	    this.titleView.getPaint().setFakeBoldText(true);
	    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(35));

	    FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
	    this.titleView.setLayoutParams(titleViewParams);	

	    ComFrame headerFrame = new SettingsTitleFrame(this, this.getContext());
	    this.addView(headerFrame);
	    
	    // scaleWidth(600) wide and placed top-right, with a top margin of scaleWidth(103), the
	    // title frame's height, so the grid sits right below the title.
	    gridParams = new FrameLayout.LayoutParams(WeatherSettings.scaleWidth(600), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
	    gridParams.topMargin = WeatherSettings.scaleWidth(103);	    	    

	    this.switchGrid = new SwitchGrid(this, this.getContext());
	    this.switchGrid.setLayoutParams(gridParams);
	    this.addView(this.switchGrid);
	    
	    ColorPickerBar colorPickerBar = new ColorPickerBar(this, this.getContext());
	    
	    // The colour picker shares the grid's 600-unit width, is 150 units tall, and is pinned to
	    // the bottom centre.
	    FrameLayout.LayoutParams colorParams = new FrameLayout.LayoutParams(WeatherSettings.scaleWidth(600), WeatherSettings.scaleWidth(150), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);	    
	    colorPickerBar.setLayoutParams(colorParams);	    
	    this.addView(colorPickerBar);	    
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		
        // Each receiver is unregistered and then nulled, so a second onDestroy skips
        // unregisterReceiver.
        if (failureReceiver != null) {
            this.getContext().unregisterReceiver(failureReceiver);
            failureReceiver = null;        	
        }
        
        if (switchReceiver != null) {
        	this.getContext().unregisterReceiver(switchReceiver);
        	switchReceiver = null;
        }
              
        Intent stopSwitcherService = new Intent();
        stopSwitcherService.setClass(this.getContext(), SwitcherService.class); 
        this.getContext().stopService(stopSwitcherService);
        // refreshSwitchImage reads switchGrid, so it cannot run after this point.
        this.switchGrid = null;
	}
	
	public final void sendSwitchState(int switchType) {
	    Intent switchBroadcast = new Intent("com.evrotia.goscreenlock.theme.coolstyle.getjar.switch");
	    Bundle extras = new Bundle();
	    // Sends switch_state 1 plus the switch_type, where StateBroadcastTask sends a bare 0.
	    extras.putInt("switch_state", 1);
	    extras.putInt("switch_type", switchType);
		switchBroadcast.putExtras(extras);
		this.getContext().sendBroadcast(switchBroadcast);
	}
	
	/**
	 * Needs switchGrid and its icons built, and switchIndex within switchKeys.
	 */
	final void refreshSwitchImage(int switchIndex) {
	    // The drawable name is the key plus a suffix; for example, "wifi" with a true state gives
	    // "wifi_on".
	    String prefix = switchGrid.switchKeys[switchIndex];
		String suffix = "_off";

		if (this.switchStates[switchIndex]) {
		    suffix = "_on";
		}
		
		int resourceId = ResourceLookup.getDrawableId(this.getContext(), prefix + suffix);
		this.switchGrid.switchIcons[switchIndex].setImageResource(resourceId);
	}	
}
