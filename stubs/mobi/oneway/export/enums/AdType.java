// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the ad formats.
package mobi.oneway.export.enums;

public enum AdType {
    splash, interstitial, rewarded
}
