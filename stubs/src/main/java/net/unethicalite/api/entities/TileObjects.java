// Stand-in for the automation layer's TileObjects.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static List<TileObject> getAll(Predicate<TileObject> filter) {
        return Static.getClient().getObjects().stream().filter(filter).collect(Collectors.toList());
    }

    public static List<TileObject> getAll(int... ids) {
        return getAll(object -> IntStream.of(ids).anyMatch(id -> id == object.getId()));
    }

    public static TileObject getNearest(int... ids) {
        return Players.nearest(getAll(ids));
    }
}
