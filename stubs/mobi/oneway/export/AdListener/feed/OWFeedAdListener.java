// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the listener of a feed ad load.
package mobi.oneway.export.AdListener.feed;

import java.util.List;

import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public interface OWFeedAdListener {
    void onError(OnewaySdkError error, String message);

    void onAdLoad(List<IFeedAd> ads);
}
