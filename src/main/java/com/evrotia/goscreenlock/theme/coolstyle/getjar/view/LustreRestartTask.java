package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

final class LustreRestartTask implements Runnable
{

    /**
     * Starts the frame-ticking chain on the owner.
     */
    LustreRestartTask(LustreButton lustrebutton)
    {
        owner = lustrebutton;
    }

    public void run()
    {
        owner.scheduleFlip();
    }

    final LustreButton owner;
}
