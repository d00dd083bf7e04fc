/*
 * Sends media key presses through the AudioManager and, between onResume and onPause, tells one
 * listener of each change in the system's audio playback configurations. The callback is
 * registered with a Handler on the calling thread's looper, and release unregisters it and drops
 * the listener.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Handler;
import android.view.KeyEvent;

import java.util.List;

/**
 * Controls the playing app with media keys, and tells the listener, while the theme is shown,
 * when playing starts or stops.
 */
public final class MusicManager
{
	private final AudioManager audioManager;
	private MusicListener listener;

	/**
	 * The configurations passed in are not used; the listener reads the playing state again
	 * itself.
	 */
	private final AudioManager.AudioPlaybackCallback playbackCallback = new AudioManager.AudioPlaybackCallback()
	{
		@Override
		public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs)
		{
			if (listener != null)
				listener.onMusicStateChanged();
		}
	};

	public MusicManager(Context context)
	{
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void setMusicListener(MusicListener musicListener)
	{
		listener = musicListener;
	}

	public void previous()
	{
		sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
	}

	public void next()
	{
		sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
	}

	public void togglePlayPause()
	{
		sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
	}

	/**
	 * A full press is a down event followed by an up event with the same key code.
	 */
	private void sendMediaKey(int keyCode)
	{
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	public void onResume()
	{
		audioManager.registerAudioPlaybackCallback(playbackCallback, new Handler());
	}

	public void onPause()
	{
		audioManager.unregisterAudioPlaybackCallback(playbackCallback);
	}

	public void release(Context context)
	{
		onPause();
		listener = null;
	}
}
