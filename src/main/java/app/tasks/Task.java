package app.tasks;

public class Task {

    // a trip starts at the bank
    private static boolean banking = true;

    public static boolean isBanking() { return banking; }
    public static void setBanking(boolean banking) { Task.banking = banking; }
}
