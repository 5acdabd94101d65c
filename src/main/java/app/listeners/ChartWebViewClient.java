/*
 * Handles the page lifecycle of a chart WebView for three host activities, chosen by the mode
 * passed at construction. When a page finishes, it removes the body margin and queues a follow-up
 * TaskRunnable on the main thread. When loading fails, it tears down the host's web view and
 * progress bar and shows the error text. The host must be the activity type that matches mode,
 * because the error callback casts it.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.work.TaskRunnable;

import com.evlenix.chartjd;
import com.evlenix.charts;

import app.newlife.helpers.AppUtils;
import og.newlife.starlinecharts;

public final class ChartWebViewClient extends WebViewClient {
    /**
     * Activity that owns the WebView. onReceivedError casts it to chartjd, charts or
     * starlinecharts according to mode, so a host of the wrong type for its mode throws
     * ClassCastException there.
     */
    public final AppCompatActivity host;

    /**
     * 0 selects chartjd and 1 selects charts; any other value selects starlinecharts. The same
     * value also picks the code handed to TaskRunnable after a page finishes.
     */
    public final int mode;

    public ChartWebViewClient(AppCompatActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // strip the default body margin of the loaded page
        switch (mode) {
            // Every branch runs the same margin script, and only the TaskRunnable code differs: 3
            // here, 5 for mode 1 and 17 otherwise.
            case 0: {
                view.loadUrl("javascript:(function() {document.body.style.margin = '0px';})()");
                // Posting to the main looper defers the task until this callback has returned,
                // instead of running it inside onPageFinished.
                new Handler(Looper.getMainLooper())
                        .post(new TaskRunnable(3, this));
                return;
            }


            case 1: {
                view.loadUrl("javascript:(function() {document.body.style.margin = '0px';})()");
                new Handler(Looper.getMainLooper())
                        .post(new TaskRunnable(5, this));
                return;
            }


            default: {
                view.loadUrl("javascript:(function() {document.body.style.margin = '0px';})()");
                new Handler(Looper.getMainLooper())
                        .post(new TaskRunnable(17, this));
                return;


            }
        }

    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {


        switch (mode) {
            case 0: {
                // Each branch hides the web view and replaces its content with about:blank so the
                // failed page is not left loaded. It then hides the spinner and shows the error
                // description in a snackbar on the root view.
                chartjd activity = (chartjd) host;

                activity.binding.webView.setVisibility(View.GONE);
                activity.binding.webView.loadUrl("about:blank");
                activity.binding.progressBar.setVisibility(View.GONE);
                AppUtils.showInfoSnackbar(
                        activity.binding.root,
                        error.getDescription().toString()
                );
                return;
            }

            case 1: {
                // This host's binding exposes its views through fields that need casts to WebView,
                // ProgressBar and ConstraintLayout before use.
                charts activity = (charts) host;

                ((WebView) activity.binding.content).setVisibility(View.GONE);
                ((WebView) activity.binding.content).loadUrl("about:blank");
                ((ProgressBar) activity.binding.progress).setVisibility(View.GONE);
                AppUtils.showInfoSnackbar(
                        (ConstraintLayout) activity.binding.root,
                        error.getDescription().toString()
                );
                return;
            }


            default: {
                starlinecharts activity = (starlinecharts) host;

                activity.binding.webView.setVisibility(View.GONE);
                activity.binding.webView.loadUrl("about:blank");
                activity.binding.progressBar.setVisibility(View.GONE);
                AppUtils.showInfoSnackbar(
                        activity.binding.root,
                        error.getDescription().toString()
                );

                return;


            }
        }

    }
}
