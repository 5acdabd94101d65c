package app.newlife.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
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
import og.newlife.modals.rawx;
import og.newlife.modals.starmodalgames;
import og.newlife.modals.transactionStatements;
import og.newlife.modals.ugresponse;
import og.newlife.modals.wrequest;

/**
 * Static helpers shared by the screens. Sections: request building, parsing, settings and
 * preferences.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ---------------------------------------------------------------------------------------
    // Request building: a list [seed, action, mobile, token, key, params...] is turned into JSON
    // text (buildParamArray) and encrypted (encryptPayload) into the "data" field of a request.
    // ---------------------------------------------------------------------------------------

    /** A new request list holding only its leading seed, so the action lands at index 1. */
    public static ArrayList<String> getSeedList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(System.currentTimeMillis()));
        return list;
    }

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
        list.add(AppState.token);
        list.add("ssionKey");
        list.add(tag);
        return list;
    }

    public static ArrayList<String> buildRequest(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    public static ArrayList<String> buildParams(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    public static ArrayList<String> buildSessionList(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    public static ArrayList<String> requestBody(Context context, String tag) {
        return buildRequestParams(context, tag);
    }

    /** The list as JSON array text. */
    public static String buildParamArray(List<String> list) {
        return new Gson().toJson(list);
    }

    public static String buildRequestArray(List<String> list) {
        return buildParamArray(list);
    }

    public static String toJson(List<String> list) {
        return buildParamArray(list);
    }

    public static String base64(List<String> list) {
        return buildParamArray(list);
    }

    // The 16-byte AES key of the request payload; the server decrypts with the same key.
    private static final String PAYLOAD_KEY = "NLreqPayloadK3y!";

    /** Base64 of the AES/ECB/PKCS5Padding ciphertext of the UTF-8 text. */
    public static String encryptPayload(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PAYLOAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of encryptPayload. */
    public static String decryptPayload(String encoded) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PAYLOAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
    }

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
    public static String getDeviceId(Context context) {
        return getMobileNumber(context);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /**
     * True when automatic date and time is off; the date settings are then opened so the user can
     * turn it on, and the caller sends nothing.
     */
    public static boolean enforceAutoTime(Context context) {
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------------------------------
    // Parsing: reply text (response.getResponse()/getExtra()) read with Gson.
    // ---------------------------------------------------------------------------------------

    public static List<help> parseJsonList(String json) {
        return new Gson().fromJson(json, new HelpListTypeToken().getType());
    }

    public static List<transactionStatements> parseJsonListB(String json) {
        return new Gson().fromJson(json, new TransactionStatementsListTypeTokenA().getType());
    }

    public static List<String> parseJsonListC(String json) {
        return new Gson().fromJson(json, new StringListTypeToken().getType());
    }

    public static List<notifications> parseJsonListD(String json) {
        return new Gson().fromJson(json, new NotificationsListTypeToken().getType());
    }

    public static List<profile> parseJsonListE(String json) {
        return new Gson().fromJson(json, new ProfileListTypeToken().getType());
    }

    public static List<wrequest> parseJsonListF(String json) {
        return new Gson().fromJson(json, new WRequestListTypeToken().getType());
    }

    public static List<rate> parseJsonListG(String json) {
        return new Gson().fromJson(json, new RateListTypeToken().getType());
    }

    public static List<rawx> parseJsonListH(String json) {
        return new Gson().fromJson(json, new RawxListTypeToken().getType());
    }

    public static List<transactionStatements> parseJsonListJ(String json) {
        return new Gson().fromJson(json, new TransactionStatementsListTypeTokenB().getType());
    }

    public static List<accounts> parseJsonListK(String json) {
        return new Gson().fromJson(json, new AccountsListTypeToken().getType());
    }

    public static List<games> parseJsonListL(String json) {
        return new Gson().fromJson(json, new GamesListTypeToken().getType());
    }

    public static List<games> parseGames(String json) {
        return parseJsonListL(json);
    }

    public static List<starmodalgames> parseStarlineGames(String json) {
        return new Gson().fromJson(json, new StarModalGamesListTypeToken().getType());
    }

    public static List<notifications> parseNotifications(String json) {
        return parseJsonListD(json);
    }

    public static ugresponse parseUgResponse(String json) {
        return new Gson().fromJson(json, new UgResponseTypeToken().getType());
    }

    // ---------------------------------------------------------------------------------------
    // Settings and preferences: server settings (AppState.pendingItems) and the default
    // SharedPreferences.
    // ---------------------------------------------------------------------------------------

    /** data of the server setting with that dkey, null when there is none. */
    public static String getDataValue(String dkey) {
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

    // Read with a key of the server settings.
    public static String getStringPref(String key) {
        return getDataValue(key);
    }

    public static String getStringPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "-1");
    }

    public static boolean getBooleanPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static int getIntPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /** type 0 stores value as an int, 1 as a string, 2 as a boolean. */
    public static void savePref(Context context, int type, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        switch (type) {
            case 0:
                editor.putInt(key, Integer.parseInt(value));
                break;
            case 1:
                editor.putString(key, value);
                break;
            case 2:
                editor.putBoolean(key, Boolean.parseBoolean(value));
                break;
        }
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
        return PreferenceManager.getDefaultSharedPreferences(context).getString("word1", "SAMPLE ");
    }

    /** Second word of the app title (preference "word2"). */
    public static String getTitleEnd(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("word2", "ARCADE");
    }

    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** "1" in night mode, else "0" (the mode of the chart page). */
    public static String getNightModeValue(Context context) {
        return isDarkMode(context) ? "1" : "0";
    }

    /** Chart page of the app server; kind "" main, "jd" jodi, "starline". */
    public static String buildChartUrl(String game, String night, String kind) {
        String base = ApiConfig.baseUrl != null ? ApiConfig.baseUrl : ApiConfig.defaultBaseUrl;
        return base + "chart?game=" + Uri.encode(game) + "&mode=" + night + "&type=" + kind;
    }
}
