/*
 * Holds final references to the rates screen's views: root, content area, four header or title
 * texts, progress bar and list. It has no inflate or bind, so whoever builds it must look up every
 * view and pass them in constructor order.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the rates screen (layout activity_rates).
 */
public final class RatesBinding {

    public final ConstraintLayout root;
    public final RelativeLayout contentLayout;
    public final TextView headerStart;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final ConstraintLayout topBar;
    public final TextView headerCenter;
    public final TextView headerEnd;

    /**
     * Stores the arguments as given, with no null checks. headerStart, titleView, headerCenter and
     * headerEnd are all TextViews, so passing them in the wrong order still compiles and crosses
     * the fields.
     */
    public RatesBinding(ConstraintLayout root, RelativeLayout contentLayout, TextView headerStart, ProgressBar progressBar,
                       RecyclerView recyclerView, TextView titleView, ConstraintLayout topBar,
                       TextView headerCenter, TextView headerEnd) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerStart = headerStart;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.topBar = topBar;
        this.headerCenter = headerCenter;
        this.headerEnd = headerEnd;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
