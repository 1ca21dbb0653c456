package cn.jl.ad.sdk;

/**
 * 在动态库的ClassLoader准备好后，把是否限制个性化广告交给动态库
 */
public class LimitPersonalAdsTask implements ValueCallback {

    public final SdkImpl sdk;

    public final boolean limitPersonalAds;

    public LimitPersonalAdsTask(SdkImpl sdk, boolean limitPersonalAds) {
        this.sdk = sdk;
        this.limitPersonalAds = limitPersonalAds;
    }

    @Override
    public void accept(Object v) {
        ClassLoader cl = (ClassLoader) v;
        if (cl == null) {
            return;
        }
        try {
            cl.loadClass("cn.jl.ad.code.Jladfy").getDeclaredMethod("setLimitPersonalAds", boolean.class).invoke(null, limitPersonalAds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
