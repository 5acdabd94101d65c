package app.listeners2;

import android.view.View;

import rows.AccountItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an account row. itemRow stays null until assigned outside the constructor.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View view) {
        super(view);
    }

    public AccountItemBinding itemRow;
}
