package dalreren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qumeng.advlib.__remote__.core.QumengStandIn;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import qm.qm.plugin.LibLoader;

/** The Qumeng plug-in bootstrap: the plug-in comes from the app's asset, its classes are registered and take the loads. */
@RunWith(RobolectricTestRunner.class)
public class DalreRenTest {
    final List<String> heard = new ArrayList<>();

    @Test
    public void initializeLoadsThePluginFromTheAsset() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(DalreRen.initialize(app));
        assertEquals("3.474", DalreRen.getLibVersion());
        assertEquals("asset", LibLoader.getLoadStats().get("opt_plugin_source"));
        assertTrue(new File(LibLoader.pluginDir, LibLoader.secondaryFileName).length() > 0);

        QumengStandIn.price("qm-slot", 250);
        AiClkAdManager.getInstance().createAdRequest().invokeADV(new AdRequestParam.Builder().adslotID("qm-slot")
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    public void onADLoaded(IMultiAdObject ad) { heard.add("loaded " + ad.getECPM()); }
                    public void onAdFailed(String msg) { heard.add("failed " + msg); }
                }).build());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded 250"), heard);
    }

    @Test
    public void aReplacedPluginIsRunOnTheNextLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(DalreRen.initialize(app));
        assertTrue(DalreRen.initialize(app));
        assertEquals("secondary", LibLoader.getLoadStats().get("opt_plugin_source"));

        Files.write(new File(LibLoader.pluginDir, LibLoader.pluginFileName).toPath(), "plug-in update".getBytes());
        LibLoader.onPluginReplaced(app);
        assertTrue(DalreRen.initialize(app));
        assertEquals("plugin", LibLoader.getLoadStats().get("opt_plugin_source"));
        assertEquals("plug-in update", new String(Files.readAllBytes(new File(LibLoader.pluginDir, LibLoader.secondaryFileName).toPath())));
    }
}
