// Stand-in for the automation layer's SpellBook: the spells cast here, with the Magic level each needs.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class SpellBook {
    public enum Ancient implements Spell {
        ICE_BLITZ(82), ICE_BARRAGE(94);

        private final int level;

        Ancient(int level) {
            this.level = level;
        }

        @Override
        public boolean canCast() {
            return Skills.getBoostedLevel(Skill.MAGIC) >= level;
        }
    }
}
