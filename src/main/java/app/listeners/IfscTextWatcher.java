package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlenix.cashout;
import com.google.android.material.textfield.TextInputEditText;

import og.newlife.R;
import app.api.PrefsProvider;
import og.newlife.api.externalLink;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Watches the IFSC field in the cashout dialog. An 11-character code starts a lookup whose
 * callback shows the bank found for the code or the error in errorView.
 */
public final class IfscTextWatcher implements TextWatcher {
    public final cashout host;
    public final TextInputEditText ifscField;
    public final TextInputEditText accountField;
    public final TextView errorView;
    public final ProgressBar progressBar;

    public IfscTextWatcher(ProgressBar progressBar, TextView errorView,
                           cashout host, TextInputEditText ifscField,
                           TextInputEditText accountField) {
        this.host = host;
        this.ifscField = ifscField;
        this.accountField = accountField;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String input = s.toString();
        if (input.length() > 0) {
            if (input.length() == 11) {
                int state = cashout.INITIAL_STATE;
                // Show progress while the IFSC lookup runs
                this.progressBar.setVisibility(View.VISIBLE);

                // The client is rebuilt on each lookup and replaces host.externalLink.
                // Its base URL is the "ifsc_base" preference, the IFSC service when none is stored.
                host.externalLink = new Retrofit.Builder()
                        .baseUrl(PrefsProvider.get(host).getString("ifsc_base", "https://ifsc.razorpay.com/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(externalLink.class);

                Call response = host.externalLink.getdetails(input);
                // The callback takes accountField before ifscField, the reverse of this
                // constructor's order.
                IfscLookupCallback callback = new IfscLookupCallback(
                        this.progressBar, this.errorView, host,
                        this.accountField, this.ifscField);
                response.enqueue(callback);
            } else {
                // Invalid length: reset UI state
                this.errorView.setVisibility(View.GONE);
                // The dialog can be null, so the message views are only touched while it exists.
                androidx.appcompat.app.AppCompatDialog dialog = this.host.dialog;
                if (dialog != null) {
                    View success = dialog.findViewById(R.id.successmsg);
                    success.setVisibility(View.GONE);
                    View error = this.host.dialog.findViewById(R.id.errormsg);
                    error.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
