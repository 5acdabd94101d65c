/*
 * Runs the home screen of the games app. It builds its views by id, styles them, and loads two
 * lists, main games and starline games, into one RecyclerView. Each server call goes through
 * ApiRequest with a payload made from a parameter list by buildParamArray and encryptPayload, and
 * is tagged by an int flag. Replies come back to onResponse, which branches on that flag. Shared
 * preferences carry state across calls and restarts: "gmload" picks the list to load, "loadstatus"
 * gates reloads in onResume, "bal" caches the balance and "nver" holds a saved notice version.
 * onCreate must run before the loaders, since it sets the binding, userMobile, refreshLayout and
 * the adapters they use.
 */
package com.evlenix;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import databinding.MainGamesBinding;

import app.listeners.DismissClickListener;
import app.listeners.FlingListener;
import app.listeners.GamesClickListener;
import app.listeners.BackPressHandler;
import app.listeners.MainGamesCallback;
import app.listeners.NoticeNextListener;
import app.listeners.ScrollVisibilityListener;

import app.listeners2.GameStatementAdapter;

import app.ui.ModalGamesAdapter;

import requests.RequestSigner;

import network.ApiRequest;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.activity.result.ActivityResultLauncher;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import app.newlife.helpers.ObservableScrollView;
import og.newlife.modals.games;
import og.newlife.modals.notifications;
import og.newlife.modals.response;
import og.newlife.ss;

import formatting.HtmlFormatter;

import static app.newlife.helpers.AppUtils.buildParamArray;
import static app.newlife.helpers.AppUtils.buildRequestParams;
import static app.newlife.helpers.AppUtils.encryptPayload;
import static app.newlife.helpers.AppUtils.getBooleanPref;
import static app.newlife.helpers.AppUtils.getDataValue;
import static app.newlife.helpers.AppUtils.getIntPref;
import static app.newlife.helpers.AppUtils.getMobileNumber;
import static app.newlife.helpers.AppUtils.getSeedList;
import static app.newlife.helpers.AppUtils.getStringPref;
import static app.newlife.helpers.AppUtils.savePref;
import static app.newlife.helpers.AppUtils.showAccessDeniedDialog;

/**
 * Acts as both the dialog-answer callback and the network-response callback, so each ApiRequest
 * created here is given this activity as its receiver.
 */
