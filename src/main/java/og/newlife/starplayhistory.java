/*
 * The history is requested once in onCreate with the progress bar shown, and the reply or error
 * hides it. On success history is replaced, the header set and the adapter attached; otherwise the
 * reply's text appears in a snackbar.
 */
package og.newlife;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.ActionClickListener;
import app.listeners.BackPressHandler;
import app.listeners2.ScrollListener;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import app.ui.TransactionAdapter;

import base.BaseActivity;

import bindings.StarplayHistoryBinding;

import callbacks.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import network.ApiRequest;

import og.newlife.modals.response;
import og.newlife.modals.transactionStatements;

import requests.RequestSigner;

/**
 * Starline play history: the signed "starLinePlayHistory" request (code 1) fills history, shown
 * through TransactionAdapter; ScrollListener (kind 1) keeps dateHeader on the first visible row's
 * date. The back control and the back key finish the screen (ActionClickListener 10).
 */
public class starplayhistory extends BaseActivity implements ResponseCallback {

    public static final int DEFAULT_VALUE = 0;

    public StarplayHistoryBinding binding;
    public starplayhistory activity;
    public TransactionAdapter adapter;
    public final ArrayList<transactionStatements> history = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Forces AppState.scale as the font scale before super.attachBaseContext, so the resources
        // are built with it.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = AppState.scale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StarplayHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 24));
        if (!AppUtils.isDarkMode(activity)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding.backButton.setOnClickListener(new ActionClickListener(10, this));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The adapter wraps history by reference and is attached only after data arrives.
        adapter = new TransactionAdapter(history, this);
        binding.recyclerView.addOnScrollListener(new ScrollListener(1, this));

        binding.progressBar.setVisibility(View.VISIBLE);
        List<String> params = AppUtils.getSeedList();
        params.add("starLinePlayHistory");
        params.add(AppUtils.getMobileNumber(activity));
        // sign appends AppState.token and "ssionKey" to params itself, so the list ends with
        // "starLinePlayHistory", the mobile number, the token and the key; params is also passed
        // as the fourth argument.
        String json = RequestSigner.sign(params, AppState.token, "ssionKey", params);
        new ApiRequest(activity, this).send(1, json);
    }

    @Override
    public final void onResponse(response r, int code) {
        // Hidden first, so the bar disappears whatever the status is.
        binding.progressBar.setVisibility(View.GONE);
        if ("success".equals(r.getStatus())) {
            // Cleared before adding, so a reply replaces earlier rows.
            history.clear();
            history.addAll(AppUtils.parseStatementList(r.getResponse()));
            // With no rows the header keeps its current text, since get(0) would throw on an empty
            // list.
            if (!history.isEmpty()) {
                binding.dateHeader.setText(history.get(0).getDates());
            }
            binding.recyclerView.setAdapter(adapter);
            // Unlike in starlinegames, the animation runs even when the list is empty.
            AppUtils.runLayoutAnimation(binding.recyclerView);
        } else {
            RequestSigner.showFailure(r, binding.getRoot());
        }
    }

    @Override
    public final void onError(String err) {
        // The error path also hides the progress bar, so it never stays spinning after a failed
        // connection.
        binding.progressBar.setVisibility(View.GONE);
        RequestSigner.showError("err: ", err, binding.getRoot());
    }
}
