/*
 * Shows a chart page inside a web view. Before any resources are loaded, the font scale is
 * replaced with AppState.scale. onCreate then sets up back handling, builds the chart URL from
 * fixed names plus the current night-mode value, enables JavaScript, attaches ChartWebViewClient
 * and loads the page while a wait snackbar is shown.
 */
package og.newlife;

import app.listeners.ActionClickListener;
import app.listeners.ChartWebViewClient;
import app.listeners.BackPressHandler;

import app.binding.ChartLayoutBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

public class starlinecharts extends BaseActivity {

    public ChartLayoutBinding binding;
    public starlinecharts activity;

    public String url = "";

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void attachBaseContext(Context newBase)
    {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;

        // The override must be applied before any resources are loaded, which is why it comes
        // before super.attachBaseContext; applying it later makes the platform throw an
        // IllegalStateException.
        applyOverrideConfiguration(configuration);

        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChartLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 21));

        activity =this;

        // Dark status-bar icons are requested only in light mode, so that they stay readable on a
        // light bar.
        if(!AppUtils.isDarkMode(this)){
            starlinecharts.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);}

        binding.backView.setOnClickListener(new ActionClickListener(9, this));

        url = AppUtils.buildChartUrl("kalyan", AppUtils.getNightModeValue(activity), "starline");

        // JavaScript is switched on before loadUrl so that the chart page's scripts run on the
        // first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new ChartWebViewClient(this, 2));
        AppUtils.showInfoSnackbar(binding.rootLayout, "Please wait... Loading chart");

        binding.webView.loadUrl(url);

    }
}
