package app.ui;

import android.view.View;

import app.binding.CardBinding;

import u0.X_2;

/**
 * binding is null until PointsAdapter assigns it right after construction.
 */
public final class PointsViewHolder extends X_2 {
    public CardBinding binding;

    public PointsViewHolder(View itemView) {
        super(itemView);
    }
}
