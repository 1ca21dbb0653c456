package qm.qm.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.qumeng.advlib.common.IoUtils;
import com.qumeng.advlib.core.QMConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

// Loads the Qumeng plug-in: pluginFileName is the plug-in as installed (a download replaces it), secondaryFileName the
// copy its class loader runs from; states [0] and [1] say each is complete. With neither, the plug-in comes from the
// app's asset named by PluginInfo.getPath().
public abstract class LibLoader {

    public static String pluginDir;

    public static String pluginFileName = "qm_plugin.jar";

    public static String secondaryFileName = "qm_plugin_run.jar";

    private static final Map loadStats = new HashMap();

    public static void initPaths(Context context) {
        pluginDir = context.getDir("qm_plugin", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static int[] getPluginStates(Context context) {
        SharedPreferences sp = context.getSharedPreferences("qm_plugin", Context.MODE_PRIVATE);
        return new int[]{sp.getInt("plugin", 0), sp.getInt("secondary", 0)};
    }

    private static void setPluginStates(Context context, int plugin, int secondary) {
        context.getSharedPreferences("qm_plugin", Context.MODE_PRIVATE).edit().putInt("plugin", plugin).putInt("secondary", secondary).commit();
    }

    // A download replaced the plug-in: the running copy is stale until the next load
    public static void onPluginReplaced(Context context) {
        setPluginStates(context, 1, 0);
    }

    public static Map getLoadStats() {
        return loadStats;
    }

    public static boolean load(QMConfig config, PluginInfo info) {
        long start = System.currentTimeMillis();
        Context context = config.getContext();
        try {
            initPaths(context);
            new PluginLoader().load(config, null, false);
            int[] states = getPluginStates(context);
            File running = new File(pluginDir, secondaryFileName);
            String source = "secondary";
            if (states[1] != 1 || !running.exists()) {
                File plugin = new File(pluginDir, pluginFileName);
                source = states[0] == 1 && plugin.exists() ? "plugin" : "asset";
                InputStream in = source.equals("plugin") ? new FileInputStream(plugin) : context.getAssets().open(info.getPath());
                OutputStream out = new FileOutputStream(running);
                IoUtils.copyStream(in, out);
                in.close();
                out.close();
                setPluginStates(context, states[0], 1);
            }
            DynamicClassLoader classLoader = new DynamicClassLoader(running.getAbsolutePath(),
                    context.getDir("qm_plugin_opt", Context.MODE_PRIVATE).getAbsolutePath(), null, LibLoader.class.getClassLoader());
            classLoader.loadClasses(info.getExtras());
            loadStats.put("opt_plugin_source", source);
            loadStats.put("opt_plugin_version", info.getName());
            return classLoader.isLoaded();
        } catch (Throwable e) {
            loadStats.put("opt_plugin_error", String.valueOf(e));
            return false;
        } finally {
            loadStats.put("opt_ct_pluginLoad", String.valueOf(System.currentTimeMillis() - start));
        }
    }
}
