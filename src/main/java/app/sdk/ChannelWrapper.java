package app.sdk;

import java.util.List;

/** The channel adapters to register: the plug-ins this build carries. */
public class ChannelWrapper {
    public static List getClasses() {
        return SdkWrapper.getClasses();
    }
}
