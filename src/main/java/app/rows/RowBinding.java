/*
 * Inflates the text spinner row and finds its label, failing at once with the missing view's
 * resource name if the layout lacks that view.
 */
package app.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import og.newlife.R;

import views.ViewFinder;

/**
 * Views of the text spinner row (layout item_text): its root and its one label.
 */
public final class RowBinding {

    public final ConstraintLayout root;
    public final TextView label;

    public RowBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    /** Inflates the row without attaching it to parent. */
    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, inflate returns the row's own top view, so the cast below
        // applies to the row root; that root must be a ConstraintLayout or the cast throws.
        View view = inflater.inflate(R.layout.item_text, parent, false);
        TextView label = ViewFinder.findChildViewById(view, R.id.label);
        // A missing label throws at inflate time, so a null never reaches code that sets the
        // label's text.
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label)));
        }
        return new RowBinding((ConstraintLayout) view, label);
    }
}
