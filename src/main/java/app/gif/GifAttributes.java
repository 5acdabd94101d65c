/*
 * Reads a GifImageView's GIF settings from its XML: an enabled flag (default false) and a loop
 * count (default -1) from two custom attributes, plus the android:src and android:background
 * resource ids. Reading each id also tries to load it as a GifDrawable onto the view through
 * GifResourceHelper. An id is kept only when its type is supported but loading failed, otherwise
 * it becomes 0.
 */
package app.gif;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

/**
 * GIF属性读取工具类
 * <p>
 * 读取自定义属性，以及 android:src 或 android:background 引用的资源
 */
public final class GifAttributes {
    public final boolean enabled;
    public final int srcResId;
    public final int backgroundResId;
    public final int loopCount;

    public GifAttributes(GifImageView view, AttributeSet attrs) {
        final Context context = view.getContext();
        // Indexes 0 and 1 follow the order of StyleableIds.ATTRS; the array is recycled before the
        // resource ids are read because nothing later uses it.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ATTRS, 0, 0);
        enabled = a.getBoolean(0, false);
        loopCount = a.getInt(1, -1);
        a.recycle();
        srcResId = readResourceId(view, attrs, true);
        backgroundResId = readResourceId(view, attrs, false);
    }

    // Returns the resource id only when it could not be applied as a GIF
    public static int readResourceId(GifImageView view, AttributeSet attrs, boolean src) {
        // Yields 0 when the attribute is absent or is not a resource reference, which the check
        // below treats as nothing to load.
        final int resourceId = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", src ? "src" : "background", 0);
        if (resourceId > 0) {
            final String resourceTypeName = view.getResources().getResourceTypeName(resourceId);
            // Because && short-circuits, loading is tried only for raw, drawable or mipmap ids; a
            // successful load returns 0, so a nonzero result marks a supported id that could not
            // be shown as a GIF.
            if (GifResourceHelper.SUPPORTED_TYPES.contains(resourceTypeName) &&
                !GifResourceHelper.applyGifDrawable(view, src, resourceId)) {
                return resourceId;
            }
        }
        return 0;
    }

    /**
     * Same defaults the XML path falls back to, with no src or background resource.
     */
    public GifAttributes() {
        enabled = false;
        loopCount = -1;
        srcResId = 0;
        backgroundResId = 0;
    }
}
