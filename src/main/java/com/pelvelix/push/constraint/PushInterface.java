/*
 * Callbacks for push events: a received message, a token error, a first registration token and a
 * refreshed token.
 */
package com.pelvelix.push.constraint;

import com.pelvelix.push.bean.PushMessageBean;

public interface PushInterface {
    void onReceiveMessage(PushMessageBean pushMessageBean);
    void onTokenError(Exception e);
    void onRegister(String token);
    void onRefreshToken(String token);
}
