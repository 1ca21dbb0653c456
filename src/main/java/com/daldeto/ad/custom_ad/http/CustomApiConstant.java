/*
 * Supplies the key and request URLs for the custom ad channel. getKey resolves the key lazily from
 * the SDK's extend channel list and caches it in a volatile static. The three URL builders join a
 * base from FunctionConfig, a path segment and the SDK app id.
 */
package com.daldeto.ad.custom_ad.http;

import android.text.TextUtils;

import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.ad.bean.AdPlatforms;
import com.daldeto.ad.api.FunctionConfig;
import com.daldeto.ad.bean.ExtendChannel;

import java.util.List;

public class CustomApiConstant {

    private static final String default_channel_ad_key = "YOUR_DEFAULT_AES_KEY";
    private static volatile String channel_ad_key;

    /**
     * Looks up only while nothing is cached. Each channel whose lowercased type equals the name of
     * AdPlatforms.channel and has a non-empty key overwrites the cache, so the last one wins; if
     * none qualifies the default constant is stored. A cached key is never re-read, so later
     * channel list changes are ignored.
     */
    public synchronized static String getKey() {
        if (TextUtils.isEmpty(channel_ad_key)) {
            List<ExtendChannel> channelList = ZFAdSdk.getInstance().getExtendChannelList();
            if (channelList != null && channelList.size() > 0) {
                for (ExtendChannel channel : channelList) {
                    if (channel != null && !TextUtils.isEmpty(channel.getType())) {
                        if (AdPlatforms.channel.name().equals(channel.getType().toLowerCase())) {
                            if (!TextUtils.isEmpty(channel.getKey())) {
                                channel_ad_key = channel.getKey();
                            }
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(channel_ad_key)) {
                channel_ad_key = default_channel_ad_key;
            }
        }
        return channel_ad_key;
    }

    public static synchronized String getOutFunctionInsertScreenUrl(String url) {
        return FunctionConfig.instance().getChannelUrl(url) + "/getInFuction/" + ZFAdSdk.getInstance().getAppId();
    }

    public static synchronized String getOutFunctionUrl(String url) {
        return FunctionConfig.instance().getChannelUrl(url) + "/getOutFuction/" + ZFAdSdk.getInstance().getAppId();
    }

    /**
     * With base B and app id A this returns B/getAd/A; the other two builders differ only in the
     * path segment.
     */
    public static synchronized String getUrl(String url) {
        return FunctionConfig.instance().getChannelUrl(url) + "/getAd/" + ZFAdSdk.getInstance().getAppId();
    }
}
