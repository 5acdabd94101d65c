/*
 * Gives typed access to every view of the game options screen: a header with title and balance, a
 * loader, a locked notice, and a scroll area of card tiles grouped in rows. inflate inflates the
 * layout and passes the tree to bind. bind resolves each id in one fixed array into a parallel
 * View array, and the private constructor casts each slot to its field's type by position. The id
 * array and the constructor's indices are the contract between the two, so both must change
 * together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the game options screen (layout activity_opts). statusText is the toolbar title
 * (the market name) and balanceText the balance line.
 */
public final class OptsBinding {

    /**
     * The view handed to bind, not found by id. bind casts it, so the layout's root must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    /**
     * Filled from the toolbar_title id at index 1; this and balanceText are the only fields whose
     * ids differ from their own names.
     */
    public final TextView statusText;
    /**
     * Filled from the opts_balance id at index 2.
     */
    public final TextView balanceText;
    public final ProgressBar loader;
    /**
     * Held as a TextView, so the view with id lockedLayout has to be a TextView or a subclass, or
     * the constructor throws ClassCastException.
     */
    public final TextView lockedLayout;
    public final ScrollView scrollView;
    public final TextView ankPlayText;
    public final LinearLayout tileLayout1;
    public final CardView option4Card;
    public final ImageView optionIcon4;
    public final TextView singleDigitText;
    public final CardView option10Card;
    public final ImageView optionIcon10;
    public final TextView oddEvenText;
    public final CardView option11Card;
    public final ImageView optionIcon11;
    public final TextView finalDigitText;
    public final TextView jodiPlayText;
    public final LinearLayout jodiLayout;
    public final LinearLayout tileLayout2;
    public final CardView option5Card;
    public final ImageView optionIcon5;
    public final TextView jodiText;
    public final CardView option12Card;
    public final ImageView optionIcon12;
    public final TextView redJodisText;
    public final CardView option13Card;
    public final ImageView optionIcon13;
    public final TextView familyJodisText;
    public final LinearLayout tileLayout3;
    public final CardView option14Card;
    public final ImageView optionIcon14;
    public final TextView jodiCountText;
    public final CardView option19Card;
    public final ImageView optionIcon19;
    public final TextView bulkJodisText;
    public final TextView panelPlayText;
    public final LinearLayout tileLayout4;
    public final CardView option1Card;
    public final ImageView optionIcon1;
    public final TextView singlePanaText;
    public final CardView option2Card;
    public final ImageView optionIcon2;
    public final TextView doublePanaText;
    public final CardView option3Card;
    public final ImageView optionIcon3;
    public final TextView triplePanaText;
    public final LinearLayout tileLayout5;
    public final CardView option6Card;
    public final ImageView optionIcon6;
    public final TextView spDpTpText;
    public final CardView option7Card;
    public final ImageView optionIcon7;
    public final TextView spMotorText;
    public final CardView option8Card;
    public final ImageView optionIcon8;
    public final TextView dpMotorText;
    public final LinearLayout tileLayout6;
    public final CardView option9Card;
    public final ImageView optionIcon9;
    public final TextView groupPanelsText;
    public final CardView option15Card;
    public final ImageView optionIcon15;
    public final TextView panelCountText;
    public final LinearLayout tileLayout7;
    public final CardView option16Card;
    public final ImageView optionIcon16;
    public final TextView cyclePanelsText;
    public final CardView option17Card;
    public final ImageView optionIcon17;
    public final TextView familyPanelsText;
    public final LinearLayout tileLayout8;
    public final CardView option18Card;
    public final ImageView optionIcon18;
    public final TextView bulkPanelsText;
    /**
     * Last slot, index 75. No card triple follows it in the array, so the array holds 76 views in
     * all.
     */
    public final LinearLayout tileLayout9;

