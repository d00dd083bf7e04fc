package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;

/**
 * Frame that hears each time tick: updateDateTime calls onTimeTick before passing the update on.
 */
public abstract class TimeTickFrame extends ComFrame
{
	public TimeTickFrame(Context context)
	{
		super(context);
	}

	public void onTimeTick()
	{
	}

	@Override
	public void updateDateTime()
	{
		onTimeTick();
		super.updateDateTime();
	}
}
