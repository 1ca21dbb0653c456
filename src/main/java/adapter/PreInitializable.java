package adapter;

import android.content.Context;

/** A channel plug-in whose network SDK can be started before its first ad is asked for. */
public interface PreInitializable {
    void preInit(Context context, String appId) throws Throwable;
}
