package com.daldeto.ad;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 自渲染广告的容器：记录窗口可见次数，判断是否在屏幕上可见
 */
public class ZFUnifiedADContainer extends FrameLayout {
    private int mChangeCount;

    public ZFUnifiedADContainer(Context context) {
        super(context);
    }

    public ZFUnifiedADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            mChangeCount++;
        }
    }

    public int getChangeCount() {
        return mChangeCount;
    }

    public boolean isRectVisible() {
        return isShown() && getGlobalVisibleRect(new Rect());
    }
}
