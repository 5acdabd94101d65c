/*
 * Gives the app's bottom sheets one shared type; the constructor only passes the context to
 * BottomSheetDialog and adds no behavior.
 */
package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom dialogs: a material BottomSheetDialog (its window holds the
 * design_bottom_sheet view that callers look up).
 */
public class CustomDialog extends BottomSheetDialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
