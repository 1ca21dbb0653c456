package adapter;

/** What a channel plug-in tells of its network's SDK. */
public abstract class ChannelSdkInfo {
    public abstract String getChannel();

    public abstract String getPackageName();

    public abstract String getSdkName();

    public abstract String getVersion();
}
