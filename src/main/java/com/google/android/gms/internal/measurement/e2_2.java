package com.google.android.gms.internal.measurement;

/**
 * The app's own helper under a library-like name: the display text of a reply's response field
 * (the screens show it in snackbars and dialogs, and some parse it as a number).
 */
public final class e2_2 {

    private e2_2() {
    }

    public static String l(String text) {
        return text;
    }
}
