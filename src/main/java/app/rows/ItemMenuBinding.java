/*
 * Groups the views of one side-menu row so its holder can reach them; it does no lookup itself,
 * and the caller passes views it has already found.
 */
package app.rows;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

/**
 * Views of one side-menu row (layout item_menu), built by MultiViewAdapter's default mode. content
 * is the same view as root and progress the same as progressBar. The int argument is not kept.
 */
public final class ItemMenuBinding {

    public final CardView root;
    public final CardView content;
    public final Button button;
    public final ProgressBar progressBar;
    public final ProgressBar progress;

    /**
     * Nothing is checked for null here, so the caller must pass the row's real card, button and
     * bar.
     */
    public ItemMenuBinding(CardView cardView, Button button, ProgressBar progressBar, int i) {
        this.root = cardView;
        this.content = cardView;
        this.button = button;
        this.progressBar = progressBar;
        this.progress = progressBar;
    }
}
