/*
 * Shows a list of three-string rows as cards for a gpoint screen and lets a tapped row be removed
 * while that screen's balance and games summary are recomputed. onCreateViewHolder inflates a
 * card, checks its required children and stores them in a CardBinding on a PanelViewHolder;
 * onBindViewHolder fills the three texts and attaches a ListRowClickListener in mode 2, which
 * leads to onItemClick. The items list is the caller's own list object, so removals here change it
 * for the caller too. The screen's listAnimState is read and written both by
 * onViewAttachedToWindow and by onItemClick.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.CardBinding;
import app.listeners.ListRowClickListener;
import og.newlife.gpoint;

import views.ViewFinder;

public final class PanelAdapter extends RecyclerView.Adapter {
    public final gpoint panel;
    public boolean animated = false;
    public final ArrayList items;
    public final TextView subtitleView;
    public final TextView titleView;

    public PanelAdapter(gpoint panel, ArrayList items, TextView subtitleView, TextView titleView) {
        this.panel = panel;
        this.items = items;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position; onCreateViewHolder ignores the type.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PanelViewHolder holder = (PanelViewHolder) viewHolder;
        // Each item must be a String[] with at least three entries; entry 1 must also parse as an
        // int, because onItemClick sums it.
        holder.binding.titleText.setText(((String[]) this.items.get(position))[0]);
        holder.binding.detailText.setText(((String[]) this.items.get(position))[1]);
        holder.binding.valueText.setText(((String[]) this.items.get(position))[2]);
        // The position is captured at bind time; after a removal notifyDataSetChanged rebinds the
        // rows, so each listener gets its new position.
        holder.binding.layout.setOnClickListener(new ListRowClickListener(this, holder, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492930, parent, false);
        CardView card = (CardView) view;
        // Id of the first required child that is missing
        int missingId = 2131296492;
        // The first and third children are only checked for presence; they are not kept in the
        // binding.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131296492) != null) {
            missingId = 2131296561;
            ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296561);
            if (layout != null) {
                missingId = 2131296624;
                if ((TextView) ViewFinder.findChildViewById(view, 2131296624) != null) {
                    missingId = 2131296643;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131296643);
                    if (titleText != null) {
                        missingId = 2131297099;
                        TextView detailText = (TextView) ViewFinder.findChildViewById(view, 2131297099);
                        if (detailText != null) {
                            missingId = 2131297528;
                            TextView valueText = (TextView) ViewFinder.findChildViewById(view, 2131297528);
                            if (valueText != null) {
                                // The inflated root must be a CardView, or the earlier cast throws
                                // ClassCastException; it is passed both as the root and as the
                                // card.
                                CardBinding cardBinding = new CardBinding(card, card, layout, titleText, detailText, valueText);
                                PanelViewHolder holder = new PanelViewHolder(card);
                                holder.binding = cardBinding;
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // missing child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        PanelViewHolder holder = (PanelViewHolder) viewHolder;
        int b = holder.getAdapterPosition();
        gpoint gpointScreen = this.panel;
        // Only a holder whose adapter position is above the screen's listAnimState animates, and it then raises
        // that mark. Rows already passed do not animate again until listAnimState is lowered.
        if (b > gpointScreen.listAnimState) {
            gpointScreen.listAnimState = holder.getAdapterPosition();
            CardView cardView = holder.binding.card;
            // Sets the animation on the card; a card that is not animated here keeps no new
            // animation.
            Animation anim = AnimationUtils.loadAnimation(gpointScreen.activity, og.newlife.R.anim.item_slide_up);
            cardView.setAnimation(anim);
        }
    }

    /**
     * Removes a picked game after its row was tapped (ListRowClickListener mode 2): updates the
     * balance (subtitleView) and the games summary (titleView) as gpoint does when it adds one,
     * hides the summary views when the list is empty, and frees the row for the next tap.
     */
    public final void onItemClick(int position, PanelViewHolder holder) {
        this.items.remove(position);
        notifyDataSetChanged();
        // Example: rows with entry 1 of "10" and "25" give a total of 35; with balanceText "100"
        // the subtitle reads "₹65".
        int total = 0;
        for (int i = 0; i < this.items.size(); i++) {
            total += Integer.parseInt(((String[]) this.items.get(i))[1]);
        }
        gpoint screen = this.panel;
        // balanceText must hold an integer string, or parseInt throws NumberFormatException.
        this.subtitleView.setText("\u20b9" + (Integer.parseInt(screen.balanceText) - total));
        String value = String.valueOf(total);
        // Pads the total to at least three digits: 5 becomes "005", 42 becomes "042", and 150
        // stays "150".
        if (value.length() == 1) {
            value = "00" + total;
        } else if (value.length() == 2) {
            value = "0" + total;
        }
        this.titleView.setText("|  Games : " + this.items.size() + ", Points : " + value + "  |");
        if (this.items.isEmpty()) {
            // Setting the mark back to -1 lets a row at position 0 animate again once rows are
            // added.
            screen.listAnimState = -1;
            this.titleView.setVisibility(View.GONE);
            screen.binding.summaryView.setVisibility(View.GONE);
            screen.binding.proceedLayout.setVisibility(View.GONE);
        }
        this.animated = false;
        // Enables the tapped row again so it can take the next tap.
        holder.binding.layout.setEnabled(true);
    }
}
