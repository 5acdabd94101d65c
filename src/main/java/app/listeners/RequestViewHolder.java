package app.listeners;

import android.view.View;

import requests.ApiRequest;

import u0.X_2;

public final class RequestViewHolder extends X_2 {
    /**
     * loader.target is the TextView disabled while a cancel dialog is open.
     */
    public ApiRequest loader;

    public RequestViewHolder(View itemView) {
        super(itemView);
    }
}
