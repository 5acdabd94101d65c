package app.ui;

import android.view.View;

import u0.X_2;

import app.binding.DetailScreenBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class GuessHolder extends X_2 {
    public DetailScreenBinding binding;

    public GuessHolder(View view) {
        super(view);
    }
}
