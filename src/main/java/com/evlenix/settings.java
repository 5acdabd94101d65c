/*
 * Builds and wires a settings screen: onCreate inflates SettingsBinding, sends one request through
 * ApiRequest, styles every row, restores each switch and spinner from stored preferences and then
 * attaches the listener objects that react to user changes. The listeners receive this activity
 * and read or set its public flags and binding, so those fields are shared state between this
 * class and them. Server replies come back through the ResponseCallback methods onError and
 * onResponse, and these use the binding, so they rely on onCreate having run first. The static
 * tint helpers recolour the visible text of a selected spinner item.
 */
package com.evlenix;

import requests.RequestSigner;

import network.ApiRequest;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BackPressHandler;
import app.listeners.SettingsClickListener;
import app.listeners.SettingsFlagSetter;
import app.listeners.SettingsToggleListener;
import app.listeners.TopicSubscribeListener;
import app.listeners.SpinnerSelectionListener;

import app.binding.SettingsBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.switchmaterial.SwitchMaterial;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;

import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;

/**
 * Activity and ResponseCallback in one, so the ApiRequest created in onCreate reports straight
 * back to this instance.
 */
public class settings extends BaseActivity implements ResponseCallback {

    /**
     * Self-reference kept so the static helpers below can reach activity methods such as getColor
     * through the settings argument they are given.
     */
    public final settings activity = this;

    public static final int NONE = 0;

