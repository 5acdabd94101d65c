/*
 * Click handler for the remove button on a saved-account row. It marks the holder's pendingAction
 * as 0 and disables the button, so another tap can't open a second dialog. It then opens the
 * removal dialog for the stored position through AlertDialogHelper, passing the adapter along.
 * Both mode branches do the same work.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.newlife.helpers.AlertDialogHelper;

public final class AccountClickListener implements View.OnClickListener {
    public final AccountsAdapter adapter;
    public final CashoutAccountViewHolder holder;
    public final int position;
    public final int mode;

    public AccountClickListener(AccountsAdapter adapter, CashoutAccountViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                AccountsAdapter adapter = this.adapter;
                CashoutAccountViewHolder holder = this.holder;
                // AccountsAdapter.onRowAction reads 0 here as a removal, and it re-enables the
                // button when it runs.
                holder.pendingAction = 0;
                ((ImageView) holder.binding.removeButton).setEnabled(false);

                new AlertDialogHelper(adapter.host.activity, adapter).showRemoveDialog(holder, this.position);
                break;
            }

            default: {
                AccountsAdapter adapter = this.adapter;
                CashoutAccountViewHolder holder = this.holder;
                holder.pendingAction = 0;
                ((ImageView) holder.binding.removeButton).setEnabled(false);

                new AlertDialogHelper(adapter.host.activity, adapter).showRemoveDialog(holder, this.position);
                break;
            }
        }
    }
}
