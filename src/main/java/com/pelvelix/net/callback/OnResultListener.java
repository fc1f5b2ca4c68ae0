/*
 * Base for request callbacks, with empty onSuccess, onComplete and onError defaults so subclasses
 * override only what they need.
 */
package com.pelvelix.net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class OnResultListener<T> {

    public static final String TAG = "HttpCallback";

    public Type genericityType;

    /**
     * Reads T from the subclass declaration: new OnResultListener<User>() {} yields User, while a
     * subclass declared without a type argument falls back to Object.
     */
    public OnResultListener() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            this.genericityType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        } else {
            this.genericityType = Object.class;
        }
    }

    //请求成功
    public void onSuccess(T data) {

    }
    //业务处理结束，在这个方法中可以隐藏loading
    public void onComplete() {

    }

    //错误信息
    public void onError(int errorCode, String message) {

    }
}
