package app.tasks;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.client.Launcher;

// Starts SquireWhisperer in the stand-in client, as the start class does, on a world made of JSON parts;
// a later part's field replaces an earlier one's.
class World {
    // in the instance with the Whisperer, a weapon that is no staff, full levels
    static final String FIGHT = "{'inInstancedRegion': true, 'mapRegions': [9314], 'runEnabled': true,"
            + "'localPlayer': {'name': 'Squire', 'worldLocation': {'x': 2330, 'y': 6300}},"
            + "'npcs': [" + npc(12204, "'Whisperer'", 2330, 6310, "") + "],"
            + "'equipment': {'WEAPON': {'id': 1277, 'name': 'Bronze sword'}},"
            + "'levels': {'HITPOINTS': 99, 'PRAYER': 99, 'MAGIC': 99}}";
    static final String SHARK = "{'id': 385, 'name': 'Shark', 'actions': ['Eat']}";
    static final String STAFF = "{'equipment': {'WEAPON': {'id': 6914, 'name': 'Master wand'}}}";

    // name: JSON, quoted or null
    static String npc(int id, String name, int x, int y, String more) {
        return "{'id': " + id + ", 'name': " + name + ", 'worldLocation': {'x': " + x + ", 'y': " + y + "}" + more + "}";
    }

    static Launcher start(String... parts) {
        JsonObject world = new JsonObject();
        for (String part : parts) {
            JsonParser.parseString(part).getAsJsonObject().entrySet().forEach(field -> world.add(field.getKey(), field.getValue()));
        }
        return new Launcher(new Gson().fromJson(world, Client.class));
    }

    static List<String> run(Launcher launcher, int ticks) {
        for (int i = 0; i < ticks; i++) {
            launcher.tick();
        }
        return launcher.client.getActions();
    }
}
