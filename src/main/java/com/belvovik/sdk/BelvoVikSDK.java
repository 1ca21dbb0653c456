/*
 * Sets up the ad SDK and its optional IP and JS modules. initSDK first starts a location lookup,
 * then stores the given config in the static belvoVikConfig and runs its init().loader(context).
 * initIpSDK either starts the IP module with a cached country code or asks IpInitializer for one,
 * then starts the module on the activity's UI thread once a code arrives. The IP and JS modules
 * are reached only by reflection through getStaticMethod, so the class still loads when their
 * classes are absent. Lookup and invocation errors are printed or dropped.
 */
package com.belvovik.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belvovik.sdk.api.initsdk.AcInitAdListener;
import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.config.LocationConfig;

import ad.info.ErrorInfo2;

import app.init.IpInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BelvoVikSDK {
    private static final String TAG = BelvoVikSDK.class.getName();
    /**
     * The State.
     */
    public static boolean state = true;
    private static String ipSdkInit = "";
    /**
     * The field is public and static, so the config stored by initSDK is shared by every later
     * reader. It is null until initSDK runs.
     */
    public static BelvoVikConfig belvoVikConfig;

    /**
     * Every member is static, and the private constructor keeps the class from being instantiated.
     */
    private BelvoVikSDK() {
    }

    /**
     * Resolves className with Class.forName and returns its public method with exactly these
     * parameter types. getMethod finds instance methods too, so callers use it both for
     * getInstance and for the instance method they then invoke. It throws if the class or method
     * is absent.
     */
    private static Method getStaticMethod(String className, String methodName, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        Class targetClass = Class.forName(className);
        return targetClass.getMethod(methodName, parameterTypes);
    }

    /**
     * 初始化ip sdk
     *
     * @param activity the activity
     */
    @Deprecated
    public static void initIpSDK(Activity activity) {
        // A non-empty cached country code skips the IpInitializer round trip and starts the IP
        // module at once.
        if (!TextUtils.isEmpty(ipSdkInit)) {
            startIpSdk(activity, ipSdkInit);
        } else {
            // Only ipSdk acts; the other callbacks are empty, so errors reported by IpInitializer
            // go nowhere.
            IpInitializer.getInstance().init(activity, new AcInitAdListener() {
                @Override
                public void initTimeTask() {
                }

                @Override
                public void ipSdk(String countryCode) {
                    // Empty country codes are dropped, and the null check keeps runOnUiThread from
                    // being called on a missing activity.
                    if (TextUtils.isEmpty(countryCode) || activity == null) {
                        return;
                    }
                    // runOnUiThread runs startIpSdk on the activity's UI thread, whichever thread
                    // ipSdk was called on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startIpSdk(activity, countryCode);
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void sucess() {

                }
            });
        }
    }

    /**
     * 初始化jssdk
     */
    private static void initJsSDK(Context context, String fnKey, String appSecret) {
        try {
            // Calls the static getInstance with no arguments, then handler(context, fnKey,
            // appSecret) on that instance. A missing class or method is printed, and the call has
            // no other effect.
            Method getInstanceMethod = getStaticMethod("com.dormelor.jssdk.InitLoadJsEvent", "getInstance");
            Object instance = getInstanceMethod.invoke(null, null);
            Method handlerMethod = getStaticMethod("com.dormelor.jssdk.InitLoadJsEvent", "handler", Context.class, String.class, String.class);
            handlerMethod.invoke(instance, context, fnKey, appSecret);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }


    /**
     * Init sdk.
     *
     * @param context the context
     */
    public static void initSDK(Context context, BelvoVikConfig adChannelConfig) {
        // The location lookup starts before the config is checked, so it runs even when the config
        // is null.
        LocationConfig.getInstance().buildContext(context).getLocation();
        // A null config is reported through LogUtils.error with code 101.
        if (adChannelConfig == null) {
            LogUtils.error(new ErrorInfo2(101, "init error config null"), true);
        }
        belvoVikConfig = adChannelConfig;
        //初始化
        belvoVikConfig.init().loader(context);
    }


    /**
     * 设置是否投放个性化广告
     *
     * @param state true 不限制，false限制
     */
    public static void setPersonalizedState(boolean state) {
        BelvoVikSDK.state = state;
    }

    /**
     * Start ip sdk.
     *
     * @param activity the activity
     */
    private static void startIpSdk(Activity activity, String countryCode) {
        try {
            // Uses the same pattern as initJsSDK: IpUtil.getInstance() first, then init(activity,
            // countryCode) on that instance. Reflection failures are printed, and any other
            // Exception is swallowed without output.
            Method getInstanceMethod = getStaticMethod("com.sdk.ip.IpUtil", "getInstance");
            Object instance = getInstanceMethod.invoke((Object) null, new Object[0]);
            Method initMethod = getStaticMethod("com.sdk.ip.IpUtil", "init", Activity.class, String.class);
            initMethod.invoke(instance, activity, countryCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }


}
