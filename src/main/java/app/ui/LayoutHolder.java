package app.ui;

import android.view.View;

import u0.X_2;

import app.binding.HistoryBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class LayoutHolder extends X_2 {
    public HistoryBinding binding;

    public LayoutHolder(View view) {
        super(view);
    }
}
