package app.listeners2;

import android.view.View;

import rows.AccountItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a rate row. itemRow stays null until assigned outside the constructor.
 */
public final class RateViewHolder extends RecyclerView.ViewHolder {
    public RateViewHolder(View view) {
        super(view);
    }

    public AccountItemBinding itemRow;
}
