package app.listeners2;

import android.view.View;

import app.binding.ListItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a date header row. headerCell stays null until assigned outside the constructor.
 */
public final class DateHeaderHolder extends RecyclerView.ViewHolder
{
    public DateHeaderHolder(View view)
    {
        super(view);
    }
    
    public ListItemBinding headerCell;
}
