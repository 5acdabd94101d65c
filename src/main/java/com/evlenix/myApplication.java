package com.evlenix;

import app.core.ServiceRegistry;

import app.work.TaskCallback;
import app.work.TaskHelper;

import app.lifecycle.LifecycleTracker;

import app.tasks.TaskResult;

import app.concurrent.ImmediateExecutor;

import app.listeners.ActionRunnable;

import app.jobs.ConfigJob;
import app.callbacks.ResultMapper;
import app.fetch.FetchContinuation;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import app.pinning.ConfigGate;
import app.pinning.PinStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import app.config.ConfigActivator;
import app.config.ConfigSettings;
import app.config.RemoteConfig;
import app.config.RemoteConfigProvider;

import app.config.store.ConfigMetadata;
import app.config.store.ConfigValues;
import app.config.store.ConfigValuesBuilder;
import app.config.store.FetchHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.api.ApiConfig;
import app.api.PrefsProvider;

public class myApplication extends Application {
    public static int state = -1;

    public ActionRunnable action;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate() {
        super.onCreate();
        ServiceRegistry.initialize(this);
        WebView.setWebContentsDebuggingEnabled(false);
        ImmediateExecutor directExecutor = ImmediateExecutor.INSTANCE;
        Context applicationContext = getApplicationContext();
        ApiConfig.defaultBaseUrl = ApiConfig.normalizeUrl("https://example.invalid/");
        // If the literal cannot be normalized, the raw literal is used so the default is never
        // null.
        if (ApiConfig.defaultBaseUrl == null) {
            ApiConfig.defaultBaseUrl = "https://example.invalid/";
        }
        ApiConfig.baseUrl = ApiConfig.normalizeUrl(PrefsProvider.get(applicationContext.getApplicationContext()).getString("api_base", null));
        // A missing or unnormalizable stored base falls back to the default.
        if (ApiConfig.baseUrl == null) {
            ApiConfig.baseUrl = ApiConfig.defaultBaseUrl;
        }
        List previousPins = PinStore.pins;
        // An absent key parses as "[]", an empty list.
        PinStore.pins = PinStore.parse(PrefsProvider.get(applicationContext.getApplicationContext()).getString("api_pins_json", "[]"));
        // The latch is counted down at most once. The flag stops a second countDown, and it only
        // happens when a base was stored earlier.
        if (PrefsProvider.get(applicationContext.getApplicationContext()).contains("api_base") && !ConfigGate.ready) {
            ConfigGate.ready = true;
            ConfigGate.latch.countDown();
        }
        RemoteConfig remoteConfig = ((RemoteConfigProvider) ServiceRegistry.getInstance().getComponent(RemoteConfigProvider.class)).getDefault();
        ConfigSettings settings = new ConfigSettings();
        int[] backoffDelays = FetchHandler.BACKOFF_DELAYS;
        settings.intervalSeconds = 3600L;
        ConfigSettings settingsCopy = new ConfigSettings();
        // The job gets its own copy, so later changes to settings do not reach it.
        settingsCopy.intervalSeconds = settings.intervalSeconds;
        ConfigJob applySettings = new ConfigJob(2, remoteConfig, settingsCopy);
        TaskHelper.call(remoteConfig.executor, applySettings);
        Context configContext = remoteConfig.context;
        HashMap map = new HashMap<>();
        // Read key/value entries of the defaults XML into the map
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(2132017155);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // The event codes are XmlPullParser constants: 1 end of document, 2 start tag, 3
                // end tag, 4 text.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry is stored only if it had both a key and a value. A
                            // duplicate key overwrites the earlier one. Both are reset so a
                            // partial entry does not carry into the next.
                            if (key != null && value != null) {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name makes whitespace text between tags get ignored.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int hashCode = tagName.hashCode();
                        int fieldIndex;
                        // The hash test is followed by equals(), so a colliding tag name still
                        // maps to -1 and is ignored.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                fieldIndex = 1;
                            } else {
                                fieldIndex = -1;
                            }
                        } else if (tagName.equals("key")) {
                            fieldIndex = 0;
                        } else {
                            fieldIndex = -1;
                        }
                        if (fieldIndex != 0) {
                            if (fieldIndex == 1) {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e5) {
            // Entries read before the error stay in the map and are still stored as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e5);
        }
        defaults: {
            ConfigValues defaultValues;
            try {
                ConfigValuesBuilder builder = ConfigValues.builder();
                builder.json = new JSONObject(map);
                defaultValues = builder.build();
            } catch (JSONException e7) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e7);
                TaskHelper.forResult(null);
                // On failure no defaults are stored, but the fetch below still runs.
                break defaults;
            }
            remoteConfig.defaultsStore.put(defaultValues).continueWith(directExecutor, new ResultMapper(2));
        }
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        long defaultInterval = FetchHandler.DEFAULT_MIN_INTERVAL;
        long minimumInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied so the fetch-type header is not added to the handler's shared
        // map.
        HashMap headers = new HashMap<>(fetchHandler.headers);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        TaskResult idTask = fetchHandler.idSource.fetchId();
        FetchContinuation fetch = new FetchContinuation(fetchHandler, minimumInterval, headers);
        // The chain runs ID lookup, then fetch with the stored or default minimum interval.
        // Activation and the completion callback follow.
        TaskResult fetchTask = idTask.continueWithTask(fetchHandler.executor, fetch).continueWith(directExecutor, new ResultMapper(3));
        ConfigActivator activator = new ConfigActivator(remoteConfig);
        fetchTask.continueWith(remoteConfig.executor, activator).addOnCompleteListener(new TaskCallback(6, remoteConfig, applicationContext));
        new Thread(new ActionRunnable(0)).start();
        registerActivityLifecycleCallbacks(new LifecycleTracker(1, this));
    }
}
