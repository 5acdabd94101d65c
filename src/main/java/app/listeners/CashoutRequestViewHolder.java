/*
 * Row holder for a request list: the caller supplies the item view, and loader stays null until it
 * is assigned after construction.
 */
package app.listeners;

import android.view.View;

import bindings.CashoutRequestBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CashoutRequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * loader.target is the TextView disabled while a cancel dialog is open.
     */
    public CashoutRequestBinding loader;

    public CashoutRequestViewHolder(View itemView) {
        super(itemView);
    }
}
