/*
 * Holds up to two optional settings read from its varargs constructor; its three IPushManager
 * hooks have empty bodies.
 */
package com.pelvelix.push.system.umeng;

import android.content.Context;

import com.pelvelix.push.constraint.IPushManager;
import com.pelvelix.push.constraint.PushInterface;

public class UmengPushManager implements IPushManager {

    private PushInterface mPushInterface;
    private String aliasType;
    private String resPackageName;

    /**
     * The first argument fills aliasType and the second fills resPackageName; missing entries or a
     * null array leave them null, and extra arguments are ignored.
     */
    public UmengPushManager(String... config){
        if(null != config) {
            if(config.length > 0) {
                aliasType = config[0];
            }

            if(config.length > 1){
                resPackageName = config[1];
            }
        }
    }

    @Override
    public void register(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

}
