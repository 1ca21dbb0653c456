package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.windmill.sdk.custom.WMCustomAdapterProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ToBid creates FL's init proxy by name and inits it with the dashboard's custom_info. */
@RunWith(RobolectricTestRunner.class)
public class ToBidCustomerProxyTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void initSucceedsForAppIdInCustomInfo() {
        WMCustomAdapterProxy proxy = WMCustomAdapterProxy.init(activity, "com.fl.saas.s2s.tobid.FLToBidCustomerProxy", "{\"appId\":\"app1\"}");
        assertEquals("init success", proxy.initResult);
        assertEquals("app1", com.fl.saas.config.utils.DeviceUtil.appId);
    }

    @Test
    public void initFailsForEmptyCustomInfo() {
        WMCustomAdapterProxy proxy = WMCustomAdapterProxy.init(activity, "com.fl.saas.s2s.tobid.FLToBidCustomerProxy", "");
        assertTrue(proxy.initResult, proxy.initResult.startsWith("init fail 600101"));
    }
}
