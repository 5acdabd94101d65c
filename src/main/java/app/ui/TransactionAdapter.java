/*
 * Shows transactionStatements entries for the starplayhistory screen using ListItemBinding rows.
 * Binding fills in the amount, time and codes, and shows a date header on rows that carry a
 * datesDup value. Attaching a row updates a "total | position" counter view in the activity and
 * plays a slide-up animation the first time a higher position appears. lastAnimatedPosition and
 * headerCounter are the state those callbacks share.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import text.NumberFormatter;

import app.binding.ListItemBinding;

import og.newlife.modals.transactionStatements;
import og.newlife.R;
import og.newlife.starplayhistory;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Starts at -1 so that position 0 animates on its first attach.
     */
    public int lastAnimatedPosition = -1;
    public final ArrayList<transactionStatements> transactions;
    public final starplayhistory activity;
    public TextView headerCounter;

    public TransactionAdapter(ArrayList<transactionStatements> arrayList, starplayhistory activity) {
        this.transactions = arrayList;
        this.activity = activity;
        // Without an activity, headerCounter stays null and the counter update on attach is skipped.
        if (activity != null) {
            // The counter view is looked up once, so the activity's layout must already be set
            // when the adapter is built.
            this.headerCounter = (TextView) activity.findViewById(2131296597);
        }
    }

    @Override
    public final int getItemCount() {
        if (transactions == null) {
            return 0;
        }
        return transactions.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        transactionStatements transactionstatements = this.transactions.get(i);
        ((TextView) transactionViewHolder.binding.fourthView).setVisibility(8);
        ((TextView) transactionViewHolder.binding.fourthView).setBackground(null);
        // Position 0 never shows the header, even with a datesDup value, and an empty string
        // counts as no date.
        if (i > 0 && transactionstatements.getDatesDup() != null && transactionstatements.getDatesDup().length() > 0) {
            String datesDup = transactionstatements.getDatesDup();
            TextView textView = (TextView) transactionViewHolder.binding.fourthView;
            textView.setText(datesDup);
            textView.setBackground(this.activity.getDrawable(2131165930));
            textView.setVisibility(0);
        }
        ((TextView) transactionViewHolder.binding.secondView).setText(transactionstatements.getAmount());
        transactionViewHolder.binding.subtitle.setText(transactionstatements.getDatetime());
        ((TextView) transactionViewHolder.binding.firstView).setText(transactionstatements.getGnumber());
        transactionViewHolder.binding.value.setText(transactionstatements.getColorcode());
        transactionViewHolder.binding.title.setText(transactionstatements.getLogocode());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ListItemBinding inflate = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new TransactionViewHolder(inflate);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        int adapterPosition = transactionViewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer tied to a
        // position; nothing is updated in that case.
        if (adapterPosition == -1) {
            return;
        }
        if (this.headerCounter != null) {
            ArrayList<transactionStatements> arrayList = this.transactions;
            int size = arrayList != null ? arrayList.size() : 0;
            // Returning here on an empty list also skips the animation below.
            if (size == 0) {
                return;
            }
            // The shown position is position + 1, capped at the list size. Values below 10 go
            // through NumberFormatter.pad with "0". For example, size 25 at position 6 shows total
            // 25 and position 7.
            int min = Math.min(adapterPosition + 1, size);
            String valueOf = size < 10 ? NumberFormatter.pad(size, "0") : String.valueOf(size);
            String valueOf2 = min < 10 ? NumberFormatter.pad(min, "0") : String.valueOf(min);
            TextView textView = this.headerCounter;
            textView.setVisibility(0);
            textView.setText(valueOf + " | " + valueOf2);
        }
        // The mark only moves upward, so scrolling back never replays the animation.
        if (adapterPosition > this.lastAnimatedPosition) {
            lastAnimatedPosition = adapterPosition;
            ((CardView) transactionViewHolder.binding.iconCard).setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.item_slide_up));
        }
    }
}
