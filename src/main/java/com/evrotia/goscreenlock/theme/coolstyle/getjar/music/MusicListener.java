package com.evrotia.goscreenlock.theme.coolstyle.getjar.music;

/**
 * Hears when music starts or stops playing.
 */
public interface MusicListener
{
	public void onMusicStateChanged();
}
