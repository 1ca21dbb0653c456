package com.daldeto.ad;

import android.app.Application;
import android.content.Context;

import com.daldeto.ad.ad.adapter.ThirdSdkInit;
import com.daldeto.ad.api.ApiManager;
import com.daldeto.ad.api.FunctionConfig;
import com.daldeto.ad.api.bean.BaseBean;
import com.daldeto.ad.api.bean.PlatformInfoBean;
import com.daldeto.ad.bean.ExtendChannel;
import com.daldeto.ad.http.RequestCallback;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.ClassUtil;

import java.util.List;

/**
 * ZFAdSdk 入口：初始化时向服务器取配置，初始化配置中的广告平台
 */
public class ZFAdSdk {
    private static final ZFAdSdk sInstance = new ZFAdSdk();
    private Context mContext;
    private String mAppId;
    private List<ExtendChannel> mExtendChannelList;

    public interface ZFInitCallback {
        void onInitResult(boolean success);
    }

    public static ZFAdSdk getInstance() {
        return sInstance;
    }

    /**
     * @param extendChannelList 扩展渠道，type 为 channel 的 key 是渠道广告请求的密钥
     */
    public void init(Context context, String appId, List<ExtendChannel> extendChannelList, ZFInitCallback callback) {
        mContext = context.getApplicationContext();
        mAppId = appId;
        mExtendChannelList = extendChannelList;
        if (mContext instanceof Application) {
            ((Application) mContext).unregisterActivityLifecycleCallbacks(ActivityLifecycleHub.getInstance());
            ((Application) mContext).registerActivityLifecycleCallbacks(ActivityLifecycleHub.getInstance());
        }
        ApiManager.requestInit(appId, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = BaseBean.toBean(result);
                if (bean.isOk()) {
                    FunctionConfig.instance().saveInitConfig(bean.getResultJson());
                    initPlatforms();
                }
                onInitFinished(bean.isOk(), callback);
            }

            @Override
            public void onFail(Throwable t) {
                ALog.e("ZFAdSdk", "init failed " + t.getMessage());
                onInitFinished(false, callback);
            }
        });
    }

    private void onInitFinished(boolean success, ZFInitCallback callback) {
        ApiManager.setInitResult(success);
        if (callback != null) {
            callback.onInitResult(success);
        }
    }

    /**
     * 按服务器配置的平台，反射创建各平台的初始化类
     */
    private void initPlatforms() {
        List<PlatformInfoBean> platforms = FunctionConfig.instance().getPlatformInfo();
        if (platforms == null) {
            return;
        }
        for (PlatformInfoBean platform : platforms) {
            Object object = ClassUtil.createInstanceByClass((String) PlatformRegistry.initClassNames.get(platform.getPlatformType()));
            if (object instanceof ThirdSdkInit) {
                ThirdSdkInit sdkInit = (ThirdSdkInit) object;
                sdkInit.init(mContext, platform.getThirdAppId());
                sdkInit.setThirdSdkInitCallback(msg -> FunctionConfig.instance().setInitResult(sdkInit.getPlatformType(), true));
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppId() {
        return mAppId;
    }

    public float getDensity() {
        return mContext.getResources().getDisplayMetrics().density;
    }

    public int getDensityDpi() {
        return mContext.getResources().getDisplayMetrics().densityDpi;
    }

    public List<ExtendChannel> getExtendChannelList() {
        return mExtendChannelList;
    }
}
