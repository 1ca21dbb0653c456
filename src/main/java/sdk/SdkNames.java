package sdk;

/** The Baidu channel: its identifier, SDK package, name, version and the request-parameter builders the tasks build. */
public abstract class SdkNames {
    public static String getChannel() {
        return "3";
    }

    public static String getPackageName() {
        return "com.baidu.mobads.sdk.api";
    }

    public static String getSdkName() {
        return "bd";
    }

    public static String getVersion() {
        return "9.3";
    }

    /** The splash request's parameters builder. */
    public static String builderClassName() {
        return "com.baidu.mobads.sdk.api.RequestParameters$Builder";
    }

    /** The content (CPU) request's parameters builder. */
    public static String getBuilderClassName() {
        return "com.baidu.mobads.sdk.api.CPUWebAdRequestParam$Builder";
    }
}
