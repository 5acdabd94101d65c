/*
 * Keeps the server base URLs in shared static fields, and turns raw text into a base URL that
 * always ends in a slash, or into null.
 */
package app.api;

import okhttp3.HttpUrl;

/**
 * Base URL of the app server: baseUrl (stored or remote) is preferred, defaultBaseUrl is the
 * fallback. ApiClient, HostValidityCheck and RequestInterceptor read them on every use.
 */
public final class ApiConfig {
    public static volatile String baseUrl;
    public static volatile String defaultBaseUrl;

    /** Returns the URL with a trailing "/", or null when it is empty or not an http(s) URL. */
    public static String normalizeUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String trimmed = url.trim();
        // HttpUrl.parse returns null for anything that is not an absolute http or https URL, so a
        // path such as "api/v1" or a host without a scheme gives null.
        if (HttpUrl.parse(trimmed) == null) {
            return null;
        }
        return trimmed.endsWith("/") ? trimmed : trimmed + "/";
    }
}
