package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Hears the system time tick and posts a DateTimeUpdateTask, which asks themeListener to refresh
 * the time and date.
 */
final class TimeTickReceiver extends BroadcastReceiver
{
    TimeTickReceiver(ThemeListener listener)
    {
        themeListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        handler.post(new DateTimeUpdateTask(this));
    }

    final ThemeListener themeListener;
    private final Handler handler = new Handler();
}
