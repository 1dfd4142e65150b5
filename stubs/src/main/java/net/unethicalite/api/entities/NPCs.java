// Stand-in for the automation layer's NPCs: the world's NPCs, nearest to the player first where one is asked for.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
    public static List<NPC> getAll(Predicate<NPC> filter) {
        return Static.getClient().getNpcs().stream().filter(filter).collect(Collectors.toList());
    }

    public static List<NPC> getAll(int... ids) {
        return getAll(npc -> IntStream.of(ids).anyMatch(id -> id == npc.getId()));
    }

    public static NPC getNearest(Predicate<NPC> filter) {
        return Players.nearest(getAll(filter));
    }

    public static NPC getNearest(int... ids) {
        return Players.nearest(getAll(ids));
    }

    public static NPC getNearest(String... names) {
        return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
    }
}
