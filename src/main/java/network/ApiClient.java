package network;

import okhttp3.CertificatePinner;

import app.pinning.PinStore;
import app.pinning.ConfigGate;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

import og.newlife.api.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.api.ApiConfig;

public final class ApiClient {
    /**
     * Replaced each time the constructor runs, and createApi fails until it has been set.
     */
    public static volatile Retrofit retrofit;
    public static volatile ApiClient instance;
    /** The stored host this client was built for; getInstance builds a new client when it changes. */
    public String pinnedHost;

    /**
     * The host is read once here, so pins stay fixed for this client; getInstance replaces the
     * client when the stored URL later names another host.
     */
    public ApiClient() {
        String lastActiveHost = null;
        HttpUrl last = HttpUrl.parse(ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl);
        if (last != null) {
            lastActiveHost = last.host();
        }
        pinnedHost = lastActiveHost;

        // Certificates are pinned only when a usable host is stored.
        CertificatePinner.Builder pb;
        // A null host, or one equal to example.invalid, builds no pinner, so connections go out
        // unpinned.
        if (lastActiveHost == null || "example.invalid".equalsIgnoreCase(lastActiveHost)) {
            pb = null;
        } else {
            pb = new CertificatePinner.Builder();
            pb.add(lastActiveHost, "sha256/JLAxnxZW03QHAmepY9URvCaK7hmLY3A5LwZUs65M3ZA=");
            // Each extra pin is bound to the same host as the fixed pin.
            for (Object pin : PinStore.pins) {
                pb.add(lastActiveHost, (String) pin);
            }
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(25, TimeUnit.SECONDS);
        builder.writeTimeout(25, TimeUnit.SECONDS);

        if (pb != null) {
            CertificatePinner pin = pb.build();
            builder.certificatePinner(pin);
        }

        // Retrofit's fixed base URL is rewritten per request by this interceptor from the current
        // stored URL.
        builder.addInterceptor(new RequestInterceptor(0));

        OkHttpClient http = builder.build();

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
        HttpUrl stored = HttpUrl.parse(ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl);
        if (instance == null || !java.util.Objects.equals(instance.pinnedHost, stored != null ? stored.host() : null)) {
            // Waits up to 8 seconds for a usable host before building the client.
            HostValidityCheck check = new HostValidityCheck();
            CountDownLatch latch = ConfigGate.latch;
            long deadline = System.currentTimeMillis() + 8000L;
            try {
                // Polls every 120 ms until a usable host appears, ConfigGate.ready is set, or 8
                // seconds pass. Any exception, including interruption, ends the wait.
                while (System.currentTimeMillis() < deadline && !((Boolean) check.call())) {
                    if (ConfigGate.ready) {
                        check.call();
                        break;
                    }
                    Thread.sleep(120L);
                }
            } catch (Exception ignored) {
            }
            // Built even when no usable host arrived, in which case the client has no pinning until
            // a usable host is stored.
            instance = new ApiClient();
        }
        return instance;
    }
}
