/*
 * Converts between pixels and dp using the given Context's display metrics. The express-size and
 * image-size helpers pass straight through to these conversions.
 */
package sdk.info;

import android.content.Context;

public abstract class ScreenUtils {

    public static float getScreenHeightDp(Context context) {
        return (float)pxToDp(context, (float)context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Rounds to the nearest integer by adding 0.5 before truncating. For example, 1080 px at
     * density 3 gives 360.
     */
    public static int pxToDp(Context context, float val) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(val / density + 0.5F);
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // A non-positive density is treated as 1, so the division never uses zero. The 0.5 is
        // added but the result is not truncated, so 1080 px at density 3 gives 360.5.
        if (density <= 0.0F) {
            density = 1.0F;
        }

        return (float)width / density + 0.5F;
    }



    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The width, in dp, that an express ad is laid out to: the screen's. */
    public static float getExpressWidth(Context context) {
        return getScreenWidthDp(context);
    }

    public static int getImageWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Takes pixels and returns dp rounded to a whole number.
     */
    public static float getExpressHeight(Context context, float px) {
        return pxToDp(context, px);
    }

    /**
     * Converts dp to px with rounding. For example, 100 dp at density 2.75 gives 275.
     */
    public static int getImageHeight(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
