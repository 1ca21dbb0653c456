package com.belroto.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The page's loading bar under the title. */
public class SkinProgressBar extends ProgressBar {

    public SkinProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }

    public void setProgressDrawableEx(Drawable progress, int color, Drawable background) {
        setProgressDrawable(progress);
        setProgressTintList(ColorStateList.valueOf(color));
        setBackground(background);
    }
}
