package com.fl.saas.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fl.saas.config.utils.DeviceUtil;

/**
 * 上滑跳转：手指在视图上向上滑过指定距离（dp）时回调
 */
public class FingerSlidingView extends FrameLayout {

    public interface SlidingListener {
        void onSliding();
    }

    private int scale_type;
    private int distance;
    private SlidingListener listener;
    private float downY;

    public FingerSlidingView(Context context) {
        super(context);
    }

    /**
     * 样式类型 0:常规 1:放大
     */
    public void setScale_type(int scale_type) {
        this.scale_type = scale_type;
    }

    public void setSlidingListener(int distance, SlidingListener listener) {
        this.distance = distance > 0 ? distance : 100;
        this.listener = listener;
    }

    public void createView() {
        TextView tips = new TextView(getContext());
        tips.setText("向上滑动 跳转详情页或第三方应用");
        tips.setTextColor(Color.WHITE);
        tips.setTextSize(scale_type == 1 ? 18 : 14);
        addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && downY - event.getY() > DeviceUtil.dip2px(distance) && listener != null) {
            listener.onSliding();
        }
        return true;
    }
}
