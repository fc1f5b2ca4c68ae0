/*
 * Result callback for a message: success, an inserted id, or an error code and text.
 */
package cn.pelvelix.im.interfaces;

// 消息代理
public interface MessageCallback {

    void onSuccess();

    void onInsertId(long messageId);

    void onError(int errCode, String errDesc);
}
