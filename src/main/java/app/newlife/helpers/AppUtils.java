/*
 * Static helpers shared by the screens. Requests start as lists led by a time seed, are turned
 * into JSON, and are then AES-encrypted to Base64. Reply JSON is parsed into model lists with
 * Gson. The helpers also read and write the default SharedPreferences and the server settings held
 * in AppState.pendingItems, and run small UI tasks such as snackbars, keyboard handling and
 * intents. The game's number sets (panas, jodis, families, digit sums) are generated from one
 * digit order in which 0 ranks after 9. Many public methods are thin aliases that forward to one
 * implementation.
 */
package app.newlife.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.api.ApiConfig;

import og.newlife.modals.accounts;
import og.newlife.modals.games;
import og.newlife.modals.help;
import og.newlife.modals.notifications;
import og.newlife.modals.profile;
import og.newlife.modals.rate;
import og.newlife.R;
import og.newlife.modals.rawx;
import og.newlife.modals.stargametypes;
import og.newlife.modals.starmodalgames;
import og.newlife.modals.transactionStatements;
import og.newlife.modals.ugresponse;
import og.newlife.modals.wrequest;

/**
 * Static helpers shared by the screens. Sections: request building, parsing, settings and
 * preferences.
 */
public final class AppUtils {

    /**
     * The private constructor stops instantiation; every member is static.
     */
    private AppUtils() {
    }

    // ---------------------------------------------------------------------------------------
    // Request building: a list [seed, action, mobile, token, key, params...] is turned into JSON
    // text (buildParamArray) and encrypted (encryptPayload) into the "data" field of a request.
    // ---------------------------------------------------------------------------------------

    /** A new request list holding only its leading seed, so the action lands at index 1. */
    public static ArrayList<String> getSeedList() {
        ArrayList<String> list = new ArrayList<>();
        // The seed is the current time in milliseconds as decimal text, so two lists built in the
        // same millisecond start with the same seed.
        list.add(String.valueOf(System.currentTimeMillis()));
        return list;
    }

    /**
     * newRequestList and newParamList are the same as getSeedList and return a fresh one-element
     * list on each call.
     */
    public static ArrayList<String> newRequestList() {
        return getSeedList();
    }

    public static ArrayList<String> newParamList() {
        return getSeedList();
    }

    /** The page-visit ping sent when a screen opens: seed, "visit", mobile, token, key, page. */
    public static ArrayList<String> buildRequestParams(Context context, String tag) {
        ArrayList<String> list = getSeedList();
        list.add("visit");
        list.add(getMobileNumber(context));
        // The token is copied in when the list is built, so a later change to AppState.token does
        // not reach this list.
        list.add(AppState.token);
        list.add("ssionKey");
        list.add(tag);
        return list;
    }

