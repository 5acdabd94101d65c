/*
 * Shows the guessor rank list. onCreate applies the font-scale override, binds the layout, sets up
 * a vertical list backed by RanksAdapter over rankList and queues the rank request, whose reply
 * CompatWrapper handles with code 25. rankList and ranks are one list and rankAdapter and adapter
 * one adapter, so rows filled through either name reach the adapter shown on screen.
 */
package og.newlife;

import app.listeners.ActionClickListener;
import app.listeners.BackPressHandler;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RanksAdapter;

import app.compat.CompatWrapper;

import base.BaseActivity;

import databinding.ActivityGuessorRankBinding;

import java.util.ArrayList;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import og.newlife.modals.response;
import og.newlife.modals.granks;

import network.ApiClient;

public class guessorRank extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public guessorRank activity;
    public String mobileNumber;
    public RanksAdapter rankAdapter;
    /**
     * Final, so the adapter's list reference never changes; rows must be cleared or added in
     * place.
     */
    public final ArrayList<granks.guessor> rankList = new ArrayList<>();
    /** The same list, as CompatWrapper (type 25) fills it with the rank rows. */
    public final ArrayList<granks.guessor> ranks = rankList;
    /** The same adapter as rankAdapter, as CompatWrapper (type 25) sets it. */
    public RanksAdapter adapter;


    public ActivityGuessorRankBinding binding;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Replaces the font scale with AppState.scale before the base context is attached, as on
        // the guess screen.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale; // Force your scale
        applyOverrideConfiguration(configuration); // Apply the override
        super.attachBaseContext(newBase);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityGuessorRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        mobileNumber = AppUtils.getMobileNumber(activity);
        // Code 12 identifies this screen to the shared back-press handler.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 12));
        if (!AppUtils.isDarkMode(activity)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Initialize adapters
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity,
                RecyclerView.VERTICAL, false);
        binding.rankRecycler.setLayoutManager(mLayoutManager);
        binding.rankRecycler.setNestedScrollingEnabled(false);
        rankAdapter = new RanksAdapter(activity, rankList);
        // Assigned before the request is queued, so the reply never finds adapter null.
        adapter = rankAdapter;

        // Shown before the request is queued. The result goes to CompatWrapper with code 25,
        // the value that separates it from the guess screen's search (24).
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance();
        ApiClient.createApi().getranklist( "0123456789",AppState.token, mobileNumber).enqueue(new CompatWrapper(25, this));
        // The back text uses ActionClickListener with code 2.
        binding.backText.setOnClickListener(new ActionClickListener(2,this));
    }
}
