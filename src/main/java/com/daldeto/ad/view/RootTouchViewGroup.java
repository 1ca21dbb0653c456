/*
 * A relative layout that records its own size and the touch position on each finger lift, then
 * dispatches the event normally. The size and the position in both screen and local coordinates
 * are stored as "x,y" strings in public fields. Other code can read these fields to learn where
 * the last tap landed and how large the layout was.
 */
package com.daldeto.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RootTouchViewGroup extends RelativeLayout {

    /**
     * Screen coordinates of the last ACTION_UP, for example "540.0,1200.0". Null until the first
     * lift.
     */
    public String rawTouchPoint;
    public String localTouchPoint;
    public String sizeText;

    public RootTouchViewGroup(Context context) {
        this(context, null);
    }

    public RootTouchViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootTouchViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean touchIntercept = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only lifts are recorded. Every event still goes on to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = getWidth();
            int height = getHeight();
            sizeText = width + "," + height;
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            rawTouchPoint = rawX + "," + rawY;
            float x = event.getX();
            float y = event.getY();
            localTouchPoint = x + "," + y;
        }

        return super.dispatchTouchEvent(event);
    }

}
