package ui;

import android.view.View;

import requests.RequestSigner;

/**
 * requests.RequestSigner.showJoined under the name SpinnerSelectionListener calls it by.
 */
public final class MessageUtils {

    public static void showJoined(String prefix, String message, View view) {
        RequestSigner.showJoined(prefix, message, view);
    }
}
