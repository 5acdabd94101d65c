/*
 * sign and its aliases change the caller's list, appending the token and then the key, before
 * building and encrypting it. addFields appends four values, and the show methods display long
 * snackbars on the given view. Every alias calls its group's base method directly, so a change to
 * the base changes every name.
 */
package requests;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.newlife.helpers.AppUtils;

import og.newlife.modals.response;

/**
 * Finishes request lists (token and key appended, then encoded for the "data" field) and shows
 * request errors and failed replies in a snackbar. The screens call each member under several
 * names.
 */
public final class RequestSigner {

    private RequestSigner() {
    }

    // -----------------------------------------------------------------------------------------
    // Signing: list + token + key, as the encoded JSON array. The fourth argument is the same list.
    // -----------------------------------------------------------------------------------------

    public static String sign(List<String> list, String token, String key, List<String> same) {
        // Appends to the caller's list in place, so the list grows by two on each call; signing
        // the same list twice adds the token and key twice and changes the payload.
        list.add(token);
        list.add(key);
        // For example, ["a", "starLinePlayHistory", "9"] becomes ["a", "starLinePlayHistory", "9",
        // token, key] before buildParamArray and encryptPayload run.
        return AppUtils.encryptPayload(AppUtils.buildParamArray(list));
    }

    public static String signRequest(List<String> list, String token, String key, List<String> same) {
        return sign(list, token, key, same);
    }

    public static String signParams(List<String> list, String token, String key, List<String> same) {
        return sign(list, token, key, same);
    }

    public static String buildRequest(List<String> list, String token, String key, List<String> same) {
        return sign(list, token, key, same);
    }

    public static String build(List<String> list, String token, String key, List<String> same) {
        return sign(list, token, key, same);
    }

    /** Appends the four values in order. */
    public static void addFields(List<String> list, String a, String b, String c, String d) {
        // The values land at the end of the list as a, b, c, d, and that order carries into the
        // built array.
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    public static void addParams(List<String> list, String a, String b, String c, String d) {
        addFields(list, a, b, c, d);
    }

    public static void addSignedFields(List<String> list, String a, String b, String c, String d) {
        addFields(list, a, b, c, d);
    }

    // -----------------------------------------------------------------------------------------
    // Messages: prefix + text, or the text of a failed reply, in a snackbar on view.
    // -----------------------------------------------------------------------------------------

    public static void showError(String prefix, String message, View view) {
        // prefix and message are joined with no separator: "err: " and "timeout" give "err:
        // timeout".
        Snackbar.make(view, prefix + message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMessage(String prefix, String message, View view) {
        showError(prefix, message, view);
    }

    public static void showSnackbar(String prefix, String message, View view) {
        showError(prefix, message, view);
    }

    public static void reportError(String prefix, String message, View view) {
        showError(prefix, message, view);
    }

    public static void logError(String prefix, String message, View view) {
        showError(prefix, message, view);
    }

    public static void showJoined(String prefix, String message, View view) {
        showError(prefix, message, view);
    }

    public static void showFailure(response reply, View view) {
        // Shows the reply's own response text; Snackbar.make needs view to sit inside a layout it
        // can attach to.
        Snackbar.make(view, reply.getResponse(), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Overloads showError by argument type: a response as first argument picks this one, two
     * strings pick the other.
     */
    public static void showError(response reply, View view) {
        showFailure(reply, view);
    }

    public static void showResponse(response reply, View view) {
        showFailure(reply, view);
    }

    public static void showResponseError(response reply, View view) {
        showFailure(reply, view);
    }

    public static void showResponseSnackbar(response reply, View view) {
        showFailure(reply, view);
    }

    public static void reportResponse(response reply, View view) {
        showFailure(reply, view);
    }

    // -----------------------------------------------------------------------------------------
    // Text
    // -----------------------------------------------------------------------------------------

    public static String prefix(String a, String b) {
        // Plain concatenation; concat does the same thing under another name.
        return a + b;
    }

    public static String concat(String a, String b) {
        return prefix(a, b);
    }
}
