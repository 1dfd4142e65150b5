/*
 * Holds one shared on/off flag in a singleton, starting false until setEnabled changes it.
 */
package app.tasks;

import javax.inject.Singleton;

@Singleton
public class FlagState {

    private boolean enabled = false;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getEnabled() { return enabled; }
}
