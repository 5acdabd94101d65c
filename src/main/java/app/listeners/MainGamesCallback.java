/*
 * Reacts to events on the games screen by calling into the held mainGames instance. A swipe
 * refresh reloads the initial games, a returning activity result updates the shortcut's
 * visibility, and a successful task marks a flag in preferences.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Intent;

import com.evlenix.mainGames;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.OnScrollChangedListener;

/**
 * One object serves several callback interfaces. mode only affects onSuccess, which chooses the pref
 * flag to set.
 */
public final class MainGamesCallback implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, ActivityResultCallback, OnScrollChangedListener {
    public final mainGames games;

    public final int mode;

    public MainGamesCallback(mainGames games, int mode) {
        this.games = games;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        int i = mainGames.NO_FLAGS;
        games.loadInitialGames();
    }

    @Override
    public void onActivityResult(Object result) {
        // The "mop" preference is reset to "false" first in every case. The result's "tf" extra
        // then decides shortcut visibility, and with no data Intent or no extra the shortcut is
        // hidden.
        ActivityResult activityResult = (ActivityResult) result;

        mainGames games = this.games;
        AppUtils.savePref(games.activity, 2, "mop", "false");
        Intent intent = activityResult.getData();
        if (intent != null) {
            games.setShortcutVisible(intent.getBooleanExtra("tf", false));
            return;
        }
        games.setShortcutVisible(false);
    }

    @Override
    public void onSuccess(Object result) {
        int mode = this.mode;
        // The task result is a Void and carries no value; only the fact of success matters.
        Void response = (Void) result;

        switch (mode) {
            // gr
            case 1: {
                AppUtils.savePref(games.activity, 2, "gr", String.valueOf(true));
                return;
            }


            // sr
            case 2: {
                AppUtils.savePref(games.activity, 2, "sr", String.valueOf(true));
                return;
            }


            // other
            default: {
                // Mode 0 and every mode other than 1 and 2 land here and set "other" to "true".
                AppUtils.savePref(games.activity, 2, "other", String.valueOf(true));
                return;
            }
        }
    }


}
