package M0;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.newlife.helpers.AppUtils;
import og.newlife.apoints;

/**
 * Activity-result callback of the add-points screen, by type. 6: the result of the UPI app that
 * apoints opened (AppUtils.startUpiPayment). The app's "response" extra (or "Status") is shown; no
 * confirmation request (apoints' code 2) is known in this code, so none is sent.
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
                if (status != null) {
                    AppUtils.showInfoSnackbar(screen.binding.rootView, status);
                }
                break;
            default:
                break;
        }
    }
}
