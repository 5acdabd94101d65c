/*
 * type picks the behavior and the screen that target is cast to; any other type does nothing. Both
 * cases show the screen's loader, build a seed list plus fields, encrypt it and send it with code
 * 2, so the screen's onResponse sees the outcome under code 2.
 */
package results;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import network.ApiRequest;
import og.newlife.apoints;
import og.newlife.fpass;

/**
 * Activity-result callbacks, by type.
 * 6: apoints, the result of the UPI app it opened (AppUtils.startUpiPayment). The app's "response"
 * extra (or "Status"; "" when it sent none) goes to the server with the amount and the transaction
 * reference in the add-points confirmation ("addPoints", apoints' code 2), which credits the wallet
 * when the payment succeeded.
 * 7: fpass, the reset screen's result. On RESULT_OK its "passkey" extra is sent as the new password
 * of the verified mobile number (request code 2).
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final int type;
    public final Object target;

    public ResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (type) {
            case 6: {
                apoints screen = (apoints) target;
                Intent data = result.getData();
                String status = null;
                // Case 6 sends even when the result is not RESULT_OK or carries no data; status
                // then stays null and is sent as "".
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    status = data.getStringExtra("response");
                    // "response" is tried first; "Status" is read only when "response" is absent.
                    if (status == null) {
                        status = data.getStringExtra("Status");
                    }
                }
                // The loader is switched on here and never switched off in this class.
                screen.loader.setLoading(true);
                ArrayList<String> params = AppUtils.getSeedList();
                params.add("addPoints");
                params.add(AppUtils.getMobileNumber(screen.activity));
                params.add(AppState.token);
                params.add("ssionKey");
                // The amount is read from the input as typed, untrimmed, at the moment the result
                // arrives.
                params.add(screen.binding.amountInput.getText().toString());
                params.add(screen.transactionId);
                params.add(status == null ? "" : status);
                String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(params));
                new ApiRequest(screen.activity, screen).send(2, payload);
                break;
            }
            case 7: {
                fpass screen = (fpass) target;
                // Case 7 ignores a cancelled or empty result: no loader and no request.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // passkey is null when the extra is missing, and that null goes into the list
                    // as it is.
                    String passkey = result.getData().getStringExtra("passkey");
                    screen.loader.setLoading(true);
                    // Replaces the screen's requestParams, discarding any list the screen built
                    // earlier.
                    screen.requestParams = AppUtils.getSeedList();
                    screen.requestParams.add("resetPass");
                    screen.requestParams.add(screen.identifierField.getText().toString().trim());
                    // These two literal strings sit where other requests put the token and the
                    // key.
                    screen.requestParams.add("xtoken");
                    screen.requestParams.add("ssionkey");
                    screen.requestParams.add(passkey);
                    String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(screen.requestParams));
                    // fpass is both the context and the receiver, so its own onResponse handles
                    // code 2.
                    new ApiRequest(screen, screen).send(2, payload);
                }
                break;
            }
            default:
                break;
        }
    }
}
