/*
 * Returns fixed SDK identity values as strings: name, version name, version code and package name.
 */
package app.sdk.info;

public abstract class SdkInfo {

    public static String getSdkName(){
        return "JjSdk";
    }

    public static String getVersionName(){
        return "7.1";
    }

    public static String getVersionCode(){
        return "32";
    }

    public static String getPackageName(){
        return "com.belroto.views";
    }

}