    /**
     * Assigned in onCreate; until then every method that touches the views would fail.
     */
    public SettingsBinding binding;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Copies the incoming configuration so that only this activity's override changes, not the
        // context it was handed.
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        // A font scale fixed at 1.0 keeps the text at its designed size whatever the system
        // font-size setting is.
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
        // The override is applied before the base context is attached, so the resources this
        // activity gets already use the fixed scale.
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onError(String str) {
        // Shows the error text on the root view, then hides the loading overlay so the screen is
        // usable again.
        RequestSigner.showMessage("err: ", str, binding.root);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(response response, int tag) {

        // Only tag 2 is handled; a reply with any other tag, including the 0 used by the request
        // in onCreate, passes through here with no effect.
        if(tag == 2) {

            binding.loadingView.setVisibility(View.GONE);

            // On success both input fields are cleared and button4 is clicked in code, which runs
            // the same SettingsClickListener (id 4) a user tap would.
            if("success".equals(response.getStatus())) {

                binding.editText1.getText().clear();
                binding.editText2.getText().clear();
                binding.button4.performClick();
            }

            // The reply is shown whatever its status, so failures reach the user as well.
            RequestSigner.showResponse(response, binding.root);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = SettingsBinding.inflate(getLayoutInflater());

        setContentView(binding.root);
        // The back press is routed to BackPressHandler with id 5 rather than the default
        // behaviour.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 5));

        Context context = activity;

        // Request parameters built for the "settings" screen are packed into an array, passed
        // through AppUtils.encryptPayload and sent under request code 0.
        ArrayList<String> list = AppUtils.buildRequestParams(context, "settings");

        ApiRequest apiRequest = new ApiRequest(context, this);

        int requestCode = 0;
        String param = AppUtils.encryptPayload(AppUtils.buildParamArray(list));
        apiRequest.send(requestCode, param);

        Typeface typeface = ResourcesCompat.getFont(binding.root.getContext(), R.font.baumans);

        binding.addGameLabel.setTypeface(typeface);
        binding.headerLabel.setTypeface(typeface);
        binding.inAppLabel.setTypeface(typeface);
        binding.customNameLabel.setTypeface(typeface);
        binding.notificationsLabel.setTypeface(typeface);
        binding.mpinLabel.setTypeface(typeface);
        binding.shortcutsLabel.setTypeface(typeface);
        binding.highlightLabel.setTypeface(typeface);
        binding.holidayLabel.setTypeface(typeface);
        binding.sortLabel.setTypeface(typeface);
        
        // The progress view is shown here and this method never hides it.
        binding.progressView.setVisibility(View.VISIBLE);

        // Each row gets its own getDrawable call, so no two views are handed the same Drawable
        // object.
        Drawable bg1 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row1.setBackground(bg1);

        Drawable bg2 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row2.setBackground(bg2);

        Drawable bg4 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.button4.setBackground(bg4);

        Drawable bg3_1 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row3.setBackground(bg3_1);

        Drawable bg3_2 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row4.setBackground(bg3_2);

        Drawable bg3_3 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row5.setBackground(bg3_3);

        Drawable bg3_4 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row6.setBackground(bg3_4);

        Drawable bg3_5 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row7.setBackground(bg3_5);

        Drawable bg3_6 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row8.setBackground(bg3_6);

        Drawable bg3_7 = binding.root.getContext().getDrawable(R.drawable.settings_box_1);
        binding.row9.setBackground(bg3_7);

        String string_1 = binding.root.getContext().getString(R.string.title_1);
        binding.titleOne.setText(string_1);

        String string_2 = binding.root.getContext().getString(R.string.title_2);
        binding.titleTwo.setText(string_2);

        String string_3 = binding.root.getContext().getString(R.string.unavail_desc);
        binding.unavailableText.setText(string_3);
        
        String string_4 = binding.root.getContext().getString(R.string.to_keep_screen_on_tile);
        binding.keepScreenOnDescription.setText(string_4);

        String string_5 = binding.root.getContext().getString(R.string.custom_name_description);
        binding.customNameDescription.setText(string_5);

        String string_6 = "Turn this on to access quick options on the games screen.";
        binding.shortcutsDescription.setText(string_6);

        String string_7 = "Highlight games to easily locate them or make them visually distinct.";
        binding.highlightDescription.setText(string_7);

        String string_8 = "Turn this on to hide all holiday games from the games list.";
        binding.holidayDescription.setText(string_8);

        String string_9 = "It will bring running games to the top of the games list and push closed games to the end of the list.";
        binding.sortDescription.setText(string_9);

        SwitchMaterial switchMat = binding.addGameSwitch;
        switchMat.setText("+add game button");

        // Font
        Typeface buttonTypeface = ResourcesCompat.getFont(binding.root.getContext(), R.font.baumans);

        TextView buttonText = binding.addGameButton;
        buttonText.setTypeface(buttonTypeface);

        Drawable addGameBg = binding.root.getContext().getDrawable(R.drawable.add_button_bg);
        RelativeLayout drawableView = binding.addGameBackground;
        drawableView.setBackground(addGameBg);

        // Puts the diamond on the left side of the button text; a 0 for the top, right and bottom
        // slots means no drawable there.
        int drawableResourceId = R.drawable.diamond;
        int drawableTopId = 0;
        int drawableRightId = 0;
        int drawableBottomId = 0;
        buttonText.setCompoundDrawablesWithIntrinsicBounds(drawableResourceId, drawableTopId, drawableRightId, drawableBottomId);

        Drawable addGameTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        switchMat.setTrackDrawable(addGameTrack);

        Drawable notificationsTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        binding.notificationsSwitch.setTrackDrawable(notificationsTrack);

        Drawable mpinTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        binding.mpinSwitch.setTrackDrawable(mpinTrack);

        Drawable shortcutsTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        binding.shortcutsSwitch.setTrackDrawable(shortcutsTrack);

        Drawable highlightTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        binding.highlightSwitch.setTrackDrawable(highlightTrack);

        Drawable holidayTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        binding.holidaySwitch.setTrackDrawable(holidayTrack);

        Drawable sortTrack = binding.root.getContext().getDrawable(R.drawable.switch_2);
        binding.sortSwitch.setTrackDrawable(sortTrack);

        // The three topic switches use the switch_3 track, while the other switches above use
        // switch_2.
        Drawable grTrack = binding.root.getContext().getDrawable(R.drawable.switch_3);
        binding.grSwitch.setTrackDrawable(grTrack);

        Drawable srTrack = binding.root.getContext().getDrawable(R.drawable.switch_3);
        binding.srSwitch.setTrackDrawable(srTrack);

        Drawable otherTrack = binding.root.getContext().getDrawable(R.drawable.switch_3);
        binding.otherSwitch.setTrackDrawable(otherTrack);

        buttonText.setText(binding.root.getContext().getString(R.string.add_button));

        binding.addGameLabel.setText("Add Game Assistant");

        binding.inAppLabel.setText("In-App Messages");

        binding.customNameLabel.setText("Customize Name");

        binding.notificationsLabel.setText("Notifications");

        binding.mpinLabel.setText("mPIN Setting");

        binding.shortcutsLabel.setText("Quick Shortcuts");

        binding.highlightLabel.setText("Highhlight Games");

        binding.holidayLabel.setText("Hide Holiday Games");

        binding.sortLabel.setText("Sort Running Games");

        // Written on every creation of this screen, after the views are set up.
        AppUtils.savePref(context, 1, "loadstatus", "yes");

        // In light mode the status bar icons are switched to dark so they stay visible on a light
        // background.
        if(!AppUtils.isDarkMode(context)) this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding.addGameButton.setOnClickListener(new SettingsClickListener(this, 0));

        AppCompatSpinner agaSpinner = binding.speedSpinner;

        // Create an array of options
        ArrayList<String> options = new ArrayList<>();
        options.add("OFF");
        options.add("0.2 S");
        options.add("0.5 S");
        options.add("1.0 S");
        options.add("2.0 S");

        // Create an ArrayAdapter with the options array
        ArrayAdapter<String> agaAdapter = new ArrayAdapter<>(this, R.layout.selector_item, options);
        agaAdapter.setDropDownViewResource(R.layout.custom_item);
        agaSpinner.setAdapter(agaAdapter);
        // Restores the delay choice by position: 0 is "OFF", 3 is "1.0 S". This key is read from
        // the default shared preferences, while the other settings come from
        // ViewFinder.getPreferences.
        int savedPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("aga", 0);
        agaSpinner.setSelection(savedPosition);

        AppCompatSpinner notSpinner = binding.modeSpinner;

        ArrayList<String> notOptions = new ArrayList<>();
        notOptions.add("Popup");
        notOptions.add("Indicator");
        // Create an ArrayAdapter with the options array
        ArrayAdapter<String> notAdapter = new ArrayAdapter<>(this, R.layout.selector_item, notOptions);
        notAdapter.setDropDownViewResource(R.layout.custom_item);
        notSpinner.setAdapter(notAdapter);
        // Position 0 is "Popup" and 1 is "Indicator"; with nothing stored, Popup is selected.
        notSpinner.setSelection(ViewFinder.getPreferences(this).getInt("notspin", 0));

        binding.button1.setOnClickListener(new SettingsClickListener(this, 2));
        binding.button2.setOnClickListener(new SettingsClickListener(this, 3));
        binding.button4.setOnClickListener(new SettingsClickListener(this, 4));

        binding.speedSpinner.setBackground(context.getDrawable(R.drawable.spinner_bg));
        binding.modeSpinner.setBackground(context.getDrawable(R.drawable.spinner_bg));
        binding.customSpinner.setBackground(context.getDrawable(R.drawable.spinner_bg));

        // A stored value starting with "-1" or "0" (for example "-1" or "0") hides and disables
        // the custom-name row, and the custom spinner then gets no adapter; any other value, for
        // example "1", builds the Default/Custom spinner and restores "custchoice".
        if(AppUtils.getDataValue("customNameForApp").startsWith("-1") || AppUtils.getDataValue("customNameForApp").startsWith("0")) {
            binding.row9.setVisibility(View.GONE);
            binding.customNameLabel.setEnabled(false);
            binding.unavailableText.setEnabled(false);
            binding.unavailableText.setText("This setting is currently unavailable");
            binding.customSpinner.setEnabled(false);
            binding.row9.setBackgroundColor(context.getColor(R.color.white));
        } else {
            AppCompatSpinner customName = binding.customSpinner;
            ArrayList<String> customOptions = new ArrayList<>();
            customOptions.add("Default");
            customOptions.add("Custom");
            ArrayAdapter<String> customAdapter = new ArrayAdapter<>(this, R.layout.selector_item, customOptions);
            customAdapter.setDropDownViewResource(R.layout.custom_item);
            customName.setAdapter(customAdapter);
            customName.setSelection(ViewFinder.getPreferences(this).getInt("custchoice", 0));
        }

        // Notifications default to on; the switch is set before its listener is attached, so
        // restoring the value triggers nothing, and the options panel is shown or hidden to match.
        binding.notificationsSwitch.setChecked(ViewFinder.getPreferences(context).getBoolean("shownot", true));
        binding.notificationsOptions.setVisibility(binding.notificationsSwitch.isChecked() ? View.VISIBLE : View.GONE);
        notificationsReady = true;
        binding.addGameSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 6));

        // The key doubles as the topic name in all three calls.
        bindPreferenceSwitch(binding.grSwitch, binding.grOptions, "gr", "gr", new SettingsFlagSetter(this, 0));
        bindPreferenceSwitch(binding.srSwitch, binding.srOptions, "sr", "sr", new SettingsFlagSetter(this, 1));
        bindPreferenceSwitch(binding.otherSwitch, binding.otherOptions, "other", "other", new SettingsFlagSetter(this, 2));

        // ✅ Notifications Switch
        binding.notificationsSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));

        // ✅ Shortcuts Switch
        binding.shortcutsSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        // Here the listener is attached before setChecked, so restoring a stored true calls it
        // while shortcutsReady is still false; the flag turns true only after the restore. The
        // highlight, holiday and sort switches below follow the same order.
        binding.shortcutsSwitch.setChecked(ViewFinder.getPreferences(context).getBoolean("showshort", false));
        shortcutsReady = true;

        // ✅ Highlight Games Switch
        binding.highlightSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        binding.highlightSwitch.setChecked(ViewFinder.getPreferences(context).getBoolean("highlight", false));
        highlightReady = true;

        // ✅ Hide Holiday Switch
        binding.holidaySwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        binding.holidaySwitch.setChecked(ViewFinder.getPreferences(context).getBoolean("hideholiday", false));
        holidayReady = true;

        // ✅ Sort Running Games Switch
        binding.sortSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
        // Sorting is on only when "sortg" is exactly "1"; the default "-1" or any other value
        // leaves it off.
        binding.sortSwitch.setChecked(ViewFinder.getPreferences(context).getString("sortg", "-1").equals("1"));
        sortGamesReady = true;

        // ✅ mPIN Switch state
        String mpin = ViewFinder.getPreferences(context).getString("mpinSet", "-1");
        // The switch is on unless the stored value contains "-1" or "not"; with nothing stored the
        // default "-1" leaves it off, while a value like "1234" turns it on.
        binding.mpinSwitch.setChecked(!(mpin.contains("-1") || mpin.contains("not")));
        mpinReady = true;

        // ✅ mPIN Listener
        binding.mpinSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 5));

        // The spinner listeners are attached last, after every stored selection above has been
        // applied.
        binding.speedSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        binding.modeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,1));

        binding.button3.setOnClickListener(new SettingsClickListener(this,1));

        binding.customSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));

    }

    /**
     * Public so the listener classes, which are constructed with this activity, can read and
     * change them. All start false; notificationsReady, mpinReady, shortcutsReady, highlightReady,
     * holidayReady and sortGamesReady are set true in onCreate right after their switch's stored
     * state is applied.
     */
    public boolean pendingRefresh = false;
    public boolean notificationsReady = false;
    public boolean styleReady = false;
    public boolean mpinReady = false;

    public boolean appNameReady = false;
    public boolean shortcutsReady = false;
    public boolean highlightReady = false;
    public boolean holidayReady = false;
    public boolean sortGamesReady = false;

    public boolean spinnerReady = false;
    public boolean grReady = false;
    public boolean srReady = false;
    public int defaultSpinnerIndex = 1;

    /**
     * Sets the switch from the boolean under prefKey (true when absent), runs flagInitializer, and
     * only then attaches the TopicSubscribeListener, so the initial setChecked cannot reach that
     * listener. The listener is given the options view, switch, topic and key to act on later
     * changes.
     */
    public final void bindPreferenceSwitch(SwitchMaterial switchView, View optionsView,
                                      String topic, String prefKey, Runnable flagInitializer) {
        switchView.setChecked(ViewFinder.getPreferences(activity).getBoolean(prefKey, true));
        flagInitializer.run();
        switchView.setOnCheckedChangeListener(
            new TopicSubscribeListener(this, optionsView, switchView, topic, prefKey));
    }

    /**
     * Sets the text colour only when the view is a TextView; any failure, such as a colour id that
     * cannot be resolved, is caught and the view keeps its colour.
     */
    public static void tintSelectedView(settings settings, View view, int colorResId) {
        try {
            if(view instanceof TextView) {
                ((TextView)view).setTextColor(settings.activity.getColor(colorResId));
            }
        } catch(Exception e) {}
    }

    /**
     * spinnerType 0 picks noClassGreen and any other value picks buttonQuote. The lookup returns a
     * colour value rather than a resource id, and it is applied only when the selected view is a
     * TextView. A spinner with no selected view gives null, which fails the instanceof check, so
     * nothing changes.
     */
    public static void tintSpinnerText(settings settings, AppCompatSpinner spinner, int spinnerType) {
        try {
            View view = spinner.getSelectedView();
            int resId = settings.activity.getColor(spinnerType == 0 ? R.color.noClassGreen : R.color.buttonQuote);
            if(view instanceof TextView) ((TextView)view).setTextColor(resId);
        } catch(Exception e) {}
    }

}
