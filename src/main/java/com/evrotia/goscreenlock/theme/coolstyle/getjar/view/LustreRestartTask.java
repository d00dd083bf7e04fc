package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

final class LustreRestartTask implements Runnable
{

    /**
     * Starts the frame-ticking chain on the owner.
     */
    LustreRestartTask(LustreButton button)
    {
        owner = button;
    }

    public void run()
    {
        owner.scheduleNextFrame();
    }

    final LustreButton owner;
}
