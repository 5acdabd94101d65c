/*
 * Both Retrofit outcomes first hide the progress bar and make errorView visible, so the same view
 * carries either the bank name or the invalid-code text. A non-null body counts as a known code
 * and reveals the success message view. A null body and a transport failure share invalid(), which
 * reveals the error message view instead. host.dialog is read when the answer arrives, and if it
 * is null by then the message views are simply not touched.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlenix.cashout;
import com.google.android.material.textfield.TextInputEditText;

import og.newlife.R;
import og.newlife.modals.bankdetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the IFSC lookup started by IfscTextWatcher in cashout's withdrawal dialog. A known code
 * shows the bank name in errorView (WithdrawSubmitListener needs it visible and without
 * "invalid", and saveWpDetails sends it as the bank name) and keeps the city for cashout.
 */
public final class IfscLookupCallback implements Callback<bankdetail> {
    public final ProgressBar progressBar;
    public final TextView errorView;
    public final cashout host;
    public final TextInputEditText accountField;
    public final TextInputEditText ifscField;

    public IfscLookupCallback(ProgressBar progressBar, TextView errorView, cashout host,
                              TextInputEditText accountField, TextInputEditText ifscField) {
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.host = host;
        this.accountField = accountField;
        this.ifscField = ifscField;
    }

    @Override
    public void onResponse(Call<bankdetail> call, Response<bankdetail> response) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        bankdetail detail = response.body();
        // Retrofit gives a null body for non-2xx replies, so HTTP errors also take the invalid
        // path.
        if (detail != null) {
            errorView.setText(detail.getBank());
            host.city = detail.getCity();
            showMessage(R.id.successmsg);
            // Focus moves to the account field only after a code is accepted.
            accountField.requestFocus();
        } else {
            invalid();
        }
    }

    @Override
    public void onFailure(Call<bankdetail> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        invalid();
    }

    private void invalid() {
        errorView.setText("Invalid ifs code");
        showMessage(R.id.errormsg);
    }

    private void showMessage(int id) {
        if (host.dialog != null) {
            host.dialog.findViewById(id).setVisibility(View.VISIBLE);
        }
    }
}
