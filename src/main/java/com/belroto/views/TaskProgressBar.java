package com.belroto.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroto.utils.AppUtils2;

/** The task's progress ring with its coin text, and the tips it expands beside it. */
public class TaskProgressBar extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView coinView;
    private final LinearLayout tipsView;
    private final TextView titleView;
    private final TextView descView;
    private float progress;
    private boolean expand;
    private long animDuration;
    private ProgressBarListener listener;

    public TaskProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppUtils2.dp2px(3));
        paint.setColor(0xFFFFC53D);
        FrameLayout ring = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                float inset = paint.getStrokeWidth();
                canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90, progress, false, paint);
            }
        };
        ring.setWillNotDraw(false);
        coinView = new TextView(context);
        coinView.setGravity(Gravity.CENTER);
        ring.addView(coinView, new FrameLayout.LayoutParams(-1, -1));
        addView(ring, new LayoutParams(AppUtils2.dp2px(50), AppUtils2.dp2px(50)));
        tipsView = new LinearLayout(context);
        tipsView.setOrientation(VERTICAL);
        tipsView.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        tipsView.addView(titleView);
        tipsView.addView(descView);
        addView(tipsView);
    }

    public void setListener(ProgressBarListener listener) {
        this.listener = listener;
    }

    /** Shows the bar at the given distance from the top. */
    public void show(int top) {
        setTranslationY(top);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public boolean isProgressBarExpand() {
        return expand;
    }

    /** Opens or folds the tips after the delay. */
    public void tryProgressBarExpand(final boolean expand, long delay) {
        this.expand = expand;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tipsView.setAlpha(0f);
                tipsView.setVisibility(expand ? VISIBLE : GONE);
                tipsView.animate().alpha(1f).setDuration(animDuration).start();
            }
        }, delay);
    }

    /** The ring's sweep in degrees; may be set from any thread. */
    public void setProgress(float degrees) {
        this.progress = degrees;
        postInvalidate();
    }

    /** 0 hides the coin text. */
    public void setCoinMode(int mode) {
        coinView.setVisibility(mode == 0 ? GONE : VISIBLE);
    }

    public void setCoinText(String text, int color) {
        coinView.setText(text);
        coinView.setTextColor(color);
    }

    public void setCoinTextWithAnim(String text, int color) {
        setCoinText(text, color);
        coinView.setScaleX(0f);
        coinView.setScaleY(0f);
        coinView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    /** 1: a dark backdrop, else none. */
    public void setProgressBarBackground(int style) {
        setBackgroundColor(style == 1 ? 0x99000000 : Color.TRANSPARENT);
    }

    public void setExpandTips(String title, String desc, long animDuration) {
        this.animDuration = animDuration;
        titleView.setText(title);
        descView.setText(desc);
    }

    public void setExpandDesc(String desc) {
        descView.setText(desc);
    }

    public void setExpandDescAnim() {
        descView.setAlpha(0f);
        descView.animate().alpha(1f).setDuration(500).start();
    }

    public interface ProgressBarListener {
    }
}
