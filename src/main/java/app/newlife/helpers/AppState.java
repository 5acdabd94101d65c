/*
 * Static, process-wide holder for a pending rawx list, a scale factor and a token.
 */
package app.newlife.helpers;

import java.util.ArrayList;
import java.util.List;

import og.newlife.modals.rawx;

public abstract class AppState {
    public static List<rawx> pendingItems = new ArrayList<>();
    public static float scale = 1.0f;
    public static String token = "token000";

}
