package app.ui;

import android.view.View;

import u0.X_2;

import app.rows.ButtonBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class MiscHolder extends X_2 {
    public ButtonBinding binding;

    public MiscHolder(View view) {
        super(view);
    }
}
