/*
 * RecyclerView adapter that shows each element of items as text in a card row and tracks the
 * furthest position attached so far. onCreateViewHolder builds a CountHolder and gives it a
 * CompatWrapper binding. onBindViewHolder puts items[i] into that binding's target text view.
 * onViewAttachedToWindow raises maxPosition.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import views.ViewFinder;

import app.compat.CompatWrapper;

import androidx.recyclerview.widget.RecyclerView;

public final class NumberedAdapter extends RecyclerView.Adapter {
    /**
     * No constructor or setter assigns this here; it must be set before the adapter is used, and
     * its elements must be CharSequence values.
     */
    public ArrayList items;
    public int maxPosition;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView never reuses a holder from one
        // position for another.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TextView) ((CountHolder) viewHolder).binding.target).setText((CharSequence) this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492942, viewGroup, false);
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131296640);
        if (textView == null) {
            // Thrown when the inflated layout lacks the text view the binding needs.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296640)));
        }
        CardView cardView = (CardView) inflate;
        CompatWrapper binding = new CompatWrapper(cardView, textView);
        CountHolder countHolder = new CountHolder(cardView);
        countHolder.binding = binding;
        return countHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        CountHolder holder = (CountHolder) viewHolder;
        ArrayList items = this.items;
        if (String.valueOf(items.size()).length() < 2) {
            items.size();
        } else {
            String.valueOf(items.size());
        }
        int position = holder.getAdapterPosition() + 1;
        if (String.valueOf(position).length() >= 2) {
            String.valueOf(position);
        }
        // Remember the furthest position attached so far.
        if (holder.getAdapterPosition() > this.maxPosition) {
            // maxPosition starts at 0, so position 0 never changes it, and a holder with no
            // adapter position (-1) never raises it.
            this.maxPosition = holder.getAdapterPosition();
        }
    }
}
