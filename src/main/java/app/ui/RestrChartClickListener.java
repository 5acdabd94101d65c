/*
 * Handles taps on a game row's chart buttons. It saves the game's subname under the "chartgm"
 * preference and opens a chart activity with a fade transition. kind 0 opens charts and any other
 * value opens chartjd. The adapter's screen must be a restrView activity, because it is cast to
 * that type and used to launch.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evlenix.chartjd;
import com.evlenix.charts;
import com.evlenix.restrView;

import app.listeners2.GameStatementAdapter;

import app.newlife.helpers.AppUtils;

import og.newlife.R;
import og.newlife.modals.games;

public final class RestrChartClickListener implements View.OnClickListener {
    public final int kind;
    public final GameStatementAdapter holder;
    public final games game;

    /**
     * kind is fixed when the listener is made, so one instance always opens the same chart screen.
     */
    public RestrChartClickListener(GameStatementAdapter gameStatementAdapter, games games, int i) {
        this.kind = i;
        this.holder = gameStatementAdapter;
        this.game = games;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GameStatementAdapter gameStatementAdapter = this.holder;
                // getClass() here only forces a NullPointerException when the adapter is null.
                gameStatementAdapter.getClass();
                String subname = this.game.getSubname();
                restrView restrView = (restrView) gameStatementAdapter.screen;
                AppUtils.savePref(restrView, 1, "chartgm", subname);
                restrView.startActivity(new Intent(restrView, charts.class));
                restrView.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            // Every kind other than 0 lands here, so an unexpected value opens chartjd instead of
            // failing.
            default:
                GameStatementAdapter gameStatementAdapter2 = this.holder;
                gameStatementAdapter2.getClass();
                String subname2 = this.game.getSubname();
                restrView restrView2 = (restrView) gameStatementAdapter2.screen;
                AppUtils.savePref(restrView2, 1, "chartgm", subname2);
                restrView2.startActivity(new Intent(restrView2, chartjd.class));
                restrView2.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
        }
    }
}
