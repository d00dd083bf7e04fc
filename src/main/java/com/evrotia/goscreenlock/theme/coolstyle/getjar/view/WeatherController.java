/*
 * Connects the weather service to the root view. It registers a broadcast receiver when
 * constructed and, in onStart, either shows cached data and starts WeatherService or shows the
 * values the start extras carry. Both paths build a Bundle with the keys cityname, type, curr,
 * high, low and unit and pass it to RootView.updateWeatherInfos. Temperatures are taken as
 * Fahrenheit and converted to Celsius for unit 2, or for unit 0 with a non-English system
 * language. onPause broadcasts a non-forced refresh request, and onDestroy unregisters the
 * receiver and stops the service.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.TemperatureConverter;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherLoader;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherPrefs;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherService;

import java.util.Locale;

public final class WeatherController implements ThemeListener {

	/**
	 * Constructor
	 * @param context Context object
	 * @param root Root view
	 */
	public WeatherController(Context context, RootView root) {
		rootView = root;
		this.context = context;
		// The receiver stays registered until onDestroy; unregistering it twice would throw
		// IllegalArgumentException.
		receiver = new WeatherReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evrotia.goscreenlock.theme.coolstyle.getjar.weatherdfilter");
		this.context.registerReceiver(receiver, filter);
	}
	
	private RootView rootView;
	private BroadcastReceiver receiver;
	private Context context;
	
	@Override
	public final void onStart(Bundle extras) {
		// Null extras change nothing. The flag picks between cached data (service off)
		// and the values carried in extras (service on).
		if (extras != null) {
			boolean active = extras.getBoolean("isweatherserviceopened");
			if (!active) {
				// Get the information displayed before.
				WeatherLoader weatherLoader = new WeatherLoader(context);
				WeatherDataBean weatherDataBean = weatherLoader.load();
				// With no cached bean, nothing is shown, but the service below is still started.
				if (weatherDataBean != null) {
					String cityName = weatherDataBean.getmCityName();
					int iconId = weatherDataBean.getmWeatherType();
					float currT = weatherDataBean.getmWeatherCurrT();
					float highT = weatherDataBean.getmWeatherHighT();
					float lowT = weatherDataBean.getmWeatherLowT();
					String unit = "℉";
					{
						// Get temperature unit: Celsius (2) or by system language (0)?
						int temperatureUnit = WeatherPrefs.getTemperatureUnit(context);
						// For example, unit 1 stays in Fahrenheit, unit 0 with language "fr"
						// switches to Celsius, and unit 0 with "en" stays in Fahrenheit.
						if (temperatureUnit == 2 ||
							(temperatureUnit == 0
								&& !Locale.getDefault().getLanguage().equalsIgnoreCase("en")))
						{
							currT = TemperatureConverter.toCelsius(currT); 
							highT = TemperatureConverter.toCelsius(highT);
							lowT = TemperatureConverter.toCelsius(lowT);
							unit = "℃";
							// Convert to Celsius
							if (weatherDataBean.getWeaterThemePreList() != null
								&& usesCelsius(temperatureUnit))
							{
								// Forecast entries are converted in place inside the bean, while
								// the bean's own current, high and low fields keep Fahrenheit. The
								// converted top-level values travel separately as curr, high and
								// low.
								for (WeatherDataBean w : weatherDataBean.getWeaterThemePreList())
								{
									convertTemperatures(w);
								}
							}
						}
					}
					Bundle b = new Bundle();
					b.putSerializable("content", weatherDataBean);
					// Only the cached path adds the content, issucced and msg keys.
					b.putBoolean("issucced", true);
					b.putString("msg", "");
					b.putString("cityname", cityName);
					b.putInt("type", iconId);
					b.putFloat("curr", currT);
					b.putFloat("high", highT);
					b.putFloat("low", lowT);
					b.putString("unit", unit);
					{
						boolean display = true;
						// In location mode 1, cached data is shown only while the refresh count is
						// 0. In any other mode, it is shown only when the saved city id matches
						// the bean's, ignoring case.
						boolean autoMode = WeatherPrefs.getLocationMode(context) == 1;
						boolean refreshed = WeatherPrefs.getRefreshCount(context) > 0;
						if (autoMode) {
							if (refreshed)display = false;
						} else {
							String cityId = WeatherPrefs
									.getCity(context).getId();
							if (!cityId.equalsIgnoreCase(weatherDataBean.getmCityId()))
								display = false;
						}
						if (display) {
							updateWeather(b);
						}
					}
				}

				// Service stopped, start it.
				Intent weatherServiceIntent = new Intent();
				weatherServiceIntent.setClass(context, WeatherService.class);
				context.startService(weatherServiceIntent);
			} else {
				// The extras use their own key names, such as weathertype and currtemperature,
				// which are renamed to type, curr and the rest for the root view.
				String cityName = extras.getString("cityname");
				int iconId = extras.getInt("weathertype");
				float currT = extras.getFloat("currtemperature");
				float highT = extras.getFloat("hightemperature");
				float lowT = extras.getFloat("lowtemperature");
				String unit = "℉";
				{
					// Get temperature unit: Celsius (2) or by system language (0)?
					int temperatureUnit = WeatherPrefs.getTemperatureUnit(context);
					if (temperatureUnit == 2 ||
						(temperatureUnit == 0
							&& !Locale.getDefault().getLanguage().equalsIgnoreCase("en")))
					{
						currT = TemperatureConverter.toCelsius(currT); 
						highT = TemperatureConverter.toCelsius(highT);
						lowT = TemperatureConverter.toCelsius(lowT);
						unit = "℃";
					}
				}
				Bundle b = new Bundle();
				b.putString("cityname", cityName);
				b.putInt("type", iconId);
				b.putFloat("curr", currT);
				b.putFloat("high", highT);
				b.putFloat("low", lowT);
				b.putString("unit", unit);
				updateWeather(b);
			}
		}
	}
	
	/**
	 * Overwrites the bean's three temperatures with Celsius values; null entries are skipped.
	 */
	private static void convertTemperatures(WeatherDataBean w) {
		if (w != null) {
			w.setmWeatherCurrT(TemperatureConverter.toCelsius(w.getmWeatherCurrT()));
			w.setmWeatherHighT(TemperatureConverter.toCelsius(w.getmWeatherHighT()));
			w.setmWeatherLowT(TemperatureConverter.toCelsius(w.getmWeatherLowT()));
		}
	}
	
	/**
	 * Same rule as the inline checks in onStart: unit 2, or unit 0 with a system language other
	 * than English.
	 */
	private static boolean usesCelsius(int unit) {
		return (unit == 2 ||
			(unit == 0
				&& !Locale.getDefault().getLanguage().equalsIgnoreCase("en")));
	}
	
	private void updateWeather(Bundle b) {
		updateWeatherInfos(b);
	}
	
	@Override
	public final void onPause() {
		// Requests a non-forced refresh whenever the theme pauses.
		Intent intent = new Intent("com.evrotia.goscreenlock.theme.coolstyle.getjar.weatherreflush");
		Bundle bundle = new Bundle();
		bundle.putBoolean("weather_isforce_reflush", false);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}
	
	@Override
	public final void onStop() {

	}

	@Override
	public final void onResume() {
		
	}

	@Override
	public final void onDestroy() {
		// The receiver is unregistered and the service started in onStart is stopped here.
		context.unregisterReceiver(receiver);
		Intent weatherServiceIntent = new Intent();
		weatherServiceIntent.setClass(context, WeatherService.class);
		context.stopService(weatherServiceIntent);
	}

	@Override
	public final void onShow() {

	}

	@Override
	public final void onMonitor(Bundle b) {

	}

	@Override
	public final void updateWeatherInfos(Bundle b) {
		rootView.updateWeatherInfos(b);
	}

	@Override
	public final void updateDateTime() {

	}

	@Override
	public final void onColorChange() {

	}

	public final Context getContext() {
		return context;
	}

}
