/*
 * Loads native express feed ads from a class found by reflection under the given package. The
 * constructor stores the width, the count and the listener, and wraps the listener in a proxy for
 * the library's listener interface. init builds the ad object with that proxy and sets muted video
 * options. exec then clamps the count and requests the ads, and the loaded views reach the
 * caller's onADLoaded through the proxy. show does nothing.
 */
package com.belvovik.sdk.gdt.moduleAd;

import android.app.Activity;
import android.content.Context;

import com.belvovik.sdk.gdt.listener.FnNativeExpressADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class FnGdtFlowInformation extends ModuleAdBase<FnGdtFlowInformation> {
    private NativeExpressAD nativeExpressAD;
    private Activity context;
    private String packageName;
    private String thirdAdsId;
    private int width;
    private int adCount;
    private NativeExpressAD.NativeExpressADListener invoker;
    private FnNativeExpressADListener fnNativeExpressADListener;

    /**
     * @param context
     * @param packageName               包名
     * @param thirdAdsId                相关有id
     * @param adCount                   广告个数
     * @param width                     创建宽度
     * @param fnNativeExpressADListener 监听
     */
    public FnGdtFlowInformation(Activity context, String packageName, String thirdAdsId, int adCount, int width, FnNativeExpressADListener fnNativeExpressADListener) {
        this.context = context;
        this.thirdAdsId = thirdAdsId;
        this.packageName = packageName;
        this.adCount = adCount;
        this.width = width;
        this.fnNativeExpressADListener = fnNativeExpressADListener;
        invoker = (NativeExpressAD.NativeExpressADListener) new Invoker<FnNativeExpressADListener>().getInstance(NativeExpressAD.NativeExpressADListener.class, fnNativeExpressADListener);
    }

    @Override
    public FnGdtFlowInformation show() {
        return this;
    }

    @Override
    public FnGdtFlowInformation exec() {

        // Without a prior init, nothing is requested and the listener hears nothing.
        if (nativeExpressAD != null) {
            if (null != fnNativeExpressADListener) {
                fnNativeExpressADListener.onRequest();
            }
            // Clamps the count to the range 1 to 3: 0 or -2 becomes 1, 5 becomes 3, and 2 stays 2.
            // The field itself is changed, so later calls reuse the clamped value.
            if (adCount <= 0) {
                adCount = 1;
            }
            if (adCount > 3) {
                adCount = 3;
            }
            nativeExpressAD.loadAD(adCount); // 加载广告
        }
        return this;
    }

    /**
     * 如果传入宽度为自适应模式,值小于50，会进入自适应模式
     *
     * @return FnGdtFlowInformation
     * @throws NoSuchMethodException
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws InstantiationException
     */
    @Override
    public FnGdtFlowInformation init() throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor<?> constructor = getInstanceConstructor(String.format("%s.%s", packageName, "nativ.NativeExpressAD"), Context.class, ADSize.class, String.class, NativeExpressAD.NativeExpressADListener.class);
        int realWidth = width;
        // A width of 50 or more is passed as given. Anything smaller, such as 0 or 49, becomes -1,
        // which the doc comment above calls adaptive mode.
        if (width >= 50) {
            realWidth = width;
        } else {
            realWidth = -1;
        }
        // The height is the fixed value -2. There is no null check, so each call to init builds a
        // new ad object that replaces the earlier one.
        nativeExpressAD = (NativeExpressAD) constructor.newInstance(context, new ADSize(realWidth, -2), thirdAdsId, invoker);
        // 设置视频选项
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                // 设置视频的自动播放策略
                .setAutoPlayPolicy(0)
                // 设置视频静音
                .setAutoPlayMuted(true)
                .build());
        return this;
    }
}
