/*
 * Receives a URL from page JavaScript, stores it in the apoints pendingAmount field, and then
 * starts a new thread that runs TaskRunnable with code 11 and this bridge.
 */
package app.listeners2;

import android.webkit.JavascriptInterface;

import og.newlife.apoints;
import app.work.TaskRunnable;

public final class ImageUrlBridge {
    public final apoints activity;

    public ImageUrlBridge(apoints activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getImageUrl(String url) {
        activity.pendingAmount = url;
        new Thread(new TaskRunnable(11, this)).start();
    }
}
