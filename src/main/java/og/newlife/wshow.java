/*
 * Runs a points-transfer screen. onCreate builds the view, sends an initial request under code 0
 * and loads the wallet, and every later reply arrives in onResponse keyed by the code it was sent
 * with. The wallet reply decides whether the transfer form or an unavailable message shows, by
 * comparing the balance with the PointTransferEligibleLimit data value. Confirming the dialog
 * sends the amount and PIN under SUBMIT_TRANSFER, after which the form is cleared and the wallet
 * reloaded. The submit button is enabled again when the dialog is declined, when any request
 * errors and when the transfer reply arrives.
 */
package og.newlife;

import databinding.ActivityWshowBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import app.listeners2.PointsClickListener;
import app.listeners2.TransferTextWatcher;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;

import app.listeners.BackPressHandler;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import network.ApiRequest;
import requests.RequestSigner;
import og.newlife.modals.response;
import formatting.HtmlFormatter;

/**
 * Points-transfer screen. Every request reports back through onResponse with the code it was
 * sent under, so each code below needs its own case.
 */
public class wshow extends BaseActivity implements DialogAnswerCallback, ResponseCallback {
    public ActivityWshowBinding binding;
    /**
     * activity always refers to this instance and serves as the Context for requests and
     * resources.
     */
    public final wshow activity = this;
    public ProgressBar progressBar;
    public String userMobile, registeredName;
    /**
     * pointBalance starts at "0" and is replaced only by a successful wallet reply, so a failed
     * load keeps the previous value.
     */
    public String pointBalance = "0";
    /**
     * ZERO is passed as the flags argument when the soft keyboard is shown.
     */
    public static final int ZERO = 0;
    /**
     * Request codes passed to callApi and switched on in onResponse. Code 0, sent from
     * onCreate, has no case, so its reply only hides the loader.
     */
    private static final int TRANSFER = 2, LOAD_WALLET = -1, SUBMIT_TRANSFER = 3;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Copies the incoming configuration so newBase is left unmodified, then sets the font
        // scale from AppState.scale, so this screen's text sizes follow the app setting rather
        // than the system one.
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onError(String msg){
        RequestSigner.showMessage("err: ", msg, binding.rootView);
        // Any request code can fail here, so the shared loader is hidden whichever call was
        // running.
        progressBar.setVisibility(View.GONE);
        // A transfer that never reached the server can be tried again.
        binding.submitButton.setEnabled(true);
    }

