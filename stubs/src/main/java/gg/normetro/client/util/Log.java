// Stand-in for the plug-in framework's Log: prints.
package gg.normetro.client.util;

import java.util.Arrays;

public class Log {
    public static void info(String message, Object... args) {
        System.out.println("[info] " + message + (args.length == 0 ? "" : " " + Arrays.toString(args)));
    }

    public static void error(String message) {
        System.out.println("[error] " + message);
    }
}
