/*
 * Parses the stored base URL, or the default when none is stored, for the polling loop in
 * ApiClient.getInstance.
 */
package network;

import java.util.concurrent.Callable;

import okhttp3.HttpUrl;

import app.api.ApiConfig;

/** Reports whether a usable API host is currently stored. */
public final class HostValidityCheck implements Callable {
    @Override
    public final Object call() {
        HttpUrl url = HttpUrl.parse(ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl);
        String host = null;
        if (url != null) {
            host = url.host();
        }
        // An unparsable URL gives a null host, and so false.
        return Boolean.valueOf(host != null && !"example.invalid".equalsIgnoreCase(host));
    }
}
