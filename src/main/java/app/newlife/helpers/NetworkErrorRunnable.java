/*
 * Delivers the fixed message "Failed to connect a network" for an ApiRequest. Action 0 sends it to
 * the request's ResponseCallback through onError. Any other action shows it on the request's
 * MenuRowHolder through its MultiViewAdapter.
 */
package app.newlife.helpers;

import network.ApiRequest;

import app.listeners2.MultiViewAdapter;

import app.ui.MenuRowHolder;

import callbacks.ResponseCallback;

public final class NetworkErrorRunnable implements Runnable {

    public final ApiRequest task;
    public final int action;

    public NetworkErrorRunnable(ApiRequest task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                ((ResponseCallback) task.callback).onError("Failed to connect a network");
                break;
            default:
                ((MultiViewAdapter) task.adapter).showError((MenuRowHolder) task.holder, "Failed to connect a network");
                break;
        }


    }
}
