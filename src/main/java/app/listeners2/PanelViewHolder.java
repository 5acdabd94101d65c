package app.listeners2;

import android.view.View;

import app.binding.CardBinding;

public final class PanelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Null until PanelAdapter.onCreateViewHolder sets it right after construction. onBindViewHolder uses it without checking.
     */
    public CardBinding binding;

    public PanelViewHolder(View itemView) {
        super(itemView);
    }
}
