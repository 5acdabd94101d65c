/*
 * Binds the points-transfer screen's twenty-one child views and its ConstraintLayout root. inflate
 * builds the layout and calls bind. bind looks up every id in a fixed array and fails on the first
 * missing one. It then passes the array to a private constructor that casts each slot by position.
 * Seven fields are second names for other views, so two names often mean one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the points-transfer screen (layout activity_wshow). amountInput is the recipient's mobile number and pinInput the points; the listeners read
 * some views under a second name (mobileInput, pointsInput, transferButton, rootLayout,
 * recipientLabel, recipientNameText, balanceText).
 */
public final class ActivityWshowBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final LinearLayout leftIconLayout;
    public final TextView actionView;
    public final TextView titleText;
    public final LinearLayout headerRow;
    public final TextView headerView;
    public final TextView labelView;
    public final TextView valueView;
    public final ConstraintLayout contentLayout;
    public final TextView pointsText;
    public final TextView balanceText;
    public final ProgressBar loader;
    public final ConstraintLayout unavailableLayout;
    public final TextView unavailableText;
    public final ConstraintLayout eligibleLayout;
    public final EditText amountInput;
    public final EditText mobileInput;
    public final TextView statusText;
    public final TextView recipientNameText;
    public final ConstraintLayout nameLayout;
    public final ConstraintLayout recipientLabel;
    public final EditText pinInput;
    public final EditText pointsInput;
    public final ConstraintLayout confirmLayout;
    public final TextView termsText;
    public final Button submitButton;
    public final Button transferButton;

    /**
     * Private, so the only instances come from bind, which guarantees v holds twenty-one non-null
     * views in ids order. For example, v[10] is loader and v[20] is submitButton.
     */
    private ActivityWshowBinding(ConstraintLayout root, View[] v) {
        this.rootView = root;
        this.rootLayout = root;
        this.headerLayout = (ConstraintLayout) v[0];
        this.leftIconLayout = (LinearLayout) v[1];
        this.actionView = (TextView) v[2];
        this.titleText = (TextView) v[3];
        this.headerRow = (LinearLayout) v[4];
        this.headerView = (TextView) v[5];
        this.labelView = (TextView) v[6];
        this.valueView = (TextView) v[7];
        this.contentLayout = (ConstraintLayout) v[8];
        this.pointsText = (TextView) v[9];
        // balanceText is pointsText itself, so setting the balance and setting the points text
        // write the same TextView.
        this.balanceText = pointsText;
        this.loader = (ProgressBar) v[10];
        this.unavailableLayout = (ConstraintLayout) v[11];
        this.unavailableText = (TextView) v[12];
        this.eligibleLayout = (ConstraintLayout) v[13];
        this.amountInput = (EditText) v[14];
        // mobileInput is the amountInput EditText; both names read the same text.
        this.mobileInput = amountInput;
        this.statusText = (TextView) v[15];
        this.recipientNameText = statusText;
        this.nameLayout = (ConstraintLayout) v[16];
        // recipientNameText is statusText and recipientLabel is nameLayout, so showing or hiding
        // one name shows or hides the other.
        this.recipientLabel = nameLayout;
        this.pinInput = (EditText) v[17];
        this.pointsInput = pinInput;
        this.confirmLayout = (ConstraintLayout) v[18];
        this.termsText = (TextView) v[19];
        this.submitButton = (Button) v[20];
        // pointsInput is pinInput and transferButton is submitButton; a click listener set through
        // either button name replaces the other's.
        this.transferButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_wshow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityWshowBinding bind(View view) {
        // The constructor reads these by position. Inserting or reordering an id shifts every
        // later field, which then fails as ClassCastException or silently gives a wrong view of
        // the same type.
        int[] ids = {R.id.wshowHeader, R.id.leftIconLayout, R.id.actionView, R.id.titleText, R.id.wshowHeaderRow,
                R.id.headerView, R.id.labelView, R.id.valueView, R.id.contentLayout, R.id.pointsText, R.id.loader,
                R.id.unavailableLayout, R.id.unavailableText, R.id.eligibleLayout, R.id.amountInput, R.id.statusText,
                R.id.nameLayout, R.id.pinInput, R.id.confirmLayout, R.id.termsText, R.id.submitButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            // A missing id throws at once, so the constructor never sees a partly filled array.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast unchecked; the layout's top view must be a ConstraintLayout.
        return new ActivityWshowBinding((ConstraintLayout) view, views);
    }
}
