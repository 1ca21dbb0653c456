// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: formats dates.
package mobi.oneway.export.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
