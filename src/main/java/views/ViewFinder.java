/*
 * Both helpers only delegate. The view lookups all end in one child-by-child search, and the
 * preference getters all end in PreferenceManager's default file. Either set of aliases can be
 * used interchangeably.
 */
package views;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two small helpers the bindings and screens share: finding a view by id among a root's
 * children (as view binding does), and the default SharedPreferences.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first child of root (depth first, root excluded) with that id, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        // A plain View has no children, so the search ends with null and does not look at root's
        // own id.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        // Children are tried in index order, and each child's findViewById checks that child and
        // then its descendants. The first subtree with a match wins: if child 0 and child 2 both
        // hold the id, child 0's view is returned.
        for (int i = 0; i < count; i++) {
            // The unchecked generic return means a wrong T shows up as a ClassCastException at the
            // caller, not here.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * find, findChild, findView and findChildView all return exactly what findChildViewById
     * returns.
     */
    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    /** The default SharedPreferences (the ones AppUtils' prefs use). */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * getPrefs and prefs return the same default SharedPreferences as getPreferences.
     */
    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPreferences(context);
    }
}
