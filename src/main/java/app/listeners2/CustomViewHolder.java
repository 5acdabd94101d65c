package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAdapter;

public final class CustomViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter field stays null until assigned after construction.
     */
    public ItemAdapter adapterRef;

    public CustomViewHolder(View view) {
        super(view);
    }
}
