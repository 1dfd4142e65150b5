package app.tasks;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import javax.inject.Inject;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

// the tasks of a trip that run while banking
public abstract class Task extends ActionTask {

    // a trip starts at the bank
    private static boolean banking = true;

    @Inject
    private SquireWhispererConfig config;

    public static boolean isBanking() { return banking; }
    public static void setBanking(boolean banking) { Task.banking = banking; }

    protected abstract boolean execute();

    @Override
    public boolean run() {
        return isBanking() && execute();
    }

    protected BankLoadout getLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }
}
