/*
 * Runs a withdrawal screen. onCreate inflates the layout, resolves each required view into a
 * CashoutBinding and then sends several requests: one with code 0, the balance (-1), the
 * withdrawal time window (2) and the saved accounts (1). Each request passes this activity as its
 * callback, and onResponse branches on the integer request code. Saved accounts fill accountList
 * for the recycler and are mirrored into typeList, whose first entry is a placeholder, so account
 * spinner position 0 means nothing chosen. The state field and the two static helpers coordinate
 * hiding and showing the cashout button, and onConfirm places the withdrawal (code 5) for the
 * chosen account.
 */
package com.evlenix;

import views.ViewFinder;

import dialogs.CustomDialog;

import app.listeners.AccountsAdapter;
import app.listeners.CashoutClickListener;
import app.listeners.FieldTextWatcher;
import app.listeners.BackPressHandler;
import app.listeners.PaymentMethodSelectedListener;

import app.binding.CashoutBinding;

import loading.LoadingOverlay;

import androidx.core.content.res.ResourcesCompat;

import network.ApiRequest;

import requests.RequestSigner;

import androidx.recyclerview.widget.SimpleItemAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChoiceAdapter;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import og.newlife.api.externalLink;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.accounts;
import og.newlife.modals.cashoutdetailstype;
import og.newlife.modals.response;

/**
 * Implements DialogAnswerCallback through onConfirm and ResponseCallback through onResponse and
 * onError.
 */
public class cashout extends BaseActivity implements DialogAnswerCallback, ResponseCallback {
    /**
     * Stays null until onCreate assigns this after setContentView. fetchBalance, fetchAccounts and
     * saveWpDetails read it for the mobile number and the ApiRequest, so they must run after that
     * point.
     */
    public cashout activity;
    public CashoutBinding binding;
    /**
     * The list behind accountAdapter. The code 1 branch refills this same instance in place and
     * then reattaches the adapter, so the adapter never needs a new list.
     */
    public final ArrayList<accounts> accountList = new ArrayList<>();
    public AccountsAdapter accountAdapter;
    /**
     * Raw list shown by the dialog built in the code 6 branch, through resultAdapter. It is
     * cleared and refilled each time that dialog is built.
     */
    public final ArrayList resultList = new ArrayList<>();
    public CustomDialog dialog;
    public RecyclerView recyclerView;
    public AccountsAdapter resultAdapter;
    /**
     * Index 0 is the placeholder added in onCreate. Each later entry is added in the same loop as
     * an accountList entry, so typeList position p (p ≥ 1) describes accountList position p - 1,
     * and onConfirm reads the uid at the spinner's position.
     */
    public final ArrayList<cashoutdetailstype> typeList = new ArrayList<>();
    public LoadingOverlay loader;
    /**
     * onConfirm sends a withdrawal only when this is 1. It starts at 0, so nothing is sent until
     * something else sets it.
     */
    public int selectedType = 0;
    public String city = "city";
    public String balance;
    /**
     * hideCashoutButton sets this to 3 and showCashoutButton turns 3 into 2. The button's
     * end-of-animation check and the show path both depend on the value 3.
     */
    public int state;
    public static final int INITIAL_STATE = 0;
    public externalLink externalLink;

