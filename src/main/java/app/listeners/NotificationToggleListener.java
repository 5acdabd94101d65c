/*
 * Finishes a notification setting change on the settings screen when the task reports success. It
 * hides the loading view, shows the switch again, saves the boolean as text under the given key,
 * and may show a snackbar. A readiness flag chosen by key decides whether the snackbar appears.
 * Mode 1 also unchecks the main notification switch when all three option switches are off.
 */
package app.listeners;

import android.view.View;

import com.evlenix.settings;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.google.android.gms.tasks.OnSuccessListener;
import app.newlife.helpers.AppUtils;

/**
 * Saves a notification preference once the request has completed and swaps the loader back for the switch.
 * Mode 0 stores "true" (show), any other mode stores "false" (hide).
 */
public final class NotificationToggleListener implements OnSuccessListener {

    public final int mode;
    public final View loadingView;
    public final SwitchMaterial toggleSwitch;
    public final settings settingsScreen;
    /**
     * key selects both the preference that is written and the flag that is checked. A null key
     * throws NullPointerException at the switch, after the preference has already been saved.
     */
    public final String key;

    public NotificationToggleListener(settings settings, View loader,
                                      SwitchMaterial switchMat, String prefKey, int modeValue) {
        this.mode = modeValue;
        this.settingsScreen = settings;
        this.loadingView = loader;
        this.toggleSwitch = switchMat;
        this.key = prefKey;
    }

    @Override
    public void onSuccess(Object data) {
        if (mode == 0) {
            settings s = settingsScreen;
            {
                View loader = loadingView; //loader
                // The loader is hidden and the switch shown before anything is saved, so the
                // switch is back even if a later step throws.
                loader.setVisibility(View.GONE);

                View switchView = toggleSwitch; // SwitchMaterial
                switchView.setVisibility(View.VISIBLE);

                boolean showNotification = true;
                // String.valueOf(true) saves the text "true". The 2 is passed to savePref
                // unchanged.
                AppUtils.savePref(s.activity, 2, key, String.valueOf(showNotification));

                // Unknown keys always show the message
                boolean shouldShowInfo = true;
                // The flag checked for each key: "gr" uses spinnerReady, "sr" uses grReady and
                // "other" uses srReady. A false flag only skips the snackbar; the preference is
                // already saved.
                switch (key) {
                    case "gr":
                        shouldShowInfo = s.spinnerReady;
                        break;
                    case "sr":
                        shouldShowInfo = s.grReady;
                        break;
                    case "other":
                        shouldShowInfo = s.srReady;
                        break;
                    default:
                        break;
                }

                if (shouldShowInfo) {
                    AppUtils.showInfoSnackbar(s.binding.root, "Notification set to show");
                }
            }
        } else {
            settings s = settingsScreen;
            {
                View loader = loadingView; //loader
                loader.setVisibility(View.GONE);

                View switchView = toggleSwitch; // SwitchMaterial
                switchView.setVisibility(View.VISIBLE);

                boolean showNotification = false;
                // Saved as the text "false".
                AppUtils.savePref(s.activity, 2, key, String.valueOf(showNotification));

                // The option switches are read after the save. If all three are off, the main
                // switch is unchecked, which fires any change listener set on it if it was
                // checked.
                boolean isFirstOn = s.binding.optionSwitchOne.isChecked();
                boolean isSecondOn = s.binding.optionSwitchTwo.isChecked();
                boolean isThirdOn = s.binding.optionSwitchThree.isChecked();

                // With every option off, the main notification switch is turned off as well
                if (!isFirstOn && !isSecondOn && !isThirdOn) {
                    s.binding.notificationSwitch.setChecked(false);
                }

                // Unknown keys always show the message
                boolean shouldShowInfo = true;
                // Same key-to-flag mapping as in mode 0.
                switch (key) {
                    case "gr":
                        shouldShowInfo = s.spinnerReady;
                        break;
                    case "sr":
                        shouldShowInfo = s.grReady;
                        break;
                    case "other":
                        shouldShowInfo = s.srReady;
                        break;
                    default:
                        break;
                }

                if (shouldShowInfo) {
                    AppUtils.showInfoSnackbar(s.binding.root, "Notification set to hide");
                }
            }
        }
    }
}
