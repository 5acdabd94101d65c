package og.newlife;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.newlife.helpers.AppUtils;
import callbacks.ResponseCallback;
import network.ApiRequest;
import og.newlife.modals.response;

/**
 * The start command (README): the app under Robolectric against the stand-in server. Not part of
 * the test run (its name does not end in Test). Until the screens compile it starts the app and
 * sends the splash screen's config request ("raw"), printing what it reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartApp {
    private response reply;

    @Test
    public void start() {
        System.out.println("stand-in server at " + TestApp.SERVER.baseUrl());
        System.out.println("app started: " + RuntimeEnvironment.getApplication().getClass().getName());
        ArrayList<String> list = AppUtils.getSeedList();
        list.add("raw");
        new ApiRequest(RuntimeEnvironment.getApplication(), new ResponseCallback() {
            @Override
            public void onResponse(response r, int code) {
                reply = r;
            }

            @Override
            public void onError(String err) {
                System.out.println("config request failed: " + err);
            }
        }).send(1, AppUtils.encryptPayload(AppUtils.buildParamArray(list)));
        Wait.until(() -> reply != null);
        app.newlife.helpers.AppState.pendingItems = AppUtils.parseJsonListH(reply.getResponse());
        System.out.println("config reply: " + reply.getStatus() + ", appVersion " + AppUtils.getDataValue("appVersion"));
    }
}