    /**
     * buildRequest, buildParams and buildSessionList all forward here and return the same
     * six-element list.
     */
    public static ArrayList<String> buildRequest(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    public static ArrayList<String> buildParams(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    public static ArrayList<String> buildSessionList(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    /** The list as JSON array text. */
    public static String buildParamArray(List<String> list) {
        // A new Gson is made per call and element order is kept: the list ["a","b"] becomes the
        // text ["a","b"].
        return new Gson().toJson(list);
    }

    public static String buildRequestArray(List<String> list) {
        return buildParamArray(list);
    }

    public static String toJson(List<String> list) {
        return buildParamArray(list);
    }

    // The 16-byte AES key of the request payload; the server decrypts with the same key.
    private static final String PAYLOAD_KEY = "NLreqPayloadK3y!";

    /** Base64 of the AES/ECB/PKCS5Padding ciphertext of the UTF-8 text. */
    public static String encryptPayload(String text) {
        try {
            // decryptPayload must use the same transformation string, or the two will not
            // round-trip.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PAYLOAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 padding rounds up to whole 16-byte blocks: 20 bytes of UTF-8 become 32 bytes
            // of ciphertext, which Base64 writes as 44 characters. Exactly 16 bytes gains a full
            // extra block.
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of encryptPayload. */
    public static String decryptPayload(String encoded) throws Exception {
        // Unlike encryptPayload, this lets every exception through: malformed Base64 throws
        // IllegalArgumentException, and a wrong key or truncated text fails in doFinal.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PAYLOAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
    }

    /**
     * encode and encodeRequest are aliases of encryptPayload.
     */
    public static String encode(String text) {
        return encryptPayload(text);
    }

    public static String encodeRequest(String text) {
        return encryptPayload(text);
    }

    /** The signed-in mobile number (preference "mobile"), "" when none is stored. */
    public static String getMobileNumber(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("mobile", "");
    }

    public static String getUserId(Context context) {
        return getMobileNumber(context);
    }

    // Sent in the mobile slot of the "geno" request, so it is the same number.
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAdbEnabled(Context context) {
        // A missing setting reads as 0, so the result is true only when the global flag is exactly
        // 1.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /**
     * True when automatic date and time is off; the date settings are then opened so the user can
     * turn it on, and the caller sends nothing.
     */
    public static boolean enforceAutoTime(Context context) {
        // A missing AUTO_TIME setting defaults to 1 here, so it counts as on and nothing is
        // opened.
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        // NEW_TASK lets this start from a context that is not an Activity without the platform
        // throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------------------------------
    // Parsing: reply text (response.getResponse()/getExtra()) read with Gson.
    // ---------------------------------------------------------------------------------------

    public static List<help> parseHelpList(String json) {
        // Gson returns null for null or empty text and throws JsonSyntaxException on malformed
        // text; the same holds for every parse method below.
        return new Gson().fromJson(json, new HelpListTypeToken().getType());
    }

    public static List<transactionStatements> parseStatementList(String json) {
        return new Gson().fromJson(json, new TransactionStatementsListTypeToken().getType());
    }

    public static List<String> parseStringList(String json) {
        return new Gson().fromJson(json, new StringListTypeToken().getType());
    }

    public static List<notifications> parseNotificationList(String json) {
        return new Gson().fromJson(json, new NotificationsListTypeToken().getType());
    }

    public static List<profile> parseProfileList(String json) {
        return new Gson().fromJson(json, new ProfileListTypeToken().getType());
    }

    public static List<wrequest> parseWithdrawRequestList(String json) {
        return new Gson().fromJson(json, new WRequestListTypeToken().getType());
    }

    public static List<rate> parseRateList(String json) {
        return new Gson().fromJson(json, new RateListTypeToken().getType());
    }

    public static List<rawx> parseRawxList(String json) {
        return new Gson().fromJson(json, new RawxListTypeToken().getType());
    }

    public static List<accounts> parseAccountList(String json) {
        return new Gson().fromJson(json, new AccountsListTypeToken().getType());
    }

    public static List<games> parseGameList(String json) {
        return new Gson().fromJson(json, new GamesListTypeToken().getType());
    }

    public static List<starmodalgames> parseStarlineGames(String json) {
        return new Gson().fromJson(json, new StarModalGamesListTypeToken().getType());
    }

    public static ugresponse parseUgResponse(String json) {
        // Unlike the other parse methods, this reads one object, not a list.
        return new Gson().fromJson(json, new UgResponseTypeToken().getType());
    }

    // ---------------------------------------------------------------------------------------
    // Settings and preferences: server settings (AppState.pendingItems) and the default
    // SharedPreferences.
    // ---------------------------------------------------------------------------------------

    /** data of the server setting with that dkey, null when there is none. */
    public static String getDataValue(String dkey) {
        // A linear scan in list order: when keys repeat, the first match wins. dkey must not be
        // null, because equals is called on it.
        for (rawx item : AppState.pendingItems) {
            if (dkey.equals(item.getDkey())) {
                return item.getData();
            }
        }
        return null;
    }

    public static String getSetting(String dkey) {
        return getDataValue(dkey);
    }

    public static String getStringPref(Context context, String key) {
        // Missing keys read as "-1", the same default the history dialog uses for "sionPos".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "-1");
    }

    public static boolean getBooleanPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static int getIntPref(Context context, String key) {
        // Missing keys read as 0; a key stored as another type makes getInt throw
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /** type 0 stores value as an int, 1 as a string, 2 as a boolean. */
    public static void savePref(Context context, int type, String key, String value) {
        // All three types write through one editor. An unknown type still calls apply but stores
        // nothing.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        switch (type) {
            case 0:
                // Integer.parseInt throws NumberFormatException on text such as "abc" or "1.5",
                // before anything is written.
                editor.putInt(key, Integer.parseInt(value));
                break;
            case 1:
                editor.putString(key, value);
                break;
            case 2:
                // Boolean.parseBoolean gives true only for "true" in any letter case; anything
                // else, null included, stores false.
                editor.putBoolean(key, Boolean.parseBoolean(value));
                break;
        }
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        editor.apply();
    }

    public static void putPref(Context context, int type, String key, String value) {
        savePref(context, type, key, value);
    }

    public static void savePreference(Context context, int type, String key, String value) {
        savePref(context, type, key, value);
    }

    /** First word of the app title (preference "word1"). */
    public static String getTitleStart(Context context) {
        // The default ends in a space, so the two words stay apart when shown side by side.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("word1", "SAMPLE ");
    }

    /** Second word of the app title (preference "word2"). */
    public static String getTitleEnd(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("word2", "ARCADE");
    }

    public static boolean isDarkMode(Context context) {
        // Only the night bits of uiMode are compared, so other bits such as the UI type have no
        // effect.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** "1" in night mode, else "0" (the mode of the chart page). */
    public static String getNightModeValue(Context context) {
        return isDarkMode(context) ? "1" : "0";
    }

    /** Chart page of the app server; kind "" main, "jd" jodi, "starline". */
    public static String buildChartUrl(String game, String night, String kind) {
        // baseUrl wins when it is set; defaultBaseUrl is used only when baseUrl is null.
        String base = ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl;
        // Only game is URL-encoded; night and kind go in unchanged. base is joined directly to
        // "chart", so it must end in a slash. Example: game "A B", night "1", kind "jd" gives base
        // + "chart?game=A%20B&mode=1&type=jd".
        return base + "chart?game=" + Uri.encode(game) + "&mode=" + night + "&type=" + kind;
    }

    // ---------------------------------------------------------------------------------------
    // UI: snackbars, dialogs, keyboard, header, list animation, intents.
    // ---------------------------------------------------------------------------------------

    private static void snackbar(View view, String message, int colorRes) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Snackbar bar = Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG);
        // colorRes 0 means no tint, which keeps the theme's default background.
        if (colorRes != 0) {
            bar.setBackgroundTint(ContextCompat.getColor(view.getContext(), colorRes));
        }
        bar.show();
    }

    public static void showInfoSnackbar(View view, String message) {
        snackbar(view, message, 0);
    }

    /**
     * Warning, error and success differ only in the colour resource passed to snackbar;
     * showWarning and showError are aliases.
     */
    public static void showWarningSnackbar(View view, String message) {
        snackbar(view, message, R.color.text_orange);
    }

    public static void showWarning(View view, String message) {
        showWarningSnackbar(view, message);
    }

    public static void showErrorSnackbar(View view, String message) {
        snackbar(view, message, R.color.red_error);
    }

    public static void showError(View view, String message) {
        showErrorSnackbar(view, message);
    }

    public static void showSuccess(View view, String message) {
        snackbar(view, message, R.color.green_700);
    }

    /** A dialog that cannot be dismissed: the server refused access; OK closes the app. */
    public static void showAccessDeniedDialog(View view, String message) {
        final Context context = view.getContext();
        // setCancelable(false) blocks the back key and outside taps, so OK is the only way out.
        new AlertDialog.Builder(context)
                .setTitle("Access Denied")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    // finishAffinity closes this activity and those below it in the same task. A
                    // context that is not an Activity only closes the dialog.
                    if (context instanceof Activity) {
                        ((Activity) context).finishAffinity();
                    }
                })
                .show();
    }

    /** The three-part app title: first word, second word; the third view keeps its text. */
    public static void styleHeaderViews(TextView first, TextView second, TextView third) {
        Context context = first.getContext();
        first.setText(getTitleStart(context));
        second.setText(getTitleEnd(context));
    }

    public static void styleHeader(TextView first, TextView second, TextView third) {
        styleHeaderViews(first, second, third);
    }

    /** The OTP bottom dialog: transparent window, resized for the keyboard. */
    public static void styleOtpDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        // Nothing is styled when the dialog has no window.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** The banner text as a scrolling line. */
    public static void loadMarquee(WebView webView, String html) {
        // The text is placed into the page unchanged, so any tags in it render as markup; margin 0
        // lets the line reach the edges.
        String page = "<html><body style=\"margin:0\"><marquee>" + html + "</marquee></body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    public static void runLayoutAnimation(RecyclerView recyclerView) {
        LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.item_slide_up));
        recyclerView.setLayoutAnimation(controller);
        // scheduleLayoutAnimation makes the rows animate on the next layout pass, not immediately.
        recyclerView.scheduleLayoutAnimation();
    }

    public static void animateRecycler(RecyclerView recyclerView) {
        runLayoutAnimation(recyclerView);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so hideSoftInputFromWindow
        // still has a window to act on.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void requestKeyboardFocus(Activity activity, EditText editText) {
        // Focus is requested first because showSoftInput acts on the view that holds input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the keyboard of the field once the list is filled. */
    public static void toggleKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Chart screens: dark status bar icons in light mode. */
    public static void prepareActivity(Activity activity) {
        if (!isDarkMode(activity)) {
            // setSystemUiVisibility replaces the whole flag set, so other system UI flags on the
            // decor view are cleared; in dark mode the window is left as it is.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** A WhatsApp chat with that number, the text filled in. */
    public static void openWhatsApp(Context context, String number, String message) {
        // The number goes into the path unencoded and only the message is encoded, so spaces and
        // line breaks in the message survive.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + number + "?text=" + Uri.encode(message)));
        // NEW_TASK is added for the same reason as in enforceAutoTime.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A upi://pay request to that payee and amount, opened in the given UPI app. */
    public static void startUpiPayment(Activity activity, ActivityResultLauncher<Intent> launcher, String upiId,
                                       String amount, String packageName, String txnId) {
        // Uri.Builder encodes each query value. pa is the payee, tr the transaction id, am the
        // amount, and cu is fixed to INR.
        Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("tr", txnId)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to that one app instead of offering a chooser; the outcome
        // returns through the launcher's callback.
        intent.setPackage(packageName);
        launcher.launch(intent);
    }

    // ---------------------------------------------------------------------------------------
    // Game numbers. A pana is three digits in play order 1..9 then 0 (0 ranks highest); a jodi is
    // two digits 00..99. The cut of a digit d is (d + 5) % 10.
    // ---------------------------------------------------------------------------------------

    private static int rank(char digit) {
        // '0' maps to 10 and every other digit to its own value, so 0 sorts after 9. Example:
        // rank('7') is 7, rank('0') is 10.
        return digit == '0' ? 10 : digit - '0';
    }

    private static ArrayList<String> panas(int equalDigits) {
        ArrayList<String> list = new ArrayList<>();
        // Indices into this string give play order. The loop indices never decrease, so each pana
        // is produced once, with its digits already sorted.
        String order = "1234567890";
        for (int a = 0; a < 10; a++) {
            for (int b = a; b < 10; b++) {
                for (int c = b; c < 10; c++) {
                    // same counts equal neighbours: 0 means all different, 1 one pair, 2 all three
                    // alike. Because a ≤ b ≤ c, a equals c only when all three are equal. Example:
                    // a=0, b=0, c=3 gives "114" with same 1.
                    int same = (a == b ? 1 : 0) + (b == c ? 1 : 0);
                    if (same == equalDigits) {
                        list.add("" + order.charAt(a) + order.charAt(b) + order.charAt(c));
                    }
                }
            }
        }
        return list;
    }

    /** 120 panas of three different digits. */
    public static ArrayList<String> getSinglePanas() {
        return panas(0);
    }

    /** 90 panas with one repeated digit. */
    public static ArrayList<String> getDoublePanas() {
        return panas(1);
    }

    /** 000 to 999 in steps of 111. */
    public static ArrayList<String> getTriplePanas() {
        return panas(2);
    }

    public static ArrayList<String> getAllPanas() {
        // getSinglePanas returns a fresh list, so adding to it touches nothing shared. The total
        // is 120 + 90 + 10 = 220, in single, double, triple order.
        ArrayList<String> list = getSinglePanas();
        list.addAll(getDoublePanas());
        list.addAll(getTriplePanas());
        return list;
    }

    public static ArrayList<String> getPairSetB() {
        return getAllPanas();
    }

    public static boolean isSinglePana(EditText editText) {
        // Each call rebuilds the list and matches the exact text, so the digits must be in play
        // order: "120" is a single pana, but "012" and "210" are not.
        return getSinglePanas().contains(editText.getText().toString());
    }

    public static boolean isDoublePana(EditText editText) {
        return getDoublePanas().contains(editText.getText().toString());
    }

    public static boolean isTriplePana(EditText editText) {
        return getTriplePanas().contains(editText.getText().toString());
    }

    public static boolean isValidPanel(EditText editText) {
        return getAllPanas().contains(editText.getText().toString());
    }

    /**
     * matchesSetY, Q, Z and X are aliases of the single, double, triple and all-pana checks.
     */
    public static boolean matchesSetY(EditText editText) {
        return isSinglePana(editText);
    }

    public static boolean matchesSetQ(EditText editText) {
        return isDoublePana(editText);
    }

    public static boolean matchesSetZ(EditText editText) {
        return isTriplePana(editText);
    }

    public static boolean matchesSetX(EditText editText) {
        return isValidPanel(editText);
    }

    /** Cycle digits: two digits in play order (the first two of some pana). */
    public static ArrayList<String> getAllPairs() {
        // The first two digits of all 220 panas, kept in order of first appearance, give every
        // ordered pair whose first digit is not after the second: 55 pairs, such as "12", "11" and
        // "00" (from "000").
        LinkedHashSet<String> pairs = new LinkedHashSet<>();
        for (String pana : getAllPanas()) {
            pairs.add(pana.substring(0, 2));
        }
        return new ArrayList<>(pairs);
    }

    /** Family Panels keys: the panas made only of the digits 1 to 5 (each stands for itself and its cut). */
    public static ArrayList<String> getAllTriples() {
        ArrayList<String> list = new ArrayList<>();
        for (String pana : getAllPanas()) {
            // Each digit 1 to 5 stands for one digit-and-cut pair, so these 35 panas (10 single,
            // 20 double, 5 triple) give exactly one key per family.
            if (pana.matches("[1-5]{3}")) {
                list.add(pana);
            }
        }
        return list;
    }

    /** The family of a pana: each digit kept or replaced by its cut, in play order. */
    public static ArrayList<String> getTriplesForDigit(String pana) {
        LinkedHashSet<String> family = new LinkedHashSet<>();
        // Bit i of mask decides whether digit i is swapped for its cut, so the 8 masks cover every
        // keep-or-cut choice.
        for (int mask = 0; mask < 8; mask++) {
            Character[] digits = new Character[3];
            for (int i = 0; i < 3; i++) {
                int d = pana.charAt(i) - '0';
                if ((mask & (1 << i)) != 0) {
                    d = (d + 5) % 10;
                }
                digits[i] = (char) ('0' + d);
            }
            // Sorting by rank returns the digits to play order, so each variant is a valid pana.
            // Example: "123" yields 123, 236, 137, 367, 128, 268, 178, 678. "115" with its 5 cut
            // gives "110". Repeated digits, as in "112", produce duplicates that the set drops.
            Arrays.sort(digits, Comparator.comparingInt(AppUtils::rank));
            family.add("" + digits[0] + digits[1] + digits[2]);
        }
        return new ArrayList<>(family);
    }

    /** Final Digit d: the single digit d; null when d is not a digit. */
    public static ArrayList<String> getNumbersForDigit(String digit) {
        // Null, text longer than one character and non-digits give null, not an empty list, so
        // callers must check for null.
        if (digit == null || digit.length() != 1 || !Character.isDigit(digit.charAt(0))) {
            return null;
        }
        return new ArrayList<>(Collections.singletonList(digit));
    }

    /** Jodi Count n: the jodis whose digit sum ends in n. */
    public static ArrayList<String> getNumbersWithDigitSum(String n) {
        ArrayList<String> list = new ArrayList<>();
        // parseInt throws on non-numeric text; a target outside 0 to 9 matches nothing and gives
        // an empty list.
        int target = Integer.parseInt(n);
        for (int j = 0; j < 100; j++) {
            // Example for n = "7": 07, 16, 25, 34, 43, 52, 61, 70, 89 and 98, ten jodis. Values
            // below 10 get a leading zero.
            if ((j / 10 + j % 10) % 10 == target) {
                list.add(j < 10 ? "0" + j : String.valueOf(j));
            }
        }
        return list;
    }

    /** Panel Count n: the panas whose digit sum ends in n. */
    public static ArrayList<String> filterByDigitSum(String n) {
        ArrayList<String> list = new ArrayList<>();
        int target = Integer.parseInt(n);
        for (String pana : getAllPanas()) {
            // Example: "190" sums to 10 and so lands in the list for n = "0", as does "000".
            int sum = (pana.charAt(0) - '0') + (pana.charAt(1) - '0') + (pana.charAt(2) - '0');
            if (sum % 10 == target) {
                list.add(pana);
            }
        }
        return list;
    }

    /** Red jodis: "1" half red (a digit and its cut: 05, 16 .. 94), "2" full red (00, 11 .. 99). */
    public static ArrayList<String> getSpecialNumbers(String kind) {
        ArrayList<String> list = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            // The kind is checked inside the loop, so any other kind gives an empty list. Example:
            // d = 3 adds "38" for half red and "33" for full red.
            if ("1".equals(kind)) {
                list.add("" + d + (d + 5) % 10);
            } else if ("2".equals(kind)) {
                list.add("" + d + d);
            }
        }
        return list;
    }

    /** The digit of Family Jodi row i (rows 0..9). */
    public static int getPairDigit(int i) {
        return i;
    }

    /** Family Jodi of digit d: the jodis made of d and its cut; null when d is not a digit. */
    public static ArrayList<String> getPairsForDigit(String digit) {
        if (digit == null || digit.length() != 1 || !Character.isDigit(digit.charAt(0))) {
            return null;
        }
        int d = digit.charAt(0) - '0';
        // The cut always differs from d, so the set always holds four jodis. Example: "3" gives
        // 33, 38, 83, 88.
        int cut = (d + 5) % 10;
        LinkedHashSet<String> set = new LinkedHashSet<>();
        set.add("" + d + d);
        set.add("" + d + cut);
        set.add("" + cut + d);
        set.add("" + cut + cut);
        return new ArrayList<>(set);
    }

    /** Icon of a digit row (one icon serves all digits). */
    public static int getIconResource(int digit) {
        return R.drawable.ic_single_digit;
    }

    // ---------------------------------------------------------------------------------------
    // History filters: spinner rows; position 0 is the "all" row.
    // ---------------------------------------------------------------------------------------

    private static stargametypes type(String name) {
        // Only the type name is set on the row; other stargametypes fields keep their defaults.
        stargametypes item = new stargametypes();
        item.setType(name);
        return item;
    }

    /** Bet types: "All Types", then the types bets are sent with. */
    public static ArrayList<stargametypes> getAllTypes() {
        // Order matters: the stored "typPos" is a position in this list, so inserting a row
        // changes what saved positions point to.
        ArrayList<stargametypes> list = new ArrayList<>();
        list.add(type("All Types"));
        list.add(type("Single Digit"));
        list.add(type("Jodi"));
        list.add(type("Single Pana"));
        list.add(type("Double Pana"));
        list.add(type("Triple Pana"));
        return list;
    }

    /** Games: "All Games", then the names. */
    public static ArrayList<stargametypes> buildGameTypes(List<?> names) {
        ArrayList<stargametypes> list = new ArrayList<>();
        list.add(type("All Games"));
        for (Object name : names) {
            // String.valueOf accepts any element type and turns a null name into "null".
            list.add(type(String.valueOf(name)));
        }
        return list;
    }
}
