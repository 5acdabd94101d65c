package app.listeners2;

import android.view.View;

import app.binding.ItemAdapter;

public final class CustomViewHolder extends u0.X_2 {
    /**
     * The adapter field stays null until assigned after construction.
     */
    public ItemAdapter adapter;

    public CustomViewHolder(View view) {
        super(view);
    }
}
