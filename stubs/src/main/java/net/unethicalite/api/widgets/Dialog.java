// Stand-in for the automation layer's Dialog: the world's dialog options; choosing one closes the dialog.
package net.unethicalite.api.widgets;

import java.util.List;

import net.unethicalite.client.Static;

public class Dialog {
    public static boolean isOpen() {
        return !options().isEmpty();
    }

    public static boolean isViewingOptions() {
        return isOpen();
    }

    public static boolean hasOption(String option) {
        return options().contains(option);
    }

    public static void chooseOption(String option) {
        if (hasOption(option)) {
            choose(option);
        }
    }

    public static void chooseOption(int number) {
        if (number >= 1 && number <= options().size()) {
            choose(options().get(number - 1));
        }
    }

    private static void choose(String option) {
        Static.getClient().act("choose " + option);
        options().clear();
    }

    private static List<String> options() {
        return Static.getClient().getDialog();
    }
}
