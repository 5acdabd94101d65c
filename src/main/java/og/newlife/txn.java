/*
 * Shows the user's transaction statements. onCreate binds and checks the layout, sends a first
 * request tagged 0, sets up the statement list and a four-entry type spinner, then calls
 * loadStatements("all"). loadStatements encrypts a parameter list and sends it tagged 1. The
 * result returns through onResponse or onError, which toggle the progress bar, the filter bar and
 * the list. onResponse refills statementList in place, because the adapter holds that same list.
 * isFirstLoad lets only a failure on the very first load hide the filter bar.
 */
package og.newlife;

import network.ApiRequest;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import app.binding.ListItemBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ScrollListener;
import app.listeners2.TxnClickListener;
import app.listeners2.GameStatementAdapter;
import app.listeners2.SpinnerSelectListener;

import app.listeners.BackPressHandler;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;

import requests.RequestSigner;
import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import app.ui.ChoiceAdapter;
import og.newlife.modals.response;
import og.newlife.modals.stargametypes;
import og.newlife.modals.transactionStatements;

/**
 * Activity that is both the screen and the ResponseCallback to which its own ApiRequests report.
 */
public class txn extends BaseActivity implements ResponseCallback {

    /**
     * Reference to the activity, passed where a Context or callback is needed, including as both
     * arguments of ApiRequest.
     */
    public final txn self = this;
    public RecyclerView recyclerView;
    public GameStatementAdapter adapter;
    /**
     * Shared with the adapter; only its contents are replaced, so the adapter's reference to it
     * stays valid across loads.
     */
    public final ArrayList<transactionStatements> statementList = new ArrayList<>();
    public ListItemBinding binding;
    public TextView dateLabel;
    public int selectedPosition = -1;
    public boolean scrollToTop = true;
    /**
     * Stays true until the first response tagged 1 arrives, whether it succeeds or fails; only a
     * failure while it is still true hides the filter bar.
     */
    public boolean isFirstLoad = true;
    public static final int INITIAL_FILTER = 0;


    /**
     * Copies the base configuration and puts AppState.scale in place of the system font scale. The
     * override is applied before super.attachBaseContext because an override configuration can
     * only be set before the activity's resources are first used.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);
        super.attachBaseContext(base);
    }


    /**
     * On a failed request, stops the progress bar and shows the filter bar again so another type
     * can be picked, then shows the error text in the message layout.
     */
    @Override
    public final void onError(String error) {
        ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
        ((ConstraintLayout)binding.filterLayout).setVisibility(View.VISIBLE);
        RequestSigner.showMessage("err: ", error, (ConstraintLayout) binding.messageLayout);
    }


