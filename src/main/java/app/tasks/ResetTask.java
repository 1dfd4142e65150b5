/*
 * When the injected checker finds the loadout's ids not equipped, returns the result of its
 * interactVariantItems on them; priority 40 and blocking.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

@TaskDesc(name = "Re-equipping gear", priority = 40, blocking = true)
public class ResetTask extends BaseTask {

    @Inject
    private LoadoutItemChecker checker;

    @Override
    public boolean execute() {
        int[] ids = checker.getLoadoutIds();
        if (checker.hasEquipped(ids)) {
            return false;
        }

        return checker.interactVariantItems(ids);
    }
}
