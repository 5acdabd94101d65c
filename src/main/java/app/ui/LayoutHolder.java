/*
 * ViewHolder that pairs a row view with a HistoryBinding field, null until assigned.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryBinding;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public HistoryBinding binding;

    public LayoutHolder(View view) {
        super(view);
    }
}
