// Stand-in for the game client's Item: an inventory, equipment or bank item with its menu actions.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import lombok.Getter;

import net.unethicalite.client.Static;

@Getter
public class Item {
    private int id;
    private String name;
    private int quantity = 1;
    private List<String> actions = new ArrayList<>();

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public void interact(String... options) {
        interact(action -> Arrays.asList(options).contains(action));
    }

    public void interact(Predicate<String> filter) {
        for (String action : actions) {
            if (filter.test(action)) {
                Static.getClient().act(action + " " + name);
                return;
            }
        }
    }
}
