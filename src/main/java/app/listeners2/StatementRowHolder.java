/*
 * Wraps one statement or notice row for a RecyclerView; the constructor only hands the view to the
 * base class.
 */
package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StatementOrNoticesBinding;

public final class StatementRowHolder extends RecyclerView.ViewHolder {
    /**
     * The row binding stays null until assigned after construction.
     */
    public StatementOrNoticesBinding rowBinding;

    public StatementRowHolder(View view) {
        super(view);
    }
}
