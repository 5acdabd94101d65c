/*
 * Sets one readiness flag on the settings screen when run. Flag 0 sets spinnerReady, 1 sets
 * grReady, and every other value sets srReady. Flags are only set to true here; nothing in this
 * class sets them back to false.
 */
package app.listeners;

import com.evlenix.settings;

/**
 * Sets boolean flags in Settings as posted runnables.
 */
public final class SettingsFlagSetter implements Runnable {
    public final int flag;
    public final settings settingsScreen;

    public SettingsFlagSetter(settings activity, int flag) {
        this.flag = flag;
        this.settingsScreen = activity;
    }

    @Override
    public final void run() {
        switch (flag) {
            default:
                settingsScreen.srReady = true;
                break;
            case 1:
                settingsScreen.grReady = true;
                break;
            case 0:
                settingsScreen.spinnerReady = true;
                break;
        }
    }
}
