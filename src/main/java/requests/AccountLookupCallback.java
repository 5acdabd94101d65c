/*
 * Retrofit calls onResponse for any HTTP reply, and onFailure when no reply arrives or it cannot
 * be converted; both act on the views captured at construction. mode is stored as given and not
 * read here.
 */
package requests;

import android.view.View;
import android.widget.TextView;

import app.newlife.helpers.AppUtils;
import og.newlife.modals.accounts;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of api.fetchaccount (ItemActionListener, wreq's "view cash-out details"
 * dialog): shows the account in target, or a snackbar on the dialog view when the call fails.
 * mode is 8, the only value its caller passes.
 */
public final class AccountLookupCallback implements Callback<accounts> {
    public final int mode;
    public final View view;
    public final TextView target;

    public AccountLookupCallback(int mode, View view, TextView target) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public void onResponse(Call<accounts> call, Response<accounts> response) {
        accounts account = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP code as well as for an empty reply,
        // so both cases show the generic message.
        if (account == null) {
            AppUtils.showInfoSnackbar(view, "Something went wrong");
            return;
        }
        // Five labelled lines, one per field; a null getter value prints as "null".
        target.setText("Name : " + account.getAcname()
                + "\nA/c No : " + account.getAcno()
                + "\nIFSC : " + account.getAcifsc()
                + "\nBank : " + account.getAcbank()
                + "\nUPI : " + account.getUpi());
    }

    @Override
    public void onFailure(Call<accounts> call, Throwable t) {
        // When t carries no message this shows "err: null".
        AppUtils.showInfoSnackbar(view, "err: " + t.getMessage());
    }
}
