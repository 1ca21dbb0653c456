// Stand-in for the JL network's own SDK, the dex that the shell (cn.jl.ad.sdk) loads from assets/jl.jar
// and reaches by reflection: it can't be had here, so its classes sit on the app's class path, where the
// shell's DexClassLoader finds them through its parent. Init hands out a Manager whose Loader loads a JlAd
// for the code id it is given.
package cn.jl.ad.code;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jl.ad.sdk.InitArgs;
import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.model.AdCode;
import cn.jl.ad.sdk.proto.Initializer;
import cn.jl.ad.sdk.proto.Loader;
import cn.jl.ad.sdk.proto.Manager;

public class AdSdkInitializerHolder {
    public static int version() {
        return 20075;
    }

    public static Initializer create(Bundle bundle) {
        return new Initializer() {
            Manager manager;

            @Override
            public void init(Context context, InitArgs args) {
                manager = loaderContext -> new Loader() {
                    @Override
                    public void loadSplashAd(AdCode adCode, JlAdNative.SplashAdLoadListener listener) {
                        if (TextUtils.isEmpty(adCode.getCodeId())) {
                            listener.onError(Jladfy.NO_AD, "no ad for an empty code id");
                        } else {
                            listener.onSplashAdLoad(new JlAd(adCode.getCodeId(), null));
                        }
                    }

                    @Override
                    public void loadRewardVideoAd(AdCode adCode, JlAdNative.RewardVideoAdLoadListener listener) {
                        if (TextUtils.isEmpty(adCode.getCodeId())) {
                            listener.onError(Jladfy.NO_AD, "no ad for an empty code id");
                        } else {
                            listener.onRewardVideoAdLoad(new JlAd(adCode.getCodeId(), null));
                        }
                    }

                    @Override
                    public void loadInterstitialAd(AdCode adCode, JlAdNative.InterstitialAdLoadListener listener) {
                        if (TextUtils.isEmpty(adCode.getCodeId())) {
                            listener.onError(Jladfy.NO_AD, "no ad for an empty code id");
                        } else {
                            listener.onInterstitialAdLoad(new JlAd(adCode.getCodeId(), null));
                        }
                    }
                };
            }

            @Override
            public Manager getManager() {
                return manager;
            }
        };
    }
}
