/*
 * Binds the restricted-games layout: inflate creates it, and bind resolves a back button, a
 * pull-to-refresh container and a list under the root. It then wraps them with the root in a
 * final-field holder. All three views are required; the first one missing throws a
 * NullPointerException naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlenix.R;

import views.ViewFinder;

/**
 * Views of the restricted-games screen (layout activity_restr).
 */
public final class RestrBinding {

    public final ConstraintLayout root;
    public final TextView backButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Stores the references with no checks; only bind guarantees they are non-null.
     */
    public RestrBinding(ConstraintLayout root, TextView backButton, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RestrBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's XML layout_ attributes take effect
        // only once a container or setContentView adds it. There is no overload that takes a
        // parent.
        return bind(inflater.inflate(R.layout.activity_restr, null, false));
    }

    /**
     * Lookups are nested, so each runs only after the previous one succeeded. The order is
     * backButton, then refreshLayout, then recyclerView.
     */
    public static RestrBinding bind(View view) {
        // missingId is reassigned before each lookup; on a failure it still holds the id that
        // returned null.
        int missingId = R.id.backButton;
        TextView backButton = ViewFinder.findChildViewById(view, missingId);
        if (backButton != null) {
            missingId = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewFinder.findChildViewById(view, missingId);
            if (refreshLayout != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = ViewFinder.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    // The only successful exit. The root is cast to ConstraintLayout here, so a
                    // root of another type throws a ClassCastException after all three children
                    // were found.
                    return new RestrBinding((ConstraintLayout) view, backButton, refreshLayout, recyclerView);
                }
            }
        }
        // Reached whenever any lookup yields null. If refreshLayout is missing, for example,
        // missingId is R.id.refreshLayout, recyclerView was never looked up, and the message names
        // refreshLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
