/*
 * Shows a chart page full screen in landscape inside a web view. Creation inflates the layout and
 * checks that the web view, heading and progress bar exist before binding them. It then reads the
 * saved "chartgm" preference and shows it as the title. It builds the chart URL from that
 * preference and the night mode value, and loads the URL with JavaScript on. Tapping the title
 * passes the preference to a dialog listener, and a custom web view client handles the page load.
 */
package com.evlenix;

import views.ViewFinder;

import app.listeners.ChartWebViewClient;
import app.listeners.DialogActionListener;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.binding.ChartLayoutBinding;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;

public class charts extends BaseActivity {
    public ChartLayoutBinding binding;
    public charts activity;
    public String chartUrl = "";
    public boolean chartReady = false;

    @Override
    public final void attachBaseContext(Context context) {
        // Copies the current configuration so that only the font scale changes, taking
        // AppState.scale in place of the system setting. The override is applied before
        // super.attachBaseContext, ahead of any use of the activity's resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_chart, null, false);
        int missingId;
        // Each view is looked up in turn, and the first one missing decides the error. For
        // example, if the web view is found but the heading is not, missingId becomes R.id.heading
        // and the exception at the end names that resource.
        WebView webView = (WebView) ViewFinder.findChildViewById(viewInflate, R.id.myWebView);
        if (webView != null) {
            TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.heading);
            if (textView != null) {
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(viewInflate, R.id.progressBar);
                if (progressBar != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this.binding = new ChartLayoutBinding(constraintLayout, webView, textView, progressBar);
                    // Landscape, no title bar, fullscreen
                    setRequestedOrientation(0);
                    // Window features must be requested before setContentView, so this step comes
                    // first; a request made after content is added throws.
                    getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setContentView((ConstraintLayout) this.binding.root);
                    this.activity = this;
                    AppUtils.prepareActivity(this);
                    // A preference value of X gives the title "X Chart", and the same value feeds
                    // the URL and the title's click listener.
                    String stringPref = AppUtils.getStringPref(this.activity, "chartgm");
                    ((TextView) this.binding.title).setText(stringPref + " Chart");
                    this.chartUrl = AppUtils.buildChartUrl(stringPref, AppUtils.getNightModeValue(this.activity), "");
                    ((WebView) this.binding.content).getSettings().setJavaScriptEnabled(true);
                    ((TextView) this.binding.title).setOnClickListener(new DialogActionListener(3, this, stringPref));
                    ((WebView) this.binding.content).setWebViewClient(new ChartWebViewClient(this, 1));
                    AppUtils.showInfoSnackbar(constraintLayout, "Please wait... Loading chart");
                    ((WebView) this.binding.content).loadUrl(this.chartUrl);
                    return;
                }
                missingId = R.id.progressBar;
            } else {
                missingId = R.id.heading;
            }
        } else {
            missingId = R.id.myWebView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
