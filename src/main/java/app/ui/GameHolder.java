package app.ui;

import android.view.View;

import u0.X_2;

import app.binding.GameItemBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class GameHolder extends X_2 {
    public GameItemBinding binding;

    public GameHolder(View view) {
        super(view);
    }
}
