package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Single-line TextView that scrolls (marquee) a text too long for it.
 */
final class MarTextView extends TextView
{
	MarTextView(Context context)
	{
		super(context);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * A marquee runs only in a focused view.
	 */
	@Override
	public boolean isFocused()
	{
		return true;
	}
}
