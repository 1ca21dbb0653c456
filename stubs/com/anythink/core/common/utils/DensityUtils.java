// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's density helper.
package com.anythink.core.common.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
