// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: formats a throwable's stack trace.
package mobi.oneway.export.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableFormatter {
    /** The stack trace, cut to maxLength characters. */
    public static String format(Throwable throwable, int maxLength) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String text = writer.toString();
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
