/*
 * Sets up process-wide state at application start: Firebase, the API base URL, stored pins, the
 * configuration gate, remote config, a background task and lifecycle tracking. The base URL comes
 * from the saved "api_base" preference after normalization, and falls back to the normalized
 * built-in default. A saved base URL is treated as enough configuration to open ConfigGate at
 * once.
 */
package com.evlenix;

import app.work.RemoteConfigFetchListener;

import app.lifecycle.LifecycleTracker;

import app.listeners.ActionRunnable;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import app.pinning.ConfigGate;
import app.pinning.PinStore;

import java.util.List;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.api.ApiConfig;
import app.api.PrefsProvider;

public class myApplication extends Application {
    public static int instanceCount = -1;

    public ActionRunnable action;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        WebView.setWebContentsDebuggingEnabled(false);
        Context applicationContext = getApplicationContext();
        ApiConfig.defaultBaseUrl = ApiConfig.normalizeUrl("https://example.invalid/");
        // If normalization rejects the built-in value, the raw string is used, so defaultBaseUrl
        // is never null after this point.
        if (ApiConfig.defaultBaseUrl == null) {
            ApiConfig.defaultBaseUrl = "https://example.invalid/";
        }
        ApiConfig.baseUrl = ApiConfig.normalizeUrl(PrefsProvider.get(applicationContext.getApplicationContext()).getString("api_base", null));
        // This is null when the preference is absent or fails normalization.
        if (ApiConfig.baseUrl == null) {
            ApiConfig.baseUrl = ApiConfig.defaultBaseUrl;
        }
        List previousPins = PinStore.pins;
        // When no JSON is stored, the parser receives an empty array.
        PinStore.pins = PinStore.parse(PrefsProvider.get(applicationContext.getApplicationContext()).getString("api_pins_json", "[]"));
        // The ready flag stops the latch from being counted down again if the gate was already
        // opened.
        if (PrefsProvider.get(applicationContext.getApplicationContext()).contains("api_base") && !ConfigGate.ready) {
            ConfigGate.ready = true;
            ConfigGate.latch.countDown();
        }
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches made within an hour of the last successful one are served from the cache rather
        // than the server.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        // Defaults from the XML resource 0x7f140003 (<defaultsMap><entry><key/><value/></entry>).
        remoteConfig.setDefaultsAsync(2132017155);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(6, remoteConfig, applicationContext));
        new Thread(new ActionRunnable(0)).start();
        registerActivityLifecycleCallbacks(new LifecycleTracker(1, this));
    }
}
