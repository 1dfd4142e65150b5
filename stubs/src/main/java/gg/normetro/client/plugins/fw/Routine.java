// Stand-in for the plug-in framework's task type: run says whether the task acted.
package gg.normetro.client.plugins.fw;

public interface Routine {
    boolean run();
}
