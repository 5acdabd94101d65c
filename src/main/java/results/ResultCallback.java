package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.newlife.helpers.AppUtils;
import network.ApiRequest;
import og.newlife.fpass;

/**
 * Activity-result callbacks, by type. 7: fpass, the reset screen's result. On RESULT_OK its
 * "passkey" extra is sent as the new password of the verified mobile number (request code 2).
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
            case 7:
                fpass screen = (fpass) target;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String passkey = result.getData().getStringExtra("passkey");
                    screen.loader.setLoading(true);
                    screen.requestParams = AppUtils.getSeedList();
                    screen.requestParams.add("resetPass");
                    screen.requestParams.add(screen.identifierField.getText().toString().trim());
                    screen.requestParams.add("xtoken");
                    screen.requestParams.add("ssionkey");
                    screen.requestParams.add(passkey);
                    String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(screen.requestParams));
                    new ApiRequest(screen, screen).send(2, payload);
                }
                break;
            default:
                break;
        }
    }
}
