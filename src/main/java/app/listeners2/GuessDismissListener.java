/*
 * Dismiss callback for the post-guess sheet; it only reads guessor.DEFAULT_VALUE into a local.
 */
package app.listeners2;

import android.content.DialogInterface;

import og.newlife.guessor;

public final class GuessDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface v) {
        int DEFAULT_VALUE = guessor.DEFAULT_VALUE;
    }
}
