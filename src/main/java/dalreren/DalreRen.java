/*
 * Starts a plugin-loaded ad library. initialize builds a default QMConfig for the context, and
 * initWithConfig passes the config to LibLoader.load together with a PluginInfo that supplies a
 * name, a class map and the path "qumeng", returning whatever load returns. The static block
 * assigns two fields of e_2 when the class is first initialized, so they are set before either
 * entry point runs. getLibVersion, which also serves as the plugin name, reads a version string by
 * reflection.
 */
package dalreren;

import android.content.Context;

import com.qumeng.advlib.common.e_2;
import com.qumeng.advlib.core.IADBrowser;
import com.qumeng.advlib.core.IInciteAd;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QMConfig;
import com.qumeng.advlib.core._factory;
import com.qumeng.advlib.ui.banner.Banner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import qm.qm.plugin.LibLoader;
import qm.qm.plugin.PluginInfo;

public abstract class DalreRen {
    public static boolean initialize(Context context) {
        QMConfig qmConfig = new QMConfig.Builder()
                .build(context);
        return initWithConfig(qmConfig);
    }

    public static boolean initWithConfig(QMConfig config) {
        return LibLoader.load(config, new PluginInfo() {
            @Override
            public String getName() {
                return getLibVersion();
            }

            @Override
            public Map getExtras() {
                // LinkedHashMap keeps insertion order; each key is a class from the local package
                // and each value is the name of a class under the __remote__ package.
                Map map = new LinkedHashMap();
                map.put(_factory.class, "com.qumeng.advlib.__remote__.core.ICliFactory");
                map.put(Banner.class, "com.qumeng.advlib.__remote__.ui.banner._imp_adbanner");
                map.put(IADBrowser.class, "com.qumeng.advlib.__remote__.ui.front._imp_adbrowser");
                map.put(IInciteAd.class, "com.qumeng.advlib.__remote__.ui.front._imp_inciteadactivity");
                map.put(IMultiAdRequest.class, "com.qumeng.advlib.__remote__.core.MultiAdRequest");
                map.put(IMultiAdObject.class, "com.qumeng.advlib.__remote__.core.MultiAdObject");
                map.put(com.qumeng.advlib.core.b_2.class, "com.qumeng.advlib.__remote__.__bootstrap__.LibInit");
                return map;
            }

            @Override
            public String getPath() {
                return "qumeng";
            }
        });
    }

    // 预置 SDK 内部版本字段
    static {
        e_2.b = "12.440";
        e_2.c = "3.474";
    }

    /**
     * volatile makes a write to classLoader from one thread visible to readers on other threads.
     */
    public static volatile ClassLoader classLoader = null;

    public static AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * Looks up the class that ClassRegistry returns for b_2, reads its static field
     * aisdk_lib_version and returns it if it is a String. A missing field, a non-String or null
     * value, or any Throwable gives an empty string.
     */
    public static String getLibVersion() {
        try {
            Class<?> lib =
                    com.qumeng.advlib.common.ClassRegistry.getInstance().b(com.qumeng.advlib.core.b_2.class);
            Field
                    aisdk_lib_version =
                    lib.getDeclaredField("aisdk_lib_version");
            aisdk_lib_version.setAccessible(true);
            Object o = aisdk_lib_version.get(null);
            if (o instanceof String) {
                return (String) o;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return  "";
    }
}
