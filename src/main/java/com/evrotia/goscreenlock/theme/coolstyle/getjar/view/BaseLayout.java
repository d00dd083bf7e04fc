package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * LinearLayout base of the theme's views, vertical unless a subclass sets another orientation.
 * The constructor runs initViews(), buildLayout() then buildViews(); ThemeListener calls go on to
 * the children as in ComFrame.
 */
public abstract class BaseLayout extends LinearLayout implements ThemeListener
{
	public BaseLayout(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		initViews();
		buildLayout();
		buildViews();
	}

	protected void initViews()
	{
	}

	protected void buildLayout()
	{
	}

	protected void buildViews()
	{
	}

	public void onStart(Bundle bundle) { ComFrame.dispatch(this, l -> l.onStart(bundle)); }
	public void onResume() { ComFrame.dispatch(this, ThemeListener::onResume); }
	public void onPause() { ComFrame.dispatch(this, ThemeListener::onPause); }
	public void onMonitor(Bundle bundle) { ComFrame.dispatch(this, l -> l.onMonitor(bundle)); }
	public void onColorChange() { ComFrame.dispatch(this, ThemeListener::onColorChange); }
	public void updateDateTime() { ComFrame.dispatch(this, ThemeListener::updateDateTime); }
	public void updateWeatherInfos(Bundle weatherBundle) { ComFrame.dispatch(this, l -> l.updateWeatherInfos(weatherBundle)); }
	public void onShow() { ComFrame.dispatch(this, ThemeListener::onShow); }
	public void onStop() { ComFrame.dispatch(this, ThemeListener::onStop); }
	public void onDestroy() { ComFrame.dispatch(this, ThemeListener::onDestroy); }
}
