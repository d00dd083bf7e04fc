package com.evrotia.goscreenlock.theme.coolstyle.getjar.unlocker;

/**
 * What to open after unlocking.
 */
public enum Action
{
	HOME, PHONE, MESSAGING, CAMERA
}
