// Stand-in for the ads that the JL network's own SDK (the dex in assets/jl.jar) hands out: a plain View
// shown in the container or over the activity (native express: the view render() makes, shown when the app
// attaches it). Showing fires shown; a click on the view fires clicked, then (reward video) video complete
// and reward, then closed, and takes the view away.
package cn.jl.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jl.ad.sdk.ads.banner.BannerAd;
import cn.jl.ad.sdk.ads.banner.BannerAdListener;
import cn.jl.ad.sdk.ads.interstitial.InterstitialAd;
import cn.jl.ad.sdk.ads.interstitial.InterstitialAdListener;
import cn.jl.ad.sdk.ads.nativ.NativeAd;
import cn.jl.ad.sdk.ads.nativ.NativeExpressAd;
import cn.jl.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jl.ad.sdk.ads.rewardvideo.RewardVideoAd;
import cn.jl.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jl.ad.sdk.jlapi.JlInterstitial;
import cn.jl.ad.sdk.jlapi.JlRewardVideo;
import cn.jl.ad.sdk.jlapi.JlSplash;

public class JlAd implements JlSplash, JlInterstitial, JlRewardVideo, RewardVideoAd, InterstitialAd, BannerAd, NativeExpressAd {
    final int ecpm;
    /** the listener the ad fires: the interaction listener set on it, or the deprecated API's load listener */
    Object listener;
    boolean shown;
    /** native express: the context its view is made in, and the view */
    Context context;
    View view;

    JlAd(String codeId, Object listener) {
        this.ecpm = Jladfy.ECPM.getOrDefault(codeId, 0);
        this.listener = listener;
    }

    @Override
    public int getEcpm() {
        return ecpm;
    }

    @Override
    public boolean isValid() {
        return !shown;
    }

    @Override
    public int getInteractionType() {
        return NativeAd.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public NativeAd.UnionType getUnionType() {
        return NativeAd.UnionType.ADX;
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void setAdInteractionListener(JlSplash.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdInteractionListener(JlInterstitial.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdInteractionListener(JlRewardVideo.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd(ViewGroup container) {
        shown = true;
        View view = new View(container.getContext());
        view.setOnClickListener(v -> {
            if (listener instanceof JlSplash.AdInteractionListener) {
                ((JlSplash.AdInteractionListener) listener).onAdClicked();
            } else if (listener instanceof BannerAdListener) {
                ((BannerAdListener) listener).onAdClicked(v);
            }
            container.removeView(v);
            if (listener instanceof JlSplash.AdInteractionListener) {
                ((JlSplash.AdInteractionListener) listener).onAdClose();
            } else if (listener instanceof BannerAdListener) {
                ((BannerAdListener) listener).onAdClosed();
            }
        });
        container.addView(view);
        if (listener instanceof JlSplash.AdInteractionListener) {
            ((JlSplash.AdInteractionListener) listener).onAdShow();
        } else if (listener instanceof BannerAdListener) {
            ((BannerAdListener) listener).onAdShow();
        }
    }

    @Override
    public void showAd(Activity activity) {
        show(activity);
    }

    @Override
    public void show(Activity activity) {
        shown = true;
        View view = new View(activity);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            if (listener instanceof JlInterstitial.AdInteractionListener) {
                ((JlInterstitial.AdInteractionListener) listener).onAdClicked();
                ((JlInterstitial.AdInteractionListener) listener).onAdClose();
            } else if (listener instanceof JlRewardVideo.AdInteractionListener) {
                JlRewardVideo.AdInteractionListener l = (JlRewardVideo.AdInteractionListener) listener;
                l.onAdClicked();
                l.onVideoComplete();
                l.onReward("video");
                l.onAdClose();
            } else if (listener instanceof InterstitialAdListener) {
                ((InterstitialAdListener) listener).onAdClicked();
                ((InterstitialAdListener) listener).onAdClosed();
            } else if (listener instanceof RewardVideoAdListener) {
                RewardVideoAdListener l = (RewardVideoAdListener) listener;
                l.onAdClicked();
                l.onVideoComplete();
                l.onReward("video");
                l.onAdClosed();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener instanceof JlInterstitial.AdInteractionListener) {
            ((JlInterstitial.AdInteractionListener) listener).onAdShow();
        } else if (listener instanceof JlRewardVideo.AdInteractionListener) {
            ((JlRewardVideo.AdInteractionListener) listener).onAdShow();
        } else if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdShow();
        } else if (listener instanceof RewardVideoAdListener) {
            ((RewardVideoAdListener) listener).onAdShow();
        }
    }

    @Override
    public View getNativeExpressView() {
        return view;
    }

    @Override
    public void render() {
        NativeExpressAdListener l = (NativeExpressAdListener) listener;
        view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                l.onAdShow(JlAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            l.onAdClicked(this, v);
            ((ViewGroup) v.getParent()).removeView(v);
            l.onAdClosed(this);
        });
        l.onRenderSuccess(this);
    }
}
