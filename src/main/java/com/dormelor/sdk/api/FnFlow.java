/*
 * Requests a batch of native feed ads through one shared FlowSession. loadAd copies the activity,
 * position id, clamped ad count and listener onto the session. If its ClickGuard allows the call
 * and the global config is initialised, it posts app_id, ads_id, ad_count and check_package to the
 * ifow_jc URL, with a FlowListCallback bound to the session; otherwise it reports error 50102.
 * Width and reward flag, held here, are copied to the session at the end of every call, after the
 * request is sent.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;
import com.dormelor.sdk.library.AdBase;
import com.dormelor.sdk.library.AdBeanFiller;
import com.dormelor.sdk.library.AdInteractionUtils;
import com.dormelor.sdk.library.ApiUrls;
import com.dormelor.sdk.library.AppLinkUtils;
import com.dormelor.sdk.library.CacheManager;
import com.dormelor.sdk.library.ClickGuard;
import com.dormelor.sdk.library.EventReporter;
import com.dormelor.sdk.library.AdError2;
import com.dormelor.sdk.library.FlowListCallback;
import com.dormelor.sdk.library.FlowSession;
import com.dormelor.sdk.library.HttpClient2;
import com.dormelor.sdk.library.ParamEncoder;
import com.dormelor.sdk.library.SharedInstanceHolder;

import java.util.HashMap;

public class FnFlow {

    /**
     * Width in dp handed to the session on each loadAd; it stays 0 until setWidthDp is called.
     */
    public int widthDp;

    public static FnFlow instance;
    /**
     * Static, so all callers share it; getInstance resets it to false on every call, so setReward
     * must come after getInstance and before loadAd to take effect.
     */
    public static boolean reward;
    public static FnFlow getInstance() {
        if (instance == null) {
            instance = new FnFlow();
        }
        reward = false;
        return instance;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public void setWidthDp(int widthDp) {
        this.widthDp = widthDp;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public void loadAd(Activity activity, final String posId, final int adCount, FnFlowListener callback) {
        if (FlowSession.instance == null) {
            FlowSession.instance = new FlowSession();
        }
        FlowSession session = FlowSession.instance;
        if (session.clickGuard == null) {
            session.clickGuard = new ClickGuard();
        }
        session.listener = callback;
        session.activity = activity;
        session.posId = posId;
        session.adCount = adCount;
        // 广告数量限制在 1~3 条
        if (adCount <= 0) {
            // Worked values: 0 or -5 become 1, 7 becomes 3, and 2 passes through unchanged.
            session.adCount = 1;
        } else if (adCount >= 3) {
            session.adCount = 3;
        }
        session.baseActivity = activity;
        session.baseListener = callback;
        // When ClickGuard refuses, no request and no error callback happen, but width and reward
        // are still copied to the session below.
        if (session.clickGuard.isClickAllowed()) {
            if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                String appId = session.appId = DormeLorConf.config().getAppId();
                AdBean bean = new AdBean();
                bean.setAppId(appId);
                bean.setAdId(session.posId);
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
                Context context = session.activity;
                String requestPosId = session.posId;
                int requestCount = session.adCount;
                FlowListCallback flowCallback = new FlowListCallback(session);
                if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                    String configAppId = DormeLorConf.config().getAppId();
                    String url = ApiUrls.buildUrl("/dm/ifow_jc");
                    HashMap map = new HashMap<>();
                    map.put("app_id", configAppId);
                    map.put("ads_id", requestPosId);
                    map.put("ad_count", "" + requestCount);
                    // check_package is a random id followed directly by the cached package list,
                    // with no separator; an absent or empty list leaves only the random id.
                    StringBuilder builder = new StringBuilder().append(AppLinkUtils.randomId());
                    String packages;
                    // The preferences read is done under the CacheManager lock so it cannot
                    // interleave with other code holding that lock.
                    synchronized (CacheManager.getLock()) {
                        packages = context.getSharedPreferences("package_data", 0).getString("package_list", "");
                        if (TextUtils.isEmpty(packages)) {
                            packages = "";
                        }
                    }
                    map.put("check_package", builder.append(packages).toString());
                    HttpClient2.post(url, ParamEncoder.encode(map), flowCallback);
                } else {
                    // Reached only if the config stops reporting itself initialised between the
                    // check above and this one; the error goes through the flow callback rather
                    // than the session handler.
                    flowCallback.onError(50102, "-1", "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                }
            } else {
                AdError2 error = new AdError2("-1", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
                    AdBean bean = new AdBean();
                    bean.setAppId(session.appId);
                    AdBeanFiller.fill(bean, session.posId, "", "", "-1");
                    bean.setOrderId("");
                    bean.setReportsUrl("");
                    EventReporter.report(2, new ReportData(bean, 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316"));
                }
                // Not-initialised path: posts error 50102 with message code 9 to the session's
                // event handler on the base activity.
                AdBase.sendMessage(session.baseActivity, session.eventHandler, 9, error);
            }
        }
        if (FlowSession.instance == null) {
            FlowSession.instance = new FlowSession();
        }
        FlowSession.instance.widthDp = getWidthDp();
        if (FlowSession.instance == null) {
            FlowSession.instance = new FlowSession();
        }
        FlowSession.instance.reward = isReward();
    }

}
