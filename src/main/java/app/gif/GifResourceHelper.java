/*
 * Loads a GIF from an app resource and puts it on a GifImageView as the image or the background,
 * reporting whether that worked.
 */
package app.gif;

import android.content.res.Resources;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * GIF资源加载工具类
 * <p>
 * 用于处理GIF资源的加载和应用
 */
public abstract class GifResourceHelper {
    /**
     * Resource type names accepted as GIF sources; contains does a plain string match against
     * these three.
     */
    public static final List<String> SUPPORTED_TYPES = Arrays.asList("raw", "drawable", "mipmap");

    /**
     * Returns true only after the drawable has been set; null Resources, an unsupported type, a
     * missing resource or an IOException while decoding all give false.
     */
    public static boolean applyGifDrawable(GifImageView view, boolean src, int resId) {
        final Resources resources = view.getResources();
        if (resources != null) {
            try {
                // The type check is repeated here so callers other than GifAttributes get the same
                // filter.
                final String typeName = resources.getResourceTypeName(resId);
                if (SUPPORTED_TYPES.contains(typeName)) {
                    final GifDrawable drawable = new GifDrawable(resources, resId);
                    if (src) {
                        view.setImageDrawable(drawable);
                    } else {
                        view.setBackground(drawable);
                    }
                    return true;
                }
            } catch (IOException | Resources.NotFoundException ignored) {
            }
        }
        return false;
    }
}
