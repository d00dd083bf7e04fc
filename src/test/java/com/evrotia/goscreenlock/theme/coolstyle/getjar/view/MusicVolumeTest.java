/*
 * Checks the lock screen's music panel against Robolectric's shadow AudioManager. The control
 * bar's taps must reach the audio service as media key events, and its play icon and spinning disc
 * must follow whether music is active anywhere. The volume slider and the music stream volume must
 * stay in step in both directions, and destroying the theme must drop the volume receiver. Each
 * test starts a fresh lock screen through LockerExample.start and reaches the panel's children by
 * position. playingElsewhere changes the shadow's playback state, then idles the main looper so
 * listeners run before the asserts.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.imageOf;
import static com.evrotia.goscreenlock.theme.coolstyle.getjar.view.LockScreenTest.receivers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.LockerExample;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Music controls and the volume slider; Robolectric's audio service stands in for the playing app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicVolumeTest
{
	/**
	 * JUnit builds a new instance for each test, so each test reads the application and audio
	 * manager afresh; shadow state set on this manager is what the assertions read back.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

	/**
	 * Depends on the music panel's child order, with index 1 the control bar and index 2 the
	 * volume view; reordering those children makes both helpers throw ClassCastException.
	 */
	static ControlBar controls(RootView root)
	{
		return (ControlBar) root.contentView.musicPanel.getChildAt(1);
	}

	static VolumeView volume(RootView root)
	{
		return (VolumeView) root.contentView.musicPanel.getChildAt(2);
	}

	/** Music starts or stops in another app. */
	void playingElsewhere(boolean playing)
	{
		// Both the music-active flag and the playback configurations are set, so code that checks
		// either one sees the same state.
		shadowOf(audio).setIsMusicActive(playing);
		// The true argument makes the shadow notify registered playback callbacks, which is what
		// drives the icon and disc here.
		shadowOf(audio).setActivePlaybackConfigurationsFor(playing
				? Collections.singletonList(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
				: Collections.<AudioAttributes>emptyList(), true);
		// Callbacks posted to the main thread only run once the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tapsSendMediaKeysToThePlayingApp()
	{
		ControlBar bar = controls(LockerExample.start(LockerExample.settings()));
		bar.playButton.performClick();
		bar.nextButton.performClick();
		bar.previousButton.performClick();
		List<Integer> sent = new ArrayList<>();
		// Only ACTION_DOWN events are counted, so a tap that dispatches a down and up pair yields
		// one key code, in tap order.
		for (KeyEvent event : shadowOf(audio).getDispatchedMediaKeyEvents())
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				sent.add(event.getKeyCode());
		assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS), sent);
	}

	@Test
	public void playIconAndDiscFollowThePlayingState()
	{
		RootView root = LockerExample.start(LockerExample.settings());
		MusicPanel music = root.contentView.musicPanel;
		ControlBar bar = controls(root);
		// The first click turns the icon to pause and starts the disc before any playback state
		// has been reported.
		bar.playButton.performClick();
		assertEquals(R.drawable.pause_icon_selector, imageOf(bar.playButton));
		assertTrue(music.spinning);

		// After that, the reported playback state alone drives both the icon and the disc.
		playingElsewhere(false);
		assertEquals(R.drawable.play_icon_selector, imageOf(bar.playButton));
		assertFalse(music.spinning);
		playingElsewhere(true);
		assertEquals(R.drawable.pause_icon_selector, imageOf(bar.playButton));
		assertTrue(music.spinning);
	}

	@Test
	public void knobDragSetsTheVolumeAndOutsideChangesMoveTheKnob()
	{
		// The drag starts from volume 5, so a move to the right must raise it.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		VolumeView view = volume(LockerExample.start(LockerExample.settings()));
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The slider track width is in pixels, scaled from 352 design units the same way the view
		// scales it.
		int width = WeatherSettings.scaleWidth(352);
		long down = SystemClock.uptimeMillis();
		view.slider.knob.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 60, 60, 0));
		view.slider.knob.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 60 + width / 4, 60, 0));
		int set = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertTrue(set > 5);
		// Knob offset equals width * volume / max with integer division; for example, a width of
		// 700, max 15 and volume 9 put the knob at 420 px.
		assertEquals(width * set / max, view.slider.knobParams.leftMargin);
		// The filled bitmap is cut to the same width as the knob offset, since the products are
		// equal before dividing.
		assertEquals(set * width / max, view.slider.bar.upBitmap.getWidth());

		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		// The broadcast is sent by hand, and the looper then idled, so the volume view's receiver
		// rereads the stream volume and moves the knob.
		app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(width * 2 / max, view.slider.knobParams.leftMargin);
		assertEquals(2 * width / max, view.slider.bar.upBitmap.getWidth());
	}

	@Test
	public void endingTheThemeReleasesMusicAndTheVolumeReceiver()
	{
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		RootView root = LockerExample.start(LockerExample.settings());
		ControlBar bar = controls(root);
		// Exactly one volume receiver is registered while the theme runs.
		assertEquals(1, receivers("android.media.VOLUME_CHANGED_ACTION"));
		// onPause comes before onDestroy, as in the lock screen's lifecycle.
		root.onPause();
		root.onDestroy();
		playingElsewhere(true);
		// Once destroyed, playback starting elsewhere no longer switches the icon to pause.
		assertEquals(R.drawable.play_icon_selector, imageOf(bar.playButton));
		assertEquals(0, receivers("android.media.VOLUME_CHANGED_ACTION"));
		// The bar's bitmaps were recycled; the next start must get usable ones from the cache.
		assertFalse(volume(LockerExample.start(LockerExample.settings())).slider.bar.upBitmap.isRecycled());
	}
}
