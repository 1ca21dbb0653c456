// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: a feed ad.
package mobi.oneway.export.feed;

public interface IFeedAd {
}
