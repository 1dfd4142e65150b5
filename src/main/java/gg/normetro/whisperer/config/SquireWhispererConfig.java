/*
 * Declares the plug-in's config group with one bank loadout setting, which Task.getLoadout reads;
 * the default is a LoadoutSelection made from null.
 */
package gg.normetro.whisperer.config;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.bankloadouts.LoadoutSelection;

@ConfigGroup("squirewhisperer")
public interface SquireWhispererConfig extends Config {

    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The loadout withdrawn for each trip")
    default LoadoutSelection bankLoadout() {
        return new LoadoutSelection(null);
    }
}
