package tasks;

import app.newlife.helpers.NetworkErrorRunnable;
import app.newlife.helpers.ResponseErrorRunnable;

import network.ApiClient;
import network.ApiRequest;

import og.newlife.modals.response;

import requests.RequestHolder;

/**
 * Sends one request for a menu row (ActionClickListener2's logout, code 14) on the request's own
 * executor. A failure or an empty reply goes back through the request's handler to its adapter
 * row (NetworkErrorRunnable / ResponseErrorRunnable), which shows the button again.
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
            ApiClient.getInstance();
            body = ApiClient.createApi().callApi(payload).execute().body();
        } catch (Exception e) {
            request.handler.post(new NetworkErrorRunnable(request, 1));
            return;
        }
        if (body == null) {
            RequestHolder holder = new RequestHolder();
            holder.request = request;
            request.handler.post(new ResponseErrorRunnable(holder, 0));
        }
    }
}
