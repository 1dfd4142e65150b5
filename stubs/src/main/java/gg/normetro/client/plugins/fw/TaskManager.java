// Stand-in for the plug-in framework's TaskManager: runs the tasks each game tick, highest priority first.
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

public class TaskManager {
    @Inject
    private EventBus eventBus;
    @Inject
    private Client client;
    @Getter
    private final List<Routine> tasks = new ArrayList<>();
    // the name of the last task that acted
    @Getter
    private String currentTask;

    public void start(Injector injector, Class<?>[] types) {
        stop();
        for (Class<?> type : types) {
            tasks.add((Routine) injector.getInstance(type));
        }
        tasks.sort(Comparator.comparingInt((Routine task) -> desc(task).priority()).reversed());
        tasks.stream().filter(task -> desc(task).register()).forEach(eventBus::register);
        eventBus.register(this);
    }

    public void stop() {
        eventBus.unregister(this);
        tasks.forEach(eventBus::unregister);
        tasks.clear();
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        for (Routine task : tasks) {
            client.setTask(desc(task).name());
            if (task.run()) {
                currentTask = desc(task).name();
                if (desc(task).blocking()) {
                    break;
                }
            }
        }
        client.setTask(null);
    }

    private static TaskDesc desc(Routine task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
