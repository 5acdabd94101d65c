/*
 * Custom attribute ids; GifAttributes reads index 0 as enabled and index 1 as loopCount.
 */
package app.gif;

/**
 * 自定义属性ID表
 */
public abstract class StyleableIds {
    public static final int[] ATTRS = {2130903600, 2130903826};
}
