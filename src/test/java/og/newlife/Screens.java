/*
 * Reads what an activity, dialog or view shows as a flat list of strings for tests to match. texts
 * first idles the main looper 20 ms so that posted updates are laid out, then walks the view tree
 * depth first in child order. shows repeats that read until the text appears, and shoot renders
 * the decor view into a PNG file.
 */
package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows: its visible texts, whether it shows a text, and a PNG of it. */
public final class Screens {
    /**
     * Waits until the screen shows the text (a snackbar's too), the clock moved on a frame each
     * time: a message waits for the one shown before it to leave (one message at a time, app-wide).
     */
    public static void shows(Activity screen, String text) {
        Wait.until(() -> texts(screen).contains(text));
    }

    /** The screen's visible texts, after a frame has laid out what the last replies changed. */
    public static List<String> texts(Activity screen) {
        // Idling the main looper for 20 ms runs the posted tasks and a layout pass, so texts
        // changed by a reply are read in their new state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(screen.getWindow().getDecorView());
    }

    /** The same for a dialog or sheet. */
    public static List<String> texts(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(dialog.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden subtrees are skipped whole: a GONE or INVISIBLE parent hides every child's text.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Empty texts are left out, so only a hint can stand for an empty field.
            if (t.length() > 0) {
                out.add(t.toString());
            }
            CharSequence hint = ((TextView) view).getHint();
            if (t.length() == 0 && hint != null) {
                // A hint is wrapped in brackets, so an empty field hinted Mobile gives "[Mobile]",
                // which keeps it apart from typed text.
                out.add("[" + hint + "]");
            }
        }
        // Only containers recurse; a TextView leaf ends the walk for that branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static void shoot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
