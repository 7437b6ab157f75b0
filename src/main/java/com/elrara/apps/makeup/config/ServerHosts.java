/*
 * Builds the HTTPS base URL from the host at RuntimeFlags.serverIndex, once at class load, so
 * later index changes are ignored.
 */
package com.elrara.apps.makeup.config;

public class ServerHosts {

    private static final String[] hosts = {
        "app-server.example",
        "test-server.example"
    };
    
    public static String baseUrl = "https://" + hosts[RuntimeFlags.serverIndex];
}
