/*
 * Callbacks a theme view receives: lifecycle steps, monitor data, color changes, date and time
 * refreshes, and weather updates delivered as Bundles.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.os.Bundle;

public interface ThemeListener
{
	public void onStart(Bundle bundle);
	public void onResume();
	public void onPause();
	public void onMonitor(Bundle bundle);
	public void onColorChange();
	public void updateDateTime();
	public void updateWeatherInfos(Bundle weatherBundle);
	public void onShow();
	public void onStop();
    public void onDestroy();
}
