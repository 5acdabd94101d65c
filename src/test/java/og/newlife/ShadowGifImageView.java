/*
 * Only setImageResource is shadowed; every other GifImageView call runs the view's own code, or
 * ShadowView's where that shadows it.
 */
package og.newlife;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Robolectric shadow (test only, registered in robolectric.properties): android-gif-drawable's
 * native decoder does not load on the JVM, so a GifImageView shows its resource as a still image,
 * as a plain ImageView would.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    /**
     * Robolectric injects the real view being shadowed, so the drawable is set on the same view
     * the app holds.
     */
    @RealObject
    private GifImageView view;

    @Implementation
    protected void setImageResource(int resId) {
        view.setImageDrawable(view.getContext().getDrawable(resId));
    }
}
