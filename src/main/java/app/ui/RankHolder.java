package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.SplashBinding;

/**
 * RanksAdapter.onCreateViewHolder assigns the binding right after constructing this holder.
 */
public final class RankHolder extends RecyclerView.ViewHolder {
    public SplashBinding binding;

    public RankHolder(View view) {
        super(view);
    }
}
