/*
 * Reports group creation: a local group id, or an error code and message.
 */
package cn.pelvelix.im.interfaces;

public interface CreateGroupListener {

    void onSuccess(int localGroupId);
    void onError(int errCode, String errMessage);

}
