/*
 * Runs a four-digit PIN screen in one of two modes chosen in onCreate from a stored flag: setup,
 * where the PIN is typed twice and, if both entries match, sent to the server, or login, where it
 * is compared with the locally stored PIN. Each digit tap reaches appendDigit, which grows the
 * shared pin field and acts once four digits are present. The fields pin, firstPin,
 * awaitingConfirm and isSetup carry the state between taps. The server result for setup comes back
 * through onResponse as request type 1, and delayed PinRunnable jobs run after each outcome.
 */
package com.evlenix;

import app.listeners.FieldTextWatcher;
import app.listeners.BackPressHandler;
import app.listeners.PinDigitClickListener;
import app.listeners.PinRunnable;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

import requests.RequestSigner;

import network.ApiRequest;

import views.ViewFinder;

import loading.LoadingOverlay;

import databinding.PinlockBinding;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import og.newlife.modals.response;

public class pinlock extends BaseActivity implements DialogAnswerCallback, ResponseCallback {

    public pinlock activity;
    public static final int DEFAULT_INT = Activity.MODE_PRIVATE;
    public PinlockBinding binding;
    public LoadingOverlay loader;
    /**
     * pin holds the digits typed so far, firstPin holds the first setup entry, and savedPin holds
     * the flag read in onCreate, which defaults to "-1" when nothing is stored.
     */
    public String pin = "", firstPin = "", savedPin = "";
    public boolean isSetup = false;
    /**
     * Set to true after the first setup entry so that the next four digits are checked against
     * firstPin instead of being stored again.
     */
    public boolean awaitingConfirm = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The shared AppState scale replaces the device font scale before super.attachBaseContext
        // runs, so this activity's resources are created with that scale.
        float fontScale = AppState.scale;
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = fontScale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onError(String error) {
        RequestSigner.showError("err: ", error, binding.root);
        // The overlay is hidden on a network error so the screen does not stay blocked.
        loader.setLoading(false);
    }

    @Override
    public final void onResponse(response resObj, int requestType) {
        // Only request type 1, the setmpin call sent from appendDigit, is handled here; any other
        // type is ignored.
        switch (requestType) {
            case 1:
                loader.setLoading(false);
                if (resObj.getStatus().equals("success")) {
                    binding.statusText.setText("mPIN setting succeed");
                    // On success both the flag and the PIN itself are saved; the login branch of
                    // appendDigit later reads the "mpin" value, and onCreate reads "mpinSet".
                    AppUtils.savePref(activity, 1, "mpinSet", "set");
                    AppUtils.savePref(activity, 1, "mpin", pin);
                    new Handler().postDelayed(new PinRunnable(this, 3), 800);
                } else {
                    RequestSigner.showFailure(resObj, binding.root);
                    // On a server failure the flow goes back to expecting a first entry; firstPin
                    // is not cleared here but is overwritten by the next four digits.
                    awaitingConfirm = false;
                    new Handler().postDelayed(new PinRunnable(this, 0), 1100);
                }
                break;
        }
    }

    @Override
    public final void onConfirm(boolean isOK) {
        if (isOK) {
            // A null URL skips the check and is still passed on, while a value that is empty or
            // contains "null" shows a snackbar and stops.
            String wtsapURL = AppUtils.getDataValue("forgotmPinWhatsapp");
            if (wtsapURL != null) {
                if (wtsapURL.contains("null") || wtsapURL.isEmpty()) {
                    AppUtils.showInfoSnackbar(binding.root, "feature will be available soon");
                    return;
                }
            }
            // The message includes the mobile number from AppUtils so the receiver can identify
            // the account.
            String msg = "Reg mob : " + AppUtils.getMobileNumber(activity) + "\nHello sir,\n\nI forgot my mPIN Please send me the PIN";
            AppUtils.openWhatsApp(activity, wtsapURL, msg);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.styleHeaderViews(binding.headerTitle, binding.headerSubtitle, binding.headerNote);

        activity = this;
        SharedPreferences prefs = ViewFinder.getPrefs(this);
        savedPin = prefs.getString("mpinSet", "-1");
        loader = new LoadingOverlay(binding.root);

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));

