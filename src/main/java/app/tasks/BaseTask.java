package app.tasks;

import com.google.inject.Inject;

import net.unethicalite.api.game.House;
import net.unethicalite.api.movement.Movement;

public abstract class BaseTask extends ActionTask {
    @Inject
    protected TaskContext context;

    protected static final int specialPhaseBossId = 12205;
    protected static final int soulId = 12212;

    public abstract boolean execute();

    public boolean run() {
        if (ItemStats.isInInstancedRegion() && !House.isInside()) {
            if (context.getTarget() == null) {
                reset();
                return false;
            }

            if (!Movement.isRunEnabled()) {
                Movement.toggleRun();
            }

            return execute();
        }

        reset();
        return false;
    }

    public void reset() {

    }

}