    /**
     * Private, so instances come only from bind. Each index here must name the view at the same
     * position in bind's id array. For example, index 1 is toolbar_title and is cast to TextView
     * as statusText. Inserting an id into the array without shifting every later index here would
     * put views into the wrong fields or throw ClassCastException. No null checks are needed,
     * because bind has already rejected missing views.
     */
    private OptsBinding(ConstraintLayout root, View[] views) {
        this.root = root;
        // Each cast is checked only at run time, so a type mismatch in the layout shows up here
        // and not during bind's lookups.
        this.headerLayout = (ConstraintLayout) views[0];
        this.statusText = (TextView) views[1];
        this.balanceText = (TextView) views[2];
        this.loader = (ProgressBar) views[3];
        this.lockedLayout = (TextView) views[4];
        this.scrollView = (ScrollView) views[5];
        this.ankPlayText = (TextView) views[6];
        // Each tile row is stored as a LinearLayout followed by triples of card, icon and label.
        // For example, indices 8, 9 and 10 are option4Card, optionIcon4 and singleDigitText.
        // Option numbers do not follow index order.
        this.tileLayout1 = (LinearLayout) views[7];
        this.option4Card = (CardView) views[8];
        this.optionIcon4 = (ImageView) views[9];
        this.singleDigitText = (TextView) views[10];
        this.option10Card = (CardView) views[11];
        this.optionIcon10 = (ImageView) views[12];
        this.oddEvenText = (TextView) views[13];
        this.option11Card = (CardView) views[14];
        this.optionIcon11 = (ImageView) views[15];
        this.finalDigitText = (TextView) views[16];
        // The heading at index 17 starts the second group. Its rows run from jodiLayout at 18
        // through bulkJodisText at 35.
        this.jodiPlayText = (TextView) views[17];
        this.jodiLayout = (LinearLayout) views[18];
        this.tileLayout2 = (LinearLayout) views[19];
        this.option5Card = (CardView) views[20];
        this.optionIcon5 = (ImageView) views[21];
        this.jodiText = (TextView) views[22];
        this.option12Card = (CardView) views[23];
        this.optionIcon12 = (ImageView) views[24];
        this.redJodisText = (TextView) views[25];
        this.option13Card = (CardView) views[26];
        this.optionIcon13 = (ImageView) views[27];
        this.familyJodisText = (TextView) views[28];
        this.tileLayout3 = (LinearLayout) views[29];
        this.option14Card = (CardView) views[30];
        this.optionIcon14 = (ImageView) views[31];
        this.jodiCountText = (TextView) views[32];
        this.option19Card = (CardView) views[33];
        this.optionIcon19 = (ImageView) views[34];
        this.bulkJodisText = (TextView) views[35];
        // The heading at index 36 starts the last group. Its rows run from tileLayout4 at 37
        // through bulkPanelsText at 74.
        this.panelPlayText = (TextView) views[36];
        this.tileLayout4 = (LinearLayout) views[37];
        this.option1Card = (CardView) views[38];
        this.optionIcon1 = (ImageView) views[39];
        this.singlePanaText = (TextView) views[40];
        this.option2Card = (CardView) views[41];
        this.optionIcon2 = (ImageView) views[42];
        this.doublePanaText = (TextView) views[43];
        this.option3Card = (CardView) views[44];
        this.optionIcon3 = (ImageView) views[45];
        this.triplePanaText = (TextView) views[46];
        this.tileLayout5 = (LinearLayout) views[47];
        this.option6Card = (CardView) views[48];
        this.optionIcon6 = (ImageView) views[49];
        this.spDpTpText = (TextView) views[50];
        this.option7Card = (CardView) views[51];
        this.optionIcon7 = (ImageView) views[52];
        this.spMotorText = (TextView) views[53];
        this.option8Card = (CardView) views[54];
        this.optionIcon8 = (ImageView) views[55];
        this.dpMotorText = (TextView) views[56];
        this.tileLayout6 = (LinearLayout) views[57];
        this.option9Card = (CardView) views[58];
        this.optionIcon9 = (ImageView) views[59];
        this.groupPanelsText = (TextView) views[60];
        this.option15Card = (CardView) views[61];
        this.optionIcon15 = (ImageView) views[62];
        this.panelCountText = (TextView) views[63];
        this.tileLayout7 = (LinearLayout) views[64];
        this.option16Card = (CardView) views[65];
        this.optionIcon16 = (ImageView) views[66];
        this.cyclePanelsText = (TextView) views[67];
        this.option17Card = (CardView) views[68];
        this.optionIcon17 = (ImageView) views[69];
        this.familyPanelsText = (TextView) views[70];
        this.tileLayout8 = (LinearLayout) views[71];
        this.option18Card = (CardView) views[72];
        this.optionIcon18 = (ImageView) views[73];
        this.bulkPanelsText = (TextView) views[74];
        this.tileLayout9 = (LinearLayout) views[75];
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attach; the caller then adds the root to a window or container.
     */
    public static OptsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params. The view is added by hand when attachToParent is
     * true, which needs a non-null parent. Binding happens after that add, so a missing view
     * throws with the root already inside parent.
     */
    public static OptsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_opts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Stops at the first id that is not found and throws, naming that id, so a binding is never
     * built from a partial set.
     */
    public static OptsBinding bind(View view) {
        // Position i in this array becomes views[i] and then a fixed field in the constructor. It
        // holds 76 ids, matching indices 0 to 75.
        int[] ids = {
                R.id.headerLayout, R.id.toolbar_title, R.id.opts_balance, R.id.loader, R.id.lockedLayout,
                R.id.scrollView, R.id.ankPlayText, R.id.tileLayout1, R.id.option4Card, R.id.optionIcon4,
                R.id.singleDigitText, R.id.option10Card, R.id.optionIcon10, R.id.oddEvenText,
                R.id.option11Card, R.id.optionIcon11, R.id.finalDigitText, R.id.jodiPlayText,
                R.id.jodiLayout, R.id.tileLayout2, R.id.option5Card, R.id.optionIcon5, R.id.jodiText,
                R.id.option12Card, R.id.optionIcon12, R.id.redJodisText, R.id.option13Card,
                R.id.optionIcon13, R.id.familyJodisText, R.id.tileLayout3, R.id.option14Card,
                R.id.optionIcon14, R.id.jodiCountText, R.id.option19Card, R.id.optionIcon19,
                R.id.bulkJodisText, R.id.panelPlayText, R.id.tileLayout4, R.id.option1Card, R.id.optionIcon1,
                R.id.singlePanaText, R.id.option2Card, R.id.optionIcon2, R.id.doublePanaText,
                R.id.option3Card, R.id.optionIcon3, R.id.triplePanaText, R.id.tileLayout5, R.id.option6Card,
                R.id.optionIcon6, R.id.spDpTpText, R.id.option7Card, R.id.optionIcon7, R.id.spMotorText,
                R.id.option8Card, R.id.optionIcon8, R.id.dpMotorText, R.id.tileLayout6, R.id.option9Card,
                R.id.optionIcon9, R.id.groupPanelsText, R.id.option15Card, R.id.optionIcon15,
                R.id.panelCountText, R.id.tileLayout7, R.id.option16Card, R.id.optionIcon16,
                R.id.cyclePanelsText, R.id.option17Card, R.id.optionIcon17, R.id.familyPanelsText,
                R.id.tileLayout8, R.id.option18Card, R.id.optionIcon18, R.id.bulkPanelsText,
                R.id.tileLayout9
        };
        // Sized from ids, so adding an id grows this array automatically. The constructor still
        // reads only the indices it lists.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result counts as missing and triggers the exception at once, before any later
            // id is looked up.
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full resource name, so the message shows which
                // layout entry is absent rather than a bare number.
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root is the view passed in, cast to ConstraintLayout. A root of another type throws
        // ClassCastException here, only after all 76 lookups have succeeded.
        return new OptsBinding((ConstraintLayout) view, views);
    }
}
