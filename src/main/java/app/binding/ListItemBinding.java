/*
 * Bundles the views of two different layouts under one type. The first constructor takes an image,
 * seven texts and two cards for a statement row, and inflate builds that form. The second takes
 * constraint layouts, texts, a spinner, a list and a progress bar for a statements screen. Both
 * constructors fill the shared final fields, which hold different view types depending on the
 * form. Each constructor also fills only its own set of named aliases and leaves the other set
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

public final class ListItemBinding {

    public final ViewGroup root;

    public final TextView labelText;

    public final ViewGroup container;

    public final TextView valueText;

    public final TextView captionText;

    /**
     * These five hold a TextView or an ImageView in the row form, and layouts, a spinner, a list
     * or a progress bar in the screen form, so cast them only when you know which constructor
     * built the object.
     */
    public final View sectionView;
    public final View headerView;
    public final View selectorView;
    public final View listView;
    public final View progressView;

    // The names the row's readers use (statement row: TransactionAdapter, MultiViewAdapter).
    public CardView rootView;
    public CardView card;
    public CardView iconCard;
    public ImageView logoImage;
    public TextView firstView;
    public TextView secondView;
    public TextView thirdView;
    public TextView fourthView;
    public TextView subtitle;
    public TextView value;
    public TextView title;

    // The names the statements screen (txn) reads.
    public TextView dateText;
    public TextView dateTitle;
    public TextView headerText;
    public ConstraintLayout filterLayout;
    public ConstraintLayout listLayout;
    public ConstraintLayout messageLayout;
    public ConstraintLayout toolbarLayout;
    public RecyclerView statementsList;
    public ProgressBar progressBar;
    public AppCompatSpinner typeSpinner;
    public RecyclerView recyclerView;
    public TextView dateHeader;
    public ConstraintLayout emptyLayout;
    public TextView messageText;
    public AppCompatSpinner spinner;

    /**
     * Parameter order does not follow alias order. For example, textView becomes secondView and
     * textView3 becomes firstView, so check the assignments below before passing views in a new
     * order.
     */
    public ListItemBinding(
            ImageView imageView,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            CardView cardView,
            CardView cardView2) {

        // root and card both take cardView, while container and iconCard take cardView2. When
        // inflate passes the same card twice, all four refer to one view.
        root = cardView;
        labelText = textView;
        container = cardView2;
        valueText = textView2;
        captionText = textView3;
        sectionView = textView4;
        headerView = imageView;
        selectorView = textView5;
        listView = textView6;
        progressView = textView7;

        rootView = cardView;
        card = cardView;
        iconCard = cardView2;
        logoImage = imageView;
        secondView = textView;
        subtitle = textView2;
        firstView = textView3;
        fourthView = textView4;
        thirdView = textView5;
        value = textView6;
        title = textView7;
    }

    /**
     * In this form the first ConstraintLayout argument is the root and also serves as
     * messageLayout.
     */
    public ListItemBinding(
            ConstraintLayout constraintLayout,
            TextView textView,
            ConstraintLayout constraintLayout2,
            TextView textView2,
            AppCompatSpinner appCompatSpinner,
            TextView textView3,
            ConstraintLayout constraintLayout3,
            RecyclerView recyclerView,
            ProgressBar progressBar,
            ConstraintLayout constraintLayout4) {

        root = constraintLayout;
        labelText = textView;
        container = constraintLayout2;
        valueText = textView2;
        selectorView = appCompatSpinner;
        captionText = textView3;
        sectionView = constraintLayout3;
        listView = recyclerView;
        progressView = progressBar;
        headerView = constraintLayout4;

        messageLayout = constraintLayout;
        dateTitle = textView;
        filterLayout = constraintLayout4;
        dateText = textView2;
        typeSpinner = appCompatSpinner;
        headerText = textView3;
        toolbarLayout = constraintLayout3;
        statementsList = recyclerView;
        this.progressBar = progressBar;
        // constraintLayout2 backs both listLayout and emptyLayout, and textView2 backs dateText,
        // dateHeader and messageText. Setting text or visibility through one of these names
        // changes the others as well.
        listLayout = constraintLayout2;
        this.recyclerView = recyclerView;
        dateHeader = textView2;
        emptyLayout = constraintLayout2;
        messageText = textView2;
        spinner = appCompatSpinner;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the returned root to a parent itself;
        // viewGroup only supplies layout parameters for the inflated view.
        View inflate = layoutInflater.inflate(2131492938, viewGroup, false);
        // i is updated before each lookup so it holds the id being looked up at that moment. If
        // the third lookup yields null, i is 2131296614 and the exception below names that id.
        int i = 2131296384;
        TextView textView = (TextView) ViewFinder.findChild(inflate, 2131296384);
        if (textView != null) {
            // The inflated root is cast to CardView, so a layout whose root is some other view
            // type fails here with a ClassCastException.
            CardView cardView = (CardView) inflate;
            i = 2131296467;
            // The views with ids 2131296467, 2131296647, 2131297153, 2131297154 and 2131297155 are
            // required but not kept; their lookup results are only checked for null.
            if ((CardView) ViewFinder.findChild(inflate, 2131296467) != null) {
                i = 2131296614;
                TextView textView2 = (TextView) ViewFinder.findChild(inflate, 2131296614);
                if (textView2 != null) {
                    i = 2131296641;
                    TextView textView3 = (TextView) ViewFinder.findChild(inflate, 2131296641);
                    if (textView3 != null) {
                        i = 2131296647;
                        if ((TextView) ViewFinder.findChild(inflate, 2131296647) != null) {
                            i = 2131296746;
                            TextView textView5 = (TextView) ViewFinder.findChild(inflate, 2131296746);
                            if (textView5 != null) {
                                i = 2131296803;
                                ImageView imageView = (ImageView) ViewFinder.findChild(inflate, 2131296803);
                                if (imageView != null) {
                                    i = 2131297097;
                                    TextView textView6 = (TextView) ViewFinder.findChild(inflate, 2131297097);
                                    if (textView6 != null) {
                                        i = 2131297153;
                                        if ((ConstraintLayout) ViewFinder.findChild(inflate, 2131297153) != null) {
                                            i = 2131297154;
                                            if ((ConstraintLayout) ViewFinder.findChild(inflate, 2131297154) != null) {
                                                i = 2131297155;
                                                if ((ConstraintLayout) ViewFinder.findChild(inflate, 2131297155) != null) {
                                                    i = 2131297200;
                                                    TextView textView7 = (TextView) ViewFinder.findChild(inflate, 2131297200);
                                                    if (textView7 != null) {
                                                        i = 2131297521;
                                                        TextView textView8 = (TextView) ViewFinder.findChild(inflate, 2131297521);
                                                        if (textView8 != null) {
                                                            // textView8 fills the constructor's seventh text
                                                            // slot, which becomes progressView and title. The
                                                            // same card is passed as both cards, so container
                                                            // and iconCard are the root.
                                                            return new ListItemBinding(imageView, textView, textView2, textView3, textView5, textView6, textView7, textView8, cardView, cardView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, and the message carries the resource name of the first
        // missing id rather than the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
