/*
 * Holds the CardBinding that PointsAdapter assigns right after creating the holder; the field is
 * null until then.
 */
package app.ui;

import android.view.View;

import app.binding.CardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PointsViewHolder extends RecyclerView.ViewHolder {
    public CardBinding binding;

    public PointsViewHolder(View itemView) {
        super(itemView);
    }
}
