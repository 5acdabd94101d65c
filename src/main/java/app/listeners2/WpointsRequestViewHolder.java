/*
 * Wraps one request row view for a RecyclerView; the constructor only passes the view to the base
 * class.
 */
package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.WpointsRequestBinding;

public final class WpointsRequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by RequestsAdapter right after construction and null until then.
     */
    public WpointsRequestBinding binding;

    public WpointsRequestViewHolder(View v) {
        super(v);
    }
}
