// Stand-in for the game client's Prayer.
package net.runelite.api;

public enum Prayer {
    PROTECT_FROM_MAGIC, MYSTIC_MIGHT, AUGURY
}
