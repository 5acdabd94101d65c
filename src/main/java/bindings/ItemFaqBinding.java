/*
 * Holds the views of one FAQ row in final fields so an adapter can fill them without searching the
 * row again. All fields are set once in the constructor and never change.
 */
package bindings;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one FAQ row (layout item_faq), built by MultiViewAdapter mode 0. header also serves
 * as question, answer holds the answer text, R.id.answer is the answer layout and faq_toggle the
 * toggle label.
 */
public final class ItemFaqBinding {

    public final CardView root;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout container;
    public final TextView header;
    public final TextView question;
    public final TextView answer;
    public final TextView toggleLabel;

    public ItemFaqBinding(CardView cardView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.root = cardView;
        this.answerLayout = constraintLayout;
        this.container = constraintLayout2;
        this.header = textView;
        // question is the same TextView as header, so text set through either name lands on one
        // view; that is why six views fill seven fields.
        this.question = textView;
        this.answer = textView2;
        this.toggleLabel = textView3;
    }
}
