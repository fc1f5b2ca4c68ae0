/*
 * Methods for initialising with a token and Context, and for connecting with or without
 * auto-connect.
 */
package cn.pelvelix.im.interfaces;

import android.content.Context;

public interface ManagerInterface {

    void initWithConnect(Context context, String token);

    void init(String token);

    void connectWithRegister(Context context, String path);

    void connect(boolean isAutoConnect);

}
