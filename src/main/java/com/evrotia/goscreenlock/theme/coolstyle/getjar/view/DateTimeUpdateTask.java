/*
 * Runnable that, when run, calls updateDateTime on the themeListener held by the TimeTickReceiver
 * it was built with.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

final class DateTimeUpdateTask implements Runnable
{
    DateTimeUpdateTask(TimeTickReceiver receiver)
    {
        owner = receiver;
    }

    public void run()
    {
        owner.themeListener.updateDateTime();
    }

    final TimeTickReceiver owner;
}
