/*
 * Runs one blocking API call off the main thread and routes the result back through
 * request.handler, so every outcome reaches the UI thread. Three exits: a thrown call posts a
 * network error, a null body posts a response error wrapped in a RequestHolder, and a body posts
 * deliver. Each exit returns, so only one runnable is posted per run. code is stored but run does
 * not read it, and the payload is sent as given.
 */
package tasks;

import app.newlife.helpers.NetworkErrorRunnable;
import app.newlife.helpers.ResponseErrorRunnable;

import app.listeners2.MultiViewAdapter;
import app.ui.MenuRowHolder;
import app.newlife.helpers.AppUtils;
import app.work.TaskRunnable;

import network.ApiClient;
import network.ApiRequest;

import og.newlife.modals.response;

import requests.RequestHolder;

/**
 * Sends one request for a menu row (ListRowClickListener's logout, code 14) on the request's own
 * executor. A failure or an empty reply goes back through the request's handler to its adapter
 * row (NetworkErrorRunnable / ResponseErrorRunnable), which shows the button again; a reply goes
 * to deliver.
 */
public final class RequestRunnable implements Runnable {
    public final int code;
    public final ApiRequest request;
    public final String payload;

    public RequestRunnable(int code, ApiRequest request, String payload) {
        this.code = code;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public final void run() {
        response body;
        try {
            // getInstance runs before createApi; ApiRequestTest shows getInstance rebuilding the
            // client when the stored base URL changes, so the call goes to the current host.
            ApiClient.getInstance();
            // execute() blocks, so run must not be called on the main thread; Retrofit returns a
            // null body for a non-2xx reply, which lands in the null branch below.
            body = ApiClient.createApi().callApi(payload).execute().body();
        } catch (Exception e) {
            // Any exception, not only I/O, counts as a network failure, and the return keeps
            // deliver from running on a half-built reply.
            request.handler.post(new NetworkErrorRunnable(request, 1));
            return;
        }
        if (body == null) {
            RequestHolder holder = new RequestHolder();
            holder.request = request;
            request.handler.post(new ResponseErrorRunnable(holder, 0));
            return;
        }
        // body is effectively final here, so the lambda can capture it; deliver then runs on the
        // handler's thread.
        request.handler.post(() -> deliver(body));
    }

    /**
     * The reply, on the main thread. Logout (14): on success the session is over, so the saved
     * login no longer logs in by itself, and login opens (TaskRunnable 19); otherwise the row shows
     * the reply and its button again.
     */
    final void deliver(response body) {
        // Only the exact string "success" counts; "fail" or any other status takes the error
        // branch.
        if (body.getStatus().equals("success")) {
            // Writing "0" to "login_f" before opening login means the next start does not log in
            // by itself.
            AppUtils.savePref(request.context, 1, "login_f", "0");
            new TaskRunnable(19, request.adapter).run();
        } else {
            MultiViewAdapter.showError((MenuRowHolder) request.holder, body.getResponse());
        }
    }
}
