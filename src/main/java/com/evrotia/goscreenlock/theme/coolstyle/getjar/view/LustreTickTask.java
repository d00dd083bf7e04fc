package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

final class LustreTickTask implements Runnable
{

    LustreTickTask(LustreButton button)
    {
        owner = button;
    }

    public void run()
    {
        // lustreView is null after onDestroy, while this task may still be queued.
        if(owner.lustreView != null)
            owner.lustreView.nextFrame();
        // Reschedules only while shown, so hideLustre ends the loop.
        if(owner.lustreShown)
            owner.scheduleNextFrame();
    }

    final LustreButton owner;
}
