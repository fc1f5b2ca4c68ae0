package com.pelvelix.apmlog.bean;

/**
 * One activity or fragment lifecycle event, stored as JSON in a page log. usingTime holds the
 * resume timestamp matched to a pause or stop event.
 */
public class PageBean {
    private String activityName;
    private String localClassName;
    private String lifeEvent;
    private long currentTime;
    /**
     * This is a timestamp, not a duration: the resume time matched to this pause or stop event. It
     * stays 0 when never set.
     */
    private long usingTime;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setLocalClassName(String localClassName) {
        this.localClassName = localClassName;
    }

    public void setLifeEvent(String lifeEvent) {
        this.lifeEvent = lifeEvent;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setUsingTime(long usingTime) {
        this.usingTime = usingTime;
    }
}
