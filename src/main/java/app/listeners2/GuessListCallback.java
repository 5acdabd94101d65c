/*
 * Retrofit callback that finishes a guess-list load on the guessor screen. Either outcome fades
 * the progress bar out and the load button back in, re-enables the button and hides the progress
 * bar, reusing the AnimatorSet given by the caller. On a body whose status is "data", the returned
 * entries go into gameList, the newest timestamp is kept in lastTimestamp and the message
 * RecyclerView is rebound. Other statuses and a null body show a snackbar instead.
 */
package app.listeners2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import og.newlife.guessor;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.guessmsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GuessListCallback implements Callback {

    public final guessor game;
    public final AnimatorSet animatorSet;
    /**
     * Request marker: when it contains "x", the existing list is replaced; otherwise new entries
     * are appended to it.
     */
    public final String frontAn;

    public GuessListCallback(
            guessor game,
            AnimatorSet set,
            String data
            ) {

        this.game = game;

        this.animatorSet = set;

        this.frontAn = data;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {

        guessor guessorVal = this.game;

        AppUtils.showInfoSnackbar(guessorVal.binding.root, "Error : Connecting...");

        AnimatorSet varSet = this.animatorSet;

        // The progress bar fades to 0 and the button from 0.3 to full alpha over 250 ms. Both are
        // then set directly, so their end state holds while the animations still run.
        varSet.play(ObjectAnimator.ofFloat(
                (ProgressBar) guessorVal.binding.loadProgress, View.ALPHA, 1.0f, 0.0f
        ).setDuration(250));

        varSet.play(ObjectAnimator.ofFloat(
                (Button) guessorVal.binding.loadButton, View.ALPHA, 0.3f, 1.0f
        ).setDuration(250));

        varSet.start();

        ((Button) guessorVal.binding.loadButton).setEnabled(true);

        ((ProgressBar) guessorVal.binding.loadProgress).setVisibility(View.GONE);

    }

    @Override
    public final void onResponse(Call call, Response httpR) {

        guessor guessorVal = this.game;

        AnimatorSet varSet = this.animatorSet;

        varSet.play(ObjectAnimator.ofFloat(
                (ProgressBar) guessorVal.binding.loadProgress, View.ALPHA, 1.0f, 0.0f
        ).setDuration(250));

        varSet.play(ObjectAnimator.ofFloat(
                (Button) guessorVal.binding.loadButton, View.ALPHA, 0.3f, 1.0f
        ).setDuration(250));

        varSet.start();

        ((Button) guessorVal.binding.loadButton).setEnabled(true);

        ((ProgressBar) guessorVal.binding.loadProgress).setVisibility(View.GONE);

        // Retrofit gives a null body for unsuccessful HTTP responses, so that case also reaches
        // the generic snackbar.
        if (httpR.body() != null) {

            guessmsg message = (guessmsg) httpR.body();

            if (message.getStatus().equals("data")) {

                boolean reset = this.frontAn.contains("x");

                if (reset) {

                    guessorVal.gameList.clear();

                }

                guessorVal.gameList.addAll(message.getData());

                // the newest entry's timestamp is used for the next request
                ArrayList list = guessorVal.gameList;
                // Needs at least one entry after the add. With 3 entries this reads index 2.
                guessorVal.lastTimestamp = ((guessmsg.msg) list.get(list.size() - 1)).getTstamp();

                ((RecyclerView) guessorVal.binding.messageList).setAdapter(guessorVal.gamesAdapter);
                ((RecyclerView) guessorVal.binding.messageList).getRecycledViewPool().clear();
                ((RecyclerView) guessorVal.binding.messageList).setItemViewCacheSize(guessorVal.gameList.size());

            } else {

                // The server's response text is shown for any status other than "data".
                AppUtils.showInfoSnackbar(guessorVal.binding.root, message.getResponse());
            }

        } else {

            AppUtils.showInfoSnackbar(guessorVal.binding.root, "Something went wrong");
        }
    }
}
