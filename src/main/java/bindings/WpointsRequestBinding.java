/*
 * Keeps the six views of one withdrawal-request row, found by id when the row is bound. inflate
 * builds a row detached from its parent and hands it to bind. bind checks each child in a nested
 * chain and throws a NullPointerException naming the first missing id. Three field names share the
 * last view, so code that styles or clicks any of them acts on one TextView.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import og.newlife.R;

import views.ViewFinder;

/**
 * Views of one withdrawal-request row (layout item_withdraw_request), inflated by RequestsAdapter.
 * target is the same view as cancelView, and so is actionText (DialogActionListener mode 7).
 */
public final class WpointsRequestBinding {

    public final CardView root;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView refIdView;
    public final TextView statusView;
    public final TextView cancelView;
    public final TextView target;
    public final TextView actionText;

    /**
     * Six views fill eight fields: textView5 becomes cancelView, target and actionText.
     */
    public WpointsRequestBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = cardView;
        this.amountView = textView;
        this.dateView = textView2;
        this.refIdView = textView3;
        this.statusView = textView4;
        this.cancelView = textView5;
        this.target = textView5;
        this.actionText = textView5;
    }

    public static WpointsRequestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This call never attaches the row; viewGroup only supplies layout params for the CardView
        // root.
        return bind(layoutInflater.inflate(R.layout.item_withdraw_request, viewGroup, false));
    }

    public static WpointsRequestBinding bind(View view) {
        // i is reset before each lookup, so on failure it holds the first missing id. The nested
        // ifs skip every later lookup, and labelText is the view stored as statusView.
        int i = R.id.amountText;
        TextView textView = ViewFinder.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.dateText;
            TextView textView2 = ViewFinder.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.refText;
                TextView textView3 = ViewFinder.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.labelText;
                    TextView textView4 = ViewFinder.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.cancelButton;
                        TextView textView5 = ViewFinder.findChildViewById(view, i);
                        if (textView5 != null) {
                            // The root is cast to CardView without a check, so a row layout with
                            // another root type throws ClassCastException.
                            return new WpointsRequestBinding((CardView) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if i is not a known resource id, and
        // that exception replaces this message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
