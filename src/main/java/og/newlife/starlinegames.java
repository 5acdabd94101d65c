/*
 * onCreate wires the views and sends the games request at once; the rates request is sent later
 * from the header listener. Both replies reach onResponse, which branches on the code it gets
 * back: 1 refills gameList and attaches gamesAdapter, 2 rebuilds the rates panel as plain
 * TextViews. A reply whose status is not "success" only shows its text in a snackbar and changes
 * nothing on screen.
 */
package og.newlife;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.libraries.MultiTargetAdapter;
import app.listeners.BackPressHandler;
import app.listeners2.StarlineGamesClickListener;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import app.ui.ModalGamesAdapter;

import base.BaseActivity;

import bindings.StarlineGamesBinding;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import java.util.ArrayList;

import network.ApiRequest;

import og.newlife.modals.rate;
import og.newlife.modals.response;
import og.newlife.modals.starmodalgames;

import requests.RequestSigner;

/**
 * Starline games screen with a navigation drawer. The header returns to the main games
 * (StarlineGamesClickListener 0), opens the drawer (1) or toggles the rates panel and asks for the
 * rates (code 2, "starLineRates"); the drawer's items are handled by MultiTargetAdapter. The game
 * list is the "starline" reply (code 1), shown by ModalGamesAdapter. The exit confirmation
 * (StarlineGamesMenuRunnable) answers onConfirm.
 */
public class starlinegames extends BaseActivity implements ResponseCallback, DialogAnswerCallback {

    public StarlineGamesBinding binding;
    public starlinegames activity;
    public Context context;
    public DrawerLayout drawerLayout;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long animDuration;
    public ArrayList<String> requestParams;
    public String playerId;
    public ModalGamesAdapter gamesAdapter;
    public final ArrayList<starmodalgames> gameList = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        // The configuration is copied and its font scale forced to AppState.scale before
        // super.attachBaseContext, so the activity's resources use the app-wide text size and not
        // the system setting.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StarlineGamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        context = this;
        playerId = AppUtils.getMobileNumber(activity);
        animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // The binding's root is the DrawerLayout itself, so it serves as both the content view and
        // the drawer.
        drawerLayout = binding.getRoot();
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 23));
        if (!AppUtils.isDarkMode(activity)) {
            // Dark status-bar icons are requested only in light mode; dark mode keeps the default.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        binding.drawer.inflateMenu(R.menu.starline_drawer);
        binding.drawer.setNavigationItemSelectedListener(new MultiTargetAdapter(this));
        binding.backButton.setOnClickListener(new StarlineGamesClickListener(this, 0));
        binding.menuButton.setOnClickListener(new StarlineGamesClickListener(this, 1));
        binding.ratesHeader.setOnClickListener(new StarlineGamesClickListener(this, 2));
        binding.depositButton.setOnClickListener(v -> {
            startActivity(new Intent(activity, apoints.class));
            overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
        });

        // The adapter wraps gameList by reference and is attached only when the games reply
        // arrives, so the list stays empty until then.
        gamesAdapter = new ModalGamesAdapter(this, gameList);
        binding.gamesRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.gamesRecycler.setNestedScrollingEnabled(false);

        // The list holds the seed items, then "starline", the player id, AppState.token and the
        // literal "ssionKey", in that order. This is the same list RequestSigner.sign builds from
        // the first three.
        requestParams = AppUtils.getSeedList();
        requestParams.add("starline");
        requestParams.add(playerId);
        requestParams.add(AppState.token);
        requestParams.add("ssionKey");
        new ApiRequest(activity, this).send(1, AppUtils.encryptPayload(AppUtils.buildParamArray(requestParams)));
    }

    @Override
    public final void onResponse(response r, int code) {
        if (!"success".equals(r.getStatus())) {
            RequestSigner.showFailure(r, binding.rootLayout);
            return;
        }
        if (code == 1) {
            // Cleared before adding, so a repeated reply replaces the list and does not append to
            // it.
            gameList.clear();
            gameList.addAll(AppUtils.parseStarlineGames(r.getResponse()));
            // For example, 12 parsed games show "Games : 12".
            binding.totalText.setText("Games : " + gameList.size());
            binding.gamesRecycler.setAdapter(gamesAdapter);
            // The entry animation is skipped for an empty list.
            if (!gameList.isEmpty()) {
                AppUtils.runLayoutAnimation(binding.gamesRecycler);
            }
        } else if (code == 2) {
            // The rates panel lists each game type with its rate, as the rates screen shows them.
            binding.detailView.removeAllViews();
            for (rate item : AppUtils.parseRateList(r.getResponse())) {
                TextView row = new TextView(activity);
                // Each value is followed by a literal "0": a type "single" with foramt "10" and
                // amount "95" reads "single : 100 - 950".
                row.setText(item.getType() + " : " + item.getForamt() + "0 - " + item.getAmount() + "0");
                binding.detailView.addView(row);
            }
        }
    }

    @Override
    public final void onError(String err) {
        // Network failures and null bodies from ApiRequest arrive here as text, shown with an
        // "err: " prefix.
        RequestSigner.showError("err: ", err, binding.rootLayout);
    }

    @Override
    public final void onConfirm(boolean ok) {
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity; a false answer keeps the screen open.
        if (ok) {
            finishAffinity();
        }
    }
}
