// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: what an app ad tells of its app.
package com.qumeng.advlib.core;

public class AppInformation {
    final String appVersion;
    final String developers;
    final String privacyProtocolUrl;
    final String permissionProtocolUrl;
    final String functionDescUrl;

    public AppInformation(String appVersion, String developers, String privacyProtocolUrl, String permissionProtocolUrl, String functionDescUrl) {
        this.appVersion = appVersion;
        this.developers = developers;
        this.privacyProtocolUrl = privacyProtocolUrl;
        this.permissionProtocolUrl = permissionProtocolUrl;
        this.functionDescUrl = functionDescUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDevelopers() {
        return developers;
    }

    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }

    public String getPermissionProtocolUrl() {
        return permissionProtocolUrl;
    }

    public String getFunctionDescUrl() {
        return functionDescUrl;
    }
}
