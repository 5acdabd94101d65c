package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiRequest;

public final class WpointsRequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by RequestsAdapter right after construction and null until then.
     */
    public ApiRequest binding;

    public WpointsRequestViewHolder(View v) {
        super(v);
    }
}
