/*
 * Limits what can be typed into a cashout text field. filterMode chooses between an all-or-nothing
 * character check and a letters-and-spaces filter capped at 25 characters.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.evlenix.cashout;

import og.newlife.RegisterActivity;

public final class CashoutInputFilter implements InputFilter {
    public final int filterMode;

    public CashoutInputFilter(int filterMode) {
        this.filterMode = filterMode;
    }

    // Mode 0 allows only UPI ID characters; other modes keep letters and spaces up to 25 characters.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (filterMode) {
            case 0 -> {
                int state = cashout.INITIAL_STATE;
                String s = source.toString();

                // One disallowed character rejects the whole inserted chunk by returning an empty
                // string, so pasting "ab#c" inserts nothing. Returning null accepts the input
                // unchanged.
                for (int i = start; i < end; ++i) {
                    String allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-@.";
                    String letter = String.valueOf(s.charAt(i));
                    if (!allowedChars.contains(letter)) {
                        return "";
                    }
                }

                return null;
            }
            default -> {
                StringBuilder filteredBuilder = new StringBuilder();

                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetter(c) || c == ' ') {
                        // The resulting length is the characters kept so far plus the field's text
                        // minus the span being replaced. Example: with 24 characters present,
                        // pasting "ab" keeps a (0+24-0=24) and drops b (1+24=25, not below 25).
                        if (filteredBuilder.length() + dest.length() - (dend - dstart) < 25) {
                            filteredBuilder.append(c);
                        }
                    }
                }

                return filteredBuilder.toString();
            }
        }
    }

}
