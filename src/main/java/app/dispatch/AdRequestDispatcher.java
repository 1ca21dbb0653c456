/*
 * Holds everything one channel ad request needs and starts it by looking up the adapter class
 * registered for the channel id and passing it, with the stored values, to AdapterLauncher.launch.
 * The constructor only stores its arguments, so no work happens until load or startLoad is called;
 * both do the same thing, logging the channel name and ad type first.
 */
package app.dispatch;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import model.AdInfo2;
import model.ChannelManager;

import callback.AdLoadCallback;
import loader.AdapterLauncher;
import app.registry.SdkLoader;

import com.belvovik.sdk.common.helper.LogUtils;

public class AdRequestDispatcher {
    public static final String TAG = "d.a";
    public int maxRetry = 99;
    public Activity activity;
    public AdInfo2 channel;
    public ChannelManager channelManager;
    public BaseAdLoader loader;
    public ViewGroup container;
    public AdLoadCallback adListener;
    public String adType;

    /**
     * 构造函数：初始化广告请求相关参数
     * @param loader 发起请求的加载器
     * @param adType 广告类型（如 bannerAd，渠道适配器按它找到加载方法）
     * @param targetActivity 目标Activity（广告展示容器所在的Activity）
     * @param adContainer 广告展示容器（ViewGroup类型）
     * @param adChannel 广告渠道信息
     * @param channelManager 渠道管理器
     * @param adLoadCallback 广告加载回调（监听广告加载状态）
     */
    public AdRequestDispatcher(BaseAdLoader loader, String adType, Activity targetActivity,
                               ViewGroup adContainer, AdInfo2 adChannel, ChannelManager channelManager,
                               AdLoadCallback adLoadCallback) {
        // Only stores references; nothing is validated or started here.
        this.activity = targetActivity;
        this.channel = adChannel;
        this.channelManager = channelManager;
        this.loader = loader;
        this.container = adContainer;
        this.adListener = adLoadCallback;
        this.adType = adType;
    }

    /**
     * 广告加载流程：
     * 1、根据渠道类型查找对应的渠道适配器类
     * 2、交给适配器启动该渠道的广告加载
     */
    public final void startLoad() {
        LogUtils.notice(TAG, String.format("ad channelName [%s] ad start [%s]", this.channel.getChannelName(), this.adType));
        // Looks up the adapter class under this channel's id in SdkLoader.channelRegistry; the
        // launcher receives whatever that lookup returns.
        Class channelAdapterClass = SdkLoader.channelRegistry.get(this.channel.getChannelId());
        AdapterLauncher.launch(this.loader, channelAdapterClass, this.activity, this.adType, this.container, this.channel, this.adListener);
    }

    /**
     * Public entry point that does exactly what startLoad does.
     */
    public void load() {
        startLoad();
    }
}
