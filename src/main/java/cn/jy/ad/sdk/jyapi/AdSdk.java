/*
 * Guards SDK startup with a small state machine kept in SdkState. init checks its arguments and,
 * under the SdkState class lock, submits one SdkInitTask to TaskDispatcher.executor when the state
 * is 0 or 3, moving it to 1. start then answers through a Callback. It posts a ParamErrorNotifier
 * if init was never accepted, posts a SuccessNotifier if SdkState.manager is already set, and
 * otherwise runs an InitCheckTask on the executor. getAdManager returns AdManagerImpl.instance, so
 * init has to come before start.
 */
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import android.text.TextUtils;

import cn.jl.ad.sdk.AdManagerImpl;
import cn.jl.ad.sdk.InitCheckTask;
import cn.jl.ad.sdk.InitializerFactory;
import cn.jl.ad.sdk.ParamErrorNotifier;
import cn.jl.ad.sdk.SdkInitTask;
import cn.jl.ad.sdk.SdkState;
import cn.jl.ad.sdk.SuccessNotifier;
import cn.jl.ad.sdk.TaskDispatcher;
import cn.jl.ad.sdk.jlapi.AdManager;
import cn.jl.ad.sdk.model.JlConfig;
import cn.jy.ad.sdk.StartLock;

/**
 * 广告sdk初始化入口
 * 使用 {@link AdSdk#init(Context context, JlConfig initConfig)}初始化
 * 使用 {@link AdSdk#getAdManager()}获取广告管理类执行后续操作
 */
public class AdSdk {
    /**
     * 初始化sdk
     */
    public static void init(Context context, JlConfig initConfig) {
        InitializerFactory initializerFactory = new InitializerFactory(context);
        // Holding the SdkState class lock makes the state check and the switch to 1 one step among
        // init calls, so overlapping calls submit only one task while one is pending.
        synchronized (SdkState.class){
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
            if (SdkState.state==0||SdkState.state==3){
                //初始化中
                SdkState.state=1;
                //提交初始化task
                SdkState.initFuture= TaskDispatcher.executor.submit(new SdkInitTask(
                        initializerFactory,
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
        // start locks on StartLock, not on SdkState.class, so it can run while init holds its own
        // lock.
        synchronized (StartLock.class) {
            //未初始化
            if(SdkState.state==0){
                // State 0 means no init was ever accepted, for example when the only call had a
                // null context.
                TaskDispatcher.post(new ParamErrorNotifier(callback));
            }else {
                if (SdkState.manager != null) {
                    TaskDispatcher.post(new SuccessNotifier(callback));
                } else {
                    // Any other state with no manager yet, such as 1 while SdkInitTask is still
                    // running, hands the wait to InitCheckTask on the executor instead of blocking
                    // the caller.
                    TaskDispatcher.executor.execute(new InitCheckTask(callback));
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
        return AdManagerImpl.instance;
    }
}
