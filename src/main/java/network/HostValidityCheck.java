package network;

import java.util.concurrent.Callable;

import http.DelayedTimerTask;

import config.Settings;

/** Reports whether a usable API host is currently stored. */
public final class HostValidityCheck implements Callable {
    @Override
    public final Object call() {
        // True only when the primary URL, or the fallback when primary is null, parses to a host
        // other than example.invalid.
        DelayedTimerTask url = DelayedTimerTask.parse(Settings.primaryUrl != null ? Settings.primaryUrl : Settings.fallbackUrl);
        String host = null;
        if (url != null) {
            host = url.host;
        }
        return Boolean.valueOf(host != null && !"example.invalid".equalsIgnoreCase(host));
    }
}
