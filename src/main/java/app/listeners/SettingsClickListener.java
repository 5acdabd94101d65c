/*
 * Handles clicks on the settings screen by action code. Code 0 closes the screen, 1 validates and
 * saves two app-name words, 2 validates a new password and sends a changePass request, and 3 shows
 * or hides a collapsible section while rotating an arrow. Any other code performs a click on the
 * expand arrow.
 */
package app.listeners;

import og.newlife.R;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.SettingsBinding;
import app.newlife.helpers.AppUtils;

import network.ApiRequest;

import com.evlenix.settings;

import java.util.ArrayList;

/**
 * Click listeners of the settings screen: closing the screen, changing the app name,
 * changing the password and expanding or collapsing a section.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final settings settingsScreen;

    public SettingsClickListener(settings activity, int action) {
        this.action = action;
        this.settingsScreen = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int NONE = settings.NONE;
                settingsScreen.finish();
                settingsScreen.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;

            case 1:
                String word1 = settingsScreen.binding.word1Input.getText().toString();
                String word2 = settingsScreen.binding.word2Input.getText().toString();

                // Both checks are minimums: a word1 of 5 or more characters and a word2 of 6 or
                // more pass, so a 7-character word1 is accepted.
                if (word1.length() < 5) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, "Word1 length must be 5");
                } else if (word2.length() < 6) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, "Word2 length must be 6");
                } else {
                    // A space is appended to word1 before saving, so "abcde" is stored as "abcde
                    // ".
                    word1 += " ";
                    AppUtils.savePref(settingsScreen.activity, 1, "word1", word1);
                    AppUtils.savePref(settingsScreen.activity, 1, "word2", word2);
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, "App name has been changed");
                    // The spinner position is saved as a string under "custchoice", and only on a
                    // valid submit together with the words.
                    AppUtils.savePref(settingsScreen.activity, 0, "custchoice", String.valueOf(settingsScreen.binding.customChoiceSpinner.getSelectedItemPosition()));
                    settingsScreen.binding.appNameLayout.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) settingsScreen.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the clicked view's window token, and is skipped if
                    // either the service or the view is null.
                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                break;

            case 2:
                String cnfrm = settingsScreen.binding.passwordInput.getText().toString();
                String pass = settingsScreen.binding.confirmPasswordInput.getText().toString();
                // Unlike the rpas screen, empty fields get no separate check. Two empty fields
                // match and then fail the length check.
                if (!cnfrm.equals(pass)) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, "Password not matched");
                } else if (pass.length() < 6) {
                    AppUtils.showInfoSnackbar(settingsScreen.binding.root, "Password length is too short");
                } else {
                    settingsScreen.binding.passwordProgress.setVisibility(View.VISIBLE);
                    settings activity = settingsScreen.activity;
                    String mobile = AppUtils.getMobileNumber(activity);
                    // The parameters are the seed list followed, in order, by the action name, the
                    // mobile number, two fixed strings and the new password. buildParamArray and
                    // encryptPayload turn them into the payload sent with request code 2, while
                    // the progress view stays visible.
                    ArrayList<String> params = AppUtils.getSeedList();
                    params.add("changePass");
                    params.add(mobile);
                    params.add("xtoken");
                    params.add("ssionkey");
                    params.add(pass);
                    new ApiRequest(activity, settingsScreen).send(2, AppUtils.encryptPayload(AppUtils.buildParamArray(params)));
                }
                break;

            case 3:
                SettingsBinding binding = settingsScreen.binding;
                LayoutTransition layoutTransition = binding.collapseContainer.getLayoutTransition();
                if (layoutTransition != null) {
                    // Enabling CHANGING lets the container animate its size change when the
                    // section appears or disappears.
                    layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                }
                View collapseView = binding.collapsibleView;
                // isVisible is true when the section is currently hidden and about to be shown. In
                // that case GONE becomes VISIBLE and the arrow rotates from 0° to 90°; collapsing
                // reverses this, from 90° to 0°.
                boolean isVisible = (collapseView.getVisibility() == View.GONE);
                collapseView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                ObjectAnimator.ofFloat(binding.expandArrow, View.ROTATION, new float[]{isVisible ? 0f : 90f, isVisible ? 90f : 0f}).setDuration(350).start();
                break;

            default:
                settingsScreen.binding.expandArrow.performClick();
                break;
        }
    }
}
