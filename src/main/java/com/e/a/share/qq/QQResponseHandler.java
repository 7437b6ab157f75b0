package com.e.a.share.qq;

import com.tencent.tauth.Tencent;

/**
 * Stateless helper that moves a parsed login response onto the SDK instance.
 */
class QQResponseHandler {

    /**
     * Keeps the login's token and openid on the Tencent instance, so its session becomes valid.
     */
    static void handleResponse(Tencent tencent, QQResponse response) {
        tencent.setAccessToken(response.accessToken, response.expiresIn);
        tencent.setOpenId(response.openId);
    }
}
