// Stand-in for the automation layer's Spell.
package net.unethicalite.api.magic;

public interface Spell {
    boolean canCast();
}
