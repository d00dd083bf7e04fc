/*
 * Answers switch broadcasts for eight system switches. It reads each switch's state from the
 * system service or setting behind it, turns one over on request, and broadcasts the state that
 * results. The receiver is registered in onCreate and unregistered in onDestroy, so broadcasts get
 * answers only while the service runs. onBind returns null, so the service cannot be bound.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.switcher;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Quick switches of the switch panel. On a "...getjar.switch" broadcast, switch_state 0 reports
 * every switch's state, 1 toggles switch_type. States go out as the panel's
 * pointer_*_change broadcasts with STATUS1 (1 on, 0 off); a toggle that Android refuses sends the
 * matching pointer_failed_*_change.
 */
public final class SwitcherService extends Service
{
	/**
	 * These are the switch_type values the broadcast carries. TYPES lists each of them in the
	 * order a full report sends them.
	 */
	static final int RINGER = 5;
	static final int GPS = 11;
	static final int FLASHLIGHT = 13;
	static final int BRIGHTNESS = 14;
	static final int BLUETOOTH = 15;
	static final int AIRPLANE = 19;
	static final int GPRS = 20;
	static final int WIFI = 21;
	static final int[] TYPES = { WIFI, GPRS, BLUETOOTH, GPS, AIRPLANE, RINGER, FLASHLIGHT, BRIGHTNESS };

	private BroadcastReceiver switchReceiver;
	/**
	 * The torch state is not read from the camera, so it starts false and follows only toggles
	 * made here.
	 */
	private boolean torchOn;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		switchReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// A missing switch_state counts as 0, so a broadcast without extras reports every
				// switch. A missing switch_type is -1, which toggle ignores.
				if (intent.getIntExtra("switch_state", 0) == 1)
				{
					toggle(intent.getIntExtra("switch_type", -1));
				}
				else
				{
					for (int type : TYPES)
						report(type);
				}
			}
		};
		registerReceiver(switchReceiver, new IntentFilter("com.evrotia.goscreenlock.theme.coolstyle.getjar.switch"));
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(switchReceiver);
		super.onDestroy();
	}

	/**
	 * Unknown types read as off. The ringer is on only in normal mode, so vibrate counts as off.
	 * Brightness is on when automatic. Location is on in every mode except off.
	 */
	private boolean isOn(int type)
	{
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		switch (type)
		{
		case WIFI:
			return ((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
		case GPRS:
			return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled();
		case BLUETOOTH:
			return bluetooth != null && bluetooth.isEnabled();
		case GPS:
			return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE,
					Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
		case AIRPLANE:
			return Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
		case RINGER:
			return ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		case FLASHLIGHT:
			return torchOn;
		case BRIGHTNESS:
			return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		default:
			return false;
		}
	}

	/**
	 * Turns the switch over and reports its state afterwards, which is the old one where Android
	 * refused.
	 */
	private void toggle(int type)
	{
		// The state read now decides the new one: each switch is set to the opposite of what isOn
		// returns.
		boolean on = isOn(type);
		boolean refused = false;
		try
		{
			switch (type)
			{
			case WIFI:
				refused = !((WifiManager) getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(!on);
				break;
			case GPRS:
				// Android has no public call that turns mobile data on or off.
				refused = true;
				break;
			case BLUETOOTH:
				BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
				// With no adapter the toggle counts as refused. Otherwise it is refused when
				// enable or disable returns false.
				refused = bluetooth == null || !(on ? bluetooth.disable() : bluetooth.enable());
				break;
			// Location, airplane and brightness are plain setting writes with no result. Only an
			// exception marks them refused.
			case GPS:
				Settings.Secure.putInt(getContentResolver(), Settings.Secure.LOCATION_MODE,
						on ? Settings.Secure.LOCATION_MODE_OFF : Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
				break;
			case AIRPLANE:
				Settings.Global.putInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 0 : 1);
				break;
			// Turning the ringer off sets silent, not vibrate.
			case RINGER:
				((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setRingerMode(
						on ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
				break;
			case FLASHLIGHT:
				CameraManager cameras = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
				// The torch uses the first camera id. With no cameras, nothing changes and nothing
				// counts as refused.
				String[] ids = cameras.getCameraIdList();
				if (ids.length > 0)
				{
					cameras.setTorchMode(ids[0], !on);
					torchOn = !on;
				}
				break;
			case BRIGHTNESS:
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
						on ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
				break;
			default:
				return;
			}
		}
		catch (SecurityException | CameraAccessException | IllegalArgumentException e)
		{
			refused = true;
		}
		String failure = failureAction(type);
		// Location, airplane, flashlight and brightness have no failure broadcast, so a refusal
		// there shows only as an unchanged state.
		if (refused && failure != null)
			sendBroadcast(new Intent(failure));
		report(type);
	}

	/**
	 * The broadcast that sends the user to the settings screen of a switch that Android refused
	 * to turn, or null for a switch that has none.
	 */
	private static String failureAction(int type)
	{
		switch (type)
		{
		case WIFI: return "pointer_failed_wifi_change";
		case GPRS: return "pointer_failed_apn_change";
		case BLUETOOTH: return "pointer_failed_bluth_change";
		case RINGER: return "pointer_failed_ring_change";
		default: return null;
		}
	}

	/**
	 * A type without its own case falls to the brightness action.
	 */
	private void report(int type)
	{
		String action;
		switch (type)
		{
		case WIFI: action = "pointer_switch_wifi_change"; break;
		case GPRS: action = "pointer_switch_gprs_change"; break;
		case BLUETOOTH: action = "pointer_switch_blue_tooth_change"; break;
		case GPS: action = "pointer_switch_gps_change"; break;
		case AIRPLANE: action = "pointer_switch_airplane_change"; break;
		case RINGER: action = "pointer_switch_ringer_change"; break;
		case FLASHLIGHT: action = "pointer_flash_light_change"; break;
		default: action = "pointer_switch_brightness_change"; break;
		}
		Intent intent = new Intent(action);
		intent.putExtra("STATUS1", isOn(type) ? 1 : 0);
		sendBroadcast(intent);
	}
}
