/*
 * Stacks a weather icon above a temperature label, starting with the unknown icon and "N/A".
 * onColorChange tints the label with the theme color and, for a known condition tag, swaps the
 * icon for that condition's themed drawable.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

final class WeatherIconView extends BaseLayout
{
	final Weather weather;
	ImageView weatherIcon;
	TextView temperatureText;

	public WeatherIconView(Weather weather, Context context)
	{
		super(context);
		this.weather = weather;
	}

	/* (non-Javadoc)
	 * @see com.evrotia.goscreenlock.theme.coolstyle.getjar.view.BaseLayout#initViews()
	 */
	@Override
	protected void initViews()
	{
		weatherIcon = new ImageView(getContext());
		// The tag holds the condition name; "unknow" marks an icon with no themed variants,
		// matching WeatherCodeMapper's fallback.
		weatherIcon.setTag("unknow");
		weatherIcon.setImageResource(R.drawable.unknown);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				WeatherSettings.scaleWidth(160), WeatherSettings.scaleWidth(160));
		iconParams.gravity = Gravity.CENTER_HORIZONTAL;
		weatherIcon.setLayoutParams(iconParams);
		
		temperatureText = new TextView(getContext());
		temperatureText.setText("N/A");
		temperatureText.setTypeface(WeatherSettings.otherFont);
		// Size is in raw pixels scaled from a 720-wide design: 42 at width 720, 63 at 1080.
		temperatureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(42));
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_HORIZONTAL;
		temperatureText.setLayoutParams(textParams);
		temperatureText.setPadding(WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10),
				WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(0));
		addView(weatherIcon);
		addView(temperatureText);
	}

	/* (non-Javadoc)
	 * @see com.evrotia.goscreenlock.theme.coolstyle.getjar.view.BaseLayout#onColorChange()
	 */
	@Override
	public void onColorChange()
	{
		temperatureText.setTextColor(ThemeColors.getColor());
		// Builds the drawable name from the tag and theme index, so tag "rainy" with themeIndex 2
		// looks up "rainy_2"; the unknown icon is left as it is.
		if (!"unknow".equals(weatherIcon.getTag()))
		{
			weatherIcon.setImageResource(ResourceLookup.getDrawableId(getContext(), weatherIcon.getTag() + "_"
					+ ThemeColors.themeIndex));
		}
		// The base class's color handling runs after this view's own updates.
		super.onColorChange();
	}
}
