package app.ui;

import android.view.View;

import u0.X_2;

import app.binding.ItemBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class ItemHolder extends X_2 {
    public ItemBinding binding;

    public ItemHolder(View view) {
        super(view);
    }
}
