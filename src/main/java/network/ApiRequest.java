/*
 * Each send runs on one cached thread pool shared by all instances, and its outcome is posted back
 * through a main-looper Handler, so the receiver's methods run on the UI thread. execute,
 * sendRequest and callApi are other names for send. Only the two-argument constructor sets
 * executor, handler and callback; an instance made with the empty constructor needs them assigned
 * before send.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.ResponseCallback;

import og.newlife.modals.response;

/**
 * Sends one encrypted request (api.callApi: POST clientx/request, field data) off the main thread
 * and hands the reply to its receiver on the main thread: onResponse(reply, code) with the code
 * it was sent with, or onError(text) when the body is null or the network fails.
 */
public final class ApiRequest {
    /**
     * Static, so requests from every screen draw threads from the same pool, which grows as needed
     * and reuses idle threads.
     */
    private static final ExecutorService REQUESTS = Executors.newCachedThreadPool();

    public ExecutorService executor;
    public Handler handler;
    public Context context;
    // The receiver; NetworkErrorRunnable action 0 reports to it.
    public ResponseCallback callback;
    // Adapter row for NetworkErrorRunnable / ResponseErrorRunnable other actions.
    public Object adapter;
    public Object holder;

    public ApiRequest() {
    }

    public ApiRequest(Context context, ResponseCallback receiver) {
        this.context = context;
        this.callback = receiver;
        this.executor = REQUESTS;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void send(int code, String payload) {
        executor.execute(() -> {
            response body;
            try {
                // Waits for the client the start-up warm-up is building.
                ApiClient.getInstance();
                // Any exception from building the client, making the call or executing it ends in
                // the same connection error text.
                body = ApiClient.createApi().callApi(payload).execute().body();
            } catch (Exception e) {
                handler.post(() -> callback.onError("Failed to connect a network"));
                return;
            }
            if (body == null) {
                handler.post(() -> callback.onError("Null response handled"));
            } else {
                // The code comes back unchanged, so one receiver can tell its requests apart, as
                // starlinegames does with 1 for games and 2 for rates.
                handler.post(() -> callback.onResponse(body, code));
            }
        });
    }

    public void execute(int code, String payload) {
        send(code, payload);
    }

    public void sendRequest(int code, String payload) {
        send(code, payload);
    }

    public void callApi(int code, String payload) {
        send(code, payload);
    }
}
