/*
 * Runs an add-points screen where the user enters an amount and picks a UPI payment app. onCreate
 * binds the layout, sends an initial request and sets up the buttons from stored settings. A click
 * on an app button checks the amount against that app's limit and the minimum, records the choice
 * in selectedApp and shows a bottom "pay using" dialog. Server replies arrive in onResponse keyed
 * by request code. Code 1 carries the UPI ids and either launches the UPI app through
 * paymentLauncher or calls submitPayment; code 3 answers that request with a payment URL opened in
 * a restricted WebView; code 2 reports a final result. selectedApp, the five UPI id fields,
 * transactionId and paymentWebView are shared across these steps, and onDestroy tears the WebView
 * down.
 */
package og.newlife;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import results.ResultCallback;

import loading.LoadingOverlay;

import dialogs.CustomDialog;

import databinding.ActivityApointsBinding;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.flexbox.FlexboxLayout;

import androidx.activity.result.ActivityResultLauncher;

import app.listeners.DialogActionListener;
import app.listeners.FieldTextWatcher;
import app.listeners.BackPressHandler;
import app.listeners2.AmountButtonListener;
import app.listeners2.ExitOrToastRunnable;
import app.listeners2.ImageUrlBridge;
import app.listeners2.SafeWebViewClient;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import okhttp3.HttpUrl;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;
import og.newlife.modals.ugresponse;

import app.api.ApiConfig;

import requests.RequestSigner;

import network.ApiRequest;

import formatting.HtmlFormatter;

/**
 * The activity is both the click listener for the five app buttons and the ResponseCallback for
 * every ApiRequest it creates, so every network reply lands in onResponse.
 */
