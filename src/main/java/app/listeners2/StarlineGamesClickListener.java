/*
 * Handles clicks on a starlinegames screen. Action 0 restarts into mainGames, action 1 opens the
 * navigation drawer, and any other value toggles the expanded, collapsed and detail views. When
 * that toggle expands, it also sends a starLineRates request through ApiRequest with the activity
 * as the second argument.
 */
package app.listeners2;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import network.ApiRequest;
import com.evlenix.mainGames;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.starlinegames;

public final class StarlineGamesClickListener implements View.OnClickListener {
    public final starlinegames activity;
    public final int action;

    public StarlineGamesClickListener(starlinegames starlinegames, int action) {
        this.action = action;
        this.activity = starlinegames;
    }

    @Override
    public final void onClick(View view) {
        starlinegames starlinegames = this.activity;
        switch (this.action) {
            default: {
                LayoutTransition layoutTransition = starlinegames.binding.rootLayout.getLayoutTransition();
                // If the expanded view is showing, it is hidden and the collapsed view returns
                // with a rotation from 90 to 0 degrees; no request is sent on this path.
                if (starlinegames.binding.expandedView.getVisibility() == 0) {
                    starlinegames.binding.expandedView.setVisibility(8);
                    starlinegames.binding.collapsedView.setVisibility(0);
                    // CHANGING must be enabled on the root layout's transition so size changes of
                    // the remaining children animate too; getLayoutTransition returns null if none
                    // is set, which would throw here.
                    layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                    ObjectAnimator.ofFloat(starlinegames.binding.collapsedView, View.ROTATION, new float[]{90.0f, 0.0f})
                            .setDuration(starlinegames.animDuration).start();
                    return;
                }
                // The other path hides the collapsed view and fades the detail view in while the
                // collapsed one fades out, all over animDuration.
                starlinegames.binding.collapsedView.setVisibility(8);
                starlinegames.binding.detailView.setVisibility(0);
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                ObjectAnimator.ofFloat(starlinegames.binding.collapsedView, View.ALPHA, new float[]{1.0f, 0.0f})
                        .setDuration(starlinegames.animDuration).start();
                ObjectAnimator.ofFloat(starlinegames.binding.detailView, View.ALPHA, new float[]{0.0f, 1.0f})
                        .setDuration(starlinegames.animDuration).start();
                starlinegames.binding.totalText.setVisibility(4);
                starlinegames.binding.countLayout.setVisibility(4);
                // The activity's requestParams is replaced each time. Its order is the seed list,
                // the "starLineRates" name, playerId, AppState.token, then a fixed string; it is
                // turned into an array, encrypted and sent with request code 2.
                starlinegames.requestParams = AppUtils.getSeedList();
                starlinegames.requestParams.add("starLineRates");
                starlinegames.requestParams.add(starlinegames.playerId);
                starlinegames.requestParams.add(AppState.token);
                starlinegames.requestParams.add("ssionKey");
                String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(starlinegames.requestParams));
                new ApiRequest(starlinegames.activity, starlinegames).send(2, payload);
                return;
            }
            case 1: {
                starlinegames.drawerLayout.openDrawer(GravityCompat.START);
                return;
            }
            case 0: {
                // These flags make mainGames the only activity in a fresh task, and finish closes
                // this screen too.
                starlinegames.startActivity(new Intent(starlinegames.activity, mainGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                starlinegames.overridePendingTransition(og.newlife.R.anim.rise_in, og.newlife.R.anim.dim_exit);
                starlinegames.finish();
            }
        }
    }
}
