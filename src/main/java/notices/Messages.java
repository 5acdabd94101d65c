package notices;

import android.view.View;

import og.newlife.modals.response;

import requests.RequestSigner;

/**
 * The snackbar helpers of requests.RequestSigner under the name AccountsAdapter calls them by.
 */
public final class Messages {

    public static void showError(String prefix, String message, View view) {
        RequestSigner.showError(prefix, message, view);
    }

    public static void showFailure(response reply, View view) {
        RequestSigner.showFailure(reply, view);
    }
}
