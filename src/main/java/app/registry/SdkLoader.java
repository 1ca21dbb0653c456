/*
 * Sets up a shared device profile and four class registries at startup. init(context) must be
 * called first. It stores the context, fills the static config deviceInfo once, and then
 * instantiates each SDK and adapter class by reflection to register it by name and channel. The
 * registries are static, so constructing another SdkLoader replaces them for every user.
 */
package app.registry;

import android.content.Context;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.config.BelvoVikConfig;

import adapter.ChannelSdkInfo;
import adapter.DeviceInfo;
import app.sdk.ChannelWrapper;
import app.sdk.SdkWrapper;
import ad.info.ErrorInfo2;
import device.DeviceIdHelper;
import device.info.BuildInfo;
import device.info.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class SdkLoader {

  /**
   * Created lazily by the first getInstance call.
   */
  public static SdkLoader instance;

  public List sdkClasses;
  public List adapterClasses;

  public Context context;

  public static ClassRegistry sdkRegistry;
  public static ClassRegistry channelRegistry;
  public static ClassRegistry adRegistry;
  public static ClassRegistry bannerRegistry;

  public static SdkLoader getInstance() {
    if (instance == null) {
      instance = new SdkLoader();
    }

    return instance;
  }

  /**
   * The empty lists are replaced right away by the wrapper class lists, which registerAll checks
   * for null and emptiness.
   */
  public SdkLoader() {
    this.sdkClasses = new ArrayList();
    this.adapterClasses = new ArrayList();


    sdkClasses = SdkWrapper.getClasses();
    adapterClasses = ChannelWrapper.getClasses();
    sdkRegistry = new ClassRegistry();
    channelRegistry = new ClassRegistry();

    adRegistry = new ClassRegistry();

    bannerRegistry = new ClassRegistry();

  }

  /**
   * SDK classes go into sdkRegistry and channelRegistry, and adapter classes into adRegistry.
   * Reflection errors are logged per class, so the loop moves on to the remaining classes.
   */
  public final void registerAll(){
    if(sdkClasses != null && sdkClasses.size() > 0) {
      for (int i = 0; i < sdkClasses.size(); i++) {
        Class clazz = (Class)sdkClasses.get(i);
        registerSdk(clazz);
      }
    }

    if(adapterClasses != null && adapterClasses.size() > 0){
      for(int i = 0; i < adapterClasses.size(); i++){
        Class clazz = (Class)adapterClasses.get(i);
        initLegacy(clazz);
      }
    }
  }

  /**
   * The context must be stored before initDeviceInfo, because every device lookup there reads it.
   */
  public void init(Context context) {
    this.context = context;
    initDeviceInfo();
    registerAll();
  }

  /**
   * Each adapter class needs an accessible no-argument constructor and must be a ChannelSdkInfo.
   * Its getChannel value becomes the adRegistry key.
   */
  public final void initLegacy(Class clazz){
    try {
      Class cls = Class.forName(clazz.getName());
      Object object = cls.newInstance();
      adRegistry.put(((ChannelSdkInfo) object).getChannel(), cls);
    } catch (ClassNotFoundException e) {
      ErrorInfo2 errorInfo = new ErrorInfo2(106, e.getMessage());
      LogUtils.error(errorInfo);
    } catch (IllegalAccessException e) {
      ErrorInfo2 errorInfo = new ErrorInfo2(106,e.getMessage());
      LogUtils.error(errorInfo);
    } catch (InstantiationException e) {
      ErrorInfo2 errorInfo = new ErrorInfo2(106, e.getMessage());
      LogUtils.error(errorInfo);
    }
  }

  public final void registerSdk(Class clazz){
    try {
      Class sdkClass = Class.forName(clazz.getName());
      ChannelSdkInfo sdkInfo = (ChannelSdkInfo)sdkClass.newInstance();

      String sdkName = sdkInfo.getSdkName();
      String sdkVersion = sdkInfo.getVersion();
      String sdkPackage = sdkInfo.getPackageName();
      String sdkTag = sdkInfo.getChannel();
      // A missing name, version or package logs code 106 with all four values and skips the class.
      // An empty channel tag is not checked here, but ClassRegistry.put rejects it, so such a
      // class would enter sdkRegistry only.
      if (TextUtils.isEmpty(sdkName) || TextUtils.isEmpty(sdkVersion) || TextUtils.isEmpty(sdkPackage)) {
        ErrorInfo2 errorInfo2 = new ErrorInfo2(106, String.format("sdk:%s, sdkName:%s, sdkVersion:%s, sdkPackage:%s",sdkClass,sdkName,sdkVersion, sdkPackage));
        LogUtils.error(errorInfo2);
        return;
      }
      // First registration wins for each key, so a later class with the same name or tag is
      // ignored.
      sdkRegistry.put(sdkName,sdkInfo.getClass());
      channelRegistry.put(sdkTag,sdkInfo.getClass());
    } catch (ClassNotFoundException e) {
      ErrorInfo2 errorInfo = new ErrorInfo2(106,e.getMessage());
      LogUtils.error(errorInfo);
    } catch (IllegalAccessException e) {
      ErrorInfo2 errorInfo = new ErrorInfo2(106,e.getMessage());
      LogUtils.error(errorInfo);
    } catch (InstantiationException e) {
      ErrorInfo2 errorInfo = new ErrorInfo2(106,e.getMessage());
      LogUtils.error(errorInfo);
    }
  }

  public final void initDeviceInfo(){

    // Runs only once per process: a profile already stored in the static field is kept as is.
    if(BelvoVikConfig.deviceInfo != null){
      return;
    }

    DeviceIdHelper idHelper = new DeviceIdHelper();

    device.info.DeviceInfo deviceInfo = new device.info.DeviceInfo(context);

    String id = idHelper.fetchOaid(context);

    // An empty OAID is retried once after 50 ms, and if it is still empty a random id is used. If
    // the sleep is interrupted, id keeps the empty value from the first fetch.
    if (TextUtils.isEmpty(id)) {
      try {
        Thread.sleep(50);
        if(!TextUtils.isEmpty(idHelper.fetchOaid(context))){
          id = idHelper.fetchOaid(context);
        } else {
          id = idHelper.randomId();
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    DeviceInfo info = new DeviceInfo();

    info.setAppName(NetworkUtils.getAppName(context));
    info.setAppPackage(NetworkUtils.getAppPackage(context));
    info.setVersionName(NetworkUtils.getVersionName(context));
    info.setVersionCode(String.valueOf(NetworkUtils.getVersionCode(context)));
    info.setBrand(BuildInfo.getBrand());
    info.setModel(BuildInfo.getModel());
    info.setSystemVersion(BuildInfo.getSystemVersion());
    info.setDeviceId(id);

    info.setSdkVersionName(NetworkUtils.getSdkVersionName());
    info.setKernelVersion(NetworkUtils.getKernelVersion());

    info.setMac(idHelper.getMacAddress2(context));
    info.setImei(deviceInfo.getDeviceId2());
    info.setAndroidId(deviceInfo.getAndroidId());

    // Stored only after every field is set, so the early-return check above never sees a partly
    // filled profile.
    BelvoVikConfig.deviceInfo = info;
  }
}
