/*
 * Saves each settings spinner choice as its position text, tints the selected item, and shows a
 * confirmation. In each branch the message appears only if that branch's flag (pendingRefresh,
 * styleReady or appNameReady) is already true, and the flag is set true afterwards. As a result,
 * the first call after a flag is cleared stays silent and every later call shows the message. The
 * timer branch also keeps the "showagm" preference and switch in step with the choice.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.evlenix.settings;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import requests.RequestSigner;

/**
 * Handles the settings spinners: mode 0 is the timer spinner, mode 1 the notification style spinner,
 * any other mode the app name spinner.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final settings settingsScreen;

    public SpinnerSelectionListener(settings target, int mode) {
        this.mode = mode;
        this.settingsScreen = target;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (mode == 0) {
            String selectedPosition = String.valueOf(position);
            settings activity = settingsScreen;
            // Position 2, for example, is saved as the text "2" under "aga".
            AppUtils.savePref(activity.activity, 0, "aga", selectedPosition);

            settings.tintSpinnerText(activity, activity.binding.timerSpinner, position);

            // defaultSpinnerIndex counts non-zero picks since the last 0. Trace: start at 0 and
            // pick 3, so showagm is set false and the count becomes 1; pick 2, so showagm is left
            // as is and the count becomes 2; pick 0, so showagm is set true and the count returns
            // to 0.
            if (activity.defaultSpinnerIndex == 0 && position != 0) {
                AppUtils.savePref(activity.activity, 2, "showagm", String.valueOf(false));
            }
            // The switch is synced from the stored value before position 0 forces showagm to true,
            // so on position 0 it shows the earlier value while hidden.
            activity.binding.showAgmSwitch.setChecked(AppUtils.getBooleanPref(activity.activity, "showagm"));

            if (position == 0) {
                activity.binding.showAgmSwitch.setVisibility(View.GONE);
                // Position 0 hides the switch and sets showagm to true again.
                AppUtils.savePref(activity.activity, 2, "showagm", String.valueOf(true));
                activity.defaultSpinnerIndex = 0;
            } else {
                activity.binding.showAgmSwitch.setVisibility(View.VISIBLE);
                activity.defaultSpinnerIndex++;
            }

            if (activity.pendingRefresh) {
                String timerLabel = "Timer set to ";
                String selectedText = activity.binding.timerSpinner.getSelectedItem().toString();
                // Shows "Timer set to " joined with the selected item's label.
                RequestSigner.showJoined(timerLabel, selectedText, activity.binding.root);
            }

            // Set after the check, so only the first call skips the message.
            activity.pendingRefresh = true;
        } else if (mode == 1) {
            settings screen = settingsScreen;
            {
                String selectedPosition = String.valueOf(position);
                // Saved under "notspin" as the position text.
                AppUtils.savePref(screen.activity, 0, "notspin", selectedPosition);

                settings.tintSpinnerText(screen, screen.binding.styleSpinner, position);

                if (screen.styleReady) {
                    String styleLabel = "Style set to ";
                    String selectedText = screen.binding.styleSpinner.getSelectedItem().toString();
                    RequestSigner.showJoined(styleLabel, selectedText, screen.binding.root);
                }

                screen.styleReady = true;
            }
        } else {
            settings screen = settingsScreen;
            {
                // Read before the branch because both paths tint it, each with a different
                // resource id.
                View selectedView = screen.binding.appNameSpinner.getSelectedView();
                // Position 0 restores the default app name
                if (position == 0) {
                    String selectedPosition = String.valueOf(position);
                    AppUtils.savePref(screen.activity, 0, "custchoice", selectedPosition);
                    screen.binding.customNameLayout.setVisibility(View.GONE);
                    float scale = AppState.scale;
                    // Position 0 saves the two default words. The first keeps its trailing space
                    // as stored.
                    AppUtils.savePref(screen.activity, 1, "word1", "SAMPLE ");
                    AppUtils.savePref(screen.activity, 1, "word2", "ARCADE");
                    if (screen.appNameReady) {
                        AppUtils.showInfoSnackbar(screen.binding.root,
                                "App Name set to " + screen.binding.appNameSpinner.getSelectedItem().toString());
                    }
                    settings.tintSelectedView(screen, selectedView, 2131034251);
                } else {
                    // The custom name layout is shown only after appNameReady is true, so the
                    // first call with a non-zero position leaves it hidden.
                    if (screen.appNameReady) {
                        screen.binding.customNameLayout.setVisibility(View.VISIBLE);
                    }
                    settings.tintSelectedView(screen, selectedView, 2131034260);
                }

                // Set after the branch, so the snackbar and layout change apply from the second
                // selection on.
                screen.appNameReady = true;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        int currentMode = mode;
    }

    private void onSelectionSkipped(AdapterView parent) {
    }

    private void onSelectionIgnored(AdapterView parent) {
    }

    private void onSelectionNoop(AdapterView parent) {
    }
}
