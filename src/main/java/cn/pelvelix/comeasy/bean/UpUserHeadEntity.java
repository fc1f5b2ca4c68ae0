package cn.pelvelix.comeasy.bean;

/**
 * Request and reply body of a new profile picture: its uploaded address.
 */
public class UpUserHeadEntity {
    /**
     * The same field serves both the request and the reply, so its name must match the server's
     * key both ways.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
