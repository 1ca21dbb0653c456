/*
 * Requests an incentive ad through the SDK, then either shows it at once or hands itself to the
 * provider for a deferred show, depending on adInfo.deferShow. showAd starts the request. The load
 * callback stores the returned ad in the incentiveAd field, which show() later reads, so show()
 * does nothing until a load has succeeded. Progress is recorded as timed events on adInfo and
 * passed to the optional listener. Load and playback failures go to provider.failChannel with code
 * 105.
 */
package app.incentive;

import android.app.Activity;
import android.view.ViewGroup;

import com.belroto.open.AdManager;
import com.belroto.open.IncentiveAd;
import com.belroto.views.JjSdk;

import ad.base.BaseAdTask;
import ad.reward2.AdModule;
import adapter.Showable;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.BannerAdListener2;

public final class IncentiveAdPresenter extends BaseAdTask implements Showable {

  /**
   * Holds this instance so the anonymous load callback can hand the presenter itself to
   * provider.notifyLoad.
   */
  public IncentiveAdPresenter self;
  /**
   * Set only in the load callback, so it stays null until a load succeeds, and show() does nothing
   * while it is null.
   */
  public IncentiveAd incentiveAd;
  /**
   * Optional; every use below checks it for null first.
   */
  public BannerAdListener2 listener;


  public IncentiveAdPresenter(Activity activity, String placementId, String channelName, String sourceId,
                              ViewGroup adContainer, String adapterClassName, AdInfo2 data, BannerAdListener2 listener) {
    super(activity, placementId, channelName, sourceId, adContainer, adapterClassName, data);
    this.listener = listener;
    self = this;
  }

  @Override
  public boolean initSdk() {
    // Does no SDK setup here: it only records event "1" with the current time and always reports
    // success.
    adInfo.recordEvent("1", System.currentTimeMillis());
    return true;
  }

  @Override
  public void showAd() {
    // The listener is notified before the request is sent, not after the ad has loaded.
    if (listener != null) {
      listener.onBannerReady(adInfo);
    }
    String adId = adInfo.getAdId();
    JjSdk.requestIncentiveAd(adId, new AdManager.IncentiveAdListener() {
      @Override
      public void onError(int code, String message) {
        adInfo.recordEvent("6", System.currentTimeMillis());
        // Reports code 105 to the provider, while the formatted message carries 1 as its own code
        // next to the SDK's message text.
        provider.failChannel(adInfo.getChannelName(),
                sourceId,
                adInfo.getAppId(),
                adInfo.getAdId(),
                105,
                ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), 1, message),
                false,
                adInfo
        );
      }

      @Override
      public void onLoaded(IncentiveAd incentiveAd) {
        IncentiveAdPresenter.this.incentiveAd = incentiveAd;
        adInfo.recordEvent("22", System.currentTimeMillis());
        // When checkChannels returns false, the loaded ad is kept in the field but is neither
        // shown nor passed to the provider.
        if (provider.checkChannels(
                adInfo.getChannelName(),
                sourceId,
                adInfo.getAppId(),
                adInfo.getAdId()
        )) {
          //没有延迟展示的，加载完成直接show
          if (adInfo.deferShow==false) {
            if (listener != null) {
              listener.onBannerClose(adInfo);
            }
            IncentiveAdPresenter.this.show();
          } else { //有延迟展示的不直接show
            if (listener != null) {
              listener.onBannerClose(adInfo);
            }
            // In the deferred case the presenter is not shown here; it is handed to the provider
            // with ShowStatus.TIME and 0L along with its channel and ids.
            provider.notifyLoad(
                    self,
                    AdModule.ShowStatus.TIME,
                    0L,
                    adInfo.getChannelName(),
                    sourceId,
                    adInfo.getAppId(),
                    adInfo.getAdId()
            );
          }
        }
      }
    });
  }

  @Override
  public IncentiveAdPresenter show() {

    // Returns without showing when no ad has loaded or the ad reports it is not enabled, and
    // returns this in every case.
    if (null != incentiveAd && incentiveAd.isAdEnable()) {
      // The interaction listener is installed before showAd(activity), so callbacks from this
      // playback are recorded on adInfo and forwarded to the listener.
      incentiveAd.setInteractionListener(new IncentiveAd.InteractionListener() {
        @Override
        public void onAdShow() {
          // Records event "2" on display, then notifies the listener twice in a fixed order:
          // refresh, then expose.
          adInfo.recordEvent("2", System.currentTimeMillis());
          if (listener != null) {
            listener.onBannerRefresh(adInfo);
            listener.onBannerExpose(adInfo);
          }
        }

        @Override
        public void onAdSkipped() {

        }

        @Override
        public void onAdCountdownFinish() {
          // Both countdown finish and completion call onBannerLoad, so one playback can deliver it
          // to the listener twice.
          if (listener != null) {
            listener.onBannerLoad(adInfo);
          }
        }

        @Override
        public void onAdVerify() {
          // Records event "5" before notifying the listener.
          adInfo.recordEvent("5", System.currentTimeMillis());
          if (listener != null) {
            listener.onBannerDislike(adInfo);
          }
        }

        @Override
        public void onAdClose() {
          if (listener != null) {
            listener.onBannerClick(adInfo);
          }
        }

        @Override
        public void onAdError() {
          // Unlike the load error, code 105 is used both for the provider and inside the formatted
          // message.
          adInfo.recordEvent("6", System.currentTimeMillis());
          provider.failChannel(adInfo.getChannelName(),
                  sourceId,
                  adInfo.getAppId(),
                  adInfo.getAdId(),
                  105,
                  ErrorFormatter.formatError(
                          adInfo.getChannelId(), adInfo.getChannelName(), 105, "onAdError"),
                  false,
                  adInfo);
        }

        @Override
        public void onAdComplete() {
          if (listener != null) {
            listener.onBannerLoad(adInfo);
          }
        }

        @Override
        public void onAdClick() {
          adInfo.recordEvent("3", System.currentTimeMillis());
          if (listener != null) {
            listener.onBannerShow(adInfo);
          }
        }
      });
      // Uses the activity held by the base task.
      incentiveAd.showAd(activity);
    }

    return this;
  }
}
