/*
 * Drives the unlock panel's buttons with real down, move and up touch events, then advances the
 * looper so the slide animation ends. A 400 px drag on the unlock button vibrates for 50 ms and
 * records one unlock of type 0 that starts no activity. A 200 px drag returns the content to its
 * resting margin and unlocks nothing. With "isquake" false, no drag vibrates. The phone, SMS and
 * camera buttons unlock with type 3 and then start their activity.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.LockerExample;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Dragging the bottom buttons up: vibration at the threshold, the slide, and the locker's unlock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnlockDragTest
{
	/** Drags the button up by distance px with real touch events and lets the slide finish. */
	static void drag(View button, float distance)
	{
		long down = SystemClock.uptimeMillis();
		// All three events share one down time, and x stays at 60, so only the upward distance
		// varies.
		button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 60, 60, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 60, 60 - distance, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 60, 60 - distance, 0));
		// 500 ms of looper time lets the slide-back or slide-out animation finish before any
		// asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	static ShadowVibrator vibrator()
	{
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
	}

	@Test
	public void longDragOnUnlockVibratesAndUnlocks()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		drag(root.contentView.unlockPanel.unlockButton, 400);
		// The threshold vibration lasts 50 ms.
		assertEquals(50, vibrator().getMilliseconds());
		assertEquals(1, LockerExample.unlocks.size());
		Intent unlock = LockerExample.unlocks.get(0);
		assertEquals(0, unlock.getIntExtra("type", -1));
		assertNull(unlock.getBundleExtra("shareIntent"));
		// A plain unlock starts no activity and carries no share bundle.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void shortDragSlidesBackAndLaunchesNothingAndQuakeOffStaysStill()
	{
		Bundle settings = LockerExample.settings();
		// Turning "isquake" off disables the vibration checked below.
		settings.putBoolean("isquake", false);
		RootView root = LockerExample.start(settings);
		drag(root.contentView.unlockPanel.phoneButton, 200);
		// After a drag too short to unlock, the content's top margin is back at its resting
		// offset.
		assertEquals(root.topMarginOffset, root.contentParams.topMargin);
		assertTrue(LockerExample.unlocks.isEmpty());
		// The long drag passes the threshold, yet with quake off the vibrator never runs.
		drag(root.contentView.unlockPanel.phoneButton, 400);
		assertFalse(vibrator().isVibrating());
		assertEquals(0, vibrator().getMilliseconds());
	}

	@Test
	public void phoneSmsAndCameraOpenTheirAppsAfterUnlocking()
	{
		String[] actions = { Intent.ACTION_DIAL, Intent.ACTION_MAIN, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA };
		for (int i = 0; i < 3; i++)
		{
			RootView root = LockerExample.start(LockerExample.settings());
			UnlockPanel panel = root.contentView.unlockPanel;
			// Each pass starts a new lock screen and drags the i-th of the phone, SMS and camera
			// buttons.
			drag(new View[] { panel.phoneButton, panel.smsButton, panel.cameraButton }[i], 400);
			assertEquals(1, LockerExample.unlocks.size());
			assertEquals(3, LockerExample.unlocks.get(0).getIntExtra("type", -1));
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(actions[i], started.getAction());
			// SMS starts ACTION_MAIN, and the messaging category sits on the intent's selector
			// rather than on the intent itself.
			if (i == 1)
				assertTrue(started.getSelector().hasCategory(Intent.CATEGORY_APP_MESSAGING));
		}
	}
}
