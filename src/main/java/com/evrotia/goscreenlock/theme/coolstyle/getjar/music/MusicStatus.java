/*
 * Asks the AudioManager whether music is playing anywhere; each call reads the state again.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.music;

import android.content.Context;
import android.media.AudioManager;

public final class MusicStatus
{
	/**
	 * Whether any app is playing music.
	 */
	public static boolean isPlaying(Context context)
	{
		return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
	}
}