    @Override
    public final void onResponse(response rawResponse, int apiType) {
        // Only responses tagged 1 are acted on; loadStatements sends with that tag.
        if (apiType == 1) {
            ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
            ((ConstraintLayout)binding.filterLayout).setVisibility(View.VISIBLE);
            if (rawResponse.getStatus().equals("success")) {
                ((ConstraintLayout)binding.filterLayout).startAnimation(AnimationUtils.loadAnimation(self, R.anim.slide_in));
                ((ConstraintLayout)binding.listLayout).setVisibility(View.VISIBLE);
                ((ConstraintLayout)binding.listLayout).startAnimation(AnimationUtils.loadAnimation(self, R.anim.slide_in));
                // Clears and then refills the list the adapter holds, so notifyDataSetChanged
                // redraws from the new data instead of appending it to the old.
                statementList.clear();
                statementList.addAll(AppUtils.parseStatementList(rawResponse.getResponse()));
                adapter.notifyDataSetChanged();
                // An empty result still shows the list layout. The date title and text stay
                // hidden, as loadStatements left them, and index 0 is never read.
                if (statementList.size() > 0) {
                    binding.dateTitle.setVisibility(View.VISIBLE);
                    binding.dateText.setVisibility(View.VISIBLE);
                    ((RecyclerView)binding.statementsList).setAdapter(adapter);
                    ((RecyclerView)binding.statementsList).setVisibility(View.VISIBLE);
                    scrollToTop = true;
                    ((RecyclerView)binding.statementsList).getRecycledViewPool().clear();
                    ((RecyclerView)binding.statementsList).setItemViewCacheSize(statementList.size());
                    // The date shown is the one from the first statement, in the order the parser
                    // returned them.
                    String mnth = statementList.get(0).getDates();
                    binding.dateText.setText(mnth);
                }
            } else {
                // On a non-success status the failure message is shown. The filter bar fades out
                // only on the first load. Example: if the first load fails, the filter is hidden;
                // if a later load fails after a success, the filter stays visible so another type
                // can be picked.
                RequestSigner.showFailure(rawResponse, (ConstraintLayout) binding.messageLayout);
                if (isFirstLoad)
                {
                    ((ConstraintLayout)binding.filterLayout).setVisibility(View.GONE);
                    ((ConstraintLayout)binding.filterLayout).startAnimation(AnimationUtils.loadAnimation(self, R.anim.fade_out));
                }
                
            }
            // Cleared after any tagged-1 response, so no result after the first can hide the
            // filter bar.
            isFirstLoad = false;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views by hand; a missing view aborts with its resource name.
        View view = getLayoutInflater().inflate(2131492922, null, false);
        ListItemBinding views = null;
        // missingId is set before each lookup so the exception below names the first view that is
        // absent. The first view checked is only tested and is not kept in the binding.
        int missingId = 2131296365;
        if ((TextView) ViewFinder.findChildViewById(view, 2131296365) != null) {
            missingId = R.id.reports;
            TextView reportsText = (TextView) ViewFinder.findChildViewById(view, R.id.reports);
            if (reportsText != null) {
                missingId = 2131296608;
                ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296608);
                if (headerLayout != null) {
                    // The root is cast from the inflated view rather than looked up, and it
                    // becomes the binding's first argument.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = 2131297226;
                    TextView labelText = (TextView) ViewFinder.findChildViewById(view, 2131297226);
                    if (labelText != null) {
                        missingId = 2131297245;
                        AppCompatSpinner typeSpinner = (AppCompatSpinner) ViewFinder.findChildViewById(view, 2131297245);
                        if (typeSpinner != null) {
                            missingId = 2131297489;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297489);
                            if (titleText != null) {
                                missingId = 2131297498;
                                ConstraintLayout filterLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131297498);
                                if (filterLayout != null) {
                                    missingId = R.id.stmnt;
                                    RecyclerView statementsView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.stmnt);
                                    if (statementsView != null) {
                                        missingId = 2131297522;
                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131297522);
                                        if (progressBar != null) {
                                            missingId = 2131297525;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131297525);
                                            if (contentLayout != null) {
                                                views = new ListItemBinding(rootLayout, reportsText, headerLayout, labelText,
                                                        typeSpinner, titleText, filterLayout, statementsView, progressBar, contentLayout);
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
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // binding must be assigned before any request is sent, since onResponse, onError and
        // loadStatements all read it.
        binding = views;
        setContentView(view);
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 25));
        dateLabel = findViewById(R.id.reports);
        String crd = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(self, "txns")));
        new ApiRequest(self, self).send(0, crd);
        AppUtils.getMobileNumber(self);
        recyclerView = findViewById(R.id.stmnt);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter receives statementList itself, which is why onResponse refills that list
        // instead of swapping it for a new one.
        adapter = new GameStatementAdapter(this, statementList);
        recyclerView.setAdapter(adapter);
        // Dark status-bar icons are requested only in light mode, so that they stay readable on a
        // light bar.
        if (!AppUtils.isDarkMode(self)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding.headerText.setOnClickListener(new TxnClickListener(self,0));
        // The first load of all statement types is sent before the spinner below is filled and
        // wired.
        loadStatements("all");
        // Spinner entries are added in position order 0 to 3, and all share one image, so only
        // their text tells them apart.
        ArrayList<stargametypes> listDataSpinner = new ArrayList<>();
        stargametypes allStatements = new stargametypes();
        allStatements.setType("All Statements");
        allStatements.setImage(R.drawable.im_current_version);
        listDataSpinner.add(allStatements);
        stargametypes winnings = new stargametypes();
        winnings.setType("My Winnings");
        winnings.setImage(R.drawable.im_current_version);
        listDataSpinner.add(winnings);
        stargametypes cashOuts = new stargametypes();
        cashOuts.setType("Cash-outs");
        cashOuts.setImage(R.drawable.im_current_version);
        listDataSpinner.add(cashOuts);
        stargametypes creditHistory = new stargametypes();
        creditHistory.setType("Credit History");
        creditHistory.setImage(R.drawable.im_current_version);
        listDataSpinner.add(creditHistory);
        ChoiceAdapter typeAdapter = new ChoiceAdapter(self,listDataSpinner,1);
        ((AppCompatSpinner)binding.typeSpinner).setAdapter(typeAdapter);
        ((AppCompatSpinner)binding.typeSpinner).setOnItemSelectedListener(new SpinnerSelectListener(4, this));
        ((ConstraintLayout)binding.filterLayout).setOnClickListener(new TxnClickListener(this, 1));
        ((RecyclerView)binding.statementsList).addOnScrollListener(new ScrollListener(2, this));
        ((ConstraintLayout) findViewById(R.id.utility_container)).setVisibility(View.VISIBLE);
        ((ConstraintLayout)binding.toolbarLayout).setBackground(getDrawable(R.drawable.toolbar_bg));
        // Puts the back icon at the start of the header text; the header's click listener was
        // attached above.
        binding.headerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);
        binding.headerText.setText("Statements");
        Typeface commonFont = ResourcesCompat.getFont(this,R.font.poppins);
        binding.headerText.setTypeface(commonFont);
        binding.dateText.setTypeface(commonFont);
        ((ConstraintLayout)binding.listLayout).setBackground(getDrawable(R.drawable.home_bg));
        ((ConstraintLayout)binding.listLayout).setVisibility(View.VISIBLE);
    }


    /**
     * Hides the date fields so the old date is not shown while a new type loads. It then appends
     * the fixed values and the type after the seed list, encrypts the whole list and sends it
     * tagged 1. The order of the appends fixes each value's position in the parameter array.
     */
    public final void loadStatements(String type) {
       binding.dateTitle.setVisibility(View.GONE);
       binding.dateText.setVisibility(View.GONE);
        ArrayList<String> paramsData = AppUtils.getSeedList();
        paramsData.add("txns");
        paramsData.add(AppUtils.getMobileNumber(self));
        paramsData.add(AppState.token);
        paramsData.add("ssionKey");
        paramsData.add(type);
        String crd = AppUtils.encryptPayload(AppUtils.buildParamArray(paramsData));
        new ApiRequest(self, self).send(1, crd);
    }

}
