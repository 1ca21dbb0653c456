package example;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.bytedance.sdk.openadsdk.PangleStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.splash2.SplashAdLoader2;

/** The README's example: a splash ad from a Pangle entry of the server's strategy, with the callbacks printed. */
@RunWith(RobolectricTestRunner.class)
public class SplashExample {
    @Test
    public void run() throws Exception {
        SdkServerStandIn server = SdkServerStandIn.start();
        server.strategy("pos-1").waterfall(new SdkServerStandIn.Entry("7", "app-1", "pos-1", "pangle-app", "code-1", 100));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
        StringBuilder heard = new StringBuilder();
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", new AcSplashAdListener() {
            @Override public void onLoaded() { print(heard, "onLoaded"); }
            @Override public void onExposure() { print(heard, "onExposure"); PangleStandIn.click(); PangleStandIn.close(); }
            @Override public void onClick() { print(heard, "onClick"); }
            @Override public void onClose() { print(heard, "onClose"); }
            @Override public void onError(int code, String message, String detail) { print(heard, "onError " + code + " " + message); }
        });
        for (int i = 0; i < 500 && !heard.toString().contains("onClose") && !heard.toString().contains("onError"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        server.stop();
    }

    private static void print(StringBuilder heard, String callback) {
        heard.append(callback).append('\n');
        System.out.println("splash: " + callback);
    }
}
