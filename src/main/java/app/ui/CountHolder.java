package app.ui;

import android.view.View;

import u0.X_2;

import app.compat.CompatWrapper;

/**
 * NumberedAdapter.h assigns the binding right after constructing this holder.
 */
public final class CountHolder extends X_2 {
    public CompatWrapper binding;

    public CountHolder(View view) {
        super(view);
    }
}
