package sdk.info;

import android.content.Context;

public abstract class ScreenUtils {

    public static float getScreenHeightDp(Context context) {
        return (float)pxToDp(context, (float)context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int pxToDp(Context context, float val) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(val / density + 0.5F);
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (density <= 0.0F) {
            density = 1.0F;
        }

        return (float)width / density + 0.5F;
    }


}
