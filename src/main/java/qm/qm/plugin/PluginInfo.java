package qm.qm.plugin;

import java.util.Map;

public interface PluginInfo {

    String getName();

    String getPath();

    Map getExtras();
}
