/*
 * One static first-in-first-out queue of actions shared by all callers: submit appends non-null
 * actions, current peeks at the oldest, and process runs an action only if it was queued.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public class ActionQueue {

    private static final Queue<Runnable> pending = new ArrayDeque<>();

    public static Runnable current() {
        return pending.peek();
    }

    public static void submit(Runnable action) {
        if (action != null) {
            pending.add(action);
        }
    }

    public static void process(Runnable action) {
        // remove takes out only the first equal entry, so an action submitted twice stays queued
        // once more after one process.
        if (action != null && pending.remove(action)) {
            action.run();
        }
    }
}
