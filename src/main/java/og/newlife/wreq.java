/*
 * Runs a screen that lists pending requests for the current user. onCreate sets up the list, turns
 * the loading overlay on and enqueues getPendingWrequest, whose reply is handled by CompatWrapper
 * with type 26. The adapter (MultiViewAdapter type 4) and CompatWrapper share one list through
 * items and its alias requests, and the recycler and overlay are also published as recyclerView
 * and refreshLayout. These aliases are set before the request is enqueued, so the callback finds
 * them filled.
 */
package og.newlife;

import app.compat.CompatWrapper;

import loading.LoadingOverlay;

import app.listeners.ActionClickListener;
import app.listeners.BackPressHandler;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiViewAdapter;

import base.BaseActivity;

import java.util.ArrayList;

import bindings.WreqBinding;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;

import network.ApiClient;

public class wreq extends BaseActivity {
    public WreqBinding binding;
    public final wreq activity = this;
    /**
     * Holds the value of AppUtils.getUserId, passed as the last argument of getPendingWrequest.
     */
    public String mobile = "";
    public int state = -1;
    public final ArrayList items = new ArrayList<>();
    public MultiViewAdapter adapter;
    public RecyclerView recycler;
    public LoadingOverlay loader;
    public static final int DEFAULT_VALUE = 0;
    /** The same list as items, as CompatWrapper (type 26) reads it. */
    public final ArrayList requests = items;
    /** The same view as recycler, as CompatWrapper (type 26) reads it. */
    public RecyclerView recyclerView;
    /** The same overlay as loader, as CompatWrapper (type 26) turns it off. */
    public LoadingOverlay refreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WreqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 28));

        mobile = AppUtils.getUserId(activity);

        recycler = findViewById(R.id.wreq_recycler);
        // The alias must be set here, before the enqueue below, so the callback reads the same
        // recycler.
        recyclerView = recycler;
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MultiViewAdapter(this, items, 4);
        recycler.setAdapter(adapter);

        TextView back = findViewById(R.id.wreq_back);
        back.setOnClickListener(new ActionClickListener(12, activity));

        if (!AppUtils.isDarkMode(activity))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The overlay is attached to the root of the back button's view hierarchy, so it covers
        // the whole window.
        loader = new LoadingOverlay(back.getRootView());
        refreshLayout = loader;
        loader.setLoading(true);

        ApiClient.getInstance().getClass();
        // The call is enqueued, so onCreate goes on and styles the views below while the reply is
        // still pending.
        ApiClient.createApi().getPendingWrequest("0123456789", AppState.token, mobile).enqueue(
                new CompatWrapper(26, this)
        );

        ((RelativeLayout) findViewById(R.id.custom_dialog_layout)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.wreq_container)).setBackground(activity.getDrawable(R.drawable.bg_wreq));
        back.setBackground(activity.getDrawable(R.drawable.bg_back));
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Same font-scale override as in wpoints: AppState.scale replaces fontScale before the
        // base context is attached.
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = AppState.scale;
        applyOverrideConfiguration(override);

        super.attachBaseContext(base);
    }
}
