package adapter;

import java.lang.reflect.Method;

/** What a channel plug-in tells of its network's SDK. */
public abstract class ChannelSdkInfo {
    public abstract String getChannel();

    public abstract String getPackageName();

    public abstract String getSdkName();

    public abstract String getVersion();

    /** The public static method of the network's class named by path. */
    public Method getStaticMethod(String path, String methodName, Class<?>... args) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(path).getMethod(methodName, args);
    }
}
