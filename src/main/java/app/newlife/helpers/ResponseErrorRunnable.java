/*
 * Shows a request failure on its list row. It takes the ApiRequest from the RequestHolder and
 * calls its MultiViewAdapter's showError on the request's MenuRowHolder. Action 0 reports "Null
 * response handled", and any other action reports "Something went wrong". Both branches use the
 * same lookup and casts and differ only in the message.
 */
package app.newlife.helpers;

import network.ApiRequest;

import app.listeners2.MultiViewAdapter;

import app.ui.MenuRowHolder;

import requests.RequestHolder;

public final class ResponseErrorRunnable implements Runnable {

    public final RequestHolder owner;
    public final int action;

    public ResponseErrorRunnable(RequestHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // owner.request must be an ApiRequest whose adapter and holder are a
                // MultiViewAdapter and a MenuRowHolder, else ClassCastException.
                ApiRequest task = (ApiRequest) owner.request;
                ((MultiViewAdapter) task.adapter).showError((MenuRowHolder) task.holder, "Null response handled");

                break;
            default:

                ApiRequest task1 = (ApiRequest) owner.request;
                ((MultiViewAdapter) task1.adapter).showError((MenuRowHolder) task1.holder, "Something went wrong");
                break;
        }
    }
}
