/*
 * Watches a text field of the guessor screen in one of two ways, chosen by mode. Mode 0 shows or
 * hides the submit view by text length, and every other mode hides the keyboard once twelve
 * characters are reached. The before-change and on-change callbacks go to private helpers with
 * empty bodies, so all work happens in afterTextChanged.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import og.newlife.guessor;
import app.newlife.helpers.AppUtils;

/**
 * Mode 0 shows or hides the submit view by length; other modes hide the keyboard once the input is
 * long enough.
 */
public final class GuessorInputWatcher implements TextWatcher {


    /**
     * Fixed at construction. afterTextChanged tells apart only mode 0, while mode 1 has its own
     * case only in the callbacks that do nothing.
     */
    public final int mode;
    public final guessor owner;

    public GuessorInputWatcher(guessor game, int index) {
        this.mode = index;
        this.owner = game;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        switch (this.mode) {
            case 1 -> {
            }
            // The skip helpers have empty bodies, so before-change and on-change events do nothing
            // in any mode.
            default -> skipBeforeChange(start, count, after, s);
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {

        switch (this.mode) {
            case 1 -> {
            }
            default -> skipOnChange(start, count, after, s);
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {

        guessor game;

        switch (this.mode) {
            case 0 -> {
                int length = s.length();

                // For "12" (length 2) the view is INVISIBLE, and typing a third character makes it
                // VISIBLE. Deleting back to two characters hides it again.
                game = this.owner;

                // Three or more characters show the submit view; 0 to 2 make it INVISIBLE, which
                // keeps its layout space.
                if (length <= 2) {

                    game.binding.submitView.setVisibility(View.INVISIBLE);
                } else {

                    game.binding.submitView.setVisibility(View.VISIBLE);
                }
            }
            default -> {
                // At 12 characters or more the keyboard is hidden again on every further edit.
                if (s.length() >= 12) {

                    AppUtils.hideKeyboard(this.owner);
                }
            }
        }

    }

    private void skipChangeA(int start, int before, int count, CharSequence s) {

    }

    private void skipChangeB(int start, int before, int count, CharSequence s) {

    }

    private void skipOnChange(int start, int before, int count, CharSequence s) {

        switch (this.mode) {
            case 1 -> skipChangeB(start, before, count, s);
            default -> skipChangeA(start, before, count, s);
        }

    }

    private void skipBeforeChange(int s, int start, int after, CharSequence count) {

    }
}
