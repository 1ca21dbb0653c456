// Stand-in for Glide's RequestBuilder (com.bumptech.glide): load(resId).into(view) decodes the
// drawable resource into the view, without animation.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class RequestBuilder {
    private final Context mContext;
    private int mResId;

    RequestBuilder(Context context) {
        mContext = context;
    }

    public RequestBuilder load(int resId) {
        mResId = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageDrawable(mContext.getDrawable(mResId));
    }
}
