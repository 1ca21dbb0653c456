// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's view helper.
package com.anythink.core.common.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
