/*
 * Reacts to the theme radio buttons on MainActivity. When a button is checked and the activity's
 * isLoading flag is false, it sets AppCompat's default night mode and saves the choice under the
 * "mode" preference. Mode 1 also sets the light button's start drawable on every call, choosing
 * one icon for a checked button and another otherwise. Unchecks in modes 0 and 2 do nothing.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatDelegate;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.evlenix.MainActivity;

import app.newlife.helpers.AppUtils;

/**
 * Applies and stores the chosen theme: mode 0 follows the system, mode 1 is light, any other mode is dark.
 */
public final class MainActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final MainActivity activity;

    public MainActivityCheckedListener(MainActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    /**
     * The value passed to setDefaultNightMode differs from the one stored under "mode". Mode 0 passes -1 and
     * stores "-1", mode 1 passes 1 and stores "0", and other modes pass 2 and store "1".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mode == 0) {
            MainActivity md = activity;
            {
                if (isChecked) {

                    // While isLoading is true, a check neither changes the theme nor saves
                    // anything.
                    if (!md.isLoading) {
                        // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
                        AppCompatDelegate.setDefaultNightMode(-1);
                        AppUtils.savePref(md.activity, 1, "mode", "-1");
                    }
                } else {
                }
            }
        } else if (mode == 1) {
            MainActivity host = activity;
            {
                if (isChecked && !host.isLoading) {
                    // 1 is MODE_NIGHT_NO, stored as the text "0".
                    AppCompatDelegate.setDefaultNightMode(1);
                    AppUtils.savePref(host.activity, 1, "mode", "0");

                    AppCompatRadioButton r1 = (AppCompatRadioButton) host.binding.lightModeButton;
                    int drawableRes = 2131165903;
                    r1.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
                } else {

                    // Reached on an uncheck and also on a check made while isLoading is true, so
                    // that check shows this drawable too.
                    AppCompatRadioButton r2 = (AppCompatRadioButton) host.binding.lightModeButton;
                    int drawableRes = 2131165902;
                    r2.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
                }
            }
        } else {
            MainActivity host = activity;
            {
                if (isChecked) {

                    if (!host.isLoading) {
                        // 2 is MODE_NIGHT_YES, stored as "1".
                        AppCompatDelegate.setDefaultNightMode(2);
                        AppUtils.savePref(host.activity, 1, "mode", "1");
                    }
                } else {
                }
            }
        }
    }
}
