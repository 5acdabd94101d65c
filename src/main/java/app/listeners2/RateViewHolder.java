/*
 * Wraps one rate row view for a RecyclerView and keeps its ItemRateBinding in a public, mutable
 * field.
 */
package app.listeners2;

import android.view.View;

import rows.ItemRateBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a rate row. itemRow stays null until assigned outside the constructor.
 */
public final class RateViewHolder extends RecyclerView.ViewHolder {
    public RateViewHolder(View view) {
        super(view);
    }

    public ItemRateBinding itemRow;
}
