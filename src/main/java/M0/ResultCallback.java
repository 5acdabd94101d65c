package M0;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import network.ApiRequest;
import og.newlife.apoints;

/**
 * Activity-result callback of the add-points screen, by type. 6: the result of the UPI app that
 * apoints opened (AppUtils.startUpiPayment). The app's "response" extra (or "Status"; "" when it
 * sent none) goes to the server with the amount and the transaction reference in the add-points
 * confirmation ("addPoints", apoints' code 2), which credits the wallet when the payment succeeded.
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
            case 6:
                apoints screen = (apoints) target;
                Intent data = result.getData();
                String status = null;
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    status = data.getStringExtra("response");
                    if (status == null) {
                        status = data.getStringExtra("Status");
                    }
                }
                screen.loader.setLoading(true);
                ArrayList<String> params = AppUtils.getSeedList();
                params.add("addPoints");
                params.add(AppUtils.getMobileNumber(screen.activity));
                params.add(AppState.token);
                params.add("ssionKey");
                params.add(screen.binding.amountInput.getText().toString());
                params.add(screen.transactionId);
                params.add(status == null ? "" : status);
                String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(params));
                new ApiRequest(screen.activity, screen).send(2, payload);
                break;
            default:
                break;
        }
    }
}
