package com.fl.saas.base.widget;

import android.content.Context;

/**
 * 上滑或扭动跳转：在上滑之外，扭动手机也回调
 */
public class FingerSlidingAndTwistingView extends FingerSlidingView {

    private SlidingListener listener;

    public FingerSlidingAndTwistingView(Context context) {
        super(context);
    }

    @Override
    public void setSlidingListener(int distance, SlidingListener listener) {
        super.setSlidingListener(distance, listener);
        this.listener = listener;
    }

    public void createView(boolean isTwist) {
        createView();
        if (isTwist) {
            InclineView inclineView = new InclineView(getContext(), null);
            inclineView.setInclineListener(50, (x, y, z) -> listener.onSliding());
            addView(inclineView, new LayoutParams(0, 0));
        }
    }
}
