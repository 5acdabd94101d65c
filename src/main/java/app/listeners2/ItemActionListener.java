/*
 * Click handler for rows of two different adapters, with the branch chosen by clickId. Id 0 casts
 * the adapter to MultiViewAdapter on a wreq screen and opens a dialog whose account details are
 * fetched by the row's uid. Any other id casts it to PointsAdapter, removes the row at position,
 * and recomputes the points total, the remaining balance and the game count shown on the host
 * screen, hiding controls as the list empties. Both the adapter and position are fixed when the
 * listener is made.
 */
package app.listeners2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import network.ApiClient;
import app.newlife.helpers.AppState;
import og.newlife.modals.wrequest;
import og.newlife.wreq;
import requests.AccountLookupCallback;
import app.ui.PointsAdapter;
import text.NumberFormatter;

public final class ItemActionListener implements View.OnClickListener {
    public final int clickId;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemActionListener(RecyclerView.Adapter adapter, int position, int clickId) {
        this.clickId = clickId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (clickId) {
            case 0: {
                MultiViewAdapter a = (MultiViewAdapter) adapter;
                String u = ((wrequest) a.items.get(position)).getAccuid();
                wreq x = (wreq) a.host;
                ViewGroup r = (ViewGroup) x.findViewById(android.R.id.content);
                Context c = x.activity;
                // The layout is inflated against the content root with attachToRoot false, so it
                // gets layout params but is attached only by the dialog.
                View v2 = LayoutInflater.from(c).inflate(2131492998, r, false);
                AlertDialog.Builder b = new AlertDialog.Builder(c);
                b.setView(v2);
                b.setCancelable(true);
                ((ConstraintLayout) v2.findViewById(2131296896)).setBackground(c.getDrawable(2131165589));
                ((TextView) v2.findViewById(2131296898)).setBackground(c.getDrawable(2131165359));
                TextView tv2 = (TextView) v2.findViewById(2131296828);
                ApiClient.getInstance();
                // The lookup runs asynchronously. AccountLookupCallback (code 8) gets v2 and tv2,
                // so the reply fills the dialog view, which may happen after show().
                ApiClient.createApi().fetchaccount("0123456789", AppState.token, x.mobile, u)
                        .enqueue(new AccountLookupCallback(8, v2, tv2));
                Dialog d = b.create();
                Window w = d.getWindow();
                // If the dialog has no window, this fails here with a NullPointerException before
                // any background is set.
                Objects.requireNonNull(w);
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // backgrounds show.
                w.setBackgroundDrawable(new ColorDrawable(0));
                d.show();
                return;
            }
            default: {
                PointsAdapter a = (PointsAdapter) adapter;
                ArrayList items = a.rows;
                // Removing at position shifts every later row down by one. notifyDataSetChanged
                // then redraws all rows instead of animating a single removal.
                items.remove(position);
                a.notifyDataSetChanged();
                // For example, 3 rows left gives 2, and an empty list gives -1.
                a.lastAnimatedPosition = items.size() != 0 ? items.size() - 1 : -1;
                Activity host = a.activity;
                // The balance is stored as a string that defaults to "0". The parseInt call below
                // throws if the stored value is not a plain integer.
                String balance = PreferenceManager.getDefaultSharedPreferences(host).getString("bal", "0");
                int size = items.size();
                int total = 0;
                int index = 0;
                // Sums column 1 of every remaining String[] row. For example, rows holding "10"
                // and "25" give a total of 35.
                while (index < size) {
                    Object entry = items.get(index);
                    index++;
                    total += Integer.parseInt(((String[]) entry)[1]);
                }
                TextView balanceView = (TextView) host.findViewById(2131296385);
                View submitLayout = (ConstraintLayout) host.findViewById(2131296404);
                TextView summaryView = (TextView) host.findViewById(2131296747);
                if (balanceView != null) {
                    // The balance shown is the stored balance minus the points still listed, for
                    // example 500 - 35 gives 465, with a currency sign in front.
                    balanceView.setText("\u20b9" + (Integer.parseInt(balance) - total));
                }
                // Points are shown with at least three digits
                String points = String.valueOf(total);
                int length = String.valueOf(total).length();
                String shown = "00";
                // One-digit totals get "00" and two-digit totals get "0" in front.
                // Longer totals are left as they are.
                if (length == 1) {
                    points = NumberFormatter.concat(total, "00");
                }
                // Both length checks test total, not points, so at most one of the two padding
                // steps applies to any total.
                if (String.valueOf(total).length() == 2) {
                    points = NumberFormatter.concat(total, "0");
                }
                // If no rows remain, shown keeps "00".
                if (items.size() > 0) {
                    shown = points;
                }
                if (summaryView != null) {
                    summaryView.setText("| Games : " + items.size() + ", Points : " + shown + " |");
                }
                // When the list is empty, the summary text set just above is overwritten with the
                // zero state and animated out, and the submit layout is hidden.
                if (items.size() == 0) {
                    host.findViewById(2131296376).setVisibility(View.GONE);
                    if (summaryView != null) {
                        summaryView.setText("| Games : 0 , Points : 00 |");
                        summaryView.startAnimation(AnimationUtils.loadAnimation(host, og.newlife.R.anim.shrink_out));
                    }
                    if (submitLayout != null) {
                        submitLayout.setVisibility(View.GONE);
                    }
                }
                // With two rows or fewer, the extra layout is hidden only while it is VISIBLE, so
                // later removals do not replay the sink-out animation.
                if (items.size() <= 2) {
                    View extraLayout = (ConstraintLayout) host.findViewById(2131296625);
                    if (extraLayout != null && extraLayout.getVisibility() == View.VISIBLE) {
                        extraLayout.setVisibility(View.INVISIBLE);
                        extraLayout.setAnimation(AnimationUtils.loadAnimation(host, og.newlife.R.anim.sink_out));
                    }
                }
                return;
            }
        }
    }
}
