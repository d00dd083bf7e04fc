/*
 * Fetches weather on a worker thread and hands each result back to the main thread, where it is
 * saved, counted and broadcast. A fetch is queued on each start command and on each refresh
 * broadcast, and a failed fetch changes nothing.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the chosen city's weather from the weather server (R.string.weather_server), saves it
 * for WeatherLoader, counts the refresh and broadcasts it to the theme. Each weatherreflush
 * broadcast fetches again.
 */
public final class WeatherService extends Service
{
	/**
	 * Must equal the action WeatherController registers for, or its receiver never hears published
	 * weather.
	 */
	static final String WEATHER_ACTION = "com.evrotia.goscreenlock.theme.coolstyle.getjar.weatherdfilter";
	/**
	 * The action WeatherController.onPause sends, so each theme pause queues another fetch.
	 */
	static final String REFRESH_ACTION = "com.evrotia.goscreenlock.theme.coolstyle.getjar.weatherreflush";

	/**
	 * One thread, so queued fetches run one after another in order.
	 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	private Handler handler;
	private BroadcastReceiver refreshReceiver;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Created in onCreate, so it posts to the thread that ran onCreate, the main thread for a
		// service.
		handler = new Handler();
		refreshReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				refresh();
			}
		};
		registerReceiver(refreshReceiver, new IntentFilter(REFRESH_ACTION));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		refresh();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(refreshReceiver);
		worker.shutdownNow();
		super.onDestroy();
	}

	private void refresh()
	{
		// Server and city id are read on the calling thread before the network work is queued.
		String server = getString(R.string.weather_server);
		String cityId = WeatherPrefs.getCity(this).getId();
		worker.execute(() -> {
			WeatherDataBean bean = fetch(server, cityId);
			// A null bean ends here, leaving the saved file, refresh count and screen as they
			// were.
			if (bean != null)
				handler.post(() -> publish(bean));
		});
	}

	/**
	 * The city's weather from the server, or null for an unknown city, a bad answer or a server
	 * that can't be reached.
	 */
	static WeatherDataBean fetch(String server, String cityId)
	{
		try
		{
			// URLEncoder uses form encoding, so a city id of a b is sent as city=a+b.
			URL url = new URL(server + "/weather?city=" + URLEncoder.encode(cityId, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try
			{
				// Any status but 200 counts as no answer.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				JSONObject json = new JSONObject(read(connection.getInputStream()));
				// A missing key or wrong type throws JSONException, caught below as null.
				return new WeatherDataBean(json.getString("id"), json.getString("name"), json.getInt("type"),
						(float) json.getDouble("curr"), (float) json.getDouble("high"), (float) json.getDouble("low"));
			}
			finally
			{
				connection.disconnect();
			}
		}
		catch (IOException | JSONException e)
		{
			return null;
		}
	}

	private static String read(InputStream in) throws IOException
	{
		try (InputStream input = in)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			input.transferTo(out);
			return out.toString("UTF-8");
		}
	}

	private void publish(WeatherDataBean bean)
	{
		try
		{
			new WeatherLoader(this).save(bean);
		}
		catch (IOException e)
		{
			// The screen still gets the weather; only the next start's cache misses it.
		}
		// Counted even when saving failed; a count above zero stops the controller showing cached
		// weather in automatic location mode.
		WeatherPrefs.addRefreshCount(this);
		Intent intent = new Intent(WEATHER_ACTION);
		// True sends the controller down its extras path, which reads the five values below.
		intent.putExtra("isweatherserviceopened", true);
		intent.putExtra("cityname", bean.getmCityName());
		intent.putExtra("weathertype", bean.getmWeatherType());
		intent.putExtra("currtemperature", bean.getmWeatherCurrT());
		intent.putExtra("hightemperature", bean.getmWeatherHighT());
		intent.putExtra("lowtemperature", bean.getmWeatherLowT());
		sendBroadcast(intent);
	}
}
