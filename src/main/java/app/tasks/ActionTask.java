/*
 * Base for injected tasks that can pause by game tick: sleep stores a wake tick from the client's
 * tick count, and isDone turns true once that tick is reached.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.Routine;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class ActionTask implements Routine {
    @Inject
    protected Client client;

    /**
     * Zero until sleep is called, so isDone holds from the start.
     */
    private int wakeTick;

    public abstract boolean run();

    protected void sleep(int ticks) {
        wakeTick = client.getTickCount() + ticks;
    }

    protected boolean isDone() {
        return client.getTickCount() >= wakeTick;
    }
}
