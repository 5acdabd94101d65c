/*
 * Shows a how-to-play text panel followed by a list of FAQ entries, both fetched from the server.
 * onCreate looks up each required child view, builds the binding and list, and sends two requests:
 * one with code 0 and a signed one with code 1. Replies arrive through onResponse, which handles
 * only codes 1 and 2. A successful code-1 reply fills and fades in the text panel, then sends the
 * code-2 request, whose reply fills helpItems for the adapter. The loading overlay is shown before
 * each signed request and hidden on every reply and in onError.
 */
package og.newlife;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import loading.LoadingOverlay;

import dialogs.CustomDialog;

import databinding.HtpBinding;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ActionClickListener;
import app.listeners2.MultiViewAdapter;

import callbacks.ResponseCallback;

import base.BaseActivity;

import app.listeners.BackPressHandler;
import androidx.recyclerview.widget.SimpleItemAnimator;
import requests.RequestSigner;
import network.ApiRequest;
import formatting.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import og.newlife.modals.help;
import og.newlife.modals.response;

public class htp extends BaseActivity implements ResponseCallback {
    public HtpBinding binding;
    public LoadingOverlay progress;
    /**
     * Holds the HTML-formatted body of the code-1 reply, which is also what the info text view
     * displays.
     */
    public String faqText;
    public CustomDialog infoDialog;
    /**
     * Alias of this, used wherever a Context is passed so it cannot be confused with an inner
     * scope.
     */
    public final htp self = this;
    public MultiViewAdapter adapter;
    /**
     * The adapter is built over this same list, so entries appended in onResponse become visible
     * once the list is rebound. Nothing clears it, so every code-2 success adds its items.
     */
    public final ArrayList helpItems = new ArrayList<>();
    /**
     * Filled in onCreate from the platform's medium animation time and shared by every fade-in in
     * onResponse.
     */
    public int animDuration;
    @Override
    public final void onCreate(Bundle bundle) {
        View inflate;
        super.onCreate(bundle);
        inflate = getLayoutInflater().inflate(R.layout.activity_faq, null, false);
        int i = R.id.buttonLayout1;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.buttonLayout1);
        if (constraintLayout != null) {
            i = R.id.editLayout1;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.editLayout1);
            if (constraintLayout2 != null) {
                i = R.id.text0;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.text0);
                if (textView != null) {
                    // The inflated root itself is the RelativeLayout used as the content view and
                    // binding root; it needs no lookup.
                    RelativeLayout activityFaqRoot = (RelativeLayout) inflate;
                    i = R.id.text11;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.text11);
                    if (recyclerView != null) {
                        i = R.id.text13;
                        ScrollView scrollView1 = (ScrollView) ViewFinder.findChildViewById(inflate, R.id.text13);
                        if (scrollView1 != null) {
                            i = R.id.textT1;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textT1);
                            if (textView2 != null) {
                                i = R.id.textT2;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textT2);
                                if (textView3 != null) {
                                    i = R.id.textT3;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textT3);
                                    if (textView4 != null) {
                                        i = R.id.topLayout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.topLayout);
                                        if (relativeLayout != null) {
                                            binding = new HtpBinding(activityFaqRoot, constraintLayout, constraintLayout2, textView, recyclerView, textView3, textView4, relativeLayout);
                                            setContentView(activityFaqRoot);
                                            // Registered against this activity as lifecycle owner,
                                            // so the back-press callback is removed automatically
                                            // when the activity is destroyed.
                                            this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 13));
                                            animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
                                            binding.headerTitle.setOnClickListener(new ActionClickListener(this, 0));
                                            // In light mode the status bar gets dark icons so they
                                            // stay readable on a light background.
                                            if (!AppUtils.isDarkMode(self)) {
                                                // dark status bar icons
                                                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                            }
                                            // Request code 0 carries an encrypted parameter array.
                                            // onResponse has no branch for code 0, so its reply
                                            // changes nothing on this screen.
                                            String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(self, "faq")));
                                            new ApiRequest(self, this).send(0, payload);
                                            ((ConstraintLayout) binding.infoLayout).setOnClickListener(new ActionClickListener(this, 1));

                                            // Must be created before the show(true) call below and
                                            // before any reply arrives, because onError and
                                            // onResponse both call it.
                                            progress = new LoadingOverlay((RelativeLayout) binding.rootLayout);
                                            RelativeLayout headerRelativeLayout = findViewById(R.id.RelativeLayout);
                                            Typeface boldFace = ResourcesCompat.getFont(self, R.font.dft_bold);
                                            binding.headerTitle.setTypeface(boldFace);
                                            headerRelativeLayout.setVisibility(View.VISIBLE);

                                            ((RelativeLayout) binding.headerLayout).setBackground(self.getDrawable(R.drawable.header_gradient_light));
                                            binding.headerTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back_wh, 0, 0, 0);
                                            binding.headerTitle.setText("About us | FAQ");
                                            // Turning off change animations on the default item
                                            // animator stops the cross-fade a RecyclerView plays
                                            // when an existing item is rebound.
                                            if (((RecyclerView) binding.faqList).getItemAnimator() != null) {
                                                SimpleItemAnimator itemAnimator = (SimpleItemAnimator) ((RecyclerView) binding.faqList).getItemAnimator();
                                                itemAnimator.setSupportsChangeAnimations(false);
                                            }
                                            ((RecyclerView) binding.faqList).setNestedScrollingEnabled(false);
                                            ((RecyclerView) binding.faqList).setLayoutManager(new LinearLayoutManager(self));
                                            adapter = new MultiViewAdapter(self, this.helpItems, 0);
                                            ((RecyclerView) binding.faqList).setAdapter(adapter);

                                            // Parameters are the seed list plus the action name
                                            // and the user's mobile number, signed with the stored
                                            // token. Code 1 sends the reply to the text-panel
                                            // branch of onResponse.
                                            progress.show(true);
                                            ArrayList params = AppUtils.getSeedList();
                                            params.add("howtoply");
                                            params.add(AppUtils.getMobileNumber(self));
                                            String sessionKey = RequestSigner.sign(params, AppState.token, "ssionKey", params);
                                            ApiRequest howToPlayRequest = new ApiRequest(self, this);
                                            howToPlayRequest.send(1, sessionKey);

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
        // Reached only when a lookup returned null. getResourceName turns the numeric id in i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    @Override
    public final void attachBaseContext(Context base) {
        // Copies the full current configuration and changes only fontScale, so every other setting
        // is kept. For example, an AppState.scale of 1.0 leaves text at its default size, while
        // 1.2 enlarges all scaled text by 20 percent.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = AppState.scale;
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }
    @Override
    public final void onError(String s) {
        // Shows the raw error text with an "err: " prefix, then hides the overlay so the screen
        // stays usable.
        AppUtils.showInfoSnackbar((RelativeLayout) binding.rootLayout, "err: " + s);
        progress.show(false);
    }
    @Override
    public final void onResponse(response response, int code) {
        // Code 1 is the how-to-play reply. On success it hides the overlay, formats the text,
        // fades the panel in from alpha 0 to 1, and then starts the code-2 request. The FAQ list
        // is therefore requested only after the text succeeds. On failure the server's message is
        // shown and no list request is made.
        if (code == 1) { // how-to-play text
            if (response.getStatus().equals("success")) {
                progress.show(false);
                faqText = HtmlFormatter.format(response.getResponse());
                binding.infoText.setText(faqText);
                ((ConstraintLayout) binding.infoLayout).setVisibility(View.VISIBLE);
                // The panel is made visible first and then animated from fully transparent, so it
                // fades in rather than appearing at once.
                ObjectAnimator o_alpha = ObjectAnimator.ofFloat((ConstraintLayout) binding.infoLayout, View.ALPHA, 0f, 1f);
                o_alpha.setDuration(animDuration);
                o_alpha.start();
                // The overlay goes back on for the second request and is hidden again in the
                // code-2 branch or in onError.
                progress.show(true);
                ArrayList params = AppUtils.getSeedList();
                params.add("faq");
                params.add(AppUtils.getMobileNumber(self));
                String sessionKey = RequestSigner.sign(params, AppState.token, "ssionKey", params);
                ApiRequest faqRequest = new ApiRequest(self, this);
                faqRequest.send(2, sessionKey);
            } else {
                AppUtils.showInfoSnackbar((RelativeLayout) binding.rootLayout, response.getResponse());
                progress.show(false);
            }
        } else if (code == 2) { // faq list
            // Writing the literal first makes the comparison false, rather than throwing, when the
            // status is null.
            if ("success".equals(response.getStatus())) {
                progress.show(false);
                binding.faqTitle.setVisibility(View.VISIBLE);
                ((RecyclerView) binding.faqList).setVisibility(View.VISIBLE);
                // Title and list fade in together over the same duration.
                ObjectAnimator o_alpha1 = ObjectAnimator.ofFloat(binding.faqTitle, View.ALPHA, 0f, 1f);
                o_alpha1.setDuration(animDuration);
                o_alpha1.start();
                ObjectAnimator o_alpha2 = ObjectAnimator.ofFloat((RecyclerView) binding.faqList, View.ALPHA, 0f, 1f);
                o_alpha2.setDuration(animDuration);
                o_alpha2.start();
                // Each parsed entry gets extflag "1", and its question and answer are
                // HTML-formatted before being appended to the list the adapter reads.
                List<help> faqItems = (List<help>) AppUtils.parseHelpList(response.getResponse());
                for (help help : faqItems) {
                    help.setExtflag("1");
                    help.setQue(HtmlFormatter.format(help.getQue()));
                    help.setAns(HtmlFormatter.format(help.getAns()));
                    this.helpItems.add(help);
                }
                ((RecyclerView) binding.faqList).setAdapter(adapter);
            } else {
                AppUtils.showInfoSnackbar((RelativeLayout) binding.rootLayout, response.getResponse());
                progress.show(false);
            }
        }
    }
}
