// Stand-in for the automation layer's Skills: a level not in the world is 1; a boosted level not in it is the real one.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills {
    public static int getLevel(Skill skill) {
        return Static.getClient().getLevels().getOrDefault(skill, 1);
    }

    public static int getBoostedLevel(Skill skill) {
        return Static.getClient().getBoostedLevels().getOrDefault(skill, getLevel(skill));
    }
}
