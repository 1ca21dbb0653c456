/*
 * A full-width dialog in the library's insert style. It is pinned at a given top offset, or
 * centred when no positive offset is given. init applies this placement on create, and setSize
 * applies it again. A counter from ApiManager lets a number of back presses pass without reaching
 * the default handling, and setDimAmount clamps the background dim.
 */
package com.daldeto.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.daldeto.ad.R;
import com.daldeto.ad.api.ApiManager;

public class AdDialog extends Dialog {

    /**
     * Back presses still to swallow. Zero lets the next press reach the default handling.
     */
    private int touchValue = 0;

    public AdDialog(Context context) {
        super(context, R.style.BwtInsertDialogStyle);
        // -1, or any value up to 0, selects centred placement in both init and setSize.
        mTopY = -1;
    }

    private int mTopY;

    public AdDialog(Context context, int topY) {
        super(context, R.style.BwtInsertDialogStyle);
        mTopY = topY;
    }

    private void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only a positive offset counts. 0 and negatives fall back to centred.
        if (mTopY > 0) {
            lp.gravity = Gravity.TOP;
            lp.y = mTopY;
        } else {
            lp.gravity = Gravity.CENTER;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the content.
        lp.width = -1;
        lp.height = -2;
        getWindow().setAttributes(lp);
    }

    public void noChannelSetTouch() {
        touchValue = ApiManager.dialogTouchKeenValue();
    }

    @Override
    public void onBackPressed() {
        // With touchValue 2, the first two presses only count down (2→1→0). The third reaches
        // super and the counter goes to -1.
        if (touchValue == 0) {
            super.onBackPressed();
        }
        touchValue--;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window attributes exist to be changed.
        init();
    }

    public void setSize(int width, int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        if (mTopY > 0) {
            lp.gravity = Gravity.TOP;
            lp.y = mTopY;
        } else {
            lp.gravity = Gravity.CENTER;
        }
        getWindow().setAttributes(lp);
    }


    public void setDimAmount(float dimAmount) {
        if (dimAmount < 0)
            return;
        try {
            // Values from 0 to 0.1 are raised to 0.1. Negatives return above, so the window keeps
            // its current dim.
            if (dimAmount <= 0.1F) {
                dimAmount = 0.1F;
            }
            getWindow().setDimAmount(dimAmount);
        } catch (Throwable e) {
        }
    }


}
