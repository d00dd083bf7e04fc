/*
 * Starts the theme through LockerExample and checks what the screen shows and how it answers
 * locker monitor bundles, system broadcasts and clicks. Each test starts a fresh RootView, and
 * assertions reach into fields of the view tree by name, so renaming or reordering those views
 * breaks them. Some checks read static fields such as WeatherSettings.batteryLevel and
 * ThemeColors.themeIndex, which outlive a single start.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.LockerExample;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The lock screen itself, started through the locker example: clock, date, alarm, battery,
 * badges, time ticks, colour picker, switch panel and lustre button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LockScreenTest
{
	static int imageOf(ImageView view)
	{
		// The resource id the drawable was created from, so images are compared by resource rather
		// than by pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static int drawable(String name)
	{
		// Looks the id up by name at run time; an unknown name gives 0, which makes the image
		// assertions fail.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable",
				RuntimeEnvironment.getApplication().getPackageName());
	}

	/** How many registered receivers hear the action. */
	static int receivers(String action)
	{
		int count = 0;
		// Each registration is one wrapper, counted when its filter lists the action.
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
			if (wrapper.intentFilter.hasAction(action))
				count++;
		return count;
	}

	static void idle()
	{
		// Runs the main-looper tasks that are due now, which delivers sent broadcasts and posted
		// work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TextView percentText(RootView root)
	{
		// The battery bar's second child is taken to be the percent text; reordering the bar's
		// children breaks this cast.
		return (TextView) root.contentView.headerView.footer.getChildAt(1);
	}

	/** The text shows the time formatted with the pattern, at before or now (a minute may pass). */
	static void assertShowsTime(String pattern, Date before, TextView view)
	{
		String shown = view.getText().toString();
		// Accepts the time at before or at the check, so crossing a minute during start does not
		// fail: started at 9:59:59 and checked at 10:00:01, the view may show 10:00.
		if (!shown.equals(DateFormat.format(pattern, before).toString()))
			assertEquals(DateFormat.format(pattern, new Date()).toString(), shown);
	}

	static Bundle monitor(String type, int param)
	{
		// Shaped like the locker's monitor bundle: a type name and one integer parameter.
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putInt("param", param);
		return bundle;
	}

	@Test
	public void startShowsTwelveHourClockDateBatteryAndHidesAMissingAlarm()
	{
		// Taken before start so assertShowsTime can allow for a minute passing.
		Date now = new Date();
		RootView root = LockerExample.start(LockerExample.settings());
		ClockPanel clock = root.contentView.headerView;
		assertShowsTime("hh:mm", now, clock.dateTimeRow.timeRow.timeView);
		assertShowsTime("AA", now, clock.dateTimeRow.timeRow.amPmView);
		assertShowsTime("EEEE,MMMM d", now, clock.dateTimeRow.dateText);
		// With no next alarm the alarm text is hidden but keeps its space.
		assertEquals(View.INVISIBLE, clock.alarmBar.alarmInfo.getVisibility());
		// 76 is the batterylevel that LockerExample.settings passes.
		assertEquals("76%", percentText(root).getText().toString());
		assertEquals(76, WeatherSettings.batteryLevel);
	}

	@Test
	public void twentyFourHourClockAndTheSystemsNextAlarm()
	{
		// Seeded before start; the test expects this value back as the alarm text.
		Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "next_alarm_formatted", "Thu 7:30");
		Bundle settings = LockerExample.settings();
		// 1 selects the 24-hour clock; the default settings pass 0.
		settings.putInt("istime24", 1);
		Date now = new Date();
		RootView root = LockerExample.start(settings);
		ClockPanel clock = root.contentView.headerView;
		assertShowsTime("kk:mm", now, clock.dateTimeRow.timeRow.timeView);
		// In 24-hour mode the AM/PM view is null.
		assertNull(clock.dateTimeRow.timeRow.amPmView);
		assertEquals(View.VISIBLE, clock.alarmBar.alarmInfo.getVisibility());
		assertEquals("Thu 7:30", clock.alarmBar.alarmText.getText().toString());
	}

	@Test
	public void timeTickUpdatesTheClockAndAddsALustreButton()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		TextView time = root.contentView.headerView.dateTimeRow.timeRow.timeView;
		// Overwritten so the check below proves the tick rewrote the time.
		time.setText("--:--");
		int children = root.contentView.getChildCount();
		Date now = new Date();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertShowsTime("hh:mm", now, time);
		// The first tick appends one LustreButton after the existing children.
		assertEquals(children + 1, root.contentView.getChildCount());
		assertTrue(root.contentView.getChildAt(children) instanceof LustreButton);
		// A second tick must not add another button.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals(children + 1, root.contentView.getChildCount());
	}

	@Test
	public void batteryEventsUpdateBarAndPercent()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		BatteryBar battery = root.contentView.headerView.footer;
		// At 15 the percent is visible in 0xFFFF4100; at 40 it turns 0xFF5EF14A and hides.
		root.onMonitor(monitor("batterylevel", 15));
		assertEquals("15%", percentText(root).getText().toString());
		assertEquals(0xFFFF4100, percentText(root).getCurrentTextColor());
		assertEquals(View.VISIBLE, percentText(root).getVisibility());
		root.onMonitor(monitor("batterylevel", 40));
		assertEquals(0xFF5EF14A, percentText(root).getCurrentTextColor());
		assertEquals(View.INVISIBLE, percentText(root).getVisibility());

		// State 1 starts the bar animating, and 200 ms on the main looper must raise progress
		// above the level of 40.
		root.onMonitor(monitor("batterystate", 1));
		assertTrue(battery.animating);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(battery.progress > 40);
		// Pausing must freeze progress, and resuming must restart the animation.
		root.onPause();
		int paused = battery.progress;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(paused, battery.progress);
		root.onResume();
		assertTrue(battery.animating);

		// State 3 shows 100% and state 2 stops the animation.
		root.onMonitor(monitor("batterystate", 3));
		assertEquals("100%", percentText(root).getText().toString());
		root.onMonitor(monitor("batterystate", 2));
		assertFalse(battery.animating);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void callAndSmsCountsAreDrawnAsBadges()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		UnlockPanel panel = root.contentView.unlockPanel;
		root.onMonitor(monitor("call", 0));
		// With a count of zero no pixel of the theme colour is drawn on the phone button.
		assertFalse(drawsColour(panel.phoneButton, ThemeColors.getColor()));
		root.onMonitor(monitor("call", 3));
		root.onMonitor(monitor("sms", 5));
		// The latest call count is also kept in WeatherSettings.
		assertEquals(3, WeatherSettings.callState);
		assertTrue(drawsColour(panel.phoneButton, ThemeColors.getColor()));
		assertTrue(drawsColour(panel.smsButton, ThemeColors.getColor()));
	}

	static boolean drawsColour(View view, int colour)
	{
		// A view with zero width or height makes createBitmap throw, so the view must be laid out
		// first.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Scans every pixel for an exact ARGB match; anti-aliased edges alone would not count.
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) == colour)
					return true;
		return false;
	}

	@Test
	public void colourPickerRecoloursTheScreenAndTheNextStart()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		SwitchPanel switches = root.contentView.detailPanel;
		// The colour picker is taken to be the switch panel's last child, and its third child
		// picks index 2.
		ColorPickerBar picker = (ColorPickerBar) switches.getChildAt(switches.getChildCount() - 1);
		picker.getChildAt(2).performClick();
		int blue = ThemeColors.colors[2];
		assertEquals(blue, root.contentView.headerView.dateTimeRow.timeRow.timeView.getCurrentTextColor());
		assertEquals(blue, percentText(root).getCurrentTextColor());
		assertEquals(drawable("cool_unlock_icon_2"), imageOf(root.contentView.unlockPanel.unlockIcon));
		assertEquals(drawable("music_bg_2"), imageOf(root.contentView.musicPanel.discImage));

		// Reset before the restart so the blue seen next proves the choice was kept beyond this
		// static field.
		ThemeColors.themeIndex = 0;
		RootView next = LockerExample.start(LockerExample.settings());
		assertEquals(blue, next.contentView.headerView.dateTimeRow.timeRow.timeView.getCurrentTextColor());
		assertEquals(drawable("music_bg_2"), imageOf(next.contentView.musicPanel.discImage));
	}

	@Test
	public void alarmBarClicksOpenAndCloseTheSwitchPanel()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		// Each click toggles the switch panel between VISIBLE and GONE.
		root.contentView.headerView.alarmBar.performClick();
		assertEquals(View.VISIBLE, root.contentView.detailPanel.getVisibility());
		root.contentView.headerView.alarmBar.performClick();
		assertEquals(View.GONE, root.contentView.detailPanel.getVisibility());
	}

	@Test
	public void lustreButtonShowsTheGlowThenAsksForThePreview()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		LustreButton lustre = (LustreButton) root.contentView.getChildAt(root.contentView.getChildCount() - 1);
		// The first click shows the glow and hides the lustre view; 1100 ms later the rotate
		// animation runs on the glow and still no unlock has been sent.
		lustre.performClick();
		assertEquals(View.VISIBLE, lustre.lustreGlow.getVisibility());
		assertEquals(View.GONE, lustre.lustreView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertSame(lustre.rotateAnim, lustre.lustreGlow.getAnimation());
		assertTrue(LockerExample.unlocks.isEmpty());
		// The second click sends the unlock broadcast, which LockerExample records and answers by
		// ending the theme.
		lustre.performClick();
		idle();
		assertEquals(1, LockerExample.unlocks.size());
		Intent unlock = LockerExample.unlocks.get(0);
		assertEquals("themepreview", unlock.getStringExtra("action"));
		// The -1 default makes a missing extra fail instead of matching 0.
		assertEquals(0, unlock.getIntExtra("type", -1));
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), unlock.getStringExtra("theme"));
	}
}
