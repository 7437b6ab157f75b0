/*
 * Web page addresses built from ServerHosts.baseUrl. shareUrlPrefix expects an id appended, while
 * appWallUrl is only a path without a host.
 */
package com.elrara.apps.makeup.config;

public class WebUrls {

    public static final String shareUrlPrefix = ServerHosts.baseUrl + "/cosmetic_share.html?id=";
    public static final String downloadUrl = ServerHosts.baseUrl + "/cosmetic_download.html";
    public static final String appWallUrl = String.format("/appwall.html?appId=%s&deviceType=%s", "1017", "1");
}