public class mainGames extends BaseActivity implements DialogAnswerCallback, ResponseCallback {
    /**
     * Set to this in onCreate and used as the Context for preferences, resources and requests; it
     * stays null until then.
     */
    public mainGames activity;
    /**
     * Notice version parsed from the "notVersion" data value; on a fresh activity it stays 0 when
     * that value doesn't parse.
     */
    public int notVersion;
    /**
     * Points at binding.alertIcon after onCreate; it is hidden at first and shown with a pulse by
     * the notices branch of onResponse.
     */
    public ImageView shortcutIcon;
    /**
     * font serves the type button, title, tile labels and notice dialog; font2 the balance; font3
     * and font4 the home title and tagline.
     */
    public Typeface font, font2, font3, font4;
    /**
     * Duration of the type button fade-in, read in onCreate from the platform's long animation
     * time.
     */
    public int animDuration;
    public MainGamesBinding binding;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created first in onCreate; both touch overrides feed events to it.
     */
    public GestureDetector gestureDetector;
    /**
     * Filled from getMobileNumber in onCreate and sent in wallet and notice requests.
     */
    public String userMobile = null;
    /**
     * Rebuilt by every loadWalletBalance call; the game loaders then rewrite its index 1 and reuse
     * it for their own request.
     */
    public ArrayList requestParams;
    /**
     * Reads mainGameList; set as the recycler adapter for the main list.
     */
    public GameStatementAdapter mainAdapter;
    /**
     * Reads starGameList; swapped in by the starline branch of onResponse.
     */
    public ModalGamesAdapter starAdapter;
    /**
     * Final lists handed to the adapters by reference, so onResponse changes the shown rows by
     * clearing and refilling them in place rather than replacing them.
     */
    public final ArrayList mainGameList = new ArrayList(),
            starGameList = new ArrayList();
    public static final int NO_FLAGS = 0;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; results go to a MainGamesCallback built with 4.
     */
    public final ActivityResultLauncher loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new MainGamesCallback(this, 4));

    /**
     * Reloads the main list. The wallet call runs first and leaves a fresh requestParams, then the
     * progress bar replaces the type button until onResponse or onError restores it.
     */
    public final void loadMainGames() {
        loadWalletBalance();
        binding.gameTypeButton.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Stops the pull-to-refresh spinner, since the progress bar now shows the load.
        refreshLayout.setRefreshing(false);
        // The wallet payload string was already built before this, so rewriting the shared list
        // affects only this request: index 1 becomes "mainx" and the saved "sortg" value is
        // appended last.
        requestParams.set(1, "mainx");
        requestParams.add(getStringPref(activity, "sortg"));
        String str = encryptPayload(buildParamArray(requestParams));
        // Tagged 1, which onResponse handles as the main games reply.
        new ApiRequest(activity, this).execute(1, str);
    }

    /**
     * Launching through loginLauncher routes the result to its MainGamesCallback; "mop" is saved
     * as true, so the next onCreate shows the shortcut layout as well.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        loginLauncher.launch(intent);
        setShortcutVisible(true);
        savePref(activity, 2, "mop", String.valueOf(true));
        // Replaces the default transition for the launch just started.
        overridePendingTransition(R.anim.menu_open_enter, R.anim.dim_exit);
    }

    /**
     * true shows the shortcut layout with overlay_show; false removes it from layout (GONE) with
     * overlay_hide.
     */
    public final void setShortcutVisible(boolean b) {
        binding.shortcutLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.shortcutLayout.setAnimation(AnimationUtils.loadAnimation(activity, b
                ? R.anim.overlay_show : R.anim.overlay_hide));
    }

    /**
     * Each call starts a fresh list from getSeedList, so values from an earlier request never
     * carry over. userMobile is null until onCreate assigns it.
     */
    public final void loadWalletBalance() {
        requestParams = getSeedList();
        requestParams.add("wallet");
        requestParams.add(userMobile);
        requestParams.add(AppState.token);
        requestParams.add("ssionKey");
        String str = encryptPayload(buildParamArray(requestParams));
        // Tagged -1, which onResponse handles as the balance reply.
        new ApiRequest(activity, this).execute(-1, str);
    }

    /**
     * Handles a failed request of any flag by resetting the loading state, then shows the message
     * with an "err: " prefix on the root view.
     */
    @Override
    public final void onError(String s) {
        binding.swipeRefresh.setRefreshing(false);
        // A failed list load gives the type button back, so the other list can still be chosen.
        binding.progressBar.setVisibility(View.GONE);
        binding.gameTypeButton.setVisibility(View.VISIBLE);
        RequestSigner.showError("err: ", s, binding.root);
    }

    /**
     * AppState.scale replaces the system font scale on a copy of the base configuration. It is
     * applied before super.attachBaseContext so resources created for this activity already use
     * it.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration override = new Configuration(newBase.getResources()
                .getConfiguration());
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);
        super.attachBaseContext(newBase);
    }

    /**
     * The gesture detector sees every touch first; if it consumes the event, super is skipped and
     * child views don't receive it. The null check covers touches that arrive before onCreate
     * creates the detector.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return ((gestureDetector != null) && gestureDetector.onTouchEvent(ev))
                || super.dispatchTouchEvent(ev);
    }

    /**
     * Dispatches on the request flag: -1 wallet, 1 main games, 11 starline, 2 notices. Other
     * flags, including 0 from onCreate, match no branch and do nothing here.
     */
    @Override
    public final void onResponse(response result, int flag) {
        List arrayList;
        Collection parsedItems;
        final String STARLINE_LABEL = "STARLINE";
        if (flag == -1) {
            // On success the raw response is the balance: " 250" shows as "₹ 250" while "250" is
            // cached under "bal". Any other status opens the access-denied dialog with the
            // response text.
            if ("success".equals(result.getStatus())) {
                String STR = result.getResponse();
                binding.balanceText.setText(String.format("₹%s", STR));
                savePref(activity, 1, "bal", STR.trim());
            } else {
                showAccessDeniedDialog(binding.root, result.getResponse());
            }
        } else if (flag == 1) {
            binding.progressBar.setVisibility(View.GONE);
            // The list is emptied before parsing, so a failed reload leaves no stale rows.
            if (!mainGameList.isEmpty()) {
                mainGameList.clear();
            }
            // Only an explicit "error" status counts as failure here; any other status is parsed
            // as a game list.
            if ("error".equals(result.getStatus())) {
                RequestSigner.showResponseError(result, binding.root);
            } else {
                arrayList = AppUtils.parseGameList(result.getResponse());
                binding.gameTypeButton.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.gameTypeButton, View.ALPHA,
                                0f, 1f).setDuration(animDuration)
                        .start();
                // With "hideholiday" set, items whose gstatus is "1" are dropped, so statuses "0",
                // "1", "0" keep two games.
                if (getBooleanPref(activity, "hideholiday")) {
                    for (Object obj : arrayList) {
                        if (!"1".equals(((games) obj).getGstatus())) {
                            mainGameList.add(obj);
                        }
                    }
                } else {
                    mainGameList.addAll(arrayList);
                }
                // The layout animation runs only when there are rows to animate.
                if (!mainGameList.isEmpty()) {
                    AppUtils.runLayoutAnimation(binding.gamesRecycler);
                }
                String s = getStringPref(activity, "gmload");
                // The label names the other list: "  GAMES " when "gmload" is "star", "STARLINE"
                // otherwise.
                binding.gameTypeButton.setText(s.equals("star") ? "  GAMES " : STARLINE_LABEL);
            }
            // Set in both outcomes, so the recycler switches back to the main adapter even after
            // an error leaves the list empty.
            recyclerView.setAdapter(mainAdapter);
        } else if (flag == 11) {
            binding.progressBar.setVisibility(View.GONE);

            if (!starGameList.isEmpty()) {
                starGameList.clear();
            }
            if ("success".equals(result.getStatus())) {
                binding.gameTypeButton.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.gameTypeButton, View.ALPHA,
                                0f, 1f).setDuration(animDuration)
                        .start();
                parsedItems = AppUtils.parseStarlineGames(result.getResponse());
                starGameList.addAll(parsedItems);
                if (!starGameList.isEmpty()) {
                    AppUtils.runLayoutAnimation(binding.gamesRecycler);
                }
                String s = getStringPref(activity, "gmload");
                binding.gameTypeButton.setText(s.equals("star") ? "  GAMES " : STARLINE_LABEL);
            } else {
                RequestSigner.showResponseError(result, binding.root);
            }
            // gamesRecycler is the same view as recyclerView, so this swaps which list it shows.
            binding.gamesRecycler.setAdapter(starAdapter);
        } else if (flag == 2 && "success".equals(result.getStatus())) {
            parsedItems = AppUtils.parseNotificationList(result.getResponse());
            ArrayList<notifications> arrayList2 = new ArrayList(parsedItems);
            if (arrayList2.isEmpty()) return;
            // A "notspin" of 0 opens the notice dialog right away. Any other value just pulses the
            // shortcut icon, whose click goes to GamesClickListener with 5.
            if (getIntPref(activity, "notspin") == 0) {
                // A one-element array lets the next listener advance the same counter the dialog
                // starts with.
                final int[] index = {0};
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View view = LayoutInflater.from(activity).inflate(2131492985, viewGroup,
                        false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                // Not cancelable, so back presses and outside touches don't close it; only the
                // listeners wired below can.
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                // A transparent window background lets only the inflated layout's own drawing
                // show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final Typeface typeface = font;
                TextView textView = view.findViewById(R.id.memotitle);
                TextView closeButton = view.findViewById(R.id.memoclose);
                TextView textView2 = view.findViewById(R.id.memoText);
                TextView countText = view.findViewById(R.id.changepage);
                TextView dateText = view.findViewById(R.id.mydate);
                Button nextButton = view.findViewById(R.id.nextnotice);

                countText.setTypeface(typeface);
                dateText.setTypeface(typeface);
                nextButton.setTypeface(typeface);
                nextButton.setBackground(activity.getDrawable(2131165403));

                textView2.setText(HtmlFormatter.fromHtml(arrayList2.get(index[0]).getMsg()));
                // The post-increment leaves index at 1 after the first notice is shown, so three
                // notices read "1/3" and the listener continues from the second.
                dateText.setText(arrayList2.get(index[0]++).getDatetime());

                // A single notice gets "Close" and its icon instead of "Next".
                if (arrayList2.size() > 1) {
                    nextButton.setText("Next");
                    nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165680, 0);
                } else {
                    nextButton.setText("Close");
                    nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165666, 0);
                }
                countText.setText(index[0] + "/" + arrayList2.size());

                alertDialog.show();

                closeButton.setOnClickListener(new DismissClickListener(alertDialog, 0));
                nextButton.setOnClickListener(new NoticeNextListener(mainGames.this, arrayList2, index,
                        alertDialog, textView2, dateText, nextButton, countText));
            } else {
                shortcutIcon.setVisibility(View.VISIBLE);
                shortcutIcon.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse));
            }
        }
    }

    /**
     * On true, closes this activity and all below it in the task through finishAffinity; on false,
     * does nothing.
     */
    @Override
    public final void onConfirm(boolean finish) {
        if (finish)
            finishAffinity();
    }

    /**
     * Builds the binding by hand, then styles the header and tiles, runs first-run setup, sends
     * the startup and notice requests, and wires all listeners and adapters. The loaders called
     * later depend on the fields set here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else so the touch overrides have a detector.
        gestureDetector = new GestureDetector(this, new FlingListener(this));
        View root = getLayoutInflater().inflate(2131492908, null, false);
        MainGamesBinding inflated = null;
        int viewId;
        // Stops at the first required view that the layout lacks.
        lookup:
        {
            // viewId is updated before each lookup, so on a break it names the view that was
            // missing.
            viewId = 2131296383;
            // This view and the LinearLayout further down are only checked for presence and are
            // not kept.
            if ((ConstraintLayout) ViewFinder.find(root, viewId) == null) break lookup;
            viewId = 2131296442;
            AppCompatButton gameTypeButton = (AppCompatButton) ViewFinder.find(root, viewId);
            if (gameTypeButton == null) break lookup;
            viewId = 2131296608;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.find(root, viewId);
            if (swipeRefresh == null) break lookup;
            viewId = 2131296782;
            RecyclerView gamesRecycler = (RecyclerView) ViewFinder.find(root, viewId);
            if (gamesRecycler == null) break lookup;
            viewId = 2131296783;
            ObservableScrollView scrollView = (ObservableScrollView) ViewFinder.find(root, viewId);
            if (scrollView == null) break lookup;
            viewId = 2131296850;
            ConstraintLayout shortcutLayout = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (shortcutLayout == null) break lookup;
            viewId = 2131296890;
            TextView balanceText = (TextView) ViewFinder.find(root, viewId);
            if (balanceText == null) break lookup;
            viewId = 2131296891;
            ProgressBar progressBar = (ProgressBar) ViewFinder.find(root, viewId);
            if (progressBar == null) break lookup;
            viewId = 2131296892;
            ImageView noticeIcon = (ImageView) ViewFinder.find(root, viewId);
            if (noticeIcon == null) break lookup;
            viewId = 2131296893;
            if ((LinearLayout) ViewFinder.find(root, viewId) == null) break lookup;
            viewId = 2131296894;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (headerLayout == null) break lookup;
            viewId = 2131296895;
            TextView titleText = (TextView) ViewFinder.find(root, viewId);
            if (titleText == null) break lookup;
            // The root itself is cast to ConstraintLayout and is passed twice to the binding.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            viewId = 2131296898;
            TextView headerLabel = (TextView) ViewFinder.find(root, viewId);
            if (headerLabel == null) break lookup;
            viewId = 2131296988;
            ImageView alertIcon = (ImageView) ViewFinder.find(root, viewId);
            if (alertIcon == null) break lookup;
            viewId = 2131297199;
            ImageView calendarIcon = (ImageView) ViewFinder.find(root, viewId);
            if (calendarIcon == null) break lookup;
            viewId = 2131297206;
            Button notificationButton = (Button) ViewFinder.find(root, viewId);
            if (notificationButton == null) break lookup;
            viewId = 2131297207;
            ConstraintLayout notificationPanel = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (notificationPanel == null) break lookup;
            viewId = 2131297208;
            ConstraintLayout shortListLayout = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (shortListLayout == null) break lookup;
            viewId = 2131297209;
            Button jackpotButton = (Button) ViewFinder.find(root, viewId);
            if (jackpotButton == null) break lookup;
            viewId = 2131297210;
            Button guessingButton = (Button) ViewFinder.find(root, viewId);
            if (guessingButton == null) break lookup;
            viewId = 2131297211;
            ConstraintLayout guessingPanel = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (guessingPanel == null) break lookup;
            viewId = 2131297212;
            ConstraintLayout jackpotPanel = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (jackpotPanel == null) break lookup;
            viewId = 2131297213;
            Button playButton = (Button) ViewFinder.find(root, viewId);
            if (playButton == null) break lookup;
            viewId = 2131297214;
            ConstraintLayout playPanel = (ConstraintLayout) ViewFinder.find(root, viewId);
            if (playPanel == null) break lookup;
            viewId = 2131297233;
            TextView homeTitleText = (TextView) ViewFinder.find(root, viewId);
            if (homeTitleText == null) break lookup;
            viewId = 2131297372;
            TextView notificationLabel = (TextView) ViewFinder.find(root, viewId);
            if (notificationLabel == null) break lookup;
            viewId = 2131297373;
            TextView playLabel = (TextView) ViewFinder.find(root, viewId);
            if (playLabel == null) break lookup;
            viewId = 2131297374;
            TextView jackpotLabel = (TextView) ViewFinder.find(root, viewId);
            if (jackpotLabel == null) break lookup;
            viewId = 2131297375;
            TextView guessingLabel = (TextView) ViewFinder.find(root, viewId);
            if (guessingLabel == null) break lookup;
            viewId = 2131297520;
            TextView taglineText = (TextView) ViewFinder.find(root, viewId);
            if (taglineText == null) break lookup;
            viewId = 2131297560;
            WebView bannerWebView = (WebView) ViewFinder.find(root, viewId);
            if (bannerWebView == null) break lookup;
            inflated = new MainGamesBinding(rootLayout, gameTypeButton, swipeRefresh, gamesRecycler,
                    scrollView, shortcutLayout, balanceText, progressBar, noticeIcon,
                    headerLayout, titleText, rootLayout, headerLabel, alertIcon,
                    calendarIcon, notificationButton, notificationPanel, shortListLayout,
                    jackpotButton, guessingButton, guessingPanel, jackpotPanel,
                    playButton, playPanel, homeTitleText, notificationLabel, playLabel,
                    jackpotLabel, guessingLabel, taglineText, bannerWebView);
        }
        // inflated stays null only when the block was left by a break.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(viewId)));
        }
        binding = inflated;
        // Everything below reads views through binding, so this must come first.
        setContentView(binding.root);

        activity = this;
        font = ResourcesCompat.getFont(this, 2131230726);
        font2 = ResourcesCompat.getFont(activity, 2131230728);
        font3 = ResourcesCompat.getFont(activity, 2131230720);
        font4 = ResourcesCompat.getFont(activity, 2131230729);
        // Light status bar icons are set only when the app isn't in dark mode.
        if (!AppUtils.isDarkMode(activity))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        String string = HtmlFormatter.fromHtml(getDataValue("appBanner"));
        // A null result becomes a fallback message for the marquee.
        if (string == null) string = "Something went wrong";

        WebView webView = binding.bannerWebView;
        webView.setVisibility(View.VISIBLE);
        // The literal text "null" sends the user to ss in a new task and clears this one. finish()
        // only schedules the close, so the rest of onCreate still runs.
        if ("null".equals(string)) {
            startActivity(new Intent(activity, ss.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            overridePendingTransition(R.anim.rise_in, R.anim.shrink_out);
        }
        AppUtils.loadMarquee(webView, string);

        // Back presses go to a BackPressHandler built with 2 while this activity is at least
        // STARTED.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));

        binding.contentLayout.setVisibility(View.VISIBLE);

        TextView textView = binding.titleText;
        // The two title parts are upper-cased and joined, so "Star" and "Games" give "STARGAMES".
        String s = AppUtils.getTitleStart(textView.getContext()).toUpperCase()
                + AppUtils.getTitleEnd(textView.getContext()).toUpperCase();
        textView.setText(s);

        binding.gameTypeButton.setTypeface(font);
        binding.titleText.setTypeface(font);
        binding.balanceText.setTypeface(font2);

        binding.progressBar.getIndeterminateDrawable().setColorFilter(getColor(2131034981),
                PorterDuff.Mode.SRC_IN);

        binding.homeTitleText.setTypeface(font3);
        binding.taglineText.setText("Let's play games and win");
        binding.taglineText.setTypeface(font4);

        binding.swipeRefresh.setVisibility(View.VISIBLE);

        binding.headerLayout.setBackground(activity.getDrawable(2131165939));
        binding.alertIcon.setImageDrawable(activity.getDrawable(2131165617));
        binding.alertIcon.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse));

        binding.noticeIcon.setImageDrawable(activity.getDrawable(2131165564));

        binding.headerLabel.setBackground(activity.getDrawable(2131165712));
        binding.calendarIcon.setImageDrawable(activity.getDrawable(2131165715));

        binding.notificationLabel.setTypeface(font);
        binding.playLabel.setTypeface(font);
        binding.jackpotLabel.setTypeface(font);
        binding.guessingLabel.setTypeface(font);

        binding.notificationButton.setBackground(activity.getDrawable(2131165862));
        binding.playButton.setBackground(activity.getDrawable(2131165862));
        binding.jackpotButton.setBackground(activity.getDrawable(2131165862));
        binding.guessingButton.setBackground(activity.getDrawable(2131165862));

        binding.notificationButton.setCompoundDrawablesWithIntrinsicBounds(2131165626, 0, 0, 0);
        binding.playButton.setCompoundDrawablesWithIntrinsicBounds(2131165573, 0, 0, 0);
        binding.jackpotButton.setCompoundDrawablesWithIntrinsicBounds(2131165556, 0, 0, 0);
        binding.guessingButton.setCompoundDrawablesWithIntrinsicBounds(2131165561, 0, 0, 0);

        binding.gameTypeButton.setBackground(activity.getDrawable(2131165398));
        // Starts as "STARLINE"; onResponse relabels it once a list loads.
        binding.gameTypeButton.setText("STARLINE");
        binding.gameTypeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165818, 0);
        // openMainActivity saves "mop" as true, so the shortcut layout reappears on later
        // launches.
        boolean z = getBooleanPref(activity, "mop");
        setShortcutVisible(z);
        binding.gameTypeButton.setOnClickListener(new GamesClickListener(this, 0));

        // First-run setup guarded by "fup": it turns the shortlist display on, sets sort "1", and
        // subscribes to each of the topics "gr", "sr" and "other" whose flag isn't yet saved.
        if (!getBooleanPref(activity, "fup")) {
            savePref(activity, 2, "showshort", String.valueOf(true));
            savePref(activity, 1, "sortg", "1");
            savePref(activity, 2, "fup", String.valueOf(true));

            // Topic subscriptions are queued on the messaging subscriber task.
            if (!getBooleanPref(activity, "gr")) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.subscribeToTopic("gr").addOnSuccessListener(new MainGamesCallback(this, 1));
            }
            if (!getBooleanPref(activity, "sr")) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.subscribeToTopic("sr").addOnSuccessListener(new MainGamesCallback(this, 2));
            }
            if (!getBooleanPref(activity, "other")) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.subscribeToTopic("other").addOnSuccessListener(new MainGamesCallback(this, 3));
            }
        }
        // Must be set before onResume, because its wallet request sends this value.
        userMobile = getMobileNumber(activity);
        // Two separate scroll hooks are used, one on the view tree and one on the scroll view
        // itself.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this));
        binding.scrollView.setOnScrollChangedListener(new MainGamesCallback(this, 5));
        // Tagged 0, with parameters from buildRequestParams for "main".
        new ApiRequest(activity, this).execute(0, encryptPayload(buildParamArray(
                buildRequestParams(activity, "main"))));
        // Used only by the fade-ins in onResponse, which run after this point.
        animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

        // Shows the cached balance at once; the wallet reply replaces it.
        binding.balanceText.setText(String.format("₹%s", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("bal", "0")));

        // The pulse set on alertIcon above is cleared and the icon hidden until the notices branch
        // shows it.
        shortcutIcon = binding.alertIcon;
        shortcutIcon.clearAnimation();
        shortcutIcon.setVisibility(View.GONE);
        shortcutIcon.setOnClickListener(new GamesClickListener(this, 5));

        // A missing or non-numeric value leaves notVersion unchanged.
        try {
            notVersion = Integer.parseInt(getDataValue("notVersion"));
        } catch (NumberFormatException ignored) {
        }
        int savedNoticeVersion = getIntPref(activity, "nver");
        // Notices are fetched only when the data version is ahead of the saved one: "notVersion" 5
        // with "nver" 3 sends a request carrying "3".
        if ((notVersion - savedNoticeVersion) > 0) {
            String s3 = String.valueOf(savedNoticeVersion);
            // A separate list, so requestParams is left for the wallet and game loaders.
            ArrayList list = getSeedList();
            list.add("newnotifics");
            list.add(userMobile);
            list.add(AppState.token);
            list.add("ssionKey");
            list.add(s3);
            String str = encryptPayload(buildParamArray(list));
            new ApiRequest(activity, this).execute(2, str);
        }

        binding.noticeIcon.setOnClickListener(new GamesClickListener(this, 6));
        new SimpleDateFormat("EEEE").format(new Date());
        binding.calendarIcon.setOnClickListener(new GamesClickListener(this, 7));
        binding.notificationPanel.setOnClickListener(new GamesClickListener(this, 1));
        binding.playPanel.setOnClickListener(new GamesClickListener(this, 2));
        binding.jackpotPanel.setOnClickListener(new GamesClickListener(this, 3));
        binding.guessingPanel.setOnClickListener(new GamesClickListener(this, 4));

        // Any value containing "null" falls back to the default title.
        String tit = getDataValue("homeTitles").contains("null") ? "believe us, we believe you"
                : getDataValue("homeTitles");
        binding.homeTitleText.setText(tit.toUpperCase());
        this.refreshLayout = binding.swipeRefresh;
        (this.recyclerView = binding.gamesRecycler).setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GameStatementAdapter adapter = new GameStatementAdapter(1);
        // The adapter holds mainGameList itself, so onResponse fills it in place.
        adapter.items = mainGameList;
        adapter.screen = activity;
        ResourcesCompat.getFont(activity, 2131230726);
        adapter.owner = ResourcesCompat.getFont(activity, 2131230727);
        mainAdapter = adapter;
        starAdapter = new ModalGamesAdapter(this, starGameList);
        // The main adapter is shown first; onResponse swaps in starAdapter for the starline list.
        this.recyclerView.setAdapter(mainAdapter);
        // Pull-to-refresh goes to a MainGamesCallback built with 0.
        this.refreshLayout.setOnRefreshListener(new MainGamesCallback(this, 0));
    }

    /**
     * Refreshes the balance on each resume, but reloads games only when "loadstatus" contains
     * "yes" in any letter case. An empty main list forces that value, so the first resume always
     * loads.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadWalletBalance();
        if (mainGameList.isEmpty()) {
            savePref(activity, 1, "loadstatus", "yes");
        }
        // With "checkShort" set, the shortlist row shows only when "showshort" is true and
        // "gmload" isn't "star".
        if (getBooleanPref(activity, "checkShort")) {
            boolean z = getBooleanPref(activity, "showshort");
            String loadedType = getStringPref(activity, "gmload");
            binding.shortListLayout.setVisibility((z && !loadedType.equals("star"))
                    ? View.VISIBLE : View.GONE);
        }
        if (getStringPref(activity, "loadstatus").toLowerCase().contains("yes")) loadInitialGames();
    }

    /**
     * Touches that reach the activity itself go only to the detector. Unlike dispatchTouchEvent
     * there is no null check here, so this relies on onCreate having run.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Sets "loadstatus" to "no" before loading, so the next resume won't reload unless something
     * sets it back to "yes". A "gmload" of "star" hides the shortlist row and loads starline; any
     * other value loads the main list.
     */
    public final void loadInitialGames() {
        float f = AppState.scale;
        savePref(activity, 1, "loadstatus", "no");
        if (getStringPref(activity, "gmload").equals("star")) {
            binding.shortListLayout.setVisibility(View.GONE);
            loadStarlineGames();
        } else loadMainGames();
    }

    /**
     * Follows the same sequence as loadMainGames, but index 1 becomes "starline", no sort value is
     * appended, and the request is tagged 11 for the starline branch of onResponse.
     */
    public final void loadStarlineGames() {
        loadWalletBalance();
        binding.gameTypeButton.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        requestParams.set(1, "starline");
        String str = encryptPayload(buildParamArray(requestParams));
        new ApiRequest(activity, this).execute(11, str);
    }
}
