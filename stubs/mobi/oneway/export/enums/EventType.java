// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the unit events a loader hears.
package mobi.oneway.export.enums;

public enum EventType {
    uReady, uAdFail
}
