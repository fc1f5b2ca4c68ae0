/*
 * Receives WebSocket lifecycle events, failures, and each incoming text message.
 */
package com.pelvelix.net.callback;

import okhttp3.Response;

public interface OnCallbackDataListener {
    void onClosed();

    void onOnpen();

    void onCallBack(String message);

    void onFailed(Throwable t, Response response);
}
