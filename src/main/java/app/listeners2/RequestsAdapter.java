/*
 * RecyclerView adapter and network callback for the wpoints screen, working in one of two modes
 * fixed at construction. Mode 0 lists accounts entries, each with a delete button. Any other mode
 * lists wrequest entries, each with a cancel control. The same instance handles server replies:
 * codes 4 and 5 in mode 0, and code 7 otherwise. On success it refreshes the wallet, the accounts
 * or the request list. onCreateViewHolder and onBindViewHolder must agree on the holder class for
 * the mode, because binding casts the holder without checking.
 */
package app.listeners2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import bindings.WpointsRequestBinding;
import bindings.AccountItemBinding;
import callbacks.ResponseCallback;
import app.listeners.ActionClickListener;
import app.listeners.ListRowClickListener;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.accounts;
import og.newlife.modals.response;
import og.newlife.modals.wrequest;
import og.newlife.wpoints;

public final class RequestsAdapter extends RecyclerView.Adapter implements ResponseCallback {
    public final int mode;
    public final wpoints activity;
    public final ArrayList items;

    public RequestsAdapter(wpoints activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 requires items to be non-null, while the other modes count a null list as empty.
        switch (mode) {
            case 0:
                return items.size();
            default: {
                ArrayList list = items;
                return list == null ? 0 : list.size();
            }
        }
    }

    @Override
    public final void onError(String error) {
        // Both modes handle an error the same way: stop the loader and show the message with an
        // "err: " prefix.
        switch (mode) {
            case 0: {
                wpoints a = activity;
                a.loader.setLoading(false);
                AppUtils.showInfoSnackbar(a.binding.root, "err: " + error);
                return;
            }
            default: {
                wpoints a = activity;
                a.loader.setLoading(false);
                AppUtils.showInfoSnackbar(a.binding.root, "err: " + error);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 1 returns the position itself as the view type, which gives every row its own type
        // so holders are not shared between positions. Other modes use the base class default.
        switch (mode) {
            case 1:
                break;
            default:
                position = super.getItemViewType(position);
                break;
        }
        return position;
    }

    @Override
    public final void onResponse(response r, int t) {
        switch (mode) {
            case 0: {
                wpoints a = activity;
                // Code 4 success reloads both the wallet and the accounts, while code 5 success
                // reloads only the wallet. Any other code is ignored, and the loader is left as it
                // is.
                if (t == 4) {
                    // equals is called on the constant, so a null status counts as failure.
                    if ("success".equals(r.getStatus())) {
                        a.loader.setLoading(false);
                        AppUtils.showWarningSnackbar(a.binding.root, r.getResponse());
                        a.loadWallet();
                        a.loadAccounts();
                    } else {
                        a.loader.setLoading(false);
                        AppUtils.showInfoSnackbar(a.binding.root, r.getResponse());
                    }
                } else if (t == 5) {
                    a.loader.setLoading(false);
                    if ("success".equals(r.getStatus())) {
                        AppUtils.showWarningSnackbar(a.binding.root, r.getResponse());
                        a.loadWallet();
                    } else {
                        AppUtils.showInfoSnackbar(a.binding.root, r.getResponse());
                    }
                }
                return;
            }
            default:
                if (t == 7) {
                    wpoints a = activity;
                    a.loader.setLoading(false);
                    if (r.getStatus().equals("success")) {
                        AppUtils.showWarningSnackbar(a.binding.root, r.getResponse());
                        // performClick runs the requests button's handler as if the user had
                        // tapped it, and then the wallet is reloaded.
                        a.binding.requestsButton.performClick();
                        a.loadWallet();
                    } else {
                        AppUtils.showInfoSnackbar(a.binding.root, r.getResponse());
                    }
                }
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (mode) {
            case 0: {
                WpointsAccountViewHolder av = (WpointsAccountViewHolder) holder;
                Typeface typeface = ResourcesCompat.getFont(activity.context, 2131230726);
                accounts account = (accounts) items.get(pos);
                AccountItemBinding binding = av.binding;
                ((TextView) binding.uidView).setText(account.getUid().substring(0, 6));
                String name = ": " + account.getAcname();
                av.nameView.setText(name);
                String number = ": " + account.getAcno();
                av.numberView.setText(number);
                ((TextView) binding.uidView).setTypeface(typeface);
                // ActionClickListener gets code 11 and the holder, not pos.
                ActionClickListener listener = new ActionClickListener(11, av);
                ((ImageView) binding.deleteButton).setOnClickListener(listener);
                return;
            }
            default: {
                WpointsRequestViewHolder rv = (WpointsRequestViewHolder) holder;
                TextView amountView = (TextView) rv.binding.amountView;
                ArrayList list = items;
                amountView.setText(((wrequest) list.get(pos)).getAmt());
                WpointsRequestBinding b = rv.binding;
                ((TextView) b.dateView).setText(((wrequest) list.get(pos)).getDatetime());
                // The Ref ID also shows only the first six characters of the account uid, with the
                // same length requirement.
                String refId = "Ref ID : " + ((wrequest) list.get(pos)).getAccuid().substring(0, 6);
                ((TextView) b.refIdView).setText(refId);
                Typeface fontName2 = ResourcesCompat.getFont(activity.context, 2131230726);
                ((TextView) b.statusView).setTypeface(fontName2);
                // pos is captured at bind time, so it no longer matches the row if rows shift
                // without a rebind.
                ListRowClickListener listener = new ListRowClickListener(this, rv, pos, 3);
                ((TextView) b.cancelView).setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                // Mode 0 builds the account holder straight from its binding. The other mode
                // builds the request holder from the root CardView and then attaches the binding.
                return new WpointsAccountViewHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            default: {
                WpointsRequestBinding binding = WpointsRequestBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                WpointsRequestViewHolder rv = new WpointsRequestViewHolder((CardView) binding.root);
                rv.binding = binding;
                return rv;
            }
        }
    }
}
