// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: how a full-screen ad ended: played to its end or closed before.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED, SKIPPED
}
