package com.anythink.basead.nativead;

import static org.junit.Assert.assertEquals;

import com.qumeng.advlib.core.IMultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** A Qumeng app ad's download events set the wrapper's download status. */
@RunWith(RobolectricTestRunner.class)
public class DownloadStatusListenerTest {
    @Test
    public void aDownloadPausedWhileActiveIsReportedAsPaused() {
        IMultiAdObject ad = (IMultiAdObject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IMultiAdObject.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        NativeAdWrapper wrapper = new NativeAdWrapper(RuntimeEnvironment.getApplication(), ad, null, null, false);
        DownloadStatusListener listener = new DownloadStatusListener(wrapper);
        listener.onDownloadActive(100, 40, "app.apk");
        listener.onDownloadPaused(100, 40, "app.apk");
        assertEquals(7, wrapper.getDownloadStatus());
    }
}
