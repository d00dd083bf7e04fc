package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.function.Consumer;

/**
 * FrameLayout base of the theme's views. The constructor runs initViews() then buildLayout(), so
 * a subclass's views exist when super(context) returns. Each ThemeListener call is passed on to
 * the children that are ThemeListeners; overrides call super to keep that.
 */
public abstract class ComFrame extends FrameLayout implements ThemeListener
{
	public ComFrame(Context context)
	{
		super(context);
		initViews();
		buildLayout();
	}

	protected void initViews()
	{
	}

	protected void buildLayout()
	{
	}

	/**
	 * Calls each ThemeListener child of the group, on a copy of the child list, so a call that
	 * adds or removes children does not disturb the walk.
	 */
	static void dispatch(ViewGroup group, Consumer<ThemeListener> call)
	{
		View[] children = new View[group.getChildCount()];
		for (int i = 0; i < children.length; i++)
			children[i] = group.getChildAt(i);
		for (View child : children)
		{
			if (child instanceof ThemeListener)
				call.accept((ThemeListener) child);
		}
	}

	public void onStart(Bundle bundle) { dispatch(this, l -> l.onStart(bundle)); }
	public void onResume() { dispatch(this, ThemeListener::onResume); }
	public void onPause() { dispatch(this, ThemeListener::onPause); }
	public void onMonitor(Bundle bundle) { dispatch(this, l -> l.onMonitor(bundle)); }
	public void onColorChange() { dispatch(this, ThemeListener::onColorChange); }
	public void updateDateTime() { dispatch(this, ThemeListener::updateDateTime); }
	public void updateWeatherInfos(Bundle weatherBundle) { dispatch(this, l -> l.updateWeatherInfos(weatherBundle)); }
	public void onShow() { dispatch(this, ThemeListener::onShow); }
	public void onStop() { dispatch(this, ThemeListener::onStop); }
	public void onDestroy() { dispatch(this, ThemeListener::onDestroy); }
}
