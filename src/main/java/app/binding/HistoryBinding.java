/*
 * Holds the views of either layout in public mutable fields that start null and are filled by the
 * caller after construction. Nothing here enforces which group of fields gets set, so any field
 * the caller skips stays null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of two layouts that share this name: the play-history screen (phis) and the restricted
 * game row (GameStatementAdapter type 2). Both callers build it empty and fill the fields one by
 * one; the alias fields are the other names listeners read and are set by the same caller.
 */
public final class HistoryBinding {

    // Play-history screen.
    public ConstraintLayout root;
    public ConstraintLayout rootLayout;
    public TextView listLabel;
    public ConstraintLayout headerLayout;
    public TextView firstDateText;
    public TextView dateHeader;
    public TextView switchText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView columnOne;
    public TextView columnTwo;
    public TextView columnThree;
    public TextView titleText;
    public ConstraintLayout contentLayout;
    public TextView noDataTitle;
    public TextView noDataMessage;
    public TextView gameNameTag;
    public TextView sessionTag;
    public TextView gameTypeTag;
    public TextView gameFilterLabel;
    public TextView sessionFilterLabel;
    public TextView typeFilterLabel;

    // Restricted game row.
    public TextView clickView;
    /**
     * These row fields repeat the names of GameItemBinding's game-row fields, but the two types
     * have no common supertype, so code written for one row kind cannot take the other.
     */
    public TextView chartView;
    public TextView closePanaView;
    public TextView closeTimeView;
    public TextView nameView;
    public TextView statusText;
    public TextView liveResultView;
    public TextView digitView;
    public TextView openPanaView;
    public TextView timeView;
    public ImageView statusIcon;
    /**
     * Like every field here, this reads null until the caller assigns it.
     */
    public TextView playView;

    /** Both callers pass 0; the fields are assigned afterwards. */
    public HistoryBinding(int unused) {
    }
}
