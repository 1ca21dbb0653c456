package com.belvovik.sdk.Response;

import static org.junit.Assert.assertEquals;

import com.belvovik.sdk.Response.banner.Banner;
import com.belvovik.sdk.Response.drawFlow.DrawFlow;
import com.belvovik.sdk.Response.interstitial.Interstitial;
import com.belvovik.sdk.Response.reward.Reward;
import com.belvovik.sdk.Response.splash.Splash;
import com.google.protobuf.Message;
import org.junit.Test;

/** Each strategy message parses what it serialized, a channel entry included. */
public class ResponseMessagesTest {

    private static void assertRoundTrip(Message message) throws Exception {
        assertEquals(message.toString(), message.getParserForType().parseFrom(message.toByteArray()).toString());
    }

    @Test
    public void allFiveMessagesParseWhatTheySerialized() throws Exception {
        assertRoundTrip(Banner.DataBannerV5.newBuilder().setOrderId("o1")
                .addStrategyArrDTO(Banner.StrategyArrDTOBannerlV5.newBuilder().setThirdAdsId("a1").setAdPrice(5)).build());
        assertRoundTrip(Splash.DataSplashV5.newBuilder().setOrderId("o1")
                .addStrategyArrDTO(Splash.StrategyArrDTOSplashV5.newBuilder().setThirdAdsId("a1").setAdPrice(5)).build());
        assertRoundTrip(Interstitial.DataInterstitialV5.newBuilder().setOrderId("o1")
                .addStrategyArrDTO(Interstitial.StrategyArrDTOInterstitialV5.newBuilder().setThirdAdsId("a1").setAdPrice(5)).build());
        assertRoundTrip(Reward.Data.newBuilder().setOrderId("o1")
                .addStrategyArrDTO(Reward.StrategyArrDTORewardV5.newBuilder().setThirdAdsId("a1").setAdPrice(5)).build());
        assertRoundTrip(DrawFlow.DataVideoInfoflowV5.newBuilder().setOrderId("o1")
                .addStrategyArrDTO(DrawFlow.StrategyArrDTOVideoInfoflowV5.newBuilder().setThirdAdsId("a1").setAdPrice(5)).build());
    }
}
