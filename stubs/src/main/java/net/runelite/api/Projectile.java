// Stand-in for the game client's Projectile.
package net.runelite.api;

import lombok.Value;

@Value
public class Projectile {
    Actor interacting;
}
