package log;

/** The log tag the channel tasks write under. */
public abstract class AdLog {
    public static String getTag() {
        return "BelvoVik";
    }
}
