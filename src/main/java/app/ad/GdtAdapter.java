package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.base.BaseAdAdapter;
import callback.AdLoadCallback;
import com.belvovik.sdk.gdt.GdtApi;
import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;
import model.AdInfo2;
import vendor.gdt.info.GdtSdkInfo;

/** The GDT (Tencent) channel ("4"): starts GDT through GdtApi and runs its splash, interstitial, reward and express feed ads. */
public class GdtAdapter extends BaseAdAdapter {

    @Override
    public void initChannel(Activity activity, String appId, AdInfo2 adInfo2) throws Throwable {
        GdtApi.getInstance().init(activity, appId);
        adInfo2.setSdkVersion(GdtSdkInfo.getSdkVersion());
    }

    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        GdtSplashAdapter splashAdapter = new GdtSplashAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, (FullScreenAdListener) callback);
        splashAdapter.setup(adLoader);
        splashAdapter.initAd().fetchAd();
    }

    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        InterstitialAdWrapper interstitialAd = new InterstitialAdWrapper(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, (RewardAdListener) callback);
        interstitialAd.setup(adLoader);
        interstitialAd.initAd().load();
    }

    @Override
    public void _rewardAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        RewardVideoAdWrapper rewardAd = new RewardVideoAdWrapper(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, (BannerAdListener2) callback);
        rewardAd.setup(adLoader);
        rewardAd.initAd().load();
    }

    @Override
    public void _flowAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, adLoader.getConfig().getAdNum(), (FlowAdListener) callback);
        nativeAdLoader.setup(adLoader);
        nativeAdLoader.initAd().load();
    }

    @Override
    public String getChannel() {
        return GdtSdkInfo.getSdkChannel();
    }

    @Override
    public String getPackageName() {
        return GdtSdkInfo.getPackageName();
    }

    @Override
    public String getSdkName() {
        return GdtSdkInfo.getSdkType();
    }

    @Override
    public String getVersion() {
        return GdtSdkInfo.getSdkVersion();
    }
}
