/*
 * When the context's target cannot be interacted with from where the player stands, walks to the
 * target's world location and reports acting; otherwise does nothing.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.NPC;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Moving past obstacle")
public class ObstacleTask extends BaseTask {

    @Override
    public boolean execute() {
        NPC target = context.getTarget();
        if (Reachable.isInteractable(target)) {
            return false;
        }

        Movement.walkTo(target.getWorldLocation());
        return true;
    }
}
