// Stand-in for Glide (com.bumptech.glide, served only as an Android archive): with(View) hands a
// request manager for the view's context.
package com.bumptech.glide;

import android.view.View;

public class Glide {
    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
