package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.CompatWrapper;

/**
 * NumberedAdapter.onCreateViewHolder assigns the binding right after constructing this holder.
 */
public final class CountHolder extends RecyclerView.ViewHolder {
    public CompatWrapper binding;

    public CountHolder(View view) {
        super(view);
    }
}
