package mobi.oneway.export.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.OnewayServer;
import mobi.oneway.export.OnewayStandIn;

/** The SDK's crash handler: an uncaught exception is written down, and the next run's configure uploads it to the server. */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {
    @Test
    public void crashReportReachesUploadAddress() throws Exception {
        OnewayServer server = new OnewayServer();
        System.setProperty("oneway.host", server.address());
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        Context context = RuntimeEnvironment.getApplication();
        try {
            OnewayStandIn.reset();
            OnewaySdk.configure(context, "ow-app");
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("ow crash");
            });
            thread.start();
            thread.join();
            OnewayStandIn.reset();
            OnewaySdk.configure(context, "ow-app");
            for (int i = 0; i < 500 && (server.requests.isEmpty() || context.getDir("owc", Context.MODE_PRIVATE).list().length > 0); i++) {
                Thread.sleep(10);
            }
            assertEquals(1, server.requests.size());
            String request = server.requests.get(0);
            assertTrue(request, request.startsWith("POST /crash/report {"));
            assertTrue(request, request.contains("ow crash") && request.contains("\"appId\":\"ow-app\""));
            assertEquals(0, context.getDir("owc", Context.MODE_PRIVATE).list().length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }
}
