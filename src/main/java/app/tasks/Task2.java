package app.tasks;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import javax.inject.Inject;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

// the tasks of a trip that run while banking
public abstract class Task2 extends ActionTask {
    @Inject
    private SquireWhispererConfig config;

    protected abstract boolean execute();

    @Override
    public boolean run() {
        return Task.isBanking() && execute();
    }

    protected BankLoadout getLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }
}
