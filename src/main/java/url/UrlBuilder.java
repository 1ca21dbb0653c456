package url;

/** Makes the SDK server's address for a path such as "v6/splash/en64". The server is the setting "belvovik.sdk.server". */
public abstract class UrlBuilder {
    public static final String SERVER_PROPERTY = "belvovik.sdk.server";
    private static final String DEFAULT_SERVER = "https://sdk.belvovik.example/";

    public static String build(String path) {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server + path : server + "/" + path;
    }
}
