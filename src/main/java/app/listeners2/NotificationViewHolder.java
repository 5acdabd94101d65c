/*
 * Holds the views of one notification row, looked up once from the inflated layout. The adapter's
 * bind and attach steps then set the date, the HTML message, the new-items badge and the card
 * animation directly.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evlenix.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView newBadge;

    public NotificationViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        super(layoutInflater.inflate(2131492941, viewGroup, false));
        this.dateText = (TextView) this.itemView.findViewById(R.id.item_date);
        this.messageText = (TextView) this.itemView.findViewById(R.id.msgView);
        this.newBadge = (TextView) this.itemView.findViewById(R.id.new_badge);
        this.card = (CardView) this.itemView.findViewById(R.id.card);
    }
}
