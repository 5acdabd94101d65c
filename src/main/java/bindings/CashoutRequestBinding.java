/*
 * Binds the withdrawal-request row: inflate builds the layout unattached, and bind finds its five
 * child views in order and wraps them together with the root card. The cancel button is stored
 * under two names, so code that reads either name acts on the same TextView. A missing view stops
 * binding with an exception that names that view's id.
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
 * Views of cashout's withdrawal-request row (layout item_withdraw_request); held by
 * app.listeners.CashoutRequestViewHolder as loader. target is the cancel button.
 */
public final class CashoutRequestBinding {

    public final CardView card;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView refText;
    public final TextView labelText;
    public final TextView cancelButton;
    public final TextView target;

    public CashoutRequestBinding(CardView card, TextView amountText, TextView dateText, TextView refText,
                      TextView labelText, TextView cancelButton) {
        this.card = card;
        this.amountText = amountText;
        this.dateText = dateText;
        this.refText = refText;
        this.labelText = labelText;
        this.cancelButton = cancelButton;
        this.target = cancelButton;
    }

    /**
     * parent only supplies layout parameters; the row is returned unattached.
     */
    public static CashoutRequestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_withdraw_request, parent, false));
    }

    public static CashoutRequestBinding bind(View view) {
        // id tracks the current lookup, so the failure message names the first missing view; for
        // example, refText is named when amountText and dateText were found but refText was not.
        int id = R.id.amountText;
        TextView amountText = ViewFinder.findChildViewById(view, id);
        if (amountText != null) {
            id = R.id.dateText;
            TextView dateText = ViewFinder.findChildViewById(view, id);
            if (dateText != null) {
                id = R.id.refText;
                TextView refText = ViewFinder.findChildViewById(view, id);
                if (refText != null) {
                    id = R.id.labelText;
                    TextView labelText = ViewFinder.findChildViewById(view, id);
                    if (labelText != null) {
                        id = R.id.cancelButton;
                        TextView cancelButton = ViewFinder.findChildViewById(view, id);
                        if (cancelButton != null) {
                            // The root must be a CardView, or this cast throws.
                            return new CashoutRequestBinding((CardView) view, amountText, dateText, refText, labelText, cancelButton);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds the id of the view that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
