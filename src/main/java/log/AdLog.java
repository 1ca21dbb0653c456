package log;

/** The log tag the channel tasks write under. */
public abstract class AdLog {
    public static String getTag() {
        return "BelvoVik";
    }

    /** An error-level log line; the build stripped its text, callers keep only the call. */
    public static void e() {
    }
}
