package com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The weather settings, stored on the device under these keys.
 */
public final class WeatherPrefs
{
	public static final String PREFS = "weather_settings";
	/** 0 by the system language, 1 Fahrenheit, 2 Celsius. */
	public static final String TEMPERATURE_UNIT = "temperature_unit";
	/** 1 automatic (by location), otherwise the chosen city. */
	public static final String LOCATION_MODE = "location_mode";
	public static final String REFRESH_COUNT = "refresh_count";
	public static final String CITY_ID = "city_id";

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static int getTemperatureUnit(Context context)
	{
		return prefs(context).getInt(TEMPERATURE_UNIT, 0);
	}

	public static int getLocationMode(Context context)
	{
		return prefs(context).getInt(LOCATION_MODE, 0);
	}

	public static int getRefreshCount(Context context)
	{
		return prefs(context).getInt(REFRESH_COUNT, 0);
	}

	public static void addRefreshCount(Context context)
	{
		prefs(context).edit().putInt(REFRESH_COUNT, getRefreshCount(context) + 1).commit();
	}

	public static City getCity(Context context)
	{
		return new City(prefs(context).getString(CITY_ID, ""));
	}

	/**
	 * The chosen city; its id is "" until one is chosen.
	 */
	public static final class City
	{
		private final String id;

		City(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}
	}
}
