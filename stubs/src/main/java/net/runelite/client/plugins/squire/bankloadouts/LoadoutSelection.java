// Stand-in: the value of a config item that chooses one saved loadout, or none.
package net.runelite.client.plugins.squire.bankloadouts;

public class LoadoutSelection {
    private final Object chosen;

    public LoadoutSelection(Object chosen) {
        this.chosen = chosen;
    }

    public <T> T selected(Class<T> type) {
        return type.isInstance(chosen) ? type.cast(chosen) : null;
    }
}
