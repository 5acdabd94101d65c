/*
 * Holds the views of one starline game card in final fields set once by the constructor, and gives
 * three of them a second name.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one starline game card (ModalGamesAdapter). statusLabel, playLabel and cardView are the
 * names GameClickListener reads for badgeView, rankText and card.
 */
public final class ItemBinding {

    public final CardView root;
    public final TextView infoText;
    public final TextView gameName;
    public final TextView statusText;
    public final TextView numberText;
    public final TextView badgeView;
    public final TextView rankText;
    public final CardView card;
    public final TextView statusLabel;
    public final TextView playLabel;
    public final CardView cardView;

    /**
     * Five TextView parameters come in a row, so argument order alone decides which text lands in
     * which field.
     */
    public ItemBinding(CardView root, TextView infoText, TextView gameName, TextView statusText,
                       TextView numberText, TextView badgeView, TextView rankText, CardView card) {
        this.root = root;
        this.infoText = infoText;
        this.gameName = gameName;
        this.statusText = statusText;
        this.numberText = numberText;
        this.badgeView = badgeView;
        this.rankText = rankText;
        this.card = card;
        // Each alias is the same object as its main field, so a listener set through statusLabel
        // is set on badgeView.
        this.statusLabel = badgeView;
        this.playLabel = rankText;
        this.cardView = card;
    }
}
