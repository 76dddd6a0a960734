package com.cynemex.yypassenger.config;

/**
 * Where the app finds its server and push socket. Both are settings (system properties "yy.server.url" and
 * "yy.socket.url", or the setters) that point at this machine; the server's base URL ends in '/'.
 */
public final class AppConfig {
    public static final String APP_ID = "yypassenger";

    /**
     * Read once at class load, with the default used when the property is unset. volatile makes a
     * setter's change visible to every thread.
     */
    private static volatile String serverUrl = System.getProperty("yy.server.url", "http://localhost:8080/");
    private static volatile String socketUrl = System.getProperty("yy.socket.url", "ws://localhost:8081");

    private AppConfig() {
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * Stored as given, with no check for the trailing '/'.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static String getSocketUrl() {
        return socketUrl;
    }

    public static void setSocketUrl(String url) {
        socketUrl = url;
    }
}
