/*
 * Exercises the quick-switch grid that opens from the header's alarm bar, on a device state fixed
 * in device(). Its eight icons must show that state, taps must change the device settings, and
 * refused toggles must unlock with type 3 and open a settings screen. Destroying the theme and
 * running services must unregister all three panel and service receivers. openPanel advances the
 * looper past the panel's report request, and tap idles it so the reported state reaches the icons
 * before the asserts.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.drawable;
import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.imageOf;
import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.receivers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.LockerExample;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The quick-switch panel with SwitcherService, on Robolectric's device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SwitchPanelTest
{
	/**
	 * Assigned in device() before each test.
	 */
	Application app;
	WifiManager wifi;
	AudioManager audio;
	CameraManager cameras;

	@Before
	public void device()
	{
		app = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Baseline: wifi on, bluetooth off, ringer normal and location off.
		wifi.setWifiEnabled(true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
		cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
		// One camera with id "0" is registered, so the torch toggle has a camera to switch and the
		// test can read its torch mode.
		shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
	}

	/** Starts the theme, opens the panel and lets its report request (200 ms on) be answered. */
	SwitchGrid openPanel()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		root.contentView.headerView.alarmBar.performClick();
		// 300 ms of looper time covers the 200 ms delay before the report request and its answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// The grid is the detail panel's second child; another layout order breaks this cast.
		return (SwitchGrid) root.contentView.detailPanel.getChildAt(1);
	}

	static void assertIcon(SwitchGrid grid, int index, boolean on)
	{
		// The switch key serves as the assertion message, and the expected drawable is named after
		// the key with "_on" or "_off" added.
		assertEquals(grid.switchKeys[index], drawable(grid.switchKeys[index] + (on ? "_on" : "_off")), imageOf(grid.switchIcons[index]));
	}

	void tap(SwitchGrid grid, int index)
	{
		grid.switchIcons[index].performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void openingThePanelShowsTheDevicesState()
	{
		SwitchGrid grid = openPanel();
		// For the baseline, only indices 0 and 5 show as on.
		boolean[] expected = { true, false, false, false, false, true, false, false };
		for (int i = 0; i < expected.length; i++)
			assertIcon(grid, i, expected[i]);
	}

	@Test
	public void tapsToggleTheDeviceAndTheIconShowsTheReportedState()
	{
		SwitchGrid grid = openPanel();
		// Every index except 1 is tapped, since 1 is the refused toggle checked in the next test.
		for (int i : new int[] { 0, 2, 3, 4, 5, 6, 7 })
			tap(grid, i);
		assertEquals(false, wifi.isWifiEnabled());
		assertEquals(true, BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertTrue(Settings.Secure.getInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, 0) != 0);
		assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals(true, shadowOf(cameras).getTorchMode("0"));
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
				Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0));
		// Each tapped icon flips from its baseline; index 1, left untapped, stays off.
		boolean[] expected = { false, false, true, true, true, false, true, true };
		for (int i = 0; i < expected.length; i++)
			assertIcon(grid, i, expected[i]);
	}

	@Test
	public void refusedTogglesOpenTheirSettingsScreenAfterUnlocking()
	{
		SwitchGrid grid = openPanel();
		tap(grid, 1);
		assertEquals(1, LockerExample.unlocks.size());
		// A refused toggle unlocks with type 3 and then starts the matching settings activity.
		assertEquals(3, LockerExample.unlocks.get(0).getIntExtra("type", -1));
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

		// With wifi made unmodifiable, the wifi toggle is refused too, so wifi stays on and its
		// settings screen opens instead; the panel is reopened on a new lock screen first.
		shadowOf(wifi).setWifiModifiable(false);
		grid = openPanel();
		tap(grid, 0);
		assertEquals(true, wifi.isWifiEnabled());
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void endingTheThemeStopsTheServiceAndUnregistersThePanel()
	{
		openPanel();
		String[] actions = { "pointer_switch_wifi_change", "pointer_failed_wifi_change",
				"com.evrotia.goscreenlock.theme.coolstyle.getjar.switch" };
		for (String action : actions)
			assertEquals(action, 1, receivers(action));
		((RootView) ThemeColors.getListener()).onDestroy();
		// Service work is run by hand, so the service's own receivers are gone before the second
		// count.
		LockerExample.runServices();
		for (String action : actions)
			assertEquals(action, 0, receivers(action));
	}
}
