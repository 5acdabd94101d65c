/*
 * Wraps one play-history row view for a RecyclerView and keeps its ListItemBinding in a public,
 * mutable field for whoever binds the row.
 */
package app.listeners2;

import android.view.View;

import app.binding.ListItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a play-history row. rowBinding stays null until assigned outside the constructor.
 */
public final class HistoryRowHolder extends RecyclerView.ViewHolder
{
    public HistoryRowHolder(View view)
    {
        super(view);
    }
    
    public ListItemBinding rowBinding;
}
