// Stand-in for the plug-in framework's SquirePlugin: a plug-in whose tasks its TaskManager runs each tick.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import lombok.Getter;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    // the injector that injected the plug-in: the only one that knows it and its config
    @Inject
    private Injector injector;
    @Getter
    @Inject
    private TaskManager manager;
    @Getter
    private Instant started;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp() {
        started = Instant.now();
        manager.start(injector, tasks());
        onStart();
    }

    @Override
    public void shutDown() {
        manager.stop();
        onStop();
    }

    public void forceStop() {
        shutDown();
    }

    public boolean isPaintDisabled() {
        return false;
    }
}
