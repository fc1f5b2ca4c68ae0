package cn.pelvelix.easy.message.net.bean;

import java.util.List;

/**
 * Body of schedule/addSchedule for a new schedule; sent as JSON by Gson, so the field names are the
 * request keys. remind: 0 none, 1 five minutes, 2 fifteen minutes, 3 one hour before the start.
 */
public class RequstAddScheduleBean {
    private String title;
    private String startTime;
    private String endTime;
    private String place;
    private String description;
    /**
     * Left at 0, meaning no reminder, when setRemind is never called.
     */
    private int remind;
    /**
     * Gson leaves null fields out by default, so without setUserIdList the key is absent from the
     * body.
     */
    private List<String> userIdList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
