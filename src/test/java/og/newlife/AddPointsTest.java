package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners2.ImageUrlBridge;
import com.evlenix.mainGames;
import stub.State;

/** Add points (apoints), from the home screen's add-points panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AddPointsTest {
    /**
     * Google Pay's package name. install registers it, the QR share intent targets it, and
     * removePackage takes it off again later.
     */
    static final String GPAY = "com.google.android.apps.nbu.paisa.user";
    /**
     * Tapping home's notificationPanel starts apoints; AppStart.next then builds that started
     * screen so the test holds the live activity.
     */
    private static apoints open(State.User u) {
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.notificationPanel.performClick();
        return (apoints) AppStart.next(home);
    }

    /** A UPI app on the device: it answers upi:// links. */
    private static void install(String pkg) {
        ComponentName app = new ComponentName(pkg, pkg + ".Pay");
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, upi);
    }

    /** The upi:// intent the screen started for a result, null when none. */
    private static Intent upiStarted(apoints screen) {
        // Each call to getNextStartedActivityForResult removes that intent from the queue. Non-upi
        // intents passed over here are consumed, and a upi intent found once is not returned by a
        // later call.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getData() != null && "upi".equals(r.intent.getData().getScheme())) {
                return r.intent;
            }
        }
        return null;
    }

    /** Taps the app's button and Proceed in the pay-using sheet. */
    private static void pay(apoints screen, View appButton) {
        appButton.performClick();
        // The pay-using sheet is assumed to be the newest dialog the button click showed; Proceed
        // in it starts the payment.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnProceed).performClick();
    }

    @Test
    public void chipsTypingAndClearSetTheAmount() {
        apoints screen = open(Users.add("9555100001", 1000));
        assertEquals("Minimum Limit - ₹100", screen.binding.badgeText.getText().toString());
        View[] chips = {screen.binding.preset500Button, screen.binding.preset1000Button, screen.binding.preset2000Button, screen.binding.preset3000Button,
                screen.binding.preset5000Button, screen.binding.preset7000Button, screen.binding.preset10000Button};
        String[] amounts = {"500", "1000", "2000", "3000", "5000", "7000", "10000"};
        // Each chip replaces the amount rather than adding to it: tapping 1000 after 500 leaves
        // "1000", not "1500".
        for (int i = 0; i < chips.length; i++) {
            chips[i].performClick();
            assertEquals(amounts[i], screen.binding.amountInput.getText().toString());
        }
        // With an amount the chips give way to the clear button, which empties the field.
        assertEquals(View.GONE, screen.binding.presetAmounts.getVisibility());
        // Once an amount is set, the chips are hidden and submitButton acts as the clear button.
        // After clearing, the chips come back and the button hides again.
        screen.binding.submitButton.performClick();
        assertEquals("", screen.binding.amountInput.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.presetAmounts.getVisibility());
        assertEquals(View.GONE, screen.binding.submitButton.getVisibility());
        // A leading zero is cleared as typed.
        screen.binding.amountInput.setText("0");
        assertEquals("", screen.binding.amountInput.getText().toString());
        // Any nonzero amount brings the clear button back.
        screen.binding.amountInput.setText("750");
        assertEquals(View.VISIBLE, screen.binding.submitButton.getVisibility());
    }

    @Test
    public void amountRulesRefuseBeforeTheSheet() {
        apoints screen = open(Users.add("9555100002", 1000));
        // With an empty field the empty check fires before any limit check.
        screen.binding.googlePayButton.performClick();
        Screens.shows(screen, "Enter amount to be added");
        // 50 is below the minimum of 100; 20000 is above the 10000 cap. Each is refused with its
        // own message.
        screen.binding.amountInput.setText("50");
        screen.binding.paytmButton.performClick();
        Screens.shows(screen, "Minimum amount should be 100 or grater");
        screen.binding.amountInput.setText("20000");
        screen.binding.googlePayButton.performClick();
        Screens.shows(screen, "Maximum adding limit is 10000");
        // Amazon Pay's maximum is "same": the minimum only.
        screen.binding.amountInput.setText("500");
        screen.binding.amazonPayButton.performClick();
        Screens.shows(screen, "Allowed limit for this app is 100 only");
        // None of the refusals opened the pay-using sheet, which is a CustomDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof dialogs.CustomDialog);
    }

    @Test
    public void upiAppPaysAndTheServerCreditsTheWallet() {
        State.User u = Users.add("9555100003", 1000);
        install("net.one97.paytm");
        apoints screen = open(u);
        screen.binding.preset500Button.performClick();
        pay(screen, screen.binding.paytmButton);
        ShadowActivity shadow = shadowOf(screen);
        // The one-cell array lets the lambda keep the intent it popped; upiStarted removes it from
        // the queue, so a second call would not see it.
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = upiStarted(screen)) != null);
        Intent upi = started[0];
        assertEquals("net.one97.paytm", upi.getPackage());
        Uri link = upi.getData();
        // pa is the payee from the server's config, am is the amount picked (500), and tr must
        // equal the screen's transactionId so the reply can be matched.
        assertEquals("standin@paytm", link.getQueryParameter("pa"));
        assertEquals("500", link.getQueryParameter("am"));
        assertEquals(screen.transactionId, link.getQueryParameter("tr"));
        // The UPI app answers; its result comes back to the screen.
        shadow.receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response",
                "txnId=UPI1&responseCode=00&Status=SUCCESS&txnRef=" + screen.transactionId));
        Screens.shows(screen, "500 points added to your wallet");
        // 1000 + 500 = 1500 on the server-side user.
        assertEquals(1500, u.wallet);
        // Moving the main looper on 1.5 s runs the delayed close the screen posts after crediting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedOrRepeatedUpiPaymentIsNotCredited() {
        State.User u = Users.add("9555100004", 1000);
        install("com.phonepe.app");
        // With showWhatsAppPayment set to "false" while the screen loads, the PhonePe button is
        // shown. The finally block restores "true" even if open throws, because later tests read
        // the same shared config.
        TestApp.SERVER.state.config.stream().filter(r -> r.dkey.equals("showWhatsAppPayment")).findFirst().get().data = "false";
        apoints screen;
        try {
            screen = open(u);
        } finally {
            TestApp.SERVER.state.config.stream().filter(r -> r.dkey.equals("showWhatsAppPayment")).findFirst().get().data = "true";
        }
        assertEquals(View.VISIBLE, screen.binding.phonePeButton.getVisibility());
        screen.binding.amountInput.setText("200");
        pay(screen, screen.binding.phonePeButton);
        ShadowActivity shadow = shadowOf(screen);
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = upiStarted(screen)) != null);
        Intent upi = started[0];
        assertEquals("standin.phpe@ybl", upi.getData().getQueryParameter("pa"));
        // responseCode ZD with Status FAILURE is reported as not completed and credits nothing.
        shadow.receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=UPI2&responseCode=ZD&Status=FAILURE"));
        Screens.shows(screen, "Payment not completed");
        // The same reference again (a success this time) is refused: it was processed already.
        shadow.receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));
        Screens.shows(screen, "Transaction already processed");
        assertEquals(1000, u.wallet);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void deactivatedOrMissingAppIsRefused() {
        apoints screen = open(Users.add("9555100005", 1000));
        // With the default config, the WhatsApp entry is "deactivate" (see the finally below), and
        // the overlay covers its button.
        assertEquals(View.VISIBLE, screen.binding.whatsAppOverlay.getVisibility());
        screen.binding.amountInput.setText("500");
        pay(screen, screen.binding.whatsAppButton);
        Screens.shows(screen, "This app will be activated soon");
        // No app on the device takes Amazon Pay's upi:// link.
        screen.binding.amountInput.setText("100");
        pay(screen, screen.binding.amazonPayButton);
        Screens.shows(screen, "App isn't available for payment");
        assertNull(upiStarted(screen));
    }

    @Test
    public void anEmptyUpiEntryReadsAsInactive() {
        // An empty wsspUpi gives a different message from "deactivate"; the finally block restores
        // the default value for other tests.
        State.Raw whatsApp = TestApp.SERVER.state.config.stream().filter(r -> r.dkey.equals("wsspUpi")).findFirst().get();
        whatsApp.data = "";
        try {
            apoints screen = open(Users.add("9555100008", 1000));
            screen.binding.amountInput.setText("500");
            pay(screen, screen.binding.whatsAppButton);
            Screens.shows(screen, "This payment option is not active");
        } finally {
            whatsApp.data = "deactivate";
        }
    }

    @Test
    public void googlePayGoesThroughTheGatewayPageAndSharesItsQr() throws Exception {
        State.User u = Users.add("9555100006", 1000);
        install(GPAY);
        apoints screen = open(u);
        screen.binding.preset1000Button.performClick();
        pay(screen, screen.binding.googlePayButton);
        Wait.until(() -> screen.paymentWebView != null);
        // The newest order on the server is the one this payment made. It records the user's
        // mobile and the 1000 picked.
        State.Order order = TestApp.SERVER.state.orders.get(TestApp.SERVER.state.orders.size() - 1);
        assertEquals(u.mobile, order.mobile);
        assertEquals(1000, order.amount);
        assertEquals(TestApp.SERVER.baseUrl() + "pay?order=" + order.id, shadowOf(screen.paymentWebView).getLastLoadedUrl());
        // The page's script (no JavaScript runs here) hands its QR image to the screen's bridge;
        // the image is shared to Google Pay.
        String page = ChartsTest.page(shadowOf(screen.paymentWebView).getLastLoadedUrl());
        Matcher qr = Pattern.compile("<img class=\"qr_code_img\"[^>]* src=\"(data:image/png;base64,[^\"]+)\"").matcher(page);
        assertTrue(qr.find());
        // The bridge was added under the name "Android"; calling getImageUrl directly does what
        // the page's script would do.
        ImageUrlBridge bridge = (ImageUrlBridge) shadowOf(screen.paymentWebView).getJavascriptInterface("Android");
        bridge.getImageUrl(qr.group(1));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(GPAY, share.getPackage());
        // The image is shared with ACTION_SEND to the Google Pay package, as a stream whose URI
        // ends in code.jpg.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("code.jpg"));
        // Without Google Pay on the device the screen says so.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(GPAY);
        bridge.getImageUrl(qr.group(1));
        Wait.until(() -> "Google Pay App is Not Installed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void toolbarAndBackCloseTheScreen() {
        State.User u = Users.add("9555100007", 1000);
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.notificationPanel.performClick();
        apoints screen = (apoints) AppStart.next(home);
        // Both the title tap and the system back (through the OnBackPressedDispatcher) finish the
        // screen; the second copy is opened fresh from home.
        screen.binding.topTitle.performClick();
        assertTrue(screen.isFinishing());
        home.binding.notificationPanel.performClick();
        apoints again = (apoints) AppStart.next(home);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }
}
