/*
 * Reacts to a settings switch changing by saving its new state to a preference. When the screen's
 * matching ready flag is set, it also confirms the change with a snackbar. A switch can therefore
 * change and be saved silently while its flag is false. Case 5 differs: it acts only when
 * mpinReady is set. It turns mPIN on by flagging "bysetting" and opening pinlock, or off by saving
 * "not" under "mpinSet".
 */
package app.listeners;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.binding.SettingsBinding;
import app.newlife.helpers.AppUtils;

import com.evlenix.pinlock;
import com.evlenix.settings;

/**
 * Handles SwitchMaterial toggle changes in Settings.
 * action: 0=notifyToggle, 1=shortToggle, 2=higToggle, 3=holToggle,
 * 4=sortToggle, 5=mPINToggle, other=showagm button toggle
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final settings settingsScreen;

    public SettingsToggleListener(settings activity, int action) {
        this.action = action;
        this.settingsScreen = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (action) {
            case 0:
                SettingsBinding binding = settingsScreen.binding;
                // Enables CHANGING on each of the five notification rows before the visibility
                // change below, so size changes in those rows animate.
                ViewGroup[] viewArray = {binding.notificationRow1, binding.notificationRow2, binding.notificationRow3, binding.notificationRow4, binding.notificationRow5};
                for (ViewGroup viewGroup : viewArray) {
                    LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
                    if (layoutTransition != null) {
                        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                    }
                }
                String notify = String.valueOf(isChecked);
                AppUtils.savePref(settingsScreen.activity, 2, "shownot", notify);

                // Turning notifications on also turns on the primary topic switch if it is off. It
                // uses performClick so that switch's own listener runs. Turning notifications off
                // leaves that switch as it is.
                if (isChecked && !settingsScreen.binding.primaryTopicSwitch.isChecked()) {
                    settingsScreen.binding.primaryTopicSwitch.performClick();
                }

                settingsScreen.binding.topicOptions.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                if (settingsScreen.notificationsReady) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, isChecked ? "Notifications are set to on" : "Notifications are set to off");
                }
                break;
            case 1:
                String shortcut = String.valueOf(isChecked);
                AppUtils.savePref(settingsScreen.activity, 2, "showshort", shortcut);
                if (settingsScreen.shortcutsReady) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, isChecked ? "Shortcuts set to display" : "Shortcuts turned off");
                    // checkShort is set to true only when the ready flag is set, meaning only on
                    // changes that also show the snackbar.
                    AppUtils.savePref(settingsScreen.activity, 2, "checkShort", String.valueOf(true));
                }
                break;
            case 2:
                String highlight = String.valueOf(isChecked);
                AppUtils.savePref(settingsScreen.activity, 2, "highlight", highlight);
                if (settingsScreen.highlightReady) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, isChecked ? "Games will be highlighted" : "Highlight turned off");
                }
                break;
            case 3:
                String holiday = String.valueOf(isChecked);
                AppUtils.savePref(settingsScreen.activity, 2, "hideholiday", holiday);
                if (settingsScreen.holidayReady) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, isChecked ? "Holiday games will be hidden" : "Holiday hide turned off");
                }
                break;
            case 4:
                // Sort is stored as "1" when on and "-1" when off, with type code 1 instead of the
                // true/false strings the other switches save.
                String sort = isChecked ? "1" : "-1";
                AppUtils.savePref(settingsScreen.activity, 1, "sortg", sort);
                if (settingsScreen.sortGamesReady) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, isChecked ? "Sort games turned on" : "Sorting turned off");
                }
                break;
            case 5:
                // Before mpinReady is set, toggling this switch saves nothing at all, unlike the
                // other cases, which always save.
                if (settingsScreen.mpinReady) {
                    settings activity = settingsScreen.activity;
                    if (isChecked) {
                        // This flag makes pinlock's finishing step, the PinRunnable default case,
                        // return here instead of opening main.
                        AppUtils.savePref(activity, 2, "bysetting", String.valueOf(true));
                        settingsScreen.startActivity(new Intent(activity, pinlock.class));
                    } else {
                        AppUtils.savePref(activity, 1, "mpinSet", "not");
                        AppUtils.showInfoSnackbar(settingsScreen.binding.root, "mPIN Has been turned off");
                    }
                }
                break;
            default:
                String refresh = String.valueOf(isChecked);
                AppUtils.savePref(settingsScreen.activity, 2, "showagm", refresh);
                // This switch uses pendingRefresh as its ready flag.
                if (settingsScreen.pendingRefresh) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, isChecked ? "Button set to show" : "Button set to hide");
                }
                break;
        }
    }
}
