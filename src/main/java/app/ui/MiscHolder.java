package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rows.ButtonBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class MiscHolder extends RecyclerView.ViewHolder {
    public ButtonBinding binding;

    public MiscHolder(View view) {
        super(view);
    }
}
