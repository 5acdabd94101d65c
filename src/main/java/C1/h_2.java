package C1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import views.ViewFinder;

/**
 * The bindings' view lookup and the default SharedPreferences under the name their callers use;
 * both are views.ViewFinder's.
 */
public final class h_2 {

    private h_2() {
    }

    public static <T extends View> T k(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }

    public static SharedPreferences l(Context context) {
        return ViewFinder.getPreferences(context);
    }
}
