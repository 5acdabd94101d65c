/*
 * Update-prompt screen. onCreate binds and checks the layout, reads a stored encrypted JSON value,
 * and styles the header text and two buttons. Both buttons share one click handler: one opens the
 * app's store page, the other opens a download link. A confirmed answer passed to onConfirm closes
 * the whole task.
 */
package og.newlife;

import views.ViewFinder;

import layouts.ActivityUpdateBinding;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.DialogAnswerCallback;

import base.BaseActivity;

import app.listeners.BackPressHandler;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public class updt extends BaseActivity implements View.OnClickListener, DialogAnswerCallback {

    public Button marketButton, webButton;
    public final updt self = this;
    public ActivityUpdateBinding binding;

    /**
     * Uses the same font-scale override as the statements screen: AppState.scale replaces the
     * system font scale before the base context is attached.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views by hand; a missing view aborts with its resource name.
        View view = getLayoutInflater().inflate(2131492923, null, false);
        ActivityUpdateBinding views = null;
        // missingId names the lookup being checked, so the exception reports the first absent
        // view. A missing agents button keeps the initial value. A missing vouchers button is
        // named by the else branch, because that check does not set missingId first.
        int missingId = R.id.agents;
        if ((Button) ViewFinder.findChildViewById(view, R.id.agents) != null) {
            if ((Button) ViewFinder.findChildViewById(view, R.id.vouchers) != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = 2131296898;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131296898);
                if (titleView != null) {
                    missingId = 2131297489;
                    // These three views only have to exist; they are not kept in the binding. The
                    // last of them is found again below by the same ID so its text can be set.
                    if ((TextView) ViewFinder.findChildViewById(view, 2131297489) != null) {
                        missingId = 2131297519;
                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297519) != null) {
                            missingId = 2131297534;
                            if ((TextView) ViewFinder.findChildViewById(view, 2131297534) != null) {
                                missingId = 2131297553;
                                TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, 2131297553);
                                if (subtitleView != null) {
                                    missingId = 2131297554;
                                    TextView captionView = (TextView) ViewFinder.findChildViewById(view, 2131297554);
                                    if (captionView != null) {
                                        views = new ActivityUpdateBinding(rootLayout, titleView, subtitleView, captionView);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                missingId = R.id.vouchers;
            }
        }
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = views;
        setContentView(view);
        // The buttons are fetched by ID rather than read from the binding, which holds only the
        // root and three text views.
        marketButton = findViewById(R.id.agents);
        marketButton.setOnClickListener(this);
        webButton = findViewById(R.id.vouchers);
        webButton.setOnClickListener(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 26));
        if (!AppUtils.isDarkMode(self)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        SharedPreferences global = PreferenceManager.getDefaultSharedPreferences(self);
        // Reads the encrypted value stored under "rawres"; if nothing is stored, the default empty
        // string is passed on.
        String encoded = global.getString("rawres", "");
        String decoded = "";
        // Any decryption exception is swallowed and decoded stays empty, so the parse below fails
        // and is only logged.
        try {
            decoded = AppUtils.decryptPayload(encoded);
        }
        catch (Exception ignore) {
        }
        // The link itself is not used here; only a parse failure gets logged.
        try {
            new JSONObject(decoded).getString("uplink");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((ConstraintLayout) findViewById(R.id.utility_container)).setVisibility(View.VISIBLE);
        AppUtils.styleHeaderViews((TextView) binding.titleView, (TextView) binding.subtitleView, (TextView) binding.captionView);
        ((TextView) findViewById(2131297534)).setText(getString(R.string.text_54));
        // The button backgrounds and the web button's label are set in code, replacing whatever
        // the layout gives them.
        marketButton.setBackground(getDrawable(R.drawable.retry_bg));
        webButton.setBackground(getDrawable(R.drawable.refund_bg));
        webButton.setText(getString(R.string.text_17));
    }


    @Override
    @SuppressLint({"NewApi", "SetTextI18n", "Range"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vouchers: {
                // The link is read when the button is clicked and opened only if it begins with
                // http, so a blank or non-web value does nothing.
                String downloadUrl = AppUtils.getDataValue("updateLink");
                if (downloadUrl.startsWith("http") && !downloadUrl.isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                }
                break;
            }
            case R.id.agents: {
                String applicationPackageName = getPackageName();
                try {
                    // Tries the store app through the market scheme first. If no activity can
                    // handle it, the same package is opened on the store's web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationPackageName)));
                }
                break;
            }
        }
    }

    @Override
    public final void onConfirm(boolean isConfirmed) {
        // A confirmed answer closes this activity and every activity below it in the task; any
        // other answer leaves the screen open.
        if (isConfirmed) {
            finishAffinity();
        }
    }
}
