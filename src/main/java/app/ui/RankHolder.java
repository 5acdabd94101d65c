package app.ui;

import android.view.View;

import u0.X_2;

import app.cards.SplashBinding;

/**
 * RanksAdapter.h assigns the binding right after constructing this holder.
 */
public final class RankHolder extends X_2 {
    public SplashBinding binding;

    public RankHolder(View view) {
        super(view);
    }
}
