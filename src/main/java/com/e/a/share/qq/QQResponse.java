package com.e.a.share.qq;

/**
 * The session a QQ login answers with; expiresIn is in seconds.
 */
class QQResponse {

    final String openId;
    final String accessToken;
    /**
     * Kept as the string the login JSON carries, and handed on unchanged to setAccessToken.
     */
    final String expiresIn;

    QQResponse(String openId, String accessToken, String expiresIn) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
