package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import android.text.TextUtils;

import cn.jy.ad.sdk.InitReporter;
import cn.jy.ad.sdk.InitState;
import cn.jy.ad.sdk.InitTask;
import cn.jy.ad.sdk.SdkExecutor;
import cn.jy.ad.sdk.SdkHolder;
import cn.jy.ad.sdk.StartInitedTask;
import cn.jy.ad.sdk.StartLock;
import cn.jy.ad.sdk.StartNotInitTask;
import cn.jy.ad.sdk.StartPendingTask;
import cn.jy.ad.sdk.model.JyConfig;

/**
 * 广告sdk初始化入口
 * 使用 {@link AdSdk#init(Context context, JyConfig initConfig)}初始化
 * 使用 {@link AdSdk#getAdManager()}获取广告管理类执行后续操作
 */
public class AdSdk {
    /**
     * 初始化sdk
     */
    public static void init(Context context, JyConfig initConfig) {
        InitReporter reporter = new InitReporter(context);
        synchronized (InitState.class){
            try {
                if (context==null){
                    throw new RuntimeException("context不能为空");
                }
                if (initConfig==null){
                    throw new RuntimeException("初始化参数不能为空");
                }
                if (TextUtils.isEmpty(initConfig.getAppId())){
                    throw new RuntimeException("appId不能为空");
                }
            }catch (Throwable e){
                e.printStackTrace();
                return;
            }
            //状态为未初始化或者初始化失败时
            if (InitState.state==0||InitState.state==3){
                //初始化中
                InitState.state=1;
                //提交初始化task
                InitState.initTask= SdkExecutor.executor.submit(new InitTask(
                        reporter,
                        context,
                        initConfig
                ));
            }
        }

    }
    /**
     * 启动sdk
     */
    public static void start(Callback callback){
        synchronized (StartLock.class) {
            //未初始化
            if(InitState.state==0){
                SdkExecutor.post(new StartNotInitTask(callback));
            }else {
                if (InitState.initConfig != null) {
                    SdkExecutor.post(new StartInitedTask(callback));
                } else {
                    SdkExecutor.executor.execute(new StartPendingTask(callback));
                }
            }
        }
    }

    /**
     * 启动回调
     */
    public interface Callback{
        /**
         * sdk启动成功
         * 回调不在主线程
         */
        void onSuccess();
        /**
         * sdk启动失败
         * 回调不在主线程
         */
        void onFail(int code,String msg);
    }

    /**
     * 广告管理类，封装广告加载，展示逻辑
     */
    public static AdManager getAdManager(){
        return SdkHolder.adManager;
    }
}
