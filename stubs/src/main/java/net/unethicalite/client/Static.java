// Stand-in for the automation layer's Static: the one client of this run.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;

public class Static {
    @Getter
    @Setter
    private static Client client;
}
