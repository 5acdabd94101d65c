/*
 * ViewHolder holding an ItemGuessBinding whose text13 view ClickActionListener kind 0 copies.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemGuessBinding;

public final class GuessHolder extends RecyclerView.ViewHolder {
    public ItemGuessBinding binding;

    public GuessHolder(View view) {
        super(view);
    }
}
