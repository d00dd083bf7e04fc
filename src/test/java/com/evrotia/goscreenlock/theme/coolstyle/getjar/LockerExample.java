package com.evrotia.goscreenlock.theme.coolstyle.getjar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.view.RootView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the locker that loads this theme (a host program we don't have), on Robolectric's Android:
 * builds RootView in an Activity, calls onStart with the locker's settings and onResume, and
 * answers the theme's unlock broadcast by starting its shareIntent and ending the theme (onPause,
 * onDestroy). Robolectric does not run services, so runServices() creates, starts and destroys the
 * ones that the theme asked for, as Android would. Run: mvn test -Dtest=LockerExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockerExample
{
	/** The unlock broadcasts that the locker received, newest last. */
	public static final List<Intent> unlocks = new ArrayList<>();
	private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

	/** The locker's settings, as it passes them to onStart. */
	public static Bundle settings()
	{
		Bundle settings = new Bundle();
		settings.putBoolean("isdisplaydate", true);
		settings.putString("dateformat", "default");
		settings.putBoolean("islocksound", false);
		settings.putBoolean("isunlocksound", true);
		settings.putBoolean("isquake", true);
		settings.putInt("istime24", 0);
		settings.putInt("call", 2);
		settings.putInt("sms", 1);
		settings.putBoolean("isfullscreen", false);
		settings.putInt("batterystate", 2);
		settings.putInt("batterylevel", 76);
		settings.putBoolean("isweatherserviceopened", true);
		settings.putString("cityname", "Beijing");
		settings.putInt("weathertype", 2);
		settings.putFloat("currtemperature", 77f);
		settings.putFloat("hightemperature", 86f);
		settings.putFloat("lowtemperature", 68f);
		return settings;
	}

	/** Starts the theme as the locker does and returns its root view. */
	public static RootView start(Bundle settings)
	{
		unlocks.clear();
		services.clear();
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
		Activity activity = controller.get();
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		RootView root = new RootView(activity);
		activity.setContentView(root);
		// The locker shows the theme over a dark wallpaper.
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		controller.start().resume().visible();
		activity.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				unlocks.add(intent);
				Bundle share = intent.getBundleExtra("shareIntent");
				if (share != null)
					context.startActivity((Intent) share.getParcelable("shareIntent"));
				context.unregisterReceiver(this);
				root.onPause();
				root.onDestroy();
			}
		}, new IntentFilter("com.evrotia.goscreenlock.unlock"));
		root.onStart(settings);
		root.onResume();
		shadowOf(Looper.getMainLooper()).idle();
		runServices();
		return root;
	}

	/** Does Android's part for the services that the theme started or stopped, then idles. */
	@SuppressWarnings("unchecked")
	public static void runServices()
	{
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (Intent intent; (intent = app.getNextStartedService()) != null; )
		{
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> controller = services.get(name);
			if (controller == null)
			{
				try
				{
					controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
				}
				catch (ClassNotFoundException e)
				{
					throw new IllegalStateException(e);
				}
				services.put(name, controller);
			}
			controller.startCommand(0, 1);
		}
		for (Intent intent; (intent = app.getNextStoppedService()) != null; )
		{
			ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
			if (controller != null)
				controller.destroy();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts that the screen shows, in drawing order. */
	public static List<String> shownTexts(View view)
	{
		List<String> texts = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	@Test
	public void run() throws Exception
	{
		RootView root = start(settings());
		System.out.println("The lock screen shows: " + shownTexts(root));
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		screen.eraseColor(Color.BLACK);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/lockscreen.png"))
		{
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/lockscreen.png (" + screen.getWidth() + "x" + screen.getHeight() + ")");
	}
}
