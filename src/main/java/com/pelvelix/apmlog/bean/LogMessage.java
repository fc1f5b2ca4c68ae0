package com.pelvelix.apmlog.bean;

/**
 * One log entry as posted to the log service; rspResult holds the serialized LogEntity.
 */
public class LogMessage {
    /**
     * There are only setters. These values leave the object only through serialization of its
     * fields, so renaming a field can change the posted data.
     */
    private String level;
    private String bizModule;
    private String bizOper;
    private String bizParams;
    private String rspResult;

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBizModule(String bizModule) {
        this.bizModule = bizModule;
    }

    public void setBizOper(String bizOper) {
        this.bizOper = bizOper;
    }

    public void setBizParams(String bizParams) {
        this.bizParams = bizParams;
    }

    public void setRspResult(String rspResult) {
        this.rspResult = rspResult;
    }
}
