/*
 * Gathers the Starline play history screen's five child views and its ConstraintLayout root.
 * inflate builds the layout and passes it to bind. bind searches for each child by id in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the Starline play history screen (layout activity_starplay_history).
 */
public final class StarplayHistoryBinding {

    public final ConstraintLayout root;
    public final TextView backButton;
    public final TextView counterText;
    public final TextView dateHeader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public StarplayHistoryBinding(ConstraintLayout root, TextView backButton, TextView counterText, TextView dateHeader, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.counterText = counterText;
        this.dateHeader = dateHeader;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static StarplayHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StarplayHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the layout's own root is returned and cast in bind;
        // attaching happens by hand when asked.
        View view = inflater.inflate(R.layout.activity_starplay_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StarplayHistoryBinding bind(View view) {
        int id = 0;
        // Every lookup breaks out of this labelled block on null, leaving id set to the missing
        // view's id for the message below.
        missing: {
            id = R.id.backButton;
            TextView backButton = ViewFinder.findChildViewById(view, id);
            if (backButton == null) {
                break missing;
            }
            // The lookup id is history_counter while the field is counterText, so renaming one
            // does not rename the other.
            id = R.id.history_counter;
            TextView counterText = ViewFinder.findChildViewById(view, id);
            if (counterText == null) {
                break missing;
            }
            id = R.id.dateHeader;
            TextView dateHeader = ViewFinder.findChildViewById(view, id);
            if (dateHeader == null) {
                break missing;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(view, id);
            if (progressBar == null) {
                break missing;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(view, id);
            if (recyclerView == null) {
                break missing;
            }
            // The root is cast unchecked, so the layout's top view must be a ConstraintLayout or
            // this throws ClassCastException.
            return new StarplayHistoryBinding((ConstraintLayout) view, backButton, counterText, dateHeader, progressBar, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
