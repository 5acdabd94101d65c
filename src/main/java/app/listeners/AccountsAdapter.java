/*
 * Binds a RecyclerView on the cashout screen to either saved payout accounts or withdrawal
 * requests, and also receives the network responses its rows trigger. Row buttons hand off to
 * AccountClickListener or ListRowClickListener with the bound position. onRowAction turns a
 * confirmed account action into an encrypted parameter list and sends it through ApiRequest with
 * this adapter as callback. onResponse or onError then hide host's loader, show the outcome and
 * refetch host's data. host supplies the activity, loader and view binding that these steps share.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evlenix.cashout;

import java.util.ArrayList;

import bindings.CashoutRequestBinding;
import network.ApiRequest;

import requests.RequestSigner;

import og.newlife.R;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.accounts;
import og.newlife.modals.response;
import og.newlife.modals.wrequest;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 lists saved accounts (accounts items, CashoutAccountViewHolder); any other mode lists withdrawal
 * requests (wrequest items, CashoutRequestViewHolder). items must match the mode, or the casts in g fail.
 */
public final class AccountsAdapter extends RecyclerView.Adapter implements callbacks.ResponseCallback {
    /**
     * onRowAction later uses positions captured when a row was bound to look up the account, so
     * the list should keep its order until that action completes.
     */
    public final ArrayList items;
    public final cashout host;
    /**
     * 0 selects account rows and any other value selects request rows; it cannot change after
     * construction.
     */
    public final int mode;

    // Initialize adapter with host context and data list
    public AccountsAdapter(cashout host, ArrayList items, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 calls size() without a null check, so items must be non-null there; request mode
        // reports 0 rows for a null list.
        switch (mode) {
            case 0:
                return items.size();
            default:
                ArrayList list = this.items;
                return list == null ? 0 : list.size();
        }
    }

