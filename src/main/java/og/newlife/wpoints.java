/*
 * Runs a screen that shows the user's wallet balance, their saved payout accounts and a form for
 * adding account details, all filled from server replies. onCreate sets up the views and fires
 * four requests, and every reply lands in onResponse, which switches on the send code to update
 * the matching views. A save goes through onConfirm; a successful save reloads both accounts and
 * wallet, and every accounts reply also reloads wptime. The accounts list is shared in place with
 * accountsAdapter, and modalItems with modalAdapter. The loader overlay is turned on by
 * loadAccounts and onConfirm and turned off by replies 1, 3 and 6 and by onError.
 */
package og.newlife;

import androidx.core.content.res.ResourcesCompat;

import loading.LoadingOverlay;

import dialogs.CustomDialog;

import app.listeners.ScreenDialogDismissListener;
import app.listeners.DismissClickListener;

import databinding.WpointsBinding;

import app.chip.CheckChangeHandler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FieldTextWatcher;
import app.listeners.BackPressHandler;

import app.listeners2.WpointsClickListener;
import app.listeners2.RequestsAdapter;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import requests.RequestSigner;

import network.ApiRequest;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import og.newlife.api.externalLink;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.accounts;
import og.newlife.modals.response;

/**
 * Every request is sent with a code that comes back to onResponse as requestId: -1 wallet, 0
 * the initial "wpoints" call, 1 accounts, 2 wptime, 3 save details. Code 6 opens the bottom list
 * dialog.
 */
public class wpoints extends BaseActivity implements ResponseCallback, DialogAnswerCallback {
    public final wpoints context = this;

