/*
 * Loads a list of games from the server and shows it in a vertical RecyclerView with
 * pull-to-refresh. onCreate connects the adapter to the shared games list and calls
 * loadRestrictedGames, which sends an encrypted request of type 1. onResponse clears the list,
 * fills it from the reply, and sets the adapter again so the new contents are drawn.
 */
package com.evlenix;

import requests.RequestSigner;

import network.ApiRequest;

import androidx.core.content.res.ResourcesCompat;

import listeners.RefreshListener;

import app.listeners.ActionClickListener;
import app.listeners.BackPressHandler;

import databinding.RestrBinding;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.GameStatementAdapter;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;

public class restrView extends BaseActivity implements DialogAnswerCallback, ResponseCallback {

    public restrView activity;
    public static final int DEFAULT_INT = Activity.MODE_PRIVATE;
    public RestrBinding binding;
    public RecyclerView listView;
    /**
     * The adapter receives this same list object in onCreate, so clearing or filling it here
     * changes what the adapter shows.
     */
    public final ArrayList games = new ArrayList();
    public ArrayList requestParams;
    public GameStatementAdapter adapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        float fontScale = AppState.scale;
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = fontScale;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onError(String error) {
        // On a network error the spinner stops and the current list is left unchanged.
        binding.refreshLayout.setRefreshing(false);
        RequestSigner.showError("err: ", error, binding.root);
    }

    @Override
    public final void onResponse(response resObj, int requestType) {
        switch (requestType) {
            case 1:
                binding.refreshLayout.setRefreshing(false);
                // Clearing first makes each refresh replace the list instead of adding to it; on
                // an error status the list stays empty.
                if (!games.isEmpty())
                    games.clear();
                if (!resObj.getStatus().equals("error")) {
                    games.addAll(AppUtils.parseGameList(resObj.getResponse()));
                    if (games.size() > 0) {
                        AppUtils.runLayoutAnimation(binding.recyclerView);
                    }
                } else {
                    RequestSigner.showResponseError(resObj, binding.root);
                }
                // Setting the adapter again makes the RecyclerView rebuild its rows from the
                // updated list, whether or not any rows were parsed.
                listView.setAdapter(adapter);
                break;
        }
    }

    @Override
    public final void onConfirm(boolean isOK) {
        // A positive answer closes this activity together with every activity below it in the
        // task.
        if (isOK)
            finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RestrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        if (!AppUtils.isDarkMode(activity))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding.backButton.setOnClickListener(new ActionClickListener(0, this));

        listView = binding.recyclerView;
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter is built with mode 2 and shares the games list and this activity; owner
        // holds the font returned by the second getFont call.
        adapter = new GameStatementAdapter(2);
        adapter.items = games;
        adapter.screen = activity;
        // the first font is loaded but only the second one is kept
        ResourcesCompat.getFont(activity, 2131230726);
        adapter.owner = ResourcesCompat.getFont(activity, 2131230727);
        listView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new RefreshListener(4, this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 4));

        // The first load runs on create; pull-to-refresh goes through RefreshListener with mode 4.
        loadRestrictedGames();
    }

    public final void loadRestrictedGames() {
        requestParams = AppUtils.getSeedList();
        requestParams.add("restrGms");
        requestParams.add(AppUtils.getMobileNumber(activity));
        requestParams.add(AppState.token);
        requestParams.add("ssionKey");
        // The spinner is turned on before sending and is turned off only in onResponse or onError.
        binding.refreshLayout.setRefreshing(true);
        new ApiRequest(activity, this).send(1, AppUtils.encryptPayload(AppUtils.buildParamArray(requestParams)));
    }
}
