/*
 * Runs the startup checks and chooses the first screen. onCreate applies the saved night mode,
 * then compares the SHA-256 fingerprint of each signing certificate with a fixed value and closes
 * the task when none match. After that it inflates the layout and sends two requests, one with
 * "ss" parameters tagged 0 and one with "raw" tagged 1. onResponse handles only tag 1. It parses
 * the reply, saves the splash message, and opens updt on a version mismatch, sby when a standby
 * message is set, a bottom dialog when ADB is enabled, or else login.
 */
package og.newlife;

import requests.RequestSigner;

import databinding.SplashBinding;

import network.ApiRequest;

import views.ViewFinder;

import notices.ChannelIdProvider;

import androidx.core.content.res.ResourcesCompat;

import dialogs.CustomDialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ResponseCallback;

import base.BaseActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Objects;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import og.newlife.modals.response;

public class ss extends BaseActivity implements ResponseCallback {
    public final ss self = this;
    public SplashBinding binding;
    /**
     * Saved as the string "0" under "tstamp" each time onCreate gets past the view checks.
     */
    public static final int INITIAL_STATE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        float fontScale = AppState.scale;
        overrideConfiguration.fontScale = fontScale;
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(newBase);
    }

    /**
     * Only shows the error. No route is taken, so the app stays on this screen.
     */
    @Override
    public final void onError(String err) {
        RequestSigner.showSnackbar("err: ", err, (ConstraintLayout) binding.root);
    }

    @Override
    public final void onResponse(response response, int from) {
        // The reply to the "ss" request, sent with tag 0, is ignored.
        if (from == 1) {
            // Each tag-1 reply replaces AppState.pendingItems with a fresh parse.
            AppState.pendingItems = AppUtils.parseRawxList(response.getResponse());
            String appVersion = AppUtils.getDataValue("appVersion");
            String dsMsg = AppUtils.getDataValue("standbyMsg");
            String ssm = AppUtils.getDataValue("splashScreenMsgLine");
            // onCreate reads "ssmsg" before it sends any request, so a message saved here is shown
            // only on a later launch, not on the current screen.
            AppUtils.savePref(self, 1, "ssmsg", ssm);
            // The update screen opens only when appVersion equals neither local string; matching
            // either one is enough to go on. This branch and the standby branch start their screen
            // without finish(), so this activity stays beneath it.
            if(!(getString(R.string.app_version).equals(appVersion)) && !(getString(R.string.app_version_1).equals(appVersion))) {
                Intent houseIntent = new Intent(self, updt.class);
                startActivity(houseIntent);
            }else {
                // More than five characters means standby, the same threshold sby uses to keep the
                // message instead of replacing it.
                if (dsMsg.length() > 5){
                    Intent updateIntent = new Intent(self, sby.class);
                    startActivity(updateIntent);
                }else {
                    try {
                        // Accepted only if the text has both "." and "f". Float.parseFloat allows
                        // a trailing f, so "1.1f" sets 1.1, while "1.1" is skipped and
                        // AppState.scale keeps its value. Parse errors are swallowed.
                        String val = AppUtils.getDataValue("fontScale");
                        if (val.contains(".") && val.contains("f")) {
                            float f_scale = Float.parseFloat(val);
                            // Only activities attached after this point pick up the new scale in
                            // attachBaseContext; this screen keeps the scale it started with.
                            AppState.scale = f_scale;
                        }
                    }catch (Exception ignored){}
                    // With ADB enabled the flow stops at this dialog and login is never opened;
                    // the exit view only dismisses the dialog.
                    if(AppUtils.isAdbEnabled(getApplicationContext())) {
                        final CustomDialog flowWindow = new CustomDialog(self);
                        flowWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        flowWindow.setContentView(R.layout.activity_adb);

                        flowWindow.setCanceledOnTouchOutside(false);
                        ConstraintLayout ddm = flowWindow.findViewById(R.id.exit);
                        // If the dialog layout has no view with this id, no dismiss handler is
                        // attached.
                        if(ddm != null) {
                            ddm.setOnClickListener(p -> {
                                flowWindow.dismiss();
                            });
                        }
                        flowWindow.show();
                        // Runs after show(), on the dialog's window. requireNonNull turns a
                        // missing window into an immediate NullPointerException.
                        Objects.requireNonNull(flowWindow.getWindow()).findViewById(R.id.title).setBackgroundResource(android.R.color.transparent);
                        flowWindow.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        flowWindow.getWindow().setGravity(Gravity.BOTTOM);
                    }else {
                        Intent houseIntent = new Intent(self, login.class);
                        startActivity(houseIntent);
                        finish();
                        // Called right after startActivity and finish, so the switch to login uses
                        // these enter and exit animations.
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            }
            // Runs on every tag-1 reply, whichever route was taken above, and its return value is
            // not kept.
            AppUtils.parseStringList(response.getExtra());
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so the activity is created in this mode. "0" sets
        // MODE_NIGHT_NO (1), "1" sets MODE_NIGHT_YES (2), "-1" follows the system, and any other
        // value leaves the current default.
        var mode = AppUtils.getStringPref(self, "mode");
        switch (mode) {
            case "0":
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case "1":
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case "-1":
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }
        super.onCreate(savedInstanceState);


        // Stays false unless a signer's fingerprint matches. Any exception while reading or
        // hashing the certificates also leaves it false, and the app then closes.
        boolean isValid = false;
        try {
            String expectedFingerprint = "4A:07:5B:B1:49:C9:C3:03:8A:0C:80:C4:5C:6F:B9:61:06:3C:3F:E1:4F:4F:2D:5E:D8:96:80:D2:49:AD:BF:B0";

            PackageManager pm = getPackageManager();

            String packageName = getPackageName();

                // Get signing certificate
            PackageInfo packageInfo = pm.getPackageInfo(packageName,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                                PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);

            Signature[] signatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                for (Signature signature : signatures) {
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    X509Certificate c = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                    // getEncoded returns the DER encoding of the whole certificate, so the digest
                    // below is the certificate's fingerprint, not a hash of a key alone.
                    byte[] publicKey = c.getEncoded();

                    // Calculate SHA-256 fingerprint
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    byte[] digest = md.digest(publicKey);

                    // Convert fingerprint to hex format
                    StringBuilder sb = new StringBuilder(digest.length * 3 - 1);
                    for (int i = 0; i < digest.length; i++) {
                        sb.append(String.format("%02X", digest[i]));
                        if (i < digest.length - 1) {
                            sb.append(':');
                        }
                    }
                    String fingerprint = sb.toString();

                    // Compare with expected fingerprint
                    if (fingerprint.replace(":", "").toUpperCase().equals(expectedFingerprint.replace(":", "").toUpperCase())) {
                        isValid = true;
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {}
        // finishAffinity closes this task's activities, and the return skips inflation and both
        // requests.
        if(!isValid){
            Toast.makeText(this, "Invalid build", Toast.LENGTH_LONG).show();
            finishAffinity();
            return;
        }
        View view = getLayoutInflater().inflate(2131492917, null, false);
        // id reported when a required child view is missing
        int missingId = 2131296378;
        LinearLayout logoLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296378);
        if (logoLayout != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131297251;
            TextView headerStart = (TextView) ViewFinder.findChildViewById(view, 2131297251);
            if (headerStart != null) {
                missingId = 2131297378;
                // This lookup and the next are presence checks only; neither view is kept in the
                // binding.
                if (ViewFinder.findChildViewById(view, 2131297378) != null) {
                    missingId = 2131297519;
                    if (ViewFinder.findChildViewById(view, 2131297519) != null) {
                        missingId = 2131297537;
                        TextView versionText = (TextView) ViewFinder.findChildViewById(view, 2131297537);
                        if (versionText != null) {
                            missingId = 2131297538;
                            TextView messageText = (TextView) ViewFinder.findChildViewById(view, 2131297538);
                            if (messageText != null) {
                                missingId = 2131297553;
                                TextView headerCenter = (TextView) ViewFinder.findChildViewById(view, 2131297553);
                                if (headerCenter != null) {
                                    missingId = 2131297554;
                                    TextView headerEnd = (TextView) ViewFinder.findChildViewById(view, 2131297554);
                                    if (headerEnd != null) {
                                        var h = new SplashBinding(root, logoLayout, headerStart, versionText,
                                                messageText, headerCenter, headerEnd);
                                        binding = h;
                                        // Title removal and fullscreen are requested before
                                        // setContentView, since window features have to be set
                                        // before the content is added.
                                        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        final ConstraintLayout constraintLayout = (ConstraintLayout) h.root;
                                        setContentView(constraintLayout);
                                        AppUtils.savePref(getBaseContext(), 1, "tstamp", String.valueOf(INITIAL_STATE));
                                        final View dsbfkdsb = (ConstraintLayout) this.findViewById(R.id.content);
                                        dsbfkdsb.setVisibility(View.VISIBLE);
                                        LinearLayout l = (LinearLayout) h.logoLayout;
                                        l.setBackground(self.getDrawable(R.drawable.baseline_temple_hindu_24));
                                        AppUtils.styleHeaderViews((TextView) binding.headerStart, (TextView) binding.headerCenter, (TextView) binding.headerEnd);
                                        ((TextView) binding.versionText).setText("App Version: " + getString(R.string.app_version) + ".8951");
                                        TextView s = (TextView) h.messageText;
                                        var typeface = ResourcesCompat.getFont(self, R.font.poppins_medium);
                                        s.setTypeface(typeface);
                                        // Shows the message saved by an earlier reply. The default
                                        // "-1", an empty value, or any text containing "-1" leaves
                                        // the layout's own text.
                                        String msg = ViewFinder.getPreferences(self).getString("ssmsg", "-1");
                                        if(!msg.isEmpty() && !msg.contains("-1")){
                                            s.setText(msg);
                                        }
                                        AppUtils.hideKeyboard(this);
                                        // Sent with tag 0, a value onResponse does not handle.
                                        String params = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(self, "ss")));
                                        var sRatesRequest = new ApiRequest(self,self);
                                        sRatesRequest.send(0, params);
                                        if (!AppUtils.isDarkMode(self)) {
                                            final Window splashWindow = getWindow();
                                            View sDecorView = splashWindow.getDecorView();
                                            sDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                        }
                                        ArrayList list = AppUtils.getSeedList();
                                        list.add("raw");
                                        String encrypted = AppUtils.encryptPayload(AppUtils.buildParamArray(list));
                                        var request = new ApiRequest(self,self);
                                        // Tag 1 is the reply onResponse acts on, and it decides
                                        // which screen follows.
                                        request.send(1, encrypted);
                                        Context channelContext = ((ConstraintLayout) h.root).getContext();
                                        // The channel is built on every launch under the id from
                                        // ChannelIdProvider. Creating it again with the same id
                                        // only updates its name and description.
                                        final NotificationChannel channel = new NotificationChannel(ChannelIdProvider.getChannelId(channelContext), "DG Notification", NotificationManager.IMPORTANCE_HIGH);
                                        channel.setDescription("All notifications of Brightwin will be received on it");
                                        // Register the channel with the system. You can't change the importance or anything else after this.
                                        NotificationManager notificationManager = channelContext.getSystemService(NotificationManager.class);
                                        Objects.requireNonNull(notificationManager).createNotificationChannel(channel);
                                        // Skips the missing-view exception below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives the resource name for
        // missingId, the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
