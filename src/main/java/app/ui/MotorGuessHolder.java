package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailScreenBinding;

/**
 * Binding has no initializer and stays null until it is assigned.
 */
public final class MotorGuessHolder extends RecyclerView.ViewHolder {
    public DetailScreenBinding binding;

    public MotorGuessHolder(View view) {
        super(view);
    }
}
