/*
 * Handles taps on a game row's chart buttons. It saves the game's subname under the "chartgm"
 * preference, then opens a chart activity with a fade transition. kind chooses the activity: 0
 * opens charts and any other value opens chartjd. The adapter's screen must be a mainGames
 * activity, because it is cast to that type and used to launch.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evlenix.chartjd;
import com.evlenix.charts;
import com.evlenix.mainGames;

import app.listeners2.GameStatementAdapter;

import app.newlife.helpers.AppUtils;

import og.newlife.R;
import og.newlife.modals.games;

public final class ChartClickListener implements View.OnClickListener {
    public final int kind;
    public final GameStatementAdapter holder;
    public final games game;

    public ChartClickListener(GameStatementAdapter gameStatementAdapter, games games, int i) {
        // kind is fixed when the listener is made, so one instance always opens the same chart
        // screen.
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
                mainGames mainGames = (mainGames) gameStatementAdapter.screen;
                AppUtils.savePref(mainGames, 1, "chartgm", subname);
                mainGames.startActivity(new Intent(mainGames, charts.class));
                mainGames.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            // Every kind other than 0 lands here, so an unexpected value opens chartjd instead of
            // failing.
            default:
                GameStatementAdapter gameStatementAdapter2 = this.holder;
                gameStatementAdapter2.getClass();
                String subname2 = this.game.getSubname();
                mainGames mainGames2 = (mainGames) gameStatementAdapter2.screen;
                AppUtils.savePref(mainGames2, 1, "chartgm", subname2);
                mainGames2.startActivity(new Intent(mainGames2, chartjd.class));
                mainGames2.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
        }
    }
}
