// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the listener of an interstitial.
package mobi.oneway.export.AdListener;

public interface OWInterstitialAdListener extends AdMonitor {
}
