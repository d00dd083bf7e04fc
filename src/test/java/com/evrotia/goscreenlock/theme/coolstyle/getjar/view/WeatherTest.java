/*
 * Checks the weather widget through shown(), which joins the icon's tag, the temperature text and
 * the city text. Without a chosen city, the locker's settings supply the values in the unit taken
 * from preferences. A saved WeatherDataBean is shown or hidden depending on the city id, location
 * mode and refresh count in preferences. The weather service fetches from a local HTTP server on
 * the port named in R.string.weather_server, saves the result and counts the refresh. An unknown
 * city or a stopped server leaves "unknow N/A N/A". The server is stopped after each test so its
 * port is free for the next one.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.drawable;
import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.imageOf;
import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.receivers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.LockerExample;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherLoader;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util.WeatherPrefs;

import java.net.URI;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import weatherserver.WeatherServerStub;

/**
 * The weather: the locker's values, the cache, and WeatherService with the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherTest
{
	final Application app = RuntimeEnvironment.getApplication();
	WeatherServerStub server;

	@After
	public void stopServer()
	{
		// The field is null when a test never started the server or already stopped it itself.
		if (server != null)
			server.stop();
	}

	void startServer() throws Exception
	{
		// The port comes from the same resource URI the service requests, so the server listens
		// where the service asks.
		int port = URI.create(app.getString(R.string.weather_server)).getPort();
		// The data file path is relative, so it resolves against the working directory the tests
		// run in.
		server = new WeatherServerStub(Path.of("stubs/weatherserver/cities.txt"), port);
	}

	void prefs(String cityId, int locationMode, int refreshCount, int unit)
	{
		// commit() writes synchronously, so the next lock screen started reads these values.
		app.getSharedPreferences(WeatherPrefs.PREFS, Context.MODE_PRIVATE).edit()
				.putString(WeatherPrefs.CITY_ID, cityId).putInt(WeatherPrefs.LOCATION_MODE, locationMode)
				.putInt(WeatherPrefs.REFRESH_COUNT, refreshCount).putInt(WeatherPrefs.TEMPERATURE_UNIT, unit).commit();
	}

	/**
	 * Default locker settings with "isweatherserviceopened" set to false; the tests below still
	 * see the service's receiver registered.
	 */
	static Bundle serviceOff()
	{
		Bundle settings = LockerExample.settings();
		settings.putBoolean("isweatherserviceopened", false);
		return settings;
	}

	static String shown(RootView root)
	{
		Weather weather = root.contentView.weather;
		return weather.iconFrame.weatherIconView.weatherIcon.getTag() + " "
				+ weather.iconFrame.weatherIconView.temperatureText.getText() + " " + weather.panel.cityText.getText();
	}

	/** Lets the service's fetch run for up to a second, until the screen shows something else. */
	static String waitForChange(RootView root) throws InterruptedException
	{
		// Polls at most 50 times with a 20 ms real sleep each, about one second in all, so work
		// off the main thread can finish before its posted results are drained by idle.
		String before = shown(root);
		for (int i = 0; i < 50 && shown(root).equals(before); i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shown(root);
	}

	static boolean serviceRuns()
	{
		// The service counts as running while its refresh receiver is registered.
		return receivers("com.evrotia.goscreenlock.theme.coolstyle.getjar.weatherreflush") > 0;
	}

	@Test
	public void lockersWeatherShowsIconTemperatureAndCityInTheChosenUnit()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		// The default settings show 77℉; unit 2 shows the same reading as 25℃.
		assertEquals("sunny 77℉ Beijing", shown(root));
		assertEquals(drawable("sunny_0"), imageOf(root.contentView.weather.iconFrame.weatherIconView.weatherIcon));

		prefs("", 0, 0, 2);
		assertEquals("sunny 25℃ Beijing", shown(LockerExample.start(LockerExample.settings())));
		prefs("", 0, 0, 0);
		// With unit 0, the German default locale yields Celsius.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			assertEquals("sunny 25℃ Beijing", shown(LockerExample.start(LockerExample.settings())));
		}
		finally
		{
			// The US locale is restored in finally so later tests format as before even if the
			// assert fails.
			Locale.setDefault(Locale.US);
		}
	}

	@Test
	public void cachedWeatherFollowsTheDisplayRuleAndTheServiceStarts() throws Exception
	{
		// Saves a cached London reading; prefs whose city id matches it show the reading, with
		// temperatures in ℉ for unit 1.
		new WeatherLoader(app).save(new WeatherDataBean("44418", "London", 6, 50, 54, 45));
		prefs("44418", 0, 0, 1);
		assertEquals("fog 50℉ London", shown(LockerExample.start(serviceOff())));
		assertTrue(serviceRuns());
		prefs("2151330", 0, 0, 1);
		// A city id that differs from the cached one shows the unknown state instead.
		assertEquals("unknow N/A N/A", shown(LockerExample.start(serviceOff())));
		prefs("", 1, 0, 1);
		// An empty city id with location mode 1 shows the cache again, but not once the refresh
		// count is 3.
		assertEquals("fog 50℉ London", shown(LockerExample.start(serviceOff())));
		prefs("", 1, 3, 1);
		assertEquals("unknow N/A N/A", shown(LockerExample.start(serviceOff())));
	}

	@Test
	public void serviceFetchesSavesCountsAndRefreshesOnPause() throws Exception
	{
		startServer();
		prefs("2459115", 0, 0, 1);
		RootView root = LockerExample.start(serviceOff());
		// The first fetch for this id returns New York from the stub's data, saves it and sets the
		// refresh count to 1.
		assertEquals("rainy 59℉ New York", waitForChange(root));
		assertEquals(drawable("rainy_0"), imageOf(root.contentView.weather.iconFrame.weatherIconView.weatherIcon));
		assertEquals("New York", new WeatherLoader(app).load().getmCityName());
		assertEquals(1, WeatherPrefs.getRefreshCount(app));

		// Clearing the city text lets waitForChange detect the redraw that onPause's refresh
		// causes.
		root.contentView.weather.panel.cityText.setText("");
		root.onPause();
		assertEquals("rainy 59℉ New York", waitForChange(root));
		assertEquals(2, WeatherPrefs.getRefreshCount(app));

		root.onDestroy();
		// After onDestroy, running service work stops the service, so its receiver is gone.
		LockerExample.runServices();
		assertFalse(serviceRuns());
		server.stop();
		server = null;
		// With the server down, a new lock screen still shows the saved New York reading.
		assertEquals("rainy 59℉ New York", shown(LockerExample.start(serviceOff())));
	}

	@Test
	public void unknownCityOrADownServerChangesNothing() throws Exception
	{
		startServer();
		// An id the server does not know is answered with 404, and the display stays unknown.
		prefs("0000", 0, 0, 1);
		RootView root = LockerExample.start(serviceOff());
		assertEquals("unknow N/A N/A", waitForChange(root));
		server.stop();
		server = null;
		prefs("2459115", 0, 0, 1);
		root = LockerExample.start(serviceOff());
		assertEquals("unknow N/A N/A", waitForChange(root));
		// Neither failure increments the refresh count.
		assertEquals(0, WeatherPrefs.getRefreshCount(app));
	}
}
