// Stand-in for the client's bank loadouts: moves what a loadout misses from the bank into the inventory.
package net.runelite.client.plugins.squire;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.client.Static;

public class BankLoadouts {
    // The stand-in bank never fails for a while, so one try does what the tries would.
    public static boolean withdrawWithRetries(BankLoadout loadout, int tries) {
        Client client = Static.getClient();
        boolean all = true;
        for (int id : loadout.missing()) {
            Item item = client.getBank().stream().filter(i -> i.getId() == id).findFirst().orElse(null);
            if (item == null) {
                all = false;
                continue;
            }
            client.getBank().remove(item);
            client.getInventory().add(item);
            client.act("withdraw " + item.getName());
        }
        return all;
    }
}
