package app.listeners2;

import android.view.View;

import accounts.AccountItemBinding;
import recycler.ViewHolderBase;

/**
 * Holder for an account row. itemRow stays null until assigned outside the constructor.
 */
public final class ItemHolder extends ViewHolderBase {
    public ItemHolder(View view) {
        super(view);
    }

    public AccountItemBinding itemRow;
}
