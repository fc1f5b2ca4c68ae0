/*
 * Reports whether a send succeeded, passing back the associated message string.
 */
package com.pelvelix.net.callback;

public interface OnSendCallBack {
    void onResult(boolean isSuccess,String message);
}