    @Override
    public final void onError(String errorMessage) {
        switch (mode) {
            case 0: {
                cashout host = this.host;
                host.loader.setShowing(false);
                RequestSigner.showError("err: ", errorMessage, host.binding.root);
                break;
            }
            default: {
                cashout host = this.host;
                host.loader.setShowing(false);
                RequestSigner.showError("err: ", errorMessage, host.binding.root);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1 the position itself is the view type, so each row gets its own type and a
        // holder is only reused for the same position. Every other mode returns the default type.
        switch (mode) {
            case 1:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onResponse(response result, int apiCode) {
        switch (mode) {
            case 0: {
                cashout host = this.host;

                // Code 4 is the reply to the removal sent in onRowAction. On success the server
                // message is shown, balance and accounts are refetched and the spinner goes back
                // to its first entry.
                if (apiCode == 4) {
                    host.loader.setShowing(false);
                    String status = result.getStatus();
                    if ("success".equals(status)) {
                        AppUtils.showWarningSnackbar(host.binding.root, result.getResponse());
                        host.fetchBalance();
                        host.fetchAccounts();
                        host.binding.accountSpinner.setSelection(0);
                    } else {
                        RequestSigner.showFailure(result, host.binding.root);
                    }
                } else if (apiCode == 5) {
                    host.loader.setShowing(false);
                    String status2 = result.getStatus();
                    if ("success".equals(status2)) {
                        AppUtils.showWarningSnackbar(host.binding.root, result.getResponse());
                        host.fetchBalance();
                    } else {
                        RequestSigner.showFailure(result, host.binding.root);
                    }
                }
                break;
            }
            default:
                // Request mode handles only code 7. On success, performClick runs the requests
                // button's own click listener as a tap would, and then the balance is refetched.
                // Other codes are ignored in both modes.
                if (apiCode == 7) {
                    cashout host = this.host;
                    host.loader.setShowing(false);
                    String statusStr = result.getStatus();

                    if ("success".equals(statusStr)) {
                        AppUtils.showWarningSnackbar(host.binding.root, result.getResponse());
                        host.binding.requestsButton.performClick();
                        host.fetchBalance();
                    } else {
                        RequestSigner.showFailure(result, host.binding.root);
                    }
                }
                break;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                CashoutAccountViewHolder accHolder = (CashoutAccountViewHolder) holder;
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(this.host.activity, R.font.roboto);
                accounts item = (accounts) this.items.get(position);

                // Determine if item is Bank Account or UPI
                boolean isBank = item.getFlag().contains("ac");
                bindings.AccountItemBinding binding = accHolder.binding;

                // Any flag containing "ac" counts as a bank account. Other flags render as UPI,
                // which hides the number and IFSC lines.
                if (isBank) {
                    ((TextView) binding.titleText).setText(item.getAcbank());
                    ((TextView) binding.titleText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.bank, 0, 0, 0);
                    ((TextView) binding.titleText).setCompoundDrawablePadding(6);

                    // A recycled holder may have shown a UPI row, which hides these two views.
                    ((TextView) binding.numberText).setVisibility(View.VISIBLE);
                    ((TextView) binding.ifscText).setVisibility(View.VISIBLE);
                    ((TextView) binding.numberText).setText(": " + item.getAcno());
                    // Example: IFSC "ABCD0123456" with name "Main" gives ": ABCD0123456 ( Main )".
                    String ifscDetails = ": " + item.getAcifsc() + " ( " + item.getAcname() + " )";
                    ((TextView) binding.ifscText).setText(ifscDetails);

                    ((TextView) binding.titleText).setTypeface(font);

                    ((ImageView) binding.removeButton).setOnClickListener(new AccountClickListener(this, accHolder, position, 0));
                } else {
                    ((TextView) binding.titleText).setText(item.getUpi());
                    ((TextView) binding.titleText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.upilogo, 0, 0, 0);
                    ((TextView) binding.titleText).setCompoundDrawablePadding(6);

                    ((TextView) binding.numberText).setVisibility(View.GONE);
                    ((TextView) binding.ifscText).setVisibility(View.GONE);

                    ((TextView) binding.titleText).setTypeface(font);

                    ((ImageView) binding.removeButton).setOnClickListener(new AccountClickListener(this, accHolder, position, 1));
                }
                break;

            default:
                // Request rows take amount and date straight from the wrequest, and the cancel
                // button gets a ListRowClickListener with the bound position.
                CashoutRequestViewHolder reqHolder = (CashoutRequestViewHolder) holder;
                ((TextView) reqHolder.loader.amountText).setText(((wrequest) this.items.get(position)).getAmt());
                ((TextView) reqHolder.loader.dateText).setText(((wrequest) this.items.get(position)).getDatetime());

                String subId = ((wrequest) this.items.get(position)).getAccuid();
                // Only the first six characters of accuid are shown, so "a1b2c3d4" becomes "Ref ID
                // : a1b2c3"; an accuid shorter than six characters throws
                // StringIndexOutOfBoundsException.
                String refId = "Ref ID : " + subId.substring(0, 6);
                ((TextView) reqHolder.loader.refText).setText(refId);

                Typeface robotoFont = androidx.core.content.res.ResourcesCompat.getFont(this.host.activity, R.font.roboto);
                ((TextView) reqHolder.loader.labelText).setTypeface(robotoFont);

                ((TextView) reqHolder.loader.cancelButton).setOnClickListener(new ListRowClickListener(this, reqHolder, position, 0));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 wraps the inflated account layout; other modes build the holder from the request
        // card view and then attach the whole binding.
        switch (mode) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                bindings.AccountItemBinding binding = bindings.AccountItemBinding.inflate(inflater, parent);
                return new CashoutAccountViewHolder(binding);
            default:
                LayoutInflater reqInflater = LayoutInflater.from(parent.getContext());
                CashoutRequestBinding reqBinding = CashoutRequestBinding.inflate(reqInflater, parent);
                CashoutRequestViewHolder reqHolder = new CashoutRequestViewHolder((CardView) reqBinding.card);
                // onBindViewHolder reaches the request row's views only through loader, so it must
                // be set before the holder is returned.
                reqHolder.loader = reqBinding;
                return reqHolder;
        }
    }

    /**
     * Takes a row's holder, its bound position and the user's choice. The remove button is
     * re-enabled first, whether or not the action was confirmed. On confirm, pendingAction 0 sends
     * a removal with code 4, 1 sends a withdrawal request with code 5, and any other value only
     * shows a snackbar on the row's card.
     */
    public void onRowAction(CashoutAccountViewHolder holder, int position, boolean confirm) {
        final bindings.AccountItemBinding localBinding = holder.binding;
        ((ImageView) localBinding.removeButton).setEnabled(true);

        if (confirm) {
            int action = holder.pendingAction;
            ArrayList list = this.items;

            cashout host = this.host;

            if (action != 0) {
                if (action == 1) {
                    host.loader.setShowing(true);
                    // After the seed list the order is fixed: command, mobile number, session
                    // token, a fixed key string, the account uid and "120". The list becomes an
                    // array and is encrypted before sending.
                    final ArrayList<String> params = AppUtils.getSeedList();
                    params.add("addwprequest");
                    params.add(AppUtils.getMobileNumber(host.activity));
                    params.add(AppState.token);
                    params.add("ssionKey");
                    params.add(((accounts) list.get(position)).getUid());
                    params.add("120");

                    String data = AppUtils.encryptPayload(AppUtils.buildParamArray(params));
                    // The reply arrives in this adapter's onResponse as code 5, or in onError.
                    new ApiRequest(host.activity, this).send(5, data);
                } else {
                    CardView targetCard = (CardView) localBinding.card;
                    AppUtils.showInfoSnackbar(targetCard, "Something went wrong");
                }
                return;
            }

            host.loader.setShowing(true);
            // Removal uses the same layout with command "removewpdetails" and no trailing value,
            // and its reply arrives in onResponse as code 4.
            final ArrayList<String> mainParams = AppUtils.getSeedList();
            mainParams.add("removewpdetails");
            mainParams.add(AppUtils.getMobileNumber(host.activity));
            mainParams.add(AppState.token);
            mainParams.add("ssionKey");
            mainParams.add(((accounts) list.get(position)).getUid());

            String token = AppUtils.encryptPayload(AppUtils.buildParamArray(mainParams));
            new ApiRequest(host.activity, this).send(4, token);
        }
    }
}