    /**
     * Takes the activity explicitly because it is static. The state is set to 3 before the
     * animation starts, which is what the end listener checks. The int balance is formatted with
     * %s, so 250 shows as "₹250". The button is disabled at once, so taps during the fade do
     * nothing.
     */
    public static void hideCashoutButton(cashout activity, int bal) {
        activity.state = 3;
        activity.binding.balanceText.setText(String.format("₹%s", bal));
        activity.binding.cashoutButton.setEnabled(false);
        View v = activity.binding.cashoutButton;
        AnimatorSet animatorSet = new AnimatorSet();
        // The button is made invisible once it has slid and faded out.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Unless showCashoutButton has brought it back meanwhile.
                if (activity.state == 3) v.setVisibility(View.INVISIBLE);
            }
        });
        // Uses the platform's medium animation duration. The fade runs 100 ms longer than the
        // slide, so the button is still faintly visible after it has stopped moving.
        int animTime = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Both animators start together. The button moves 100 px down while fading from fully
        // opaque to transparent.
        animatorSet.play(ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0, 100).setDuration(animTime));
        animatorSet.play(ObjectAnimator.ofFloat(v, View.ALPHA, 1, 0).setDuration(animTime+100));
        animatorSet.start();
    }

    /**
     * Always updates the balance text. The button is animated back only when state is 3, that is
     * after hideCashoutButton. Otherwise a repeated call would restart the entrance animation on a
     * button that is already visible.
     */
    public static void showCashoutButton(cashout activity, int bal) {
        activity.binding.balanceText.setText(String.format("₹%s", bal));
        if (activity.state == 3) {
            // Leaving state 3 before the hide animation ends stops its end listener from setting
            // INVISIBLE on the returning button.
            activity.state = 2;
            activity.binding.cashoutButton.setEnabled(true);
            View v = activity.binding.cashoutButton;
            AnimatorSet animatorSet = new AnimatorSet();
            // Must become visible before fading in, because the hide path left it INVISIBLE.
            v.setVisibility(View.VISIBLE);
            int animTime = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            // Enters from 100 px above its rest position rather than retracing the downward exit,
            // and fades from 0 to 1 over the same durations as the hide.
            animatorSet.play(ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, -100, 0).setDuration(animTime));
            animatorSet.play(ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1).setDuration(animTime + 100));
            animatorSet.start();
        }
    }

    /**
     * Hides the balance until a successful code -1 response shows it again with the new value. The
     * request carries the seed list plus "wallet" and the mobile number, signed with
     * AppState.token.
     */
    public final void fetchBalance() {
        binding.balanceText.setVisibility(View.GONE);
        ArrayList<String> seedList = AppUtils.getSeedList();
        seedList.add("wallet");
        seedList.add(AppUtils.getMobileNumber(activity));
        String token = RequestSigner.signRequest(seedList, AppState.token, "ssionKey", seedList);
        new ApiRequest(activity, this).send(-1, token);
    }

    /**
     * Turns the loader on, and the code 1 branch turns it off. The balance is hidden as well, and
     * only a successful code -1 response makes it visible again; onCreate and the code 3 success
     * path call fetchBalance alongside.
     */
    public final void fetchAccounts() {
        loader.setLoading(true);
        binding.balanceText.setVisibility(View.GONE);
        ArrayList<String> seedList = AppUtils.getSeedList();
        seedList.add("wpaccounts");
        seedList.add(AppUtils.getMobileNumber(activity));
        String token = RequestSigner.signRequest(seedList, AppState.token, "ssionKey", seedList);
        new ApiRequest(activity, this).send(1, token);
    }

    /**
     * Saves a payout detail with request code 3. The given key and value go through addFields
     * together with the token. The account number is upper-cased, and the remaining fields follow
     * in a fixed order. The payload is encrypted rather than signed, so the field order here is
     * what the server receives.
     */
    public final void saveWpDetails(String key, String value, String accountNumber, String reAccountHolder, String bankName, String ifsc, String upi) {
        loader.setLoading(true);
        ArrayList<String> seedList = AppUtils.getSeedList();
        seedList.add("savewpdetails");
        seedList.add(AppUtils.getMobileNumber(activity));
        RequestSigner.addFields(seedList, AppState.token, "ssionKey", key, value);
        seedList.add(accountNumber.toUpperCase());
        seedList.add(reAccountHolder);
        seedList.add(bankName);
        seedList.add(ifsc);
        seedList.add(upi);
        String token = AppUtils.encryptPayload(AppUtils.buildParamArray(seedList));
        new ApiRequest(activity, this).send(3, token);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Copies the current configuration and replaces only fontScale with AppState.scale, so
        // text size follows the app's setting instead of the system one. The override is applied
        // before the base context is attached.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    /**
     * A single handler for every request code. It turns off the loader and the time-window spinner
     * and dismisses whatever dialog the field currently holds, whichever request failed.
     */
    @Override
    public final void onError(String error) {
        loader.setLoading(false);
        binding.timeProgress.setVisibility(View.GONE);
        if (dialog != null) {
            dialog.dismiss();
        }
        RequestSigner.showError("err: ", error, binding.root);
    }

    /**
     * Branches: -1 balance, 1 saved accounts, 2 time window, 3 details saved, 5 withdrawal placed,
     * 6 list dialog. Any other code, including the 0 sent from onCreate, matches no branch and is
     * ignored here.
     */
    @Override
    public final void onResponse(response response, int key) {
        // the key is the request code passed to ApiRequest.send
        if (key == -1) {
            // wallet balance
            if (response.getStatus().equals("success")) {
                // Shows the balance, keeps it in the balance field and stores it under preference
                // "bal", so the value survives beyond this screen.
                binding.balanceText.setVisibility(View.VISIBLE);
                String bal = response.getResponse();
                balance = bal;
                binding.balanceText.setText(String.format("₹%s", bal));
                AppUtils.savePref(activity, 1, "bal", bal);
            } else {
                // Any non-success status shows the access-denied dialog with the server's message,
                // and the balance stays hidden.
                AppUtils.showAccessDeniedDialog(binding.root, response.getResponse());
            }
        } else if (key == 1) {
            // saved accounts
            loader.setLoading(false);
            // Cleared before refilling, so repeated fetches, such as the one after saving details,
            // do not duplicate entries.
            if (!accountList.isEmpty()) {
                accountList.clear();
            }
            // Keeps only the placeholder at index 0. For example, a size of 4 clears subList(1, 4)
            // and leaves size 1, so the spinner never shows stale accounts.
            if (typeList.size() > 1) {
                typeList.subList(1, typeList.size()).clear();
            }
            if ("success".equals(response.getStatus())) {
                List<accounts> accountsList = AppUtils.parseAccountList(response.getResponse());
                for (accounts account : accountsList) {
                    // Each parsed account gets ext flag "1" before it is listed.
                    account.setExtFlag("1");
                    accountList.add(account);
                    cashoutdetailstype cd = new cashoutdetailstype();
                    // A flag containing "ac" gives a bank label of the form bank, a dash, then the
                    // last two characters of the account number, so bank "SBI" with number
                    // "12345678" becomes "SBI-78". An account number shorter than two characters
                    // makes substring throw. Any other flag is labelled by its UPI id.
                    if (account.getFlag().contains("ac")) {
                        cd.setType(account.getAcbank() + "-" + account.getAcno().substring(account.getAcno().length() - 2));
                        cd.setImage(R.drawable.ic_onlinemoney);
                        cd.setUid(account.getUid());
                    } else {
                        cd.setType(account.getUpi());
                        cd.setImage(R.drawable.ic_upi);
                        cd.setUid(account.getUid());
                    }
                    typeList.add(cd);
                }
                // The layout animation and the saved-accounts sections appear only when at least
                // one account came back. With zero accounts on success, the visibility of those
                // sections is left as it was.
                if (accountList.size() > 0) {
                    AppUtils.runLayoutAnimation(binding.accountsRecycler);
                    binding.savedAccountsText.setVisibility(View.VISIBLE);
                    binding.savedAccountsLayout.setVisibility(View.VISIBLE);
                    // Parses the server value "maxDetailsCanSave" with parseInt, which throws
                    // NumberFormatException on non-numeric text. With a max of 2, two saved
                    // accounts hide the add-details form and one keeps it visible.
                    String maxAllowed = AppUtils.getDataValue("maxDetailsCanSave");
                    int max = Integer.parseInt(maxAllowed);
                    if (accountList.size() >= max) {
                        binding.addDetailsLayout.setVisibility(View.GONE);
                    } else {
                        binding.addDetailsLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Setting the same adapter again makes the recycler rebind to the refilled
                // accountList.
                binding.accountsRecycler.setAdapter(accountAdapter);
            } else {
                // A non-success status is treated as having no saved accounts: the add form is
                // shown and the saved sections are hidden.
                binding.addDetailsLayout.setVisibility(View.VISIBLE);
                binding.savedAccountsLayout.setVisibility(View.GONE);
                binding.savedAccountsText.setVisibility(View.GONE);
                accountList.clear();
                binding.accountsRecycler.setAdapter(accountAdapter);
            }
        } else if (key == 2) {
            // withdrawal time window
            String wtime = response.getResponse();
            binding.timeProgress.setVisibility(View.GONE);
            if (response.getStatus().equals("success")) {
                binding.cashoutButton.setVisibility(View.VISIBLE);
                binding.amountInput.setVisibility(View.VISIBLE);
                binding.accountSpinner.setVisibility(View.VISIBLE);
                binding.closedLayout.setVisibility(View.GONE);
                binding.timeText.setText(wtime);
            } else {
                binding.cashoutButton.setVisibility(View.GONE);
                binding.amountInput.setVisibility(View.GONE);
                binding.accountSpinner.setVisibility(View.GONE);
                binding.closedLayout.setVisibility(View.VISIBLE);
                binding.timeText.setText(wtime);
                binding.timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info,0,0,0);
            }
        } else if (key == 3) {
            // details saved
            loader.setLoading(false);
            // On success, both balance and accounts are fetched again, so the new detail appears
            // and typeList is rebuilt behind the placeholder.
            if (response.getStatus().equals("success")) {
                AppUtils.showWarningSnackbar(binding.root, response.getResponse());
                fetchBalance();
                fetchAccounts();
            } else {
                RequestSigner.showFailure(response, binding.root);
            }
        } else if (key == 5) {
            // withdrawal request placed
            loader.setLoading(false);
            // Re-enabled on every outcome, as in the cancel path of onConfirm.
            binding.cashoutButton.setEnabled(true);
            if ("success".equals(response.getStatus())) {
                AppUtils.showWarningSnackbar(binding.root, response.getResponse());
                // On success, the typed amount is cleared and the account spinner returns to the
                // placeholder at position 0.
                binding.amountInput.getText().clear();
                binding.accountSpinner.setSelection(0);
                fetchBalance();
            } else {
                RequestSigner.showFailure(response, binding.root);
            }
        } else if (key == 6) {
            loader.setLoading(false);
            // Replaces the dialog field, so onError dismisses this dialog. Its recycler shows
            // resultList through an adapter created with mode 1, while the saved-accounts recycler
            // uses mode 0.
            dialog = new CustomDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.max_winning_details);
            ConstraintLayout warning = dialog.findViewById(R.id.warning_layout);
            if (warning != null) {
                warning.setVisibility(View.VISIBLE);
            }
            // Shown before its contents are set up. The progress bar made visible next is hidden
            // again later in this same call.
            dialog.show();
            ProgressBar progress = dialog.findViewById(R.id.progress);
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
            recyclerView = dialog.findViewById(R.id.chart_recycler_view);
            if (recyclerView != null) {
                resultList.clear();
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                resultAdapter = new AccountsAdapter(this, resultList,1);
                recyclerView.setAdapter(resultAdapter);
            }
            Window window = dialog.getWindow();
            // The view found under that id in the dialog's window gets a transparent background,
            // followed by the sliding animation style and bottom gravity.
            View decorView = window.findViewById(2131296629);
            decorView.setBackgroundResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            window.setGravity(Gravity.BOTTOM);
            if (dialog != null) {
                ProgressBar progressBar = dialog.findViewById(R.id.progress);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // On success, resultList is refilled from the parsed list and the adapter is
            // reattached, with the layout animation only when entries exist. On failure, the
            // dialog is dismissed before the failure message is shown.
            if (response.getStatus().equals("success")) {
                if (resultList != null) {
                    resultList.clear();
                    List personalWinningResult = AppUtils.parseWithdrawRequestList(response.getResponse());
                    if (personalWinningResult.size() > 0) {
                        resultList.addAll(personalWinningResult);
                    }
                }
                recyclerView.setAdapter(resultAdapter);
                if (resultList.size() > 0) {
                    AppUtils.runLayoutAnimation(recyclerView);
                }
            } else {
                if (dialog != null) {
                    ProgressBar progressBar = dialog.findViewById(R.id.progress);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    dialog.dismiss();
                }
                RequestSigner.showFailure(response, binding.root);
            }
        }
    }

    /**
     * A positive answer places the withdrawal only when selectedType is 1. Otherwise nothing is
     * sent and the button is not re-enabled here. A negative answer re-enables the cashout button.
     */
    @Override
    public final void onConfirm(boolean ok) {
        if (ok) {
            if (selectedType == 1) {
                loader.setLoading(true);
                String typedAmount = binding.amountInput.getText().toString();
                ArrayList<String> seedList = AppUtils.getSeedList();
                seedList.add("addwprequest");
                seedList.add(AppUtils.getMobileNumber(activity));
                // Token and "ssionKey" are appended directly here instead of through
                // RequestSigner, then the list is encrypted like saveWpDetails.
                seedList.add(AppState.token);
                seedList.add("ssionKey");
                // Uses the uid of the typeList entry at the account spinner's current position.
                // Position 0 is the placeholder, which never had a uid set.
                seedList.add(typeList.get(binding.accountSpinner.getSelectedItemPosition()).getUid());
                // The amount is sent as typed text, with no parsing in this method.
                seedList.add(typedAmount);
                String token = AppUtils.encryptPayload(AppUtils.buildParamArray(seedList));
                new ApiRequest(activity, this).send(5, token);
            }
        } else {
            binding.cashoutButton.setEnabled(true);
        }
    }

    /**
     * Resolves the required views in a fixed order and binds them only when all of them are found.
     * The first missing one ends the nested checks and reaches the throw at the end. Any listener
     * or request set up here therefore runs only with a complete binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492894, null, false);
        // each lookup records its id so that a missing view can be reported by name
        int missingId = 2131296306;
        ConstraintLayout addDetailsLayout = (ConstraintLayout) ViewFinder.findChild(rootView, 2131296306);
        if (addDetailsLayout != null) {
            missingId = 2131296350;
            EditText amountInput = (EditText) ViewFinder.findChild(rootView, 2131296350);
            if (amountInput != null) {
                missingId = 2131296435;
                Button cashoutButton = (Button) ViewFinder.findChild(rootView, 2131296435);
                if (cashoutButton != null) {
                    missingId = 2131296836;
                    TextView balanceText = (TextView) ViewFinder.findChild(rootView, 2131296836);
                    if (balanceText != null) {
                        missingId = 2131297081;
                        // This view, the ScrollView and one ConstraintLayout further down are only
                        // checked for presence and are not stored in the binding.
                        if ((RelativeLayout) ViewFinder.findChild(rootView, 2131297081) != null) {
                            missingId = 2131297083;
                            TextView savedAccountsText = (TextView) ViewFinder.findChild(rootView, 2131297083);
                            if (savedAccountsText != null) {
                                missingId = 2131297084;
                                TextView addDetailsText = (TextView) ViewFinder.findChild(rootView, 2131297084);
                                if (addDetailsText != null) {
                                    missingId = 2131297146;
                                    ConstraintLayout savedAccountsLayout = (ConstraintLayout) ViewFinder.findChild(rootView, 2131297146);
                                    if (savedAccountsLayout != null) {
                                        missingId = 2131297177;
                                        if ((ScrollView) ViewFinder.findChild(rootView, 2131297177) != null) {
                                            missingId = 2131297201;
                                            ConstraintLayout closedLayout = (ConstraintLayout) ViewFinder.findChild(rootView, 2131297201);
                                            if (closedLayout != null) {
                                                missingId = 2131297202;
                                                ProgressBar timeProgress = (ProgressBar) ViewFinder.findChild(rootView, 2131297202);
                                                if (timeProgress != null) {
                                                    missingId = 2131297203;
                                                    TextView timeText = (TextView) ViewFinder.findChild(rootView, 2131297203);
                                                    if (timeText != null) {
                                                        missingId = 2131297245;
                                                        AppCompatSpinner methodSpinner = (AppCompatSpinner) ViewFinder.findChild(rootView, 2131297245);
                                                        if (methodSpinner != null) {
                                                            missingId = 2131297249;
                                                            AppCompatSpinner accountSpinner = (AppCompatSpinner) ViewFinder.findChild(rootView, 2131297249);
                                                            if (accountSpinner != null) {
                                                                missingId = 2131297489;
                                                                TextView titleText = (TextView) ViewFinder.findChild(rootView, 2131297489);
                                                                if (titleText != null) {
                                                                    missingId = 2131297491;
                                                                    TextView addDetailsTitle = (TextView) ViewFinder.findChild(rootView, 2131297491);
                                                                    if (addDetailsTitle != null) {
                                                                        missingId = 2131297498;
                                                                        ConstraintLayout amountLayout = (ConstraintLayout) ViewFinder.findChild(rootView, 2131297498);
                                                                        if (amountLayout != null) {
                                                                            missingId = 2131297525;
                                                                            if ((ConstraintLayout) ViewFinder.findChild(rootView, 2131297525) != null) {
                                                                                missingId = 2131297562;
                                                                                RecyclerView accountsRecycler = (RecyclerView) ViewFinder.findChild(rootView, 2131297562);
                                                                                if (accountsRecycler != null) {
                                                                                    // The inflated root must be a ConstraintLayout, or
                                                                                    // this cast throws.
                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                    binding = new CashoutBinding(root, addDetailsLayout, amountInput, cashoutButton,
                                                                                            balanceText, savedAccountsText, addDetailsText, savedAccountsLayout,
                                                                                            closedLayout, timeProgress, timeText, methodSpinner, accountSpinner,
                                                                                            titleText, addDetailsTitle, amountLayout, accountsRecycler);
                                                                                    setContentView(root);
                                                                                    activity = this;
                                                                                    // Stores preference "loadstatus" as "yes" as soon as
                                                                                    // the screen is built.
                                                                                    AppUtils.savePref(this, 1, "loadstatus", "yes");
                                                                                    // Dark status-bar icons are requested only when the
                                                                                    // app is not in dark mode.
                                                                                    if (!AppUtils.isDarkMode(activity)) {
                                                                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                    }
                                                                                    loader = new LoadingOverlay(binding.root);
                                                                                    // Request code 0 uses parameters from
                                                                                    // buildRequestParams with "wpoints", encrypted
                                                                                    // rather than signed.
                                                                                    ArrayList<String> parms = AppUtils.buildRequestParams(activity, "wpoints");
                                                                                    String paramArray = AppUtils.buildParamArray(parms);
                                                                                    String token = AppUtils.encryptPayload(paramArray);
                                                                                    new ApiRequest(activity, this).send(0, token);

                                                                                    // The integers passed to CashoutClickListener (0 to
                                                                                    // 3) select which of its behaviours applies to each
                                                                                    // view.
                                                                                    binding.titleText.setOnClickListener(new CashoutClickListener(this, 0));
                                                                                    getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
                                                                                    // The method spinner gets three fixed choices at
                                                                                    // positions 0 to 2: a placeholder, account details
                                                                                    // and UPI ID.
                                                                                    ArrayList<cashoutdetailstype> typeOfCashout = new ArrayList<>();
                                                                                    cashoutdetailstype cd = new cashoutdetailstype();
                                                                                    cd.setType("Select Option");
                                                                                    cd.setImage(R.drawable.ic_select_option);
                                                                                    typeOfCashout.add(cd);
                                                                                    cd = new cashoutdetailstype();
                                                                                    cd.setType("Account Details");
                                                                                    cd.setImage(R.drawable.ic_onlinemoney);
                                                                                    typeOfCashout.add(cd);
                                                                                    cd = new cashoutdetailstype();
                                                                                    cd.setType("UPI ID");
                                                                                    cd.setImage(R.drawable.ic_upi);
                                                                                    typeOfCashout.add(cd);
                                                                                    ChoiceAdapter type = new ChoiceAdapter(activity, typeOfCashout, 0);
                                                                                    binding.methodSpinner.setAdapter(type);
                                                                                    binding.methodSpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener(this, 0));
                                                                                    // The placeholder must be added before fetchAccounts
                                                                                    // runs, because the code 1 branch keeps index 0 and
                                                                                    // deletes everything after it.
                                                                                    cd = new cashoutdetailstype();
                                                                                    cd.setType("Select to receive points in");
                                                                                    cd.setImage(R.drawable.ic_select_option);
                                                                                    typeList.add(cd);
                                                                                    ChoiceAdapter accountChoiceAdapter = new ChoiceAdapter(activity, typeList, 0);
                                                                                    binding.accountSpinner.setAdapter(accountChoiceAdapter);
                                                                                    binding.accountSpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener(this,1));
                                                                                    AppUtils.getMobileNumber(activity);
                                                                                    binding.accountsRecycler.setNestedScrollingEnabled(false);
                                                                                    // Turns off change animations on the saved-accounts
                                                                                    // list. The cast requires the recycler's item
                                                                                    // animator to be a SimpleItemAnimator, otherwise it
                                                                                    // throws ClassCastException.
                                                                                    if (binding.accountsRecycler.getItemAnimator() != null) {
                                                                                        ((SimpleItemAnimator) binding.accountsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
                                                                                    }
                                                                                    binding.accountsRecycler.setLayoutManager(new LinearLayoutManager(this));
                                                                                    // Mode 0 adapter over accountList. The same list
                                                                                    // instance is refilled by the code 1 branch.
                                                                                    accountAdapter = new AccountsAdapter(this, accountList,0);
                                                                                    binding.accountsRecycler.setAdapter(accountAdapter);
                                                                                    binding.savedAccountsText.setOnClickListener(new CashoutClickListener(this, 1));
                                                                                    binding.addDetailsText.setOnClickListener(new CashoutClickListener(this, 2));
                                                                                    binding.cashoutButton.setOnClickListener(new CashoutClickListener(this, 3));
                                                                                    binding.amountInput.addTextChangedListener(new FieldTextWatcher(this, 0));
                                                                                    binding.amountLayout.setBackground(activity.getDrawable(R.drawable.input_outline));
                                                                                    // One medium-weight font is applied to seven text
                                                                                    // views.
                                                                                    Typeface opensans12 = ResourcesCompat.getFont(activity,R.font.opensans_medium);
                                                                                    binding.titleText.setTypeface(opensans12);
                                                                                    binding.balanceText.setTypeface(opensans12);
                                                                                    binding.addDetailsTitle.setTypeface(opensans12);
                                                                                    binding.cashoutButton.setTypeface(opensans12);
                                                                                    binding.savedAccountsText.setTypeface(opensans12);
                                                                                    binding.addDetailsText.setTypeface(opensans12);
                                                                                    binding.timeText.setTypeface(opensans12);
                                                                                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gift,0,0,0);
                                                                                    String cashout = binding.root.getContext().getString(R.string.cashout);
                                                                                    binding.titleText.setText(cashout);
                                                                                    binding.addDetailsTitle.setText("Add Details");
                                                                                    // Starts the balance request, then the time-window
                                                                                    // request with its spinner visible until the code 2
                                                                                    // response or onError hides it, and finally the
                                                                                    // saved-accounts request.
                                                                                    fetchBalance();
                                                                                    binding.timeProgress.setVisibility(View.VISIBLE);
                                                                                    ArrayList<String> seedList = AppUtils.getSeedList();
                                                                                    seedList.add("wptime");
                                                                                    seedList.add(AppUtils.getMobileNumber(activity));
                                                                                    String token2 = RequestSigner.signRequest(seedList, AppState.token, "ssionKey", seedList);
                                                                                    new ApiRequest(activity, this).send(2, token2);
                                                                                    fetchAccounts();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource of the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
