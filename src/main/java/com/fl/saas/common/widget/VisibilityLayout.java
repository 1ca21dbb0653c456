package com.fl.saas.common.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 回调窗口可见性变化和移出窗口的布局
 */
public class VisibilityLayout extends FrameLayout {

    public interface OnViewWindowChangedListener {

        void onDetachedFromWindow();

        void onViewWindowVisibility(boolean visible);
    }

    private OnViewWindowChangedListener listener;

    public VisibilityLayout(Context context) {
        super(context);
    }

    public void setOnViewWindowChangedListener(OnViewWindowChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) {
            listener.onViewWindowVisibility(visibility == VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }
}
