// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the listener of a rewarded video; the reward comes with onAdFinish(COMPLETED).
package mobi.oneway.export.AdListener;

public interface OWRewardedAdListener extends AdMonitor {
}
