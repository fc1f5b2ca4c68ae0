package com.pelvelix.net.bean;

/**
 * The server's reply envelope: code (20000 on success), message and the payload in data.
 */
public class BaseResultBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data field, whatever the code says.
     */
    public T getData() {
        return data;
    }
}