        if (!AppUtils.isDarkMode(activity)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Setup mode applies when no flag is stored (the "-1" default) or the value contains
        // "not"; any other stored value means login.
        if (savedPin.contains("-1") || savedPin.contains("not")) {
            // set mpin
            binding.statusText.setText("Enter new mPIN");
            binding.subtitleText.setText("activate additional authentication by setting new mPIN to your Sunvale Play app");
            isSetup = true;
        } else {
            // login with mpin
            binding.statusText.setText("Enter mPIN to Login");
            binding.subtitleText.setText("verify your secured 4 digit mPIN to continue usage of sunvale play");
        }

        // INVISIBLE keeps the error row's space in setup mode, while GONE removes it in login mode
        // until a wrong PIN makes it visible.
        binding.errorLayout.setVisibility(isSetup ? View.INVISIBLE : View.GONE);

        // Keys 0 to 5 pass indexes 0 to 5, keys 6 to 11 pass 7 to 12, and index 6 goes to
        // errorLayout, so the listener receives a different number for each view.
        binding.key0Layout.setOnClickListener(new PinDigitClickListener(this, 0));
        binding.key6Layout.setOnClickListener(new PinDigitClickListener(this, 7));
        binding.key7Layout.setOnClickListener(new PinDigitClickListener(this, 8));
        binding.key8Layout.setOnClickListener(new PinDigitClickListener(this, 9));
        binding.key9Layout.setOnClickListener(new PinDigitClickListener(this, 10));
        binding.key10Layout.setOnClickListener(new PinDigitClickListener(this, 11));
        binding.key11Layout.setOnClickListener(new PinDigitClickListener(this, 12));
        binding.key1Layout.setOnClickListener(new PinDigitClickListener(this, 1));
        binding.key2Layout.setOnClickListener(new PinDigitClickListener(this, 2));
        binding.key3Layout.setOnClickListener(new PinDigitClickListener(this, 3));
        binding.key4Layout.setOnClickListener(new PinDigitClickListener(this, 4));
        binding.key5Layout.setOnClickListener(new PinDigitClickListener(this, 5));
        binding.errorLayout.setOnClickListener(new PinDigitClickListener(this, 6));

        // The watcher is attached to the same field that appendDigit rewrites, so it also sees the
        // programmatic setText calls.
        binding.pinInput.addTextChangedListener(new FieldTextWatcher(this, 1));

        // set random int on keys view onCreate
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            numbers.add(i);
        }
        // Shuffling moves each digit to a new button every time the screen is created; for
        // example, a shuffle of [3, 7, 0, ...] makes digit0Button show "3".
        Collections.shuffle(numbers);
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            keys.append(numbers.get(i)).append(",");
        }
        // Splitting the joined text gives exactly ten single-character strings, because the
        // trailing comma produces no empty last element.
        String[] randomKeys = keys.toString().split(",");
        binding.digit0Button.setText(randomKeys[0]);
        binding.digit1Button.setText(randomKeys[1]);
        binding.digit2Button.setText(randomKeys[2]);
        binding.digit3Button.setText(randomKeys[3]);
        binding.digit4Button.setText(randomKeys[4]);
        binding.digit5Button.setText(randomKeys[5]);
        binding.digit6Button.setText(randomKeys[6]);
        binding.digit7Button.setText(randomKeys[7]);
        binding.digit8Button.setText(randomKeys[8]);
        binding.digit9Button.setText(randomKeys[9]);
    }

    public final void appendDigit(String digit) {
        // Taps are ignored once the field already holds four characters, so the PIN can never grow
        // past four.
        if (binding.pinInput.getText().toString().length() < 4) {
            // The PIN is rebuilt from the field text rather than the pin field, which keeps the
            // two in step even if the field was changed elsewhere.
            pin = binding.pinInput.getText().toString();
            pin += digit;
            binding.pinInput.setText(pin);
            if (pin.length() == 4) {
                if (isSetup) {
                    // setting password, confirm pin
                    if (awaitingConfirm) {
                        // same pin entered
                        if (pin.contains(firstPin)) {
                            binding.statusText.setText("Setting mPIN, Please Wait...");
                            loader.setLoading(true);

                            // The parameters follow the seed list in a fixed order (action name,
                            // mobile number, token, the key tag, then the PIN), are encrypted as
                            // one payload and sent as request type 1, and the reply arrives in
                            // onResponse.
                            ArrayList<String> request_params = AppUtils.getSeedList();
                            request_params.add("setmpin");
                            request_params.add(AppUtils.getMobileNumber(activity));
                            request_params.add(AppState.token);
                            request_params.add("ssionkey");
                            request_params.add(pin);
                            String crypted = AppUtils.encryptPayload(AppUtils.buildParamArray(request_params));
                            new ApiRequest(activity, this).send(1, crypted);
                        } else {
                            // mPin not matched, re-enter
                            binding.statusText.setText("mPIN not matched");
                            // A mismatch drops the first entry, so the user must type a new first
                            // PIN before confirming again.
                            awaitingConfirm = false;
                            firstPin = "";
                            Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibe.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                            binding.statusText.setTextColor(activity.getColor(R.color.error));
                            binding.statusText.setBackground(activity.getDrawable(R.drawable.edit_text_med_round));
                            new Handler().postDelayed(new PinRunnable(this, 0), 1100);
                        }
                    } else {
                        // first entry stored, ask for it again to confirm
                        firstPin = pin;
                        new Handler().postDelayed(new PinRunnable(this, 1), 100);
                        binding.statusText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake_horizontally));
                        binding.statusText.setText("Enter mPIN Again");
                        awaitingConfirm = true;
                    }
                } else {
                    // check login
                    if (AppUtils.getStringPref(activity, "mpin").contains(pin)) {
                        startActivity(new Intent(activity, main.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        binding.statusText.setText("Invalid mPIN Entered");
                        // The spring animation plays only the first time the error row appears,
                        // not on every later wrong attempt.
                        if (binding.errorLayout.getVisibility() != View.VISIBLE)
                            binding.errorLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.spring));
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                        binding.statusText.setTextColor(activity.getColor(R.color.error));
                        binding.statusText.setBackground(activity.getDrawable(R.drawable.edit_text_med_round));
                        // Only the pin field is cleared here; the delayed PinRunnable with mode 2
                        // runs 1100 ms later.
                        pin = "";
                        new Handler().postDelayed(new PinRunnable(this, 2), 1100);
                    }
                }
            }
        }
    }
}
