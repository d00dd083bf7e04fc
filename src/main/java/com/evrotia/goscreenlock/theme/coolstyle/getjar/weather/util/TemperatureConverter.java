package com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util;

public final class TemperatureConverter
{
	/**
	 * Degrees Fahrenheit to degrees Celsius.
	 */
	public static float toCelsius(float fahrenheit)
	{
		return (fahrenheit - 32) * 5 / 9;
	}
}
