/*
 * Base for CoordinatorLayout child behaviors whose callbacks default to doing nothing, so a
 * subclass overrides only the hooks it needs. Void hooks are empty and boolean hooks return false.
 * The two exceptions are onNestedScroll, which adds the unconsumed scroll to consumed, and
 * onSaveInstanceState, which returns the shared empty saved state.
 */
package app.compat;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 布局行为基类
 * 所有回调默认不做任何处理
 */
public abstract class LayoutBehavior {

    public LayoutBehavior() {
    }

    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams params) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent,
            View child, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, View child) {
    }

    public void onViewRemoved(View child) {
    }

    public boolean isInterestedInView(View child) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child,
            int layoutDirection) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec) {
        return false;
    }

    public boolean layoutDependsOn(View child) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    /**
     * 默认把未消费的位移累加到 consumed 数组
     */
    public void onNestedScroll(CoordinatorLayout parent, View child, int type, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Adding rather than assigning keeps whatever earlier handlers already put there; e.g.
        // consumed {0, 5} with dyUnconsumed 10 becomes {0, 15}; consumed needs at least two
        // elements.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    public Parcelable onSaveInstanceState(View child) {
        // Nothing of the child is saved; the platform's shared empty state stands in, so the
        // default onRestoreInstanceState has nothing to apply.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(View child, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(View child, View target, int type) {
    }

    public boolean onTouchEvent(View child, MotionEvent event) {
        return false;
    }
}
