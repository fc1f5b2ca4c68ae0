/*
 * Room entity for table t_log, where each row is one recorded app event. A row pairs device and
 * app details with the event's type, content and send status, plus the storage, memory and screen
 * figures captured with it.
 */
package com.pelvelix.apmlog.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_log")
public class LogEntity {

    /**
     * Room assigns the id on insert while it is still 0, so a new row should leave it unset. Room
     * reads and writes these public fields directly, with no getters or setters.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String model;                // 手机型号
    public String brand;                // 品牌
    public String system;               // 操作系统名称：Android、iOS
    public String systemVersion;        // 操作系统版本号
    public String appKey;               // 应用标识
    public String channelName;          // 渠道名称
    public String versionName;          // 版本名称
    public int versionCode;             // 版本号
    public String packageName;          // 包名
    public String systemUuid;           // 操作系统唯一标识UUID
    public String userId;               // 用户账号
    public String localTime;            // 日志发生的时间
    public int type;                    // 日志类型: 1=crash，2=anr,3=blocked,4=lowMemory,...
    public String content;              // 日志内容（如果是崩溃日志，则是崩溃堆栈信息）
    public int sendStatus;              // 发送状态，0 表示未发送，1 表示发送中，2表示发送成功
    public long availStorage;           // 应用存储可用空间
    public long totalStorage;           // 应用存储总空间
    public long maxMemory;              // 应用最大可用内存
    public long totlMemory;             // 应用已分配内存
    public long availMemory;            // 应用可用空间
    public int screenWidth;             // 屏幕宽度
    public int screenHeight;            // 屏幕高度
    public int nightMode;               // 黑夜模式：0=不是黑夜模式，1=是黑夜模式

}
