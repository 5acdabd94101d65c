package app.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 层次结构变化转发器
 * 用于转发子视图的层次结构变化事件
 */
public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout layout;

    /**
     * 构造函数
     * @param layout CoordinatorLayout 实例
     */
    public HierarchyChangeForwarder(final CoordinatorLayout layout) {
        this.layout = layout;
    }

    /**
     * 子视图添加时调用
     * @param parent 父视图
     * @param child 子视图
     */
    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        // E may be null, in which case events are dropped after any local handling.
        final ViewGroup.OnHierarchyChangeListener listener = layout.E;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    /**
     * 子视图移除时调用
     * @param parent 父视图
     * @param child 子视图
     */
    @Override
    public final void onChildViewRemoved(final View parent, final View child) {
        // layout.p(2) runs before the listener is notified, so the listener sees the layout after
        // that call. Adding a child triggers no such call.
        layout.p(2);
        final ViewGroup.OnHierarchyChangeListener listener = layout.E;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
