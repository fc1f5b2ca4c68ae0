package cn.pelvelix.easy.message.net.bean;

/**
 * Body of an edit of an existing schedule: the fields of a new one plus the schedule id, which
 * tells the server to update rather than create.
 */
public class RequestAmendScheduleBean extends RequstAddScheduleBean {
    /**
     * Serialized with the inherited fields; stays 0 until setId is called.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
