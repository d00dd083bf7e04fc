/*
 * Holds one city's weather as a serializable value that WeatherLoader writes and reads whole
 * through object streams and WeatherService builds from the server's answer; the three temperature
 * setters let the controller turn forecast entries to Celsius in place.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util;

import java.io.Serializable;
import java.util.List;

/**
 * One city's weather: condition type and temperatures in degrees Fahrenheit, with the forecast
 * (null when there is none).
 */
public final class WeatherDataBean implements Serializable
{
	/**
	 * Changing it makes files saved earlier fail to deserialize, which WeatherLoader.load catches
	 * as an IOException and returns null.
	 */
	private static final long serialVersionUID = 1L;

	private String mCityId;
	private String mCityName;
	private int mWeatherType;
	private float mWeatherCurrT;
	private float mWeatherHighT;
	private float mWeatherLowT;
	/**
	 * No constructor or setter assigns it, so beans built by WeatherService carry null here; the
	 * controller checks for null before converting.
	 */
	private List<WeatherDataBean> mWeaterThemePreList;

	public WeatherDataBean(String cityId, String cityName, int weatherType, float currT, float highT, float lowT)
	{
		mCityId = cityId;
		mCityName = cityName;
		mWeatherType = weatherType;
		mWeatherCurrT = currT;
		mWeatherHighT = highT;
		mWeatherLowT = lowT;
	}

	public String getmCityId() { return mCityId; }
	public String getmCityName() { return mCityName; }
	public int getmWeatherType() { return mWeatherType; }
	public float getmWeatherCurrT() { return mWeatherCurrT; }
	public void setmWeatherCurrT(float t) { mWeatherCurrT = t; }
	public float getmWeatherHighT() { return mWeatherHighT; }
	public void setmWeatherHighT(float t) { mWeatherHighT = t; }
	public float getmWeatherLowT() { return mWeatherLowT; }
	public void setmWeatherLowT(float t) { mWeatherLowT = t; }
	public List<WeatherDataBean> getWeaterThemePreList() { return mWeaterThemePreList; }
}
