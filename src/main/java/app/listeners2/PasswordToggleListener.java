/*
 * Touch handler that reveals a password field's text while the finger is down and masks it again
 * on release. The id picks the screen: 0 uses RegisterActivity and 1 uses login. Any other id
 * returns false and leaves the touch unhandled.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import og.newlife.RegisterActivity;
import og.newlife.login;

/**
 * Id 0 toggles the RegisterActivity password, 1 the login password, and any other id feeds double-tap timing to
 * a TapTracker.
 */
public final class PasswordToggleListener implements View.OnTouchListener {
    public final int id;
    public final Object view;

    public PasswordToggleListener(int id, Object view) {
        this.id = id;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (id) {
            case 0: {
                RegisterActivity u = (RegisterActivity) view;
                Context c = u.self;
                // The font is loaded up front because setInputType with a password variation can
                // replace the field's typeface, so it is set again after each event.
                Typeface t = ResourcesCompat.getFont(c, 2131230731);
                // Password is shown while pressed and hidden again on release
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((EditText) u.binding.passwordInput).setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        u.binding.visibilityIcon.setImageDrawable(c.getDrawable(2131165377));
                        break;
                    case MotionEvent.ACTION_UP: {
                        ((EditText) u.binding.passwordInput).setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        u.binding.visibilityIcon.setImageDrawable(c.getDrawable(2131165378));
                        break;
                    }
                }
                EditText input = (EditText) u.binding.passwordInput;
                // Puts the cursor at the end of the text after every touch event, MOVE included.
                input.setSelection(input.getText().length());
                ((EditText) u.binding.passwordInput).setTypeface(t);
                // Returning true consumes the whole touch sequence, so the view's own touch
                // handling, including any click listener, does not run.
                return true;
            }
            // Same steps as case 0, applied to the login screen's binding, whose passwordInput is
            // used directly as an EditText.
            case 1: {
                login l = (login) view;
                Context c = l.self;
                Typeface t = ResourcesCompat.getFont(c, 2131230731);
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        l.binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        l.binding.visibilityIcon.setImageDrawable(c.getDrawable(2131165377));
                        break;
                    case MotionEvent.ACTION_UP: {
                        l.binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        l.binding.visibilityIcon.setImageDrawable(c.getDrawable(2131165378));
                        break;
                    }
                }
                EditText input = l.binding.passwordInput;
                input.setSelection(input.getText().length());
                l.binding.passwordInput.setTypeface(t);
                return true;
            }
            default: {
                // Returning false lets the view handle the touch in the normal way.
                return false;
            }
        }
    }
}
