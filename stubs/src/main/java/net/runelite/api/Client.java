// Stand-in for the game client: holds the whole game state, read from a JSON world file, and logs every action.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@Getter
@Setter
public class Client {
    private Player localPlayer = new Player();
    private List<NPC> npcs = new ArrayList<>();
    private List<TileObject> objects = new ArrayList<>();
    private List<TileItem> groundItems = new ArrayList<>();
    // the 28 inventory slots; an empty slot holds no item
    private List<Item> inventory = new ArrayList<>();
    private Map<EquipmentInventorySlot, Item> equipment = new HashMap<>();
    private Map<Skill, Integer> levels = new HashMap<>();
    private Map<Skill, Integer> boostedLevels = new HashMap<>();
    private Map<Integer, Integer> varbits = new HashMap<>();
    private Map<Integer, Integer> prices = new HashMap<>();
    private Map<Integer, List<Integer>> variations = new HashMap<>();
    private List<WorldPoint> blocked = new ArrayList<>();
    private int[] mapRegions = {};
    private boolean inInstancedRegion;
    // where the instance lies from its template
    private int offsetX;
    private int offsetY;
    private List<String> dialog = new ArrayList<>();
    private Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
    private boolean runEnabled;
    private boolean inHouse;
    private List<Item> bank = new ArrayList<>();
    private BankLoadout bankLoadout;
    private int tickCount;
    // how many ticks the start runs
    private int ticks = 10;
    private List<Event> events = new ArrayList<>();

    private transient WorldPoint destination;
    private transient String task;
    private final transient List<String> actions = new ArrayList<>();

    public int getPlane() {
        return localPlayer.getWorldLocation().getPlane();
    }

    public void act(String action) {
        actions.add(action);
        System.out.println("tick " + tickCount + " [" + task + "] " + action);
    }

    public void endTick() {
        if (destination != null) {
            localPlayer.setWorldLocation(destination);
        }
        destination = null;
    }

    // An event due at a tick; index names an NPC of npcs, id the NPC's new id or the graphics id.
    @Getter
    public static class Event {
        private int tick;
        private String type;
        private String message;
        private NPC npc;
        private int index;
        private int id;
    }
}
