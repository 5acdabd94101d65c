package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ItemRankBinding;

/**
 * RanksAdapter.onCreateViewHolder assigns the binding right after constructing this holder.
 */
public final class RankHolder extends RecyclerView.ViewHolder {
    public ItemRankBinding binding;

    public RankHolder(View view) {
        super(view);
    }
}
