/*
 * Groups the views of the about/FAQ screen under fields. There is no inflate or bind here, so
 * whoever calls the constructor must already have found every view.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the about/FAQ screen (layout activity_faq). infoLayout is the how-to-play card;
 * its listener and dismiss listener read the same card as contentLayout. headerLayout is the top bar.
 */
public final class HtpBinding {

    public final RelativeLayout root;
    public final RelativeLayout rootLayout;
    public final ConstraintLayout infoLayout;
    /**
     * Declared as a plain View although it holds the info card, so code using this name gets only
     * View methods.
     */
    public final View contentLayout;
    public final ConstraintLayout faqLayout;
    public final TextView headerTitle;
    public final RecyclerView faqList;
    public final TextView infoText;
    public final TextView faqTitle;
    /**
     * Declared as View but filled from a RelativeLayout parameter; reading it back as a
     * RelativeLayout needs a cast.
     */
    public final View headerLayout;

    public HtpBinding(RelativeLayout root, ConstraintLayout infoLayout, ConstraintLayout faqLayout, TextView headerTitle,
                      RecyclerView faqList, TextView infoText, TextView faqTitle, RelativeLayout headerLayout) {
        this.root = root;
        this.rootLayout = root;
        this.infoLayout = infoLayout;
        this.contentLayout = infoLayout;
        this.faqLayout = faqLayout;
        this.headerTitle = headerTitle;
        this.faqList = faqList;
        this.infoText = infoText;
        this.faqTitle = faqTitle;
        this.headerLayout = headerLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
