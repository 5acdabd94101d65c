/*
 * ViewHolder pairing a row view with its GameItemBinding, which ClickActionListener reads and
 * restyles.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GameItemBinding;

public final class GameHolder extends RecyclerView.ViewHolder {
    public GameItemBinding binding;

    public GameHolder(View view) {
        super(view);
    }
}