    public WpointsBinding binding;
    public RecyclerView modalRecycler;
    /**
     * userId is set once in onCreate and read by loadWallet and loadAccounts; balance keeps the
     * text of the last successful wallet reply.
     */
    public String userId, balance;
    public RequestsAdapter accountsAdapter, modalAdapter;
    public CustomDialog loadingDialog;
    public externalLink externalLink;
    public LoadingOverlay loader;
    /**
     * Final so the adapter built in onCreate keeps this same list; replies clear and refill it in
     * place instead of replacing it.
     */
    public final ArrayList<accounts> accounts = new ArrayList<>();
    /**
     * Raw list backing modalAdapter in the bottom dialog, refilled with whatever
     * parseWithdrawRequestList returns.
     */
    public final ArrayList modalItems = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context base) {
        // Copies the current configuration and puts AppState.scale in as fontScale, so text sizes
        // on this screen follow the app's own scale instead of the system setting.
        // applyOverrideConfiguration must run before the activity's resources are first read, so
        // it comes before super.attachBaseContext.
        Configuration override = new Configuration(
                base.getResources().getConfiguration()
        );
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);

        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WpointsBinding.inflate(
                getLayoutInflater()
        );
        setContentView(binding.getRoot());

        AppUtils.putPref(context, 1, "loadstatus", "yes");

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 27));

        // Unlike the other loads, this payload is built by buildRequest and encoded directly
        // rather than signed. onResponse has no case for code 0, so its reply changes nothing on
        // screen.
        String data = AppUtils.encode(AppUtils.toJson(
                        AppUtils.buildRequest(context,
                                "wpoints")
                )
        );

        new ApiRequest(context, this).send(0, data);
        // loadWpTime reads the user id itself, so it can run before userId is assigned below;
        // loadWallet and loadAccounts cannot.
        loadWpTime();

        if (!AppUtils.isDarkMode(context)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must exist before loadAccounts, which turns it on, and before any reply that turns it
        // off.
        loader = new LoadingOverlay(binding.rootLayout);

        userId = AppUtils.getUserId(context);

        // Nested scrolling is off so the list scrolls with its parent. Change animations are
        // switched off below so rows refreshed in place do not cross-fade.
        binding.accountsRecycler.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = binding.accountsRecycler.getItemAnimator();
        // The cast assumes the recycler's animator is a SimpleItemAnimator. Any other animator
        // type throws ClassCastException here.
        if (animator != null) ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        binding.accountsRecycler.setLayoutManager(new LinearLayoutManager(context));
        accountsAdapter = new RequestsAdapter(
                this,
                accounts,
                0
        );

        binding.accountsRecycler.setAdapter(accountsAdapter);
        binding.headerLayout.setBackground(context.getDrawable(R.drawable.bg_light));

        AppUtils.styleHeader(binding.headerTitle, binding.headerLeft, binding.headerRight);
        Typeface typeface = ResourcesCompat.getFont(
                context, R.font.font_text
        );
        binding.walletButton.setTypeface(typeface);
        binding.balanceText.setTypeface(typeface);
        binding.balanceLabel.setTypeface(typeface);
        binding.addAccountButton.setTypeface(typeface);
        binding.accountDetailsButton.setTypeface(typeface);

        // Both the wallet load and the accounts load read userId, which is assigned above.
        loadWallet();

        binding.walletButton.setOnClickListener(new WpointsClickListener(this, 0));
        binding.accountDetailsButton.setOnClickListener(new WpointsClickListener(this, 1));

        binding.checkBox.setOnCheckedChangeListener(new CheckChangeHandler(this, 1));

        binding.ifscInput.addTextChangedListener(new FieldTextWatcher(this, 4));
        // AllCaps runs before the length cap, so typing abcd0123456x leaves ABCD0123456: the text
        // is upper-cased and cut to 11 characters.
        binding.ifscInput.setFilters(
                new InputFilter[]{
                        new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter(11)
                }
        );

        binding.addAccountButton.setOnClickListener(new WpointsClickListener(this, 2));
        loadAccounts();
        binding.clearButton.setOnClickListener(new WpointsClickListener(this, 3));
        binding.saveButton.setOnClickListener(new WpointsClickListener(this, 4));
        binding.continueButton.setOnClickListener(new WpointsClickListener(this, 5));
    }

    /**
     * Sends the user id under the wptime action with code 2; case 2 then puts the reply text into
     * timeText.
     */
    public final void loadWpTime() {
        ArrayList<String> timeRequest = AppUtils.newRequestList();
        timeRequest.add("wptime");
        timeRequest.add(AppUtils.getUserId(context));
        // RequestSigner.sign turns the list into the signed JSON payload using AppState.token.
        String json = RequestSigner.sign(timeRequest, AppState.token, "ssionKey", timeRequest);

        new ApiRequest(context, this).send(2, json);
    }

    public final void loadWallet() {
        // The balance stays hidden until a successful code -1 reply shows it again; after a failed
        // reply it remains hidden.
        binding.balanceText.setVisibility(View.GONE);
        ArrayList<String> walletRequest = AppUtils.newRequestList();
        walletRequest.add("wallet");
        walletRequest.add(userId);

        String json = RequestSigner.sign(walletRequest, AppState.token, "ssionKey", walletRequest);
        new ApiRequest(context, this).send(-1, json);
    }

    public final void loadAccounts() {
        // Turns the overlay on and hides the balance. Only a successful wallet reply reveals the
        // balance again, so an accounts reload on its own leaves it hidden.
        loader.setLoading(true);
        binding.balanceText.setVisibility(View.GONE);
        ArrayList<String> accountRequest = AppUtils.newRequestList();

        accountRequest.add("wpaccounts");
        accountRequest.add(userId);
        String json = RequestSigner.sign(accountRequest, AppState.token, "ssionKey", accountRequest);
        new ApiRequest(context, this).send(1, json);
    }

    /**
     * Called with the dialog's answer, and false does nothing. With true it reads the four form
     * fields and sends them with code 3.
     */
    @Override
    public final void onConfirm(boolean validate) {
        if (validate) {
            String name = binding.nameInput.getText().toString();
            String account = binding.accountInput.getText().toString();
            String ifsc = binding.ifscInput.getText().toString();
            String mobile = binding.mobileInput.getText().toString();

            loader.setLoading(true);
            ArrayList<String> saveRequest = AppUtils.newRequestList();
            saveRequest.add("savewpdetails");
            saveRequest.add(AppUtils.getUserId(context));
            // Mobile and account number go in through addSignedFields with the token. The list is
            // positional, so they sit after action and user id and before IFSC and name.
            RequestSigner.addSignedFields(
                    saveRequest,
                    AppState.token,
                            "ssionKey",
                            mobile,
                            account);
            saveRequest.add(ifsc.toUpperCase());
            saveRequest.add(name);

            // Encoded with encode(toJson) rather than RequestSigner.sign, because the signed
            // fields are already inside the list.
            String json = AppUtils.encode(AppUtils.toJson(saveRequest));
            new ApiRequest(context, this).send(3, json);
        }
    }

    // requestId is the code passed to ApiRequest.send
    @Override
    public final void onResponse(response body, int requestId) {
        switch (requestId) {
            case -1: {
                // Example: a balance reply of 250 shows ₹250 and stores 250 under bal. A failed
                // reply shows the server text as a warning and leaves the balance hidden.
                if (body.getStatus().equals("success")) {
                    binding.balanceText.setVisibility(View.VISIBLE);
                    balance = body.getResponse();
                    String displayBalance = "₹" + balance;
                    binding.balanceText.setText(displayBalance);
                    AppUtils.putPref(context, 1, "bal", balance);
                } else {
                    AppUtils.showWarning(
                            binding.rootLayout, body.getResponse()
                    );
                }
                break;
            }
            case 1: {
                loader.setLoading(false);
                // The list is emptied before refilling so a reload never duplicates rows. Every
                // accounts reply, success or not, also refreshes wptime and reveals the continue
                // button.
                if (!accounts.isEmpty()) accounts.clear();
                loadWpTime();
                binding.continueButton.setVisibility(View.VISIBLE);

                if ("success".equals(body.getStatus())) {
                    for (accounts acc : (List<accounts>) AppUtils.parseAccountList(body.getResponse())) {
                        // Each parsed account gets ext flag 1 before it is added to the shared
                        // list.
                        acc.setExtFlag("1");
                        accounts.add(acc);
                    }
                    // If the add form is open, its clear button is clicked to reset it once the
                    // accounts arrive.
                    if (binding.accountForm.getVisibility() == View.VISIBLE) binding.clearButton.performClick();

                    if (accounts.size() > 0){
                        AppUtils.animateRecycler(binding.accountsRecycler);
                        binding.accountDetailsButton.setVisibility(View.VISIBLE);
                    }

                    // The add-account card shows for zero or one account and hides at two or more:
                    // 1 shows it, 2 hides it.
                    if (accounts.size() < 2) binding.addAccountCard.setVisibility(View.VISIBLE);
                    else binding.addAccountCard.setVisibility(View.GONE);

                    // Setting the same adapter again rebinds every row, because the list was
                    // changed in place without notifying the adapter.
                    binding.accountsRecycler.setAdapter(accountsAdapter);
                } else {
                    // On failure the form is reset, the add card shown, the details button hidden
                    // and the list emptied before the rebind.
                    binding.clearButton.performClick();
                    binding.addAccountCard.setVisibility(View.VISIBLE);
                    binding.accountDetailsButton.setVisibility(View.GONE);
                    accounts.clear();
                    binding.accountsRecycler.setAdapter(accountsAdapter);
                }

                break;
            }
            case 2: {
                String text = body.getResponse();
                // On success the buttons and timeText switch to the warning look with a warning
                // icon. On failure only the text changes, and nothing here switches the look back.
                if (body.getStatus().equals("success")) {
                    binding.saveButton.setBackground(context.getDrawable(R.drawable.bg_sub_dark));
                    binding.continueButton.setBackground(context.getDrawable(R.drawable.bg_btn_danger));
                    binding.timeText.setTextColor(context.getColor(R.color.warn_red));

                    binding.timeText.setText(text);
                    binding.timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_warning, 0, 0, 0);
                } else {
                    binding.timeText.setText(text);
                }
                break;
            }
            case 3: {
                loader.setLoading(false);
                if (body.getStatus().equals("success")) {
                    AppUtils.showSuccess(
                            binding.rootLayout, body.getResponse()
                    );
                    // Name, account and IFSC are cleared, and the mobile field is hidden but not
                    // cleared. Then accounts and wallet reload so the new account and balance
                    // appear.
                    binding.nameInput.getText().clear();
                    binding.accountInput.getText().clear();
                    binding.ifscInput.getText().clear();
                    binding.mobileInput.setVisibility(View.GONE);
                    loadAccounts();
                    loadWallet();
                } else {
                    AppUtils.showError(
                            binding.rootLayout, body.getResponse()
                    );
                }
                break;
            }
            case 6: {
                // Clears the overlay, then builds and shows the bottom dialog with its progress
                // bar visible before the reply status is read.
                loader.setLoading(false);

                loadingDialog = new CustomDialog(context);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.wp_loading_modal);
                ConstraintLayout layout = loadingDialog.findViewById(R.id.custom_dialog_layout);
                if (layout != null) layout.setVisibility(View.VISIBLE);
                loadingDialog.show();

                ProgressBar progressBar = loadingDialog.findViewById(R.id.cd_progress);
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

                modalRecycler = loadingDialog.findViewById(R.id.rv_modal_wd);

                if (modalRecycler != null) {
                    modalItems.clear();
                    modalRecycler.setNestedScrollingEnabled(false);
                    modalRecycler.setLayoutManager(new LinearLayoutManager(
                            context, RecyclerView.VERTICAL, false
                    ));
                    modalAdapter = new RequestsAdapter(this, modalItems, 1);
                    modalRecycler.setAdapter(modalAdapter);
                }

                // The dismiss listener (code 2), the transparent dialog background, the animation
                // style and bottom gravity are applied after show(), on the live window.
                loadingDialog.setOnDismissListener(new ScreenDialogDismissListener(this, 2));
                loadingDialog.getWindow().findViewById(R.id.dialog).setBackgroundResource(android.R.color.transparent);
                loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                loadingDialog.getWindow().setGravity(Gravity.BOTTOM);

                // The progress bar is hidden again once the dialog is set up, whatever the reply
                // status.
                if (loadingDialog != null){
                    ProgressBar prg = loadingDialog.findViewById(R.id.cd_progress);
                    if (prg != null) prg.setVisibility(View.GONE);
                }

                // A failed reply closes the dialog, shows the server text and returns before the
                // list is touched.
                if (!body.getStatus().equals("success")) {
                    if (loadingDialog != null){
                        ProgressBar prg = loadingDialog.findViewById(R.id.cd_progress);
                        if (prg != null) prg.setVisibility(View.GONE);
                        loadingDialog.dismiss();
                    }

                    AppUtils.showError(
                            binding.rootLayout, body.getResponse()
                    );
                    return;
                }

                if (modalItems != null){
                    // The list is replaced with the parsed requests and the adapter is reassigned
                    // so the dialog redraws; the rows animate only when there is at least one.
                    modalItems.clear();
                    List fetched = AppUtils.parseWithdrawRequestList(body.getResponse());

                    if (!fetched.isEmpty()) modalItems.addAll(fetched);
                }
                modalRecycler.setAdapter(modalAdapter);

                if (modalItems.size() > 0) {
                    AppUtils.animateRecycler(modalRecycler);
                }
            }
        }
    }

    @Override
    public final void onError(String err) {
        // Any transport error clears the overlay and closes the bottom dialog if one was ever
        // built, then shows the message prefixed with err: .
        loader.setLoading(false);
        if (loadingDialog != null){
            ProgressBar progressBar = loadingDialog.findViewById(R.id.cd_progress);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            loadingDialog.dismiss();
        }

        AppUtils.showError(
                binding.rootLayout, "err: " + err
        );
    }

    /**
     * Shows msg in a cancelable modal_messager dialog that keeps only the message and the dismiss
     * button.
     */
    public final void showMessage(String msg) {
        ViewGroup root = findViewById(android.R.id.content);
        // Inflated against the content view with attachToRoot false, so layout params resolve but
        // the view is left for the dialog to attach.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.modal_messager, root, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(true);

        View close = dialogView.findViewById(R.id.md_close);
        TextView cancel = dialogView.findViewById(R.id.md_cancel);
        TextView message = dialogView.findViewById(R.id.md_message);
        TextView dismiss = dialogView.findViewById(R.id.md_dismiss);
        ConstraintLayout cons = dialogView.findViewById(R.id.md_wrap);

        // With close and cancel hidden, the dialog can be closed by the dismiss button or by a
        // back or outside tap.
        close.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);

        cons.setBackground(context.getDrawable(R.drawable.bg_modal));

        message.setText(msg);
        message.setTypeface(ResourcesCompat.getFont(context, R.font.font_text));

        AlertDialog dialog = builder.create();

        // A transparent window background lets the shape of bg_modal show; requireNonNull throws
        // if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        // The dismiss listener is attached after show(), and a layout without md_dismiss simply
        // gets no button handler.
        if (dismiss != null) {
            dismiss.setOnClickListener(new DismissClickListener(dialog, 1));
        }
    }
}