    @Override
    public final void onResponse(response obj,int arg) {
        // One loader serves all requests, so it is hidden before the reply is examined.
        progressBar.setVisibility(View.GONE);
        switch (arg){
            case SUBMIT_TRANSFER:
                // The form is reset whatever the status, and the server's message is shown as it
                // is. loadWallet then shows the loader again and refreshes the balance and the
                // layout choice.
                binding.submitButton.setEnabled(true);
                binding.amountInput.getText().clear();
                binding.pinInput.getText().clear();
                AppUtils.showInfoSnackbar(binding.rootView, obj.getResponse());
                loadWallet();
                break;
            case LOAD_WALLET:
                // A reply with any other status changes nothing, so the previous balance and
                // layout stay on screen.
                if (obj.getStatus().equals("success")) {
                    pointBalance = obj.getResponse();
                    String balanceText = "₹" + pointBalance;
                    binding.pointsText.setText(balanceText);
                    binding.pointsText.setVisibility(View.VISIBLE);
                    // Both values must parse as whole numbers. For example, balance "450" against
                    // limit "500" gives 450 < 500, so only the unavailable layout shows, while a
                    // balance of exactly "500" passes and shows the eligible and confirm layouts.
                    // The balance is trimmed before parsing but shown untrimmed.
                    if (Integer.parseInt(pointBalance.trim()) < Integer.parseInt(AppUtils.getDataValue("PointTransferEligibleLimit"))) {
                        binding.unavailableLayout.setVisibility(View.VISIBLE);
                        binding.eligibleLayout.setVisibility(View.GONE);
                        binding.confirmLayout.setVisibility(View.GONE);
                    } else {
                        binding.unavailableLayout.setVisibility(View.GONE);
                        binding.eligibleLayout.setVisibility(View.VISIBLE);
                        binding.confirmLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case TRANSFER:
                // statusMsg holds the registered name on success and the error text otherwise; the
                // card drawable and text colour show which.
                String statusMsg = obj.getResponse();
                if (obj.getStatus().equals("success")) {
                    binding.statusText.setBackground(activity.getDrawable(R.drawable.card_success));
                    binding.statusText.setTextColor(activity.getColor(R.color.green_700));
                    binding.statusText.setText("Registered Name : " + statusMsg);
                    registeredName = statusMsg;
                    binding.nameLayout.setVisibility(View.VISIBLE);
                    binding.statusText.setVisibility(View.VISIBLE);
                    // Focus moves to the PIN field and the soft keyboard is requested, so the PIN
                    // can be typed straight after the name appears.
                    binding.pinInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusedView = getCurrentFocus();
                    // If nothing has focus, a new View supplies the window token instead of a null
                    // focused view.
                    if (focusedView == null) focusedView = new View(this);
                    if (imm != null) imm.showSoftInputFromInputMethod(focusedView.getWindowToken(), ZERO);
                } else {
                    binding.statusText.setBackground(activity.getDrawable(R.drawable.card_alert));
                    binding.statusText.setTextColor(activity.getColor(R.color.red_900));
                    binding.statusText.setText(statusMsg);
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.statusText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because every later step reaches views through it.
        binding = ActivityWshowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The back-press callback is registered with this activity as lifecycle owner, so it is
        // removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this,29));

        AppUtils.styleHeaderViews(binding.headerView, binding.labelView, binding.valueView);
        binding.contentLayout.setVisibility(View.VISIBLE);
        View rootView = binding.getRoot();
        Drawable leftIcon = rootView.getContext().getDrawable(R.drawable.left_icon);
        binding.leftIconLayout.setBackground(leftIcon);
        Drawable actionBg = rootView.getContext().getDrawable(R.drawable.transfer_points);
        binding.actionView.setBackground(actionBg);
        binding.titleText.setText("Transfer Points");
        // progressBar must be set before the first callApi and loadWallet, because loadWallet and
        // both replies use it.
        progressBar = binding.loader;

        // The initial request is built from the "liveresult" parameters and sent under code 0.
        String request = AppUtils.encodeRequest(AppUtils.buildParamArray(AppUtils.buildRequestParams(activity, "liveresult")));
        new ApiRequest(activity,this).callApi(0,request);

        userMobile = AppUtils.getMobileNumber(activity);

        // Dark status-bar icons are requested only in light mode.
        if(!AppUtils.isDarkMode(activity))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding.termsText.setText(AppUtils.getDataValue("transferPointTerms"));
        // PointsClickListener and TransferTextWatcher are each used twice, told apart only by the
        // second constructor argument, 0 or 1.
        binding.actionView.setOnClickListener(new PointsClickListener(this,0));
        binding.unavailableText.setText(HtmlFormatter.format(AppUtils.getDataValue("transferPointsUnavailableMsg")));
        // This must follow the userMobile assignment, since loadWallet adds userMobile to the
        // request.
        loadWallet();
        binding.amountInput.addTextChangedListener(new TransferTextWatcher(this,0));
        binding.pinInput.addTextChangedListener(new TransferTextWatcher(this,1));
        binding.submitButton.setOnClickListener(new PointsClickListener(this,1));
    }

    /**
     * The loader shown here is hidden again in onResponse or onError.
     */
    public final void loadWallet(){
        progressBar.setVisibility(View.VISIBLE);
        // The request is the seed list plus the "wallet" action and userMobile, built by
        // RequestSigner with the current AppState.token.
        ArrayList<String> seed = AppUtils.getSeedList();
        seed.add("wallet");
        seed.add(userMobile);
        String pin = AppState.token;
        String payload = RequestSigner.buildRequest(seed,pin,"ssionKey",seed);
        new ApiRequest(activity,this).callApi(LOAD_WALLET,payload);
    }

    @Override
    public final void onConfirm(boolean check) {
        // check is the dialog answer. The amount and PIN are read as typed, with no checks here,
        // and added to the seed after the "transferpoints" action and userMobile.
        if (check) {
            progressBar.setVisibility(View.VISIBLE);
            String amount = binding.amountInput.getText().toString();
            String pin = binding.pinInput.getText().toString();
            ArrayList<String> seed = AppUtils.getSeedList();
            seed.add("transferpoints");
            seed.add(userMobile);
            RequestSigner.addParams(seed,AppState.token,"ssionKey",amount,pin);
            String payload = AppUtils.encodeRequest(AppUtils.buildParamArray(seed));
            new ApiRequest(activity,this).callApi(SUBMIT_TRANSFER,payload);

        }else binding.submitButton.setEnabled(true);
    }
}
