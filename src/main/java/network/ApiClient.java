package network;

import collections.Lists;

import checks.Guards;

import pinning.PinBuilder;

import startup.PinnedHosts;
import startup.Startup;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import http.CertPinner;
import http.PostGuessCallback;
import http.SubmitClickListener;
import http.DelayedTimerTask;

import timing.Durations;

import og.newlife.api.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import config.Settings;

public final class ApiClient {
    /**
     * Replaced each time the constructor runs, and createApi fails until it has been set.
     */
    public static volatile Retrofit retrofit;
    public static volatile ApiClient instance;

    /**
     * The host is read once here, so pins stay fixed for this client even if the stored URL later
     * changes.
     */
    public ApiClient() {
        String lastActiveHost = null;
        DelayedTimerTask last = DelayedTimerTask.parse(Settings.primaryUrl != null ? Settings.primaryUrl : Settings.fallbackUrl);
        if (last != null) {
            lastActiveHost = last.host;
        }

        // Certificates are pinned only when a usable host is stored.
        PinBuilder pb;
        // A null host, or one equal to example.invalid, builds no pinner, so connections go out
        // unpinned.
        if (lastActiveHost == null || "example.invalid".equalsIgnoreCase(lastActiveHost)) {
            pb = null;
        } else {
            pb = new PinBuilder();
            pb.add(lastActiveHost, "sha256/JLAxnxZW03QHAmepY9URvCaK7hmLY3A5LwZUs65M3ZA=");
            // Each extra pin is bound to the same host as the fixed pin.
            for (Object pin : PinnedHosts.extraPins) {
                pb.add(lastActiveHost, (String) pin);
            }
        }

        SubmitClickListener builder = new SubmitClickListener();
        Guards.checkParameter(TimeUnit.SECONDS, "unit");
        long connectTimeout = Durations.checkDuration(15);
        builder.connectTimeoutMillis = connectTimeout;
        builder.readTimeoutMillis = Durations.checkDuration(25);
        builder.writeTimeoutMillis = Durations.checkDuration(25);

        if (pb != null) {
            CertPinner pin = new CertPinner(Lists.toSet(pb.pins), null);
            pin.equals(builder.certificatePinner);
            builder.certificatePinner = pin;
        }

        // Retrofit's fixed base URL is rewritten per request by this interceptor from the current
        // stored URL.
        builder.interceptors.add(new RequestInterceptor(0));

        PostGuessCallback http = new PostGuessCallback(builder);

        retrofit = new Retrofit.Builder()
                .baseUrl("https://example.invalid/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(http)
                .build();
    }

    public static api createApi() {
        return retrofit.create(api.class);
    }

    /**
     * Synchronized, so callers during the first build block until the wait and construction
     * finish.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            // Waits up to 8 seconds for a usable host before building the client.
            HostValidityCheck check = new HostValidityCheck();
            CountDownLatch latch = Startup.readyLatch;
            long deadline = System.currentTimeMillis() + 8000L;
            try {
                // Polls every 120 ms until a usable host appears, Startup.done is set, or 8
                // seconds pass. Any exception, including interruption, ends the wait.
                while (System.currentTimeMillis() < deadline && !((Boolean) check.call())) {
                    if (Startup.done) {
                        check.call();
                        break;
                    }
                    Thread.sleep(120L);
                }
            } catch (Exception ignored) {
            }
            // Built even when no usable host arrived, in which case the client has no pinning.
            instance = new ApiClient();
        }
        return instance;
    }
}
