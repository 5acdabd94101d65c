/*
 * Fetches a rate list from the server and shows it in a RecyclerView. onCreate inflates the
 * layout, checks each required child view in turn and builds RatesBinding. It then sends two
 * ApiRequests, each with this activity as the callback. Replies come back through onResponse and
 * onError, and only a reply tagged 1 with status "success" refills the items list behind
 * ratesAdapter. The "gmload" preference decides whether that tagged request carries
 * "starLineRates" or "rates", and the screen title is set to match.
 */
package og.newlife;

import requests.RequestSigner;

import network.ApiRequest;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BackPressHandler;

import databinding.RatesBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiViewAdapter;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import og.newlife.modals.response;

/**
 * onResponse compares its from argument with 1, the tag the later send in onCreate uses; the
 * earlier send uses DEFAULT_FLAG, so its reply is not acted on here.
 */
public class rates extends BaseActivity implements ResponseCallback {
    public final rates self = this;
    public RatesBinding binding;
    public MultiViewAdapter ratesAdapter;
    /**
     * onResponse clears and refills this same list object in place, then sets ratesAdapter, which
     * onCreate built over it, on the RecyclerView again.
     */
    public final ArrayList items = new ArrayList<>();
    public int selectedIndex = -1;
    /**
     * Set to 0 in the static block; it is the tag for the first request onCreate sends, which
     * onResponse does not handle.
     */
    public final static int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Works on a copy of the incoming configuration, so only this activity's resources get the
        // scale. AppState.scale is read once here, so a later change reaches only activities
        // attached after it.
        var overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        float fontScale = AppState.scale;
        overrideConfiguration.fontScale = fontScale;
        // applyOverrideConfiguration has to be called before the activity's resources are first
        // used, which is why it comes ahead of super.attachBaseContext.
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(newBase);
    }

    /**
     * Shows the error text in a snackbar on the root layout and hides the progress bar. The
     * content layout's visibility and the list rows are left as they were.
     */
    @Override
    public final void onError(String err) {
        RequestSigner.showSnackbar("err: ", err, (ConstraintLayout) binding.root);
        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(response resp, int from) {
        // Replies with any other from value, including the one tagged DEFAULT_FLAG, fall through
        // with no effect.
        if (from == 1){
            if(resp.getStatus().equals("success")) {
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                // Clearing first means a second successful reply replaces the rows instead of
                // appending to them.
                items.clear();
                items.addAll(AppUtils.parseRateList(resp.getResponse()));
                ((RelativeLayout) binding.contentLayout).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.recyclerView).setAdapter(ratesAdapter);
                // The layout animation runs only when there is at least one row; an empty result
                // still shows the content layout, just with no rows.
                if (items.size() > 0) {
                    AppUtils.runLayoutAnimation((RecyclerView) binding.recyclerView);
                }
            }
            else{
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                // For any status other than "success", the whole response goes to the snackbar
                // helper, and items keeps its previous contents.
                RequestSigner.showResponseSnackbar(resp, (ConstraintLayout) binding.root);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the returned view is the layout's own root, later cast and
        // passed to setContentView.
        View view = getLayoutInflater().inflate(2131492912, null, false);
        // id reported when a required child view is missing
        int missingId = 2131296608;
        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296608);
        if (contentLayout != null) {
            // missingId is moved forward just before each lookup, so the first lookup that returns
            // null is the one named at the end. For example, if contentLayout is found but the
            // next lookup is null, the message names this second id.
            missingId = 2131296884;
            // This child is only checked for presence; it is not kept in the binding.
            if (ViewFinder.findChildViewById(view, 2131296884) != null) {
                // The root is cast directly, so a layout whose top element is not a
                // ConstraintLayout fails here with a ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = 2131296898;
                TextView headerStart = (TextView) ViewFinder.findChildViewById(view, 2131296898);
                if (headerStart != null) {
                    missingId = 2131297130;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131297130);
                    if (progressBar != null) {
                        missingId = 2131297137;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297137);
                        if (recyclerView != null) {
                            missingId = 2131297489;
                            TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131297489);
                            if (titleView != null) {
                                missingId = 2131297498;
                                ConstraintLayout topBar = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131297498);
                                if (topBar != null) {
                                    missingId = 2131297553;
                                    TextView headerCenter = (TextView) ViewFinder.findChildViewById(view, 2131297553);
                                    if (headerCenter != null) {
                                        missingId = 2131297554;
                                        TextView headerEnd = (TextView) ViewFinder.findChildViewById(view, 2131297554);
                                        if (headerEnd != null) {
                                            // Reached only after all nine lookups have returned
                                            // non-null views.
                                            binding = new RatesBinding(root, contentLayout, headerStart, progressBar,
                                                    recyclerView, titleView, topBar, headerCenter, headerEnd);
                                            setContentView(root);
                                            // The callback is tied to this activity's lifecycle,
                                            // so the dispatcher drops it when the activity is
                                            // destroyed.
                                            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 19));
                                            ((TextView) this.binding.titleView).setOnClickListener(p -> finish());
                                            // setSystemUiVisibility replaces the whole flag set
                                            // with the light-status-bar flag, and only in light
                                            // mode.
                                            if (!AppUtils.isDarkMode(self)) {
                                                final Window rateWnd = getWindow();
                                                View rateDecorView = rateWnd.getDecorView();
                                                rateDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                            }
                                            // This first request is built from the "rates"
                                            // parameters, encrypted, and sent with DEFAULT_FLAG
                                            // (0).
                                            String params = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(self, "rates")));
                                            var ratesRequest = new ApiRequest(self,self);
                                            ratesRequest.send(DEFAULT_FLAG, params);
                                            ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
                                            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(self));
                                            // The adapter starts from whatever items holds at this
                                            // point, and it is replaced in place when a tagged
                                            // success reply arrives.
                                            ratesAdapter = new MultiViewAdapter(rates.this, items, 3);
                                            ((RecyclerView) binding.recyclerView).setAdapter(ratesAdapter);
                                            AppUtils.styleHeaderViews((TextView) binding.headerStart, (TextView) binding.headerCenter, (TextView) binding.headerEnd);
                                            Typeface face = ResourcesCompat.getFont(self, R.font.rubic);
                                            ((TextView) binding.titleView).setTypeface(face);
                                            ((ConstraintLayout) findViewById(R.id.content)).setVisibility(View.VISIBLE);
                                            ((RelativeLayout) binding.contentLayout).setBackground(self.getDrawable(R.drawable.white_top));
                                            ((ConstraintLayout) binding.topBar).setBackground(self.getDrawable(R.drawable.top_bar_shad));
                                            ((TextView) binding.titleView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.back, 0, 0, 0);
                                            ((TextView) binding.titleView).setText("Game Rates");
                                            // Only the exact value "star" takes the starline
                                            // branch. A missing preference (default "-1") or any
                                            // other value sends the plain rates request.
                                            String val = ViewFinder.getPreferences(self).getString("gmload", "-1");
                                            if(val.equals("star")) {
                                                // Each branch appends the request name and the
                                                // mobile number to the seed list, then signs it with
                                                // AppState.token.
                                                ArrayList list = AppUtils.getSeedList();
                                                list.add("starLineRates");
                                                list.add(AppUtils.getMobileNumber(self));
                                                String encrypted = RequestSigner.signParams(list, AppState.token, "ssionKey", list);
                                                var sRatesRequest = new ApiRequest(self,self);
                                                // Tag 1 is the only value onResponse acts on, so
                                                // this reply is the one that fills the list.
                                                sRatesRequest.send(1, encrypted);
                                                ((TextView) binding.titleView).setText("Starline Rates");
                                            } else {
                                                ArrayList list = AppUtils.getSeedList();
                                                list.add("rates");
                                                list.add(AppUtils.getMobileNumber(self));
                                                String encrypted = RequestSigner.signParams(list, AppState.token, "ssionKey", list);
                                                var sRatesRequest = new ApiRequest(self,self);
                                                sRatesRequest.send(1, encrypted);
                                            }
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
        }
        // Reached only when some lookup returned null. The message gives that view's resource
        // name, looked up from missingId, instead of the bare number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
