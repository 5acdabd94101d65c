/*
 * Lists rows of three strings as cards for the starlinegamepoint screen. onCreateViewHolder
 * inflates the card, finds its layout and text views and stores them in a CardBinding on a
 * PointsViewHolder. onBindViewHolder copies a row's columns 0 to 2 into the title, detail and
 * value texts and gives the layout an ItemActionListener holding the position.
 * lastAnimatedPosition is shared by the attach and detach callbacks so that the slide-up animation
 * plays once per position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CardBinding;
import app.listeners2.ItemActionListener;

import java.util.ArrayList;

import og.newlife.starlinegamepoint;
import og.newlife.R;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

public final class PointsAdapter extends RecyclerView.Adapter {
    public starlinegamepoint activity;
    public ArrayList<String[]> rows;
    /**
     * Highest adapter position that has played the slide-up animation; it starts at 0 by default.
     */
    public int lastAnimatedPosition;

    public PointsAdapter(starlinegamepoint activity, ArrayList<String[]> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty instead of throwing.
        if (rows == null) {
            return 0;
        }
        return rows.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row uses one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PointsViewHolder pointsViewHolder = (PointsViewHolder) viewHolder;
        // Each row needs at least three entries. For example, {"A","B","C"} sets title A, detail B
        // and value C, while a shorter array throws.
        pointsViewHolder.binding.titleText.setText(rows.get(i)[0]);
        pointsViewHolder.binding.detailText.setText(rows.get(i)[1]);
        pointsViewHolder.binding.valueText.setText(rows.get(i)[2]);
        // The listener keeps the position i from bind time.
        pointsViewHolder.binding.layout.setOnClickListener(new ItemActionListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492931, viewGroup, false);
        CardView card = (CardView) view;
        // Each lookup records its ID first so a missing view can be reported by name.
        int missingId = 2131296561;
        ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296561);
        if (layout != null) {
            missingId = 2131296624;
            // This child is checked for presence only and is not stored in the binding.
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
                            // The card is passed twice, as the binding's root and as the card that
                            // the attach callback animates.
                            CardBinding binding = new CardBinding(card, card, layout, titleText, detailText, valueText);
                            PointsViewHolder pointsViewHolder = new PointsViewHolder(card);
                            pointsViewHolder.binding = binding;
                            return pointsViewHolder;
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the first lookup that returned null, so the message names that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        PointsViewHolder pointsViewHolder = (PointsViewHolder) viewHolder;
        // Only positions beyond the furthest one already animated play the animation, so scrolling
        // back does not replay it. The field starts at 0, so position 0 does not animate until a detach
        // resets the mark to -1.
        if (pointsViewHolder.getAdapterPosition() > this.lastAnimatedPosition) {
            lastAnimatedPosition = pointsViewHolder.getAdapterPosition();
            pointsViewHolder.binding.card.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_slide_up));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        PointsViewHolder pointsViewHolder = (PointsViewHolder) viewHolder;
        // The mark is reset only when the list is empty. A list refilled after that animates again
        // from position 0, since 0 > -1.
        if (rows.size() == 0) {
            lastAnimatedPosition = -1;
        }
    }
}
