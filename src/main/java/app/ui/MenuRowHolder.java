/*
 * Keeps a side-menu row's views with its RecyclerView holder, so they are reached again on rebind
 * without a fresh lookup.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rows.ItemMenuBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class MenuRowHolder extends RecyclerView.ViewHolder {
    public ItemMenuBinding binding;

    public MenuRowHolder(View view) {
        super(view);
    }
}
