/*
 * Wraps only the RelativeLayout root of the withdrawal requests screen. inflate builds the layout
 * and optionally attaches it by hand to parent. bind does nothing but cast the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import og.newlife.R;

/**
 * View binding of the withdrawal requests screen (layout activity_wreq). wreq looks its other views
 * up itself, so only the root is kept.
 */
public final class WreqBinding {

    public final RelativeLayout root;

    public WreqBinding(RelativeLayout root) {
        this.root = root;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static WreqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WreqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_wreq, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WreqBinding bind(View view) {
        // There are no child lookups, so bind never reports a missing view. It only fails with
        // ClassCastException when the root is not a RelativeLayout.
        return new WreqBinding((RelativeLayout) view);
    }
}
