// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the address of the Oneway server, a setting
// (system property oneway.host), which tests point at OnewayServer on 127.0.0.1.
package mobi.oneway.export.config;

public final class ServerConfig {
    public static String host = System.getProperty("oneway.host", "https://oneway.example");
}