public class apoints extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Created fresh for each payment-URL reply (request code 3) and destroyed before being
     * replaced and in onDestroy; null until the first such reply.
     */
    public WebView paymentWebView;
    /**
     * Self-reference used wherever a Context or callback owner is needed.
     */
    public final apoints activity = this;
    public ActivityApointsBinding binding;
    public LoadingOverlay loader;

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires; results of the UPI app launch go to ResultCallback.
     */
    public final ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ResultCallback(6,this));
    /**
     * Empty until a code-1 reply builds an id just before a payment is attempted.
     */
    public String transactionId = "";
    public String pendingAmount;
    /**
     * Holds the code of the last app button that passed the checks in onClick: "1", "2", "3", "4"
     * or "-1". It is empty before any click, which maps to no app in onResponse.
     */
    public String selectedApp= "";

    /**
     * These five are filled only from a code-1 reply with at least five parts and stay null until
     * then.
     */
    public String  phonePeUpi;
    public String gpayUpi;
    public String paytmUpi;
    public String amazonUpi;
    public String whatsAppUpi;

    /**
     * Returns false after showing an error when amount is empty or below the minimumAddingAmtLimit
     * setting. For example, a minimum of "100" rejects "50" and accepts "100". Both strings go
     * through Integer.parseInt, so non-numeric text throws NumberFormatException instead of
     * returning.
     */
    public final boolean isValidAmount(String amount) {
        if(amount.isEmpty()) {
            AppUtils.showError(binding.rootView, "Enter amount to be added");
            return false;
        }

        String minAmtLimit   = AppUtils.getSetting("minimumAddingAmtLimit");
        if (Integer.parseInt(amount) < Integer.parseInt(minAmtLimit) ) {
            AppUtils.showError(binding.rootView, "Minimum amount should be "+minAmtLimit+" or grater");
            return false;
        }
        return true;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Copies the incoming configuration so the base context's object is not changed, then
        // forces the font scale from AppState.scale. The override is applied before
        // super.attachBaseContext so resources are built with it.
        Configuration c = new Configuration(newBase.getResources().getConfiguration());
        c.fontScale = AppState.scale;
        applyOverrideConfiguration(c);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onError(String error) {
        // Hides the loader first so a failed request does not leave the overlay showing.
        loader.setLoading(false);
        RequestSigner.showError("err: ", error, binding.rootView);
    }

    @Override
    public final void onResponse(response response, int requestCode) {
        if (requestCode == 1) {
            loader.setLoading(false);
            // Any status other than "success" shows the server failure and stops, and nothing
            // below runs.
            if(!response.getStatus().equals("success")) { RequestSigner.showFailure(response, binding.rootView); return; }
            // Quotes are stripped from the raw reply before it is split into UPI entries.
            String upilist = response.getResponse().replace("\"","");
            // The expected order is phonePe, gpay, paytm, amazon, whatsApp, colon-separated (empty
            // entries kept). With fewer than 5 parts the fields keep whatever they held before.
            String[] parts = upilist.split(":", -1);
            if(parts.length >= 5) {
                phonePeUpi = parts[0];
                gpayUpi    = parts[1];
                paytmUpi   = parts[2];
                amazonUpi  = parts[3];
                whatsAppUpi   = parts[4];
            }

            // val stays -1 when selectedApp matches no case, which leaves upiAddress and
            // packageName empty.
            int val=-1;
            String enteredAmount = binding.amountInput.getText().toString();
            String upiAddress="";
            String packageName="";

            // Map the selected app code to the UPI id and package that handle it
            switch (selectedApp) {
                // Trace: a click on btnPAPaytm stores "2", which gives val 1 and selects paytmUpi
                // with its package. The "-1" stored by btnPaphonepe gives val 4 and selects
                // phonePeUpi.
                case "1": val = 0;break;
                case "2": val = 1;break;
                case "3": val = 2;break;
                case "4": val = 3;break;
                case "-1": val = 4;break;
            }

            switch (val) {
                    case 0:
                        upiAddress  = gpayUpi;
                        packageName = "com.google.android.apps.nbu.paisa.user";
                        break;

                    case 1:
                        upiAddress  = paytmUpi;
                        packageName = "net.one97.paytm";
                        break;

                    case 2:
                        upiAddress  = amazonUpi;
                        packageName = "in.amazon.mShop.android.shopping";
                        break;

                    case 3:
                        upiAddress  = whatsAppUpi;
                        packageName = "com.whatsapp";
                        break;

                    case 4:
                        upiAddress  = phonePeUpi;
                        packageName = "com.phonepe.app";
                        break;

            }
            // No entry received yet for this app reads as an inactive UPI.
            if (upiAddress == null) upiAddress = "";

            // Checked before the empty and "@" tests, so an entry marked "deactivate" gets the
            // activated-soon message even when it has no "@".
            if (upiAddress.contains("deactivate")) {
                AppUtils.showError(binding.rootView, "This app will be activated soon");
                return;
            }

            // Empty covers both an entry that was never received and an empty slot in the
            // colon-separated list.
            if (upiAddress.isEmpty()) {
                AppUtils.showError(binding.rootView, getString(R.string.inactive_upi));
                return;
            }
            // A non-empty entry without "@" is rejected as an invalid UPI id.
            if (!upiAddress.contains("@")) {
                AppUtils.showError(binding.rootView, getString(R.string.invalid_upi));
                return;
            }

            if(packageName.isEmpty()) return;

            // Current time in milliseconds followed by a random 0–9998 with no padding; for
            // example, 1234567 and 42 give "123456742", so ids vary in length.
            transactionId = System.currentTimeMillis() + String.valueOf(new Random().nextInt(9999));
            Uri uri = new Uri.Builder().scheme("upi").authority("pay").build();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(packageName);

            // No matching activity means the app is not installed or does not accept UPI links, so
            // no payment starts.
            if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                AppUtils.showError(binding.rootView, "App isn't available for payment");
                return;
            }


            // Only selectedApp "1" consults addPointsSetting; every other app goes straight to the
            // UPI intent.
            if(selectedApp.equals("1")) {
                // With setting "1" the amount is always submitted to the server, and with "2" the
                // UPI app is always launched. With "3" amounts up to 2000 are submitted and larger
                // ones refused. Any other value submits up to 2000 and launches the UPI app above
                // that, so 2500 with "3" shows the error while 2500 with "0" opens the app.
                if (AppUtils.getSetting("addPointsSetting").equals("1")) {
                    submitPayment(enteredAmount, selectedApp);
                } else if (AppUtils.getSetting("addPointsSetting").equals("2")) {
                    AppUtils.startUpiPayment(activity, paymentLauncher, upiAddress, enteredAmount, packageName, transactionId);
                } else if (AppUtils.getSetting("addPointsSetting").equals("3")) {
                    // The bound is inclusive, so exactly 2000 is submitted.
                    if (Integer.parseInt(enteredAmount) <= 2000) {
                        submitPayment(enteredAmount, selectedApp);
                    } else {
                        AppUtils.showError(binding.rootView, "Can add only 2000 at a time");
                    }
                } else {
                    if (Integer.parseInt(enteredAmount) <= 2000) {
                        submitPayment(enteredAmount, selectedApp);
                    } else {
                        AppUtils.startUpiPayment(activity, paymentLauncher, upiAddress, enteredAmount, packageName, transactionId);
                    }
                }
            } else {
                AppUtils.startUpiPayment(activity, paymentLauncher, upiAddress, enteredAmount, packageName, transactionId);
            }

        } else if (requestCode == 2) {
            // Request code 2: on success the server text is shown and ExitOrToastRunnable runs 1.5
            // s later on the main thread; on failure the server message is shown and the screen
            // stays open.
            loader.setLoading(false);
            if(response.getStatus().equals("success")) {
                AppUtils.showSuccess(binding.rootView, response.getResponse());
                new Handler(Looper.getMainLooper()).postDelayed(new ExitOrToastRunnable(this, 0), 1500);
            } else { RequestSigner.showFailure(response, binding.rootView); return; }

        } else if (requestCode == 3) {
            // Request code 3: a successful reply is parsed as a ugresponse whose data carries the
            // payment URL.
            loader.setLoading(false);
            if (response.getStatus().equals("success")) {
                ugresponse ug = AppUtils.parseUgResponse(response.getResponse());
                // A ugresponse whose own status is false ends here without a message, with the
                // loader already hidden.
                if (ug.getStatus()) {

                    String paymentUrl = ug.getData().getPayment_url();

                    // Hosts the payment page may navigate to
                    HashSet<String> allowedHosts = new HashSet<>();
                    // A URL without a host contributes nothing, and a present host is stored in
                    // lower case.
                    String urlHost = Uri.parse(paymentUrl).getHost();
                    if (urlHost != null) allowedHosts.add(urlHost.toLowerCase());
                    // Falls back to defaultBaseUrl when baseUrl is unset. HttpUrl.parse returns
                    // null for a malformed URL, and then no API host is added.
                    HttpUrl apiUrl = HttpUrl.parse(ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl);
                    String apiHost = (apiUrl != null) ? apiUrl.host() : null;
                    if (apiHost != null) allowedHosts.add(apiHost);

                    // Destroying the previous instance keeps at most one payment WebView alive
                    // across repeated replies.
                    if (paymentWebView != null) paymentWebView.destroy();
                    paymentWebView = new WebView(activity);
                    WebSettings webSettings = paymentWebView.getSettings();

                    // JavaScript and DOM storage are on for the payment page. File and content
                    // URLs, extra windows and plain-HTTP subresources on secure pages are off, and
                    // the platform's URL checking is on.
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAllowFileAccess(false);
                    webSettings.setAllowContentAccess(false);
                    webSettings.setSupportMultipleWindows(false);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    webSettings.setSafeBrowsingEnabled(true);

                    CookieManager cm = CookieManager.getInstance();
                    cm.setAcceptCookie(true);
                    // Third-party cookies are accepted for this WebView only, while the
                    // accept-cookie switch is set on the shared CookieManager.
                    cm.setAcceptThirdPartyCookies(paymentWebView, true);

                    paymentWebView.setWebChromeClient(new WebChromeClient());
                    // Page navigation goes through SafeWebViewClient with the host set built
                    // above.
                    paymentWebView.setWebViewClient(new SafeWebViewClient(this, allowedHosts));
                    // Any page loaded in this WebView can call the bridge's JavaScript-interface
                    // methods through the global name "Android".
                    paymentWebView.addJavascriptInterface(new ImageUrlBridge(this), "Android");

                    // The loader is turned on before the load starts, and nothing in this method
                    // turns it off again.
                    loader.setLoading(true);
                    paymentWebView.loadUrl(paymentUrl);

                } else {
                    return;
                }
            } else {
                RequestSigner.showFailure(response, binding.rootView);
                return;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The amount is read once before the button check so the limit and minimum checks see the
        // same text.
        String amount = binding.amountInput.getText().toString();
        int id = view.getId();

        // Each app button has its own maximum-limit setting key, and its app code is stored only
        // after that check passes.
        if(id == R.id.btnPAgpay) {
            // isAmountRefused returns true when the click must stop, after it has shown its own
            // error.
            if(isAmountRefused(amount,"gpayMaxAddLimit")) return;
            selectedApp = "1";
        } else if(id == R.id.btnPAPaytm) {
            if(isAmountRefused(amount,"pytmMaxAddLimit")) return;
            selectedApp = "2";
        } else if(id == R.id.btnPaphonepe) {
            if(isAmountRefused(amount,"phpeMaxAddLimit")) return;
            selectedApp = "-1";
        } else if(id == R.id.btnPaamazon) {
            if(isAmountRefused(amount,"amznMaxAddLimit")) return;
            selectedApp = "3";
        } else if(id == R.id.btnPawhastapp) {
            if(isAmountRefused(amount,"wsspMaxAddLimit")) return;
            selectedApp = "4";
        } else return;

        // Runs after the per-app check, so an empty field is already caught there; this only
        // rejects amounts below minimumAddingAmtLimit.
        if(!isValidAmount(amount)) return;

        ViewGroup viewGroup = findViewById(android.R.id.content);

        // Inflated against the content root for layout parameters without being attached to it.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dailog_pay_using, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(dialogView);
        builder.setCancelable(true);
        dialogView.findViewById(R.id.dailogPayUsingTopBar).setBackground(dialogView.getContext().getDrawable(2131165838));

        Button proceedBtn = dialogView.findViewById(R.id.btnProceed);
        proceedBtn.setText("Proceed");
        proceedBtn.setTypeface(ResourcesCompat.getFont(dialogView.getContext(),2131230726));
        proceedBtn.setBackground(dialogView.getContext().getDrawable(R.drawable.ripple_button));

        dialogView.findViewById(R.id.contactusTop).setBackground(dialogView.getContext().getDrawable(R.drawable.bg_white_ob));

        TextView contactusCallBack = dialogView.findViewById(R.id.contactusCallBack);
        contactusCallBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio, 0, 0, 0);
        contactusCallBack.setText(dialogView.getContext().getString(R.string.checkOutPoint1));

        TextView contactusContactUs = dialogView.findViewById(R.id.contactusContactUs);
        contactusContactUs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio, 0, 0, 0);
        contactusContactUs.setText(dialogView.getContext().getString(R.string.checkOutPoint2));

        TextView contactusChat = dialogView.findViewById(R.id.contactusChat);
        contactusChat.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio, 0, 0, 0);
        contactusChat.setText(dialogView.getContext().getString(R.string.checkOutPoint3));

        // The dialog actually shown is this CustomDialog holding dialogView. Its window is
        // restyled before show so it appears at the bottom with a transparent frame and the
        // DialogAnimation style.
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setContentView(dialogView);
        dialog.getWindow().findViewById(R.id.customDialogRoot).setBackgroundResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        // The Proceed listener is attached after show, and DialogActionListener receives this
        // activity and the open dialog.
        dialogView.findViewById(R.id.btnProceed).setOnClickListener(new DialogActionListener(4,this,dialog));
    }

    /**
     * Shows the loader and starts the parameter list with "geno" and the stored mobile number. It
     * hands the list, AppState.token, the key string, the app code and the amount to
     * RequestSigner.addParams, then encodes the JSON form and sends it with request code 3, whose
     * reply onResponse handles.
     */
    public final void submitPayment(String amount,String selectedApp) {
        loader.setLoading(true);
        ArrayList<String> keyList = AppUtils.newParamList();
        keyList.add("geno");
        keyList.add(AppUtils.getMobileNumber(activity));
        RequestSigner.addParams(keyList, AppState.token, "ssionKey", selectedApp, amount);
        String payload = AppUtils.encode(AppUtils.toJson(keyList));
        new ApiRequest(activity, this).send(3, payload);
    }

    /**
     * Returns true, after showing an error, when the click must stop. If the limit setting
     * contains "same", the amount must equal minimumAddingAmtLimit exactly; otherwise it must not
     * exceed the limit value. For example, a limit of "5000" refuses "6000" and accepts "5000".
     * Non-numeric text makes Integer.parseInt throw.
     */
    public final boolean isAmountRefused(String amount, String limitKey) {
        if (amount.isEmpty()) {
            AppUtils.showError(binding.rootView, "Enter amount to be added");
            return true;
        }

        if(AppUtils.getSetting(limitKey).contains("same")){
            String minLimit    = AppUtils.getSetting("minimumAddingAmtLimit");
            if(Integer.parseInt(amount) != Integer.parseInt(minLimit)) {
                AppUtils.showError(binding.rootView, "Allowed limit for this app is " + minLimit + " only");
                return true;
            }
            return false;
        } else if (Integer.parseInt(amount) > Integer.parseInt(AppUtils.getSetting(limitKey)))  {
            AppUtils.showError(binding.rootView, "Maximum adding limit is " + AppUtils.getSetting(limitKey) );
            return true;
        }
        return false;
    }


    @Override
    public final void onDestroy() {
        // Tears the WebView down before super. The blank page unloads the payment page, history
        // and child views are cleared, and destroy releases the instance. The field is then nulled
        // so no later code reaches a destroyed WebView.
        if (paymentWebView != null) {
            paymentWebView.loadUrl("about:blank");
            paymentWebView.clearHistory();
            paymentWebView.removeAllViews();
            paymentWebView.destroy();
            paymentWebView = null;
        }
        super.onDestroy();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, and the root is later cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_apoints, null,false);

        // Bind the layout's views; the first required one that is missing aborts with its resource name
        int id;
        // Each lookup stores its resource id in id before the null test, so a missing view breaks
        // out to the throw carrying that id. When every view is found, the block ends in a return
        // and the throw is never reached.
        missingView:
        {
            id = R.id.etamt;
            EditText etamt = (EditText) ViewFinder.findChildView(view, id);
            if (etamt == null) break missingView;
            id = 2131296356;
            LinearLayout llApointPayUsingRow = (LinearLayout) ViewFinder.findChildView(view, id);
            if (llApointPayUsingRow == null) break missingView;
            id = 2131296378;
            LinearLayout gpay = (LinearLayout) ViewFinder.findChildView(view, id);
            if (gpay == null) break missingView;
            id = 2131296397;
            // Some views are only checked for presence and are not passed to the binding.
            if ((ConstraintLayout) ViewFinder.findChildView(view, id) == null) break missingView;
            id = R.id.btnPaamazon;
            Button btnPaamazon = (Button) ViewFinder.findChildView(view, id);
            if (btnPaamazon == null) break missingView;
            id = R.id.btnPAgpay;
            Button btnPagpay = (Button) ViewFinder.findChildView(view, id);
            if (btnPagpay == null) break missingView;
            id = R.id.btnPAPaytm;
            Button btnPAPaytm = (Button) ViewFinder.findChildView(view, id);
            if (btnPAPaytm == null) break missingView;
            id = R.id.btnPaphonepe;
            Button btnPaphonepe = (Button) ViewFinder.findChildView(view, id);
            if (btnPaphonepe == null) break missingView;
            id = R.id.btnPawhastapp;
            Button btnPawhastapp = (Button) ViewFinder.findChildView(view, id);
            if (btnPawhastapp == null) break missingView;
            id = 2131296570;
            if ((ConstraintLayout) ViewFinder.findChildView(view, id) == null) break missingView;
            id = 2131296626;
            TextView tvapointserror = (TextView) ViewFinder.findChildView(view, id);
            if (tvapointserror == null) break missingView;
            id = 2131296723;
            FlexboxLayout fbAddPoints = (FlexboxLayout) ViewFinder.findChildView(view, id);
            if (fbAddPoints == null) break missingView;
            id = 2131296762;
            LinearLayout llapointDoAlso = (LinearLayout) ViewFinder.findChildView(view, id);
            if (llapointDoAlso == null) break missingView;
            id = 2131296787;
            TextView apdoinstant = (TextView) ViewFinder.findChildView(view, id);
            if (apdoinstant == null) break missingView;
            id = 2131296788;
            TextView doinstantbyclicking = (TextView) ViewFinder.findChildView(view, id);
            if (doinstantbyclicking == null) break missingView;
            id = 2131296789;
            TextView firstsecond = (TextView) ViewFinder.findChildView(view, id);
            if (firstsecond == null) break missingView;
            id = 2131296790;
            TextView third = (TextView) ViewFinder.findChildView(view, id);
            if (third == null) break missingView;
            id = 2131296791;
            TextView fourth = (TextView) ViewFinder.findChildView(view, id);
            if (fourth == null) break missingView;
            id = 2131296792;
            TextView fifth = (TextView) ViewFinder.findChildView(view, id);
            if (fifth == null) break missingView;
            id = 2131296793;
            TextView sixth = (TextView) ViewFinder.findChildView(view, id);
            if (sixth == null) break missingView;
            id = 2131296823;
            if ((ImageView) ViewFinder.findChildView(view, id) == null) break missingView;
            id = R.id.apmsessage;
            TextView apmsessage = (TextView) ViewFinder.findChildView(view, id);
            if (apmsessage == null) break missingView;
            id = R.id.topLettext600;
            TextView topLettext600 = (TextView) ViewFinder.findChildView(view, id);
            if (topLettext600 == null) break missingView;
            id = 2131296833;
            TextView appsLetter = (TextView) ViewFinder.findChildView(view, id);
            if (appsLetter == null) break missingView;
            // The root view is used twice in the binding constructor and again as the content
            // view.
            ConstraintLayout mainAp = (ConstraintLayout) view;
            id = R.id.dailogPayUsingTopBar;
            TextView payUsingTopBar = (TextView) ViewFinder.findChildView(view, id);
            if (payUsingTopBar == null) break missingView;
            id = 2131297087;
            LinearLayout llAppsRow1 = (LinearLayout) ViewFinder.findChildView(view, id);
            if (llAppsRow1 == null) break missingView;
            id = 2131297134;
            LinearLayout llApppsRow3 = (LinearLayout) ViewFinder.findChildView(view, id);
            if (llApppsRow3 == null) break missingView;
            id = 2131297489;
            TextView tvAddPointP2 = (TextView) ViewFinder.findChildView(view, id);
            if (tvAddPointP2 == null) break missingView;
            id = 2131297493;
            TextView tvAddPointp3 = (TextView) ViewFinder.findChildView(view, id);
            if (tvAddPointp3 == null) break missingView;
            id = 2131297498;
            ConstraintLayout clAddPointtop = (ConstraintLayout) ViewFinder.findChildView(view, id);
            if (clAddPointtop == null) break missingView;
            id = 2131297568;
            LinearLayout llAddPointsPayUsingRow = (LinearLayout) ViewFinder.findChildView(view, id);
            if (llAddPointsPayUsingRow == null) break missingView;

            binding = new ActivityApointsBinding(mainAp, etamt, llApointPayUsingRow, gpay,
                    btnPaamazon, btnPagpay, btnPAPaytm, btnPaphonepe,
                    btnPawhastapp, tvapointserror, fbAddPoints, llapointDoAlso, apdoinstant,
                    doinstantbyclicking, firstsecond, third, fourth, fifth,
                    sixth, apmsessage, topLettext600, appsLetter, mainAp,
                    payUsingTopBar, llAppsRow1, llApppsRow3, tvAddPointP2,
                    tvAddPointp3, clAddPointtop, llAddPointsPayUsingRow);

            // The content view must be set before the findViewById calls further down, which
            // search this hierarchy.
            setContentView(mainAp);


            AppUtils.savePreference(activity, 1, "loadstatus", "yes");
            // Back presses are routed to BackPressHandler bound to this activity.
            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 7));

            // The initial request is built from the "apoint" parameters and sent with request code
            // 0.
            String payload = AppUtils.encode(AppUtils.toJson(AppUtils.buildParams(activity, "apoint")));

            ApiRequest apiRequest = new ApiRequest(activity, this);
            apiRequest.send(0, payload);


            ((TextView)binding.topTitle).setOnClickListener(new AmountButtonListener(this,0));

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            ((TextView)binding.balanceText).setText("₹"+prefs.getString("bal", "0"));


            // The status bar gets dark icons only when the app is not in dark mode.
            if (!AppUtils.isDarkMode(activity)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            // Each AmountButtonListener gets its own index: 0 for the title, 1 for the clear
            // button and 2 to 8 for the preset buttons.
            binding.clearAmountButton.setOnClickListener(new AmountButtonListener(this,1));
            binding.preset500Button.setOnClickListener(new AmountButtonListener(this,2));
            binding.preset1000Button.setOnClickListener(new AmountButtonListener(this,3));
            binding.preset2000Button.setOnClickListener(new AmountButtonListener(this,4));
            binding.preset3000Button.setOnClickListener(new AmountButtonListener(this,5));
            binding.preset5000Button.setOnClickListener(new AmountButtonListener(this,6));
            ((TextView)binding.preset7000Button).setOnClickListener(new AmountButtonListener(this,7));
            binding.preset10000Button.setOnClickListener(new AmountButtonListener(this,8));
            ((TextView)findViewById(R.id.topLettext600)).setText("Minimum Limit - ₹"+AppUtils.getSetting("minimumAddingAmtLimit"));

            ((Button)binding.phonePeButton).setOnClickListener(this);
            binding.googlePayButton.setOnClickListener(this);
            ((Button)binding.paytmButton).setOnClickListener(this);
            binding.amazonPayButton.setOnClickListener(this);
            binding.whatsAppButton.setOnClickListener(this);
            // This loader is the overlay that onResponse and onError show and hide.
            loader = new LoadingOverlay(binding.rootView);

            PreferenceManager.getDefaultSharedPreferences(activity).getString("mobile", "");
            ((TextView)findViewById(R.id.apmsessage)).setText(HtmlFormatter.fromHtml(AppUtils.getSetting("addPointMsg")));

            // The amount field is watched through FieldTextWatcher with index 2.
            binding.amountInput.addTextChangedListener(new FieldTextWatcher(this,2));
            binding.amountPanel.setVisibility(View.VISIBLE);
            binding.topBar.setBackground(activity.getDrawable(2131165922));

            ((TextView)binding.topTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coins, 0, 0, 0);
            binding.amountCard.setBackground(activity.getDrawable(R.drawable.grad_vertiacl_round));
            ((TextView)binding.topTitle).setText("Add Points");
            Typeface font1 = ResourcesCompat.getFont(activity,2131230726);
            ((TextView)binding.topTitle).setTypeface(font1);
            ((TextView)binding.balanceText).setTypeface(font1);

            ((Button)binding.paytmButton).setTypeface(font1);
            ((Button)binding.phonePeButton).setTypeface(font1);
            binding.amazonPayButton.setTypeface(font1);
            binding.googlePayButton.setTypeface(font1);
            binding.whatsAppButton.setTypeface(font1);
            binding.amountInput.setBackground(activity.getDrawable(R.drawable.round_stroke_large_gray));
            ((TextView)binding.infoText).setBackground(activity.getDrawable(R.drawable.round_stroke_oval_primary_50));
            ((TextView)binding.badgeText).setBackground(activity.getDrawable(R.drawable.round_stroke_small_primary));
            ((TextView)binding.badgeText).setTypeface(font1);
            binding.amountInput.setHint(getString(R.string.enter_amount));

            ((Button)binding.paytmButton).setBackground(activity.getDrawable(R.drawable.btn_paytm));
            ((Button)binding.phonePeButton).setBackground(activity.getDrawable(R.drawable.btn_phonepe));
            binding.amazonPayButton.setBackground(activity.getDrawable(R.drawable.btn_gpay_amazon));
            binding.googlePayButton.setBackground(activity.getDrawable(R.drawable.btn_gpay_amazon));
            binding.whatsAppButton.setBackground(activity.getDrawable(R.drawable.btn_whasapp));
            ((LinearLayout)binding.phonePeOverlay).setBackground(activity.getDrawable(R.drawable.grad_grey));
            ((LinearLayout)binding.gpayOverlay).setBackground(activity.getDrawable(R.drawable.grad_grey));
            ((LinearLayout)binding.paytmOverlay).setBackground(activity.getDrawable(R.drawable.grad_grey));
            ((LinearLayout)binding.bhimOverlay).setBackground(activity.getDrawable(R.drawable.grad_grey));
            ((LinearLayout)binding.whatsAppOverlay).setBackground(activity.getDrawable(R.drawable.grad_grey));

            // An app whose setting contains "deact" gets its grey overlay shown over its button.
            if(AppUtils.getSetting("phpeUpi").contains("deact")) ((LinearLayout) binding.phonePeOverlay).setVisibility(View.VISIBLE);
            if(AppUtils.getSetting("gpayUpi").contains("deact")) ((LinearLayout) binding.gpayOverlay).setVisibility(View.VISIBLE);
            if(AppUtils.getSetting("paytmUpi").contains("deact")) ((LinearLayout) binding.paytmOverlay).setVisibility(View.VISIBLE);
            if(AppUtils.getSetting("bhimUpi").contains("deact")) ((LinearLayout) binding.bhimOverlay).setVisibility(View.VISIBLE);

            // Only one of the phonePe and whatsApp buttons is visible at a time. INVISIBLE keeps
            // the hidden button's space in the row, while the hidden button's overlay is GONE.
            if( AppUtils.getSetting("showWhatsAppPayment").contains("true") ) {
                binding.whatsAppButton.setVisibility(View.VISIBLE);
                ((Button)binding.phonePeButton).setVisibility(View.INVISIBLE);
                ((LinearLayout) binding.phonePeOverlay).setVisibility(View.GONE);

            } else {
                binding.whatsAppButton.setVisibility(View.INVISIBLE);
                ((LinearLayout) binding.whatsAppOverlay).setVisibility(View.GONE);
                ((Button)binding.phonePeButton).setVisibility(View.VISIBLE);
            }

            // Runs after the toggle above, so a deactivated wssp entry shows its overlay even if
            // the toggle just set it GONE.
            if(AppUtils.getSetting("wsspUpi").contains("deact")) ((LinearLayout) binding.whatsAppOverlay).setVisibility(View.VISIBLE);

            binding.googlePayButton.setText("Google Pay");
            binding.amazonPayButton.setText("Amazon Pay");
            ((Button)binding.phonePeButton).setText("Phone Pe   ");
            ((Button)binding.paytmButton).setText("Paytm");
            binding.whatsAppButton.setText("WhatsApp");
            binding.googlePayButton.setCompoundDrawablesWithIntrinsicBounds(2131165729,0,0,0);
            binding.amazonPayButton.setCompoundDrawablesWithIntrinsicBounds(2131165728,0,0,0);
            ((Button)binding.paytmButton).setCompoundDrawablesWithIntrinsicBounds(R.drawable.paytm,0,0,0);
            ((Button)binding.phonePeButton).setCompoundDrawablesWithIntrinsicBounds(R.drawable.phonepe,0,0,0);
            binding.whatsAppButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.whatsapp_no,0,0,0);
            binding.payUsingTitle.setText(getString(R.string.use_upi_app_to_pay));
            ((LinearLayout) binding.paymentOptionsLayout).setBackground(activity.getDrawable(R.drawable.grad_pages));
            // Returning here skips the throw, which only a break from a missing view reaches.
            return;
        }
        // id still holds the last id tried, so the message names the view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Trims the text, sets it, hides the keyboard and moves the cursor to the end; for example, "
     * 500 " becomes "500" with the cursor after the last 0.
     */
    public final void setAmount(String amount) {
        binding.amountInput.setText(amount.trim());
        AppUtils.hideKeyboard(this);
        binding.amountInput.setSelection(binding.amountInput.getText().length());
    }

}
