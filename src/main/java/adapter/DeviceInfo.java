package adapter;

/** The device and app facts that the SDK sends with its requests. */
public class DeviceInfo {
    private String appName;
    private String appPackage;
    private String versionName;
    private String versionCode;
    private String brand;
    private String model;
    private String systemVersion;
    private String deviceId;
    private String sdkVersionName;
    private String kernelVersion;
    private String mac;
    private String imei;
    private String androidId;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppPackage() { return appPackage; }
    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getVersionCode() { return versionCode; }
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getSystemVersion() { return systemVersion; }
    public void setSystemVersion(String systemVersion) { this.systemVersion = systemVersion; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getSdkVersionName() { return sdkVersionName; }
    public void setSdkVersionName(String sdkVersionName) { this.sdkVersionName = sdkVersionName; }
    public String getKernelVersion() { return kernelVersion; }
    public void setKernelVersion(String kernelVersion) { this.kernelVersion = kernelVersion; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
}
