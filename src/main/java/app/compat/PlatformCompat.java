package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 平台兼容性辅助类
 * 对平台 API 调用的静态封装
 */
public abstract class PlatformCompat {

    /**
     * 创建 CustomFallbackBuilder
     * @param fontFamily 字体族
     * @return CustomFallbackBuilder 实例
     */
    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        // Every builder here comes from Android 10 (API 29), so callers must check the SDK level
        // before calling these wrappers.
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * 添加字体族
     * @param b CustomFallbackBuilder 实例
     * @param fontFamily 字体族
     */
    public static void addCustomFallback(Typeface.CustomFallbackBuilder b, FontFamily fontFamily) {
        // Fallbacks are consulted in the order they are added, after the family passed to the
        // constructor.
        b.addCustomFallback(fontFamily);
    }

    /**
     * 设置系统字体族
     * @param b CustomFallbackBuilder 实例
     * @param systemFontFamilyName 字体族名称
     */
    public static void setSystemFallback(Typeface.CustomFallbackBuilder b, String systemFontFamilyName) {
        // The system family is used only when no custom family covers a character.
        b.setSystemFallback(systemFontFamilyName);
    }

    /**
     * 创建 FontFamily.Builder
     * @param font 字体
     * @return FontFamily.Builder 实例
     */
    public static FontFamily.Builder createFontFamilyBuilder(final Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * 创建 WindowInsets.Builder
     * @return WindowInsets.Builder 实例
     */
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        // WindowInsets.Builder requires API 29. The no-argument form starts with empty insets.
        return new WindowInsets.Builder();
    }

    /**
     * 从现有的 WindowInsets 创建 Builder
     * @param insets 现有的 WindowInsets
     * @return WindowInsets.Builder 实例
     */
    public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets insets) {
        // The copy form starts from every inset of the given WindowInsets, so only values that are
        // set afterwards differ.
        return new WindowInsets.Builder(insets);
    }

    /**
     * 设置系统窗口内边距
     * @param b WindowInsets.Builder 实例
     * @param systemWindowInsets 系统窗口内边距
     */
    public static void applySystemWindowInsets(WindowInsets.Builder b, Insets systemWindowInsets) {
        // setSystemWindowInsets is deprecated from API 30 in favour of setInsets with a type mask,
        // but it still applies there.
        b.setSystemWindowInsets(systemWindowInsets);
    }

    /**
     * 设置稳定内边距
     * @param b WindowInsets.Builder 实例
     * @param stableInsets 稳定内边距
     */
    public static void applyStableInsets(WindowInsets.Builder b, Insets stableInsets) {
        b.setStableInsets(stableInsets);
    }

    /**
     * 设置系统手势内边距
     * @param b WindowInsets.Builder 实例
     * @param insets 系统手势内边距
     */
    public static void applySystemGestureInsets(WindowInsets.Builder b, Insets insets) {
        b.setSystemGestureInsets(insets);
    }

    /**
     * 设置强制手势内边距
     * @param b WindowInsets.Builder 实例
     * @param insets 强制手势内边距
     */
    public static void applyMandatoryGestureInsets(WindowInsets.Builder b, Insets insets) {
        b.setMandatorySystemGestureInsets(insets);
    }

    /**
     * 设置可点击元素内边距
     * @param b WindowInsets.Builder 实例
     * @param insets 可点击元素内边距
     */
    public static void applyTappableElementInsets(WindowInsets.Builder b, Insets insets) {
        b.setTappableElementInsets(insets);
    }

    /**
     * 保存 CoordinatorLayout 的样式属性
     * @param layout CoordinatorLayout 实例
     * @param context 上下文
     * @param attrs 属性数组
     * @param attributeSet 属性集
     * @param a TypedArray
     */
    public static void saveStyleableAttributes(final CoordinatorLayout layout, final Context context, final int[] attrs, final AttributeSet attributeSet, final TypedArray a) {
        // This API is also API 29. It records where each attribute value came from. The fixed id
        // is passed as defStyleAttr and 0 as defStyleRes.
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, a, 2130903384, 0);
    }

    /**
     * 空方法
     */

    public static void noOp() {}

    public static void noOpStub() {}
}
