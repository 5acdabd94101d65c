/*
 * Robolectric tests that send real ApiRequest calls to the test app's stub server and record the
 * reply in fields through a ResponseCallback. login builds the payload, sends it and blocks until
 * one callback fires. The asserts then read the reply, the reply code, or the server's stored user
 * state. Two tests assign ApiConfig.baseUrl, a static field, to change where requests go.
 */
package network;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.newlife.helpers.AppUtils;
import callbacks.ResponseCallback;
import og.newlife.TestApp;
import og.newlife.Wait;
import og.newlife.modals.response;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ApiRequestTest {
    private response reply;
    private int replyCode;
    private String error;

    /**
     * onResponse keeps both the parsed reply and the request code, and onError keeps the message,
     * so each test can tell which path ran.
     */
    private final ResponseCallback receiver = new ResponseCallback() {
        @Override
        public void onResponse(response r, int code) {
            reply = r;
            replyCode = code;
        }

        @Override
        public void onError(String err) {
            error = err;
        }
    };

    /** The login payload in the order LoginClickListener builds it. */
    private void login(String mobile, String password) {
        // The list starts from the seed list, then holds the action name, then fields in a fixed
        // order; the server reads them by position.
        ArrayList<String> list = AppUtils.getSeedList();
        list.add("login");
        list.add(mobile);
        list.add("session-1");
        list.add("ssionkey");
        list.add(password);
        list.add("android-id");
        list.add("1.0");
        list.add("-1");
        list.add("-1");
        // The request code 1 passed here is the value loginWithStoredPasswordSucceeds expects back
        // in replyCode.
        new ApiRequest(RuntimeEnvironment.getApplication(), receiver)
                .execute(1, AppUtils.encryptPayload(AppUtils.buildParamArray(list)));
        // Returns once either callback has fired. The reply and error fields start null, so a test
        // that gets neither keeps waiting in Wait.
        Wait.until(() -> reply != null || error != null);
    }

    @Test
    public void loginWithStoredPasswordSucceeds() {
        login("9876543210", "test1234");
        assertEquals("success", reply.getStatus());
        assertEquals(1, replyCode);
        // Besides the reply, the server has stored the session id sent in the payload
        // ("session-1") on that user.
        assertEquals("session-1", TestApp.SERVER.state.users.get("9876543210").session);
    }

    @Test
    public void loginWithWrongPasswordFails() {
        login("9876543210", "wrong");
        assertEquals("fail", reply.getStatus());
    }

    @Test
    public void unreachableServerEndsInOnError() {
        // Nothing listens on loopback port 1, so the connection is refused and the error callback
        // gets the network-failure text.
        app.api.ApiConfig.baseUrl = "http://127.0.0.1:1/";
        login("9876543210", "test1234");
        assertEquals("Failed to connect a network", error);
    }

    @Test
    public void aNewlyStoredHostGetsAClientPinnedToIt() {
        app.api.ApiConfig.baseUrl = "https://first.example/";
        ApiClient.getInstance();
        app.api.ApiConfig.baseUrl = "https://second.example/";
        ApiClient.getInstance();
        okhttp3.CertificatePinner pinner = ((okhttp3.OkHttpClient) ApiClient.retrofit.callFactory()).certificatePinner();
        assertEquals("second.example", pinner.getPins().iterator().next().getPattern());
    }
}
