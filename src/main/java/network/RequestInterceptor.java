/*
 * Redirects every outgoing request to the base URL stored at send time, keeping its encoded path
 * and query, so calls built against Retrofit's fixed base reach the stored host. Sends the request
 * unchanged when the stored URL or the resolved target can't be parsed.
 */
package network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.api.ApiConfig;

public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int i) {
        this.kind = i;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            // Kind 0 rewrites the URL; it is the only kind built.
            switch (kind) {

                case 0:
                default:
                    // Moves the request's path and query onto the stored base URL.
                    Request request2 = chain.request();
                    HttpUrl baseUrl = HttpUrl.parse(ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl);
                    if (baseUrl == null) {
                        return chain.proceed(request2);
                    }
                    String path = request2.url().encodedPath();
                    String relativePath = path.startsWith("/") ? path.substring(1) : path;
                    String query = request2.url().encodedQuery();
                    String querySuffix;
                    if (query != null) {
                        StringBuilder sb = new StringBuilder("?");
                        sb.append(query);
                        querySuffix = sb.toString();
                    } else {
                        querySuffix = "";
                    }
                    String link = relativePath + querySuffix;
                    // newBuilder(link) returns null when the link can't be resolved against the
                    // base, hence the check below.
                    HttpUrl.Builder endpoint = baseUrl.newBuilder(link);
                    HttpUrl target = endpoint != null ? endpoint.build() : null;
                    if (target == null) {
                        return chain.proceed(request2);
                    }
                    Request.Builder requestBuilder = request2.newBuilder();
                    requestBuilder.url(target);
                    return chain.proceed(requestBuilder.build());
            }
        } catch (IOException e) {
            // The same IOException object reaches OkHttp's caller, only undeclared.
            throw sneakyThrow(e);
        }
    }

    // This override does not declare IOException, so it is rethrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
