/*
 * Shows a jodi chart for the game name stored under preference "chartgm" in a WebView. onCreate
 * binds three required views, titles the screen from that name and builds the chart URL from the
 * name, the night-mode value and "jd". It then configures the WebView and loads the URL. Title
 * taps go to DialogActionListener and page events go to ChartWebViewClient.
 */
package com.evlenix;

import views.ViewFinder;

import app.listeners.DialogActionListener;
import app.listeners.ChartWebViewClient;

import app.binding.ChartLayoutBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

public class chartjd extends BaseActivity {
    public ChartLayoutBinding binding;
    public chartjd activity;
    /**
     * Empty until onCreate builds it.
     */
    public String chartUrl = "";
    public boolean loaded = false;
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The chart loads only when the WebView, the title and the progress bar are all found.
        // Otherwise the throw at the end reports the first missing view.
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492895, null, false);
        // each lookup records its id so that a missing view can be reported by name
        int missingId = 2131296500;
        WebView webView = (WebView) ViewFinder.findChild(rootView, 2131296500);
        if (webView != null) {
            missingId = 2131296522;
            TextView titleText = (TextView) ViewFinder.findChild(rootView, 2131296522);
            if (titleText != null) {
                missingId = 2131297118;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(rootView, 2131297118);
                if (progressBar != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    binding = new ChartLayoutBinding(root, webView, titleText, progressBar);
                    setContentView(root);
                    activity = this;
                    AppUtils.getMobileNumber(activity);
                    String gName = AppUtils.getStringPref(activity, "chartgm");
                    // The game name "Alpha" gives the title "Alpha Jodi Chart".
                    binding.titleText.setText(gName + " Jodi Chart");
                    if (!AppUtils.isDarkMode(activity)) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    String nightmode = AppUtils.getNightModeValue(activity);
                    chartUrl = AppUtils.buildChartUrl(gName, nightmode, "jd");
                    // JavaScript is enabled. The wide viewport with overview mode fits the page to
                    // the screen width, and pinch zoom works with the on-screen zoom buttons
                    // hidden.
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.getSettings().setUseWideViewPort(true);
                    binding.webView.getSettings().setLoadWithOverviewMode(true);
                    binding.webView.getSettings().setBuiltInZoomControls(true);
                    binding.webView.getSettings().setDisplayZoomControls(false);
                    binding.titleText.setOnClickListener(new DialogActionListener(2,this,gName));
                    binding.webView.setWebViewClient(new ChartWebViewClient(this, 0));
                    // The notice appears before loading starts.
                    AppUtils.showInfoSnackbar(binding.root, "Please wait... Loading chart");
                    binding.webView.loadUrl(chartUrl);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
