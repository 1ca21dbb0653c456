/*
 * A frame layout that lets the user swipe its first child sideways to remove it.
 * dispatchTouchEvent tracks the gesture: mostly horizontal moves shift the child's left and right
 * edges by the finger offset. On release, an offset beyond slideDistance removes the child, the
 * two dot indicators and the layout itself, then calls StampCallback. A shorter swipe or a cancel
 * puts the child back. The dots are added 600 ms after the child attaches, and showTime can
 * schedule the same removal after a delay.
 */
package com.daldeto.ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daldeto.ad.R;
import com.daldeto.ad.util.DisplayUtil;

public class SlideLRLayout extends FrameLayout {

    private String TAG = "SlideLRLayout--";
    private View child;
    /**
     * The child's edges are recaptured on every ACTION_DOWN unless the recorded left edge is 0.
     * They are restored by recoverChild and hideChild. Both are -1 until the first touch.
     */
    private int childFirstLeft = -1;
    private int childFirstRight = -1;
    private float lastX, lastY;
    private boolean isMove;
    /**
     * Horizontal travel in pixels needed on release to remove the child. The default is 50.
     */
    private float slideDistance = 50;
    private StampCallback stampCallback;
    private ImageView img1;
    private ImageView img2;
    private Handler handler;

    public SlideLRLayout(Context context) {
        this(context, null);
    }

    public SlideLRLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLRLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps ancestors from intercepting the gesture as it starts.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (childFirstLeft != 0 && child != null) {
                childFirstLeft = child.getLeft();
                childFirstRight = child.getRight();
            }
            downX = ev.getX();
            downY = ev.getY();
            isMove=false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Offsets from the down point. A move counts as horizontal when |dx| exceeds 1.2 ×
            // |dy|. For example, dx=30, dy=20 passes (30 > 24), while dx=20, dy=20 hands the
            // gesture back to the parent.
            int x = (int) (ev.getX() - downX);
            int y= (int) (ev.getY() - downY);
            if(Math.abs(x)> (Math.abs(y)*1.2) && child != null){
                getParent().requestDisallowInterceptTouchEvent(true);
                int right = x + child.getWidth();
                // Sets the child's left edge to the raw offset dx, measured from this layout's
                // left, and keeps the child's width.
                child.setLeft(x);
                child.setRight(right);
                isMove = true;
            }else{
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if(ev.getAction() == MotionEvent.ACTION_CANCEL){
            recoverChild();
        }else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Removes the child only if a horizontal move happened and the final offset exceeds
            // slideDistance. With the default 50, a release 60 px from the down point hides the
            // child, while 40 px snaps it back.
            if (isMove && Math.abs(ev.getX() - downX) > slideDistance) {
                hideChild();
            } else {
                recoverChild();
            }
        }

        lastX = ev.getX();
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Restores the child's edges before removing it, then detaches this layout from its parent.
     * Clearing stampCallback makes onHidden run at most once.
     */
    public void hideChild() {
        try {
            if (img1 != null) {
              img1.setVisibility(GONE);
              removeView(img1);
            }
          if (img2 != null) {
            img2.setVisibility(GONE);
            removeView(img2);
          }
            if (child != null) {
                child.setVisibility(GONE);
                child.setLeft(childFirstLeft);
                child.setRight(childFirstRight);
                removeView(child);
            }
            if(getParent()!=null)
               ((ViewGroup) getParent()).removeView(this);

            if (stampCallback != null) {
                stampCallback.onHidden();
                stampCallback = null;
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the first child is tracked. It is read each time this layout attaches.
        child = getChildAt(0);
        if (child != null) {
            child.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                    initIndicatorView();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    release();
                }
            });
        }
    }

    private void initIndicatorView() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked inside the delayed run, so repeated attaches add the two dots only once.
                if(img1==null&&img2==null) {
                    img1 = new ImageView(getContext());
                    img1.setEnabled(true);
                    // img1 is enabled and img2 disabled, so the shared selector drawable can draw
                    // them differently.
                    img1.setBackgroundResource(R.drawable.slide_lr_layout_select);
                    LayoutParams lp = new LayoutParams(DisplayUtil.dp2px(8), DisplayUtil.dp2px(8));
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // Both dots sit bottom-centre. Their left margins of 10 dp and 20 dp shift
                    // them 10 dp apart.
                    lp.leftMargin = DisplayUtil.dp2px(10);
                    lp.bottomMargin = DisplayUtil.dp2px(10);
                    addView(img1, lp);

                    img2 = new ImageView(getContext());
                    img2.setEnabled(false);
                    img2.setBackgroundResource(R.drawable.slide_lr_layout_select);
                    LayoutParams lp2 = new LayoutParams(DisplayUtil.dp2px(8), DisplayUtil.dp2px(8));
                    lp2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    lp2.leftMargin = DisplayUtil.dp2px(20);
                    lp2.bottomMargin = DisplayUtil.dp2px(10);
                    addView(img2, lp2);
                }
            }
        }, 600);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Cancels a pending showTime removal and drops the child reference, so later touches move
     * nothing.
     */
    private void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        child = null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void recoverChild() {
        if (child != null) {
            child.setLeft(childFirstLeft);
            child.setRight(childFirstRight);
        }
    }

    public void setSlideDistance(float slideDistance) {
        // Accepted only from 70 px up to just under 60% of the current width. At width 1000, 200
        // is taken but 650 is ignored. Before layout, when the width is 0, every value is ignored.
        if (slideDistance < 70) {
            return;
        }
        if (slideDistance < getWidth() * 0.6) {
            this.slideDistance = slideDistance;
        }
    }

    public void setStampCallback(StampCallback stampCallback) {
        this.stampCallback = stampCallback;
    }


    public interface StampCallback {
        void onHidden();
    }

    public void showTime(int time) {
        // Starts at most one timer, and only for more than 2 seconds. showTime(5) removes the
        // child 5000 ms later unless release cancels it first.
        if (handler == null && time > 2) {
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg != null && msg.what == 0) {
                        hideChild();
                    }
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, time * 1000);
        }

    }
}
