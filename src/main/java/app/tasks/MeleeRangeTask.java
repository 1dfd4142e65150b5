package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Moving out of melee range",
        priority = 50,
        blocking = true,
        register = true
)
public class MeleeRangeTask extends BaseTask {

    private static final int meleeTiles = 2;

    private int cooldown = 0;

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(xorDecode("", ""))) {
            cooldown = 5;
        }
    }

    @Override
    public boolean execute() {

        if (context.isMeleeAllowed()) {
            return false;
        }

        if(cooldown > 0) {
            cooldown -= 1;
            return false;
        }

        NPC target = context.getTarget();
        WorldArea targetArea = target.getWorldArea();

        int offset = target.getId() == specialPhaseBossId ? 6 : meleeTiles;
        WorldArea area = targetArea.offset(offset);

        boolean inRange = area.isInMeleeDistance(Players.getLocal().getWorldArea())
                || area.contains(Players.getLocal().getWorldLocation());

        if(!inRange) {
            return false;
        }

        // move out of melee range
        WorldPoint p = Players.getLocal().getWorldLocation().createWorldArea(meleeTiles).toWorldPointList().stream()
                .filter(x -> !area.isInMeleeDistance(x)).filter(Reachable::isWalkable)
                .max(Comparator.comparingInt(x -> x.distanceTo2D(area.getCenter()))).orElse(null);

        if(p == null) {
            return false;
        }

        Movement.setDestination(p);

        return true;
    }

    private static String xorDecode(String txt, String key) {
        final StringBuilder k = new StringBuilder();
        int keyPos = 0;
        txt = new String(Base64.getDecoder().decode(txt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        for (final char c : txt.toCharArray()) {
            k.append((char) (c ^ (key.toCharArray()[keyPos % key.toCharArray().length])));
            keyPos++;
        }
        return String.valueOf(k);
    }
}
