/*
 * Keeps a game row's ItemBinding with its RecyclerView holder, so it is reached again on rebind
 * without a fresh lookup.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class ModalGameHolder extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public ModalGameHolder(View view) {
        super(view);
    }
}
