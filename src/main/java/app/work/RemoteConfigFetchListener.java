/*
 * Applies Remote Config values once a fetch finishes: each usable value goes both to the live
 * static in ApiConfig or PinStore and to one preferences editor, and a single apply then saves
 * them together. The task's result is never read, so the same steps run whether the fetch
 * succeeded or failed. The gate is opened last, so code released by the latch already sees the
 * updated base URL and pins.
 */
package app.work;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import app.api.ApiConfig;
import app.api.PrefsProvider;
import app.pinning.ConfigGate;
import app.pinning.PinStore;

/**
 * End of the start-up Remote Config fetch (kind 6, the only kind). A server base URL ("api_base")
 * or non-empty pin list ("api_pins_json") it delivers is used at once and stored in the
 * preferences that myApplication reads on the next start; empty values leave the stored ones as
 * they are. Then ApiClient's wait for a usable host is released once.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final Context context;

    public RemoteConfigFetchListener(int kind, FirebaseRemoteConfig remoteConfig, Context context) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        SharedPreferences.Editor editor = PrefsProvider.get(context).edit();
        // A null from normalizeUrl leaves both the current base URL and its stored copy as they
        // are.
        String base = ApiConfig.normalizeUrl(remoteConfig.getString("api_base"));
        if (base != null) {
            ApiConfig.baseUrl = base;
            editor.putString("api_base", base);
        }
        String pinsJson = remoteConfig.getString("api_pins_json");
        List<String> pins = PinStore.parse(pinsJson);
        // A malformed value parses to an empty list, so it keeps the old pins instead of wiping
        // them.
        if (!pins.isEmpty()) {
            PinStore.pins = pins;
            // The raw JSON text is stored under the same key it was fetched by, not the parsed
            // list.
            editor.putString("api_pins_json", pinsJson);
        }
        // apply writes to disk in the background; the statics above are already updated, so
        // current requests do not wait on it.
        editor.apply();
        // The check skips a second countDown when ready was already set, for example from a stored
        // URL at start.
        if (!ConfigGate.ready) {
            ConfigGate.ready = true;
            ConfigGate.latch.countDown();
        }
    }
}
