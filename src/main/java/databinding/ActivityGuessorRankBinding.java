/*
 * Binds the guessor rank screen's back label, progress bar and rank list to its ConstraintLayout
 * root. inflate builds the layout and calls bind. bind looks the three children up in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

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
 * View binding of the guessor rank screen (layout activity_guessor_rank). recyclerView is the
 * same view as rankRecycler.
 */
public final class ActivityGuessorRankBinding {

    public final ConstraintLayout root;
    public final TextView backText;
    public final ProgressBar progressBar;
    public final RecyclerView rankRecycler;
    public final RecyclerView recyclerView;

    public ActivityGuessorRankBinding(ConstraintLayout root, TextView backText, ProgressBar progressBar, RecyclerView rankRecycler) {
        this.root = root;
        this.backText = backText;
        this.progressBar = progressBar;
        this.rankRecycler = rankRecycler;
        // recyclerView is rankRecycler itself, so an adapter or layout manager set through one
        // name is what the other name sees.
        this.recyclerView = rankRecycler;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityGuessorRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGuessorRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind to cast; attaching
        // happens by hand below.
        View view = inflater.inflate(R.layout.activity_guessor_rank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityGuessorRankBinding bind(View view) {
        // id moves forward before each lookup, so on failure it names the first missing view, and
        // the nested ifs skip every later lookup.
        int id = R.id.backText;
        TextView backText = ViewFinder.findChildViewById(view, id);
        if (backText != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewFinder.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.rankRecycler;
                RecyclerView rankRecycler = ViewFinder.findChildViewById(view, id);
                if (rankRecycler != null) {
                    // The root is cast unchecked; a layout whose top view is not a
                    // ConstraintLayout throws ClassCastException here.
                    return new ActivityGuessorRankBinding((ConstraintLayout) view, backText, progressBar, rankRecycler);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
