package cn.pelvelix.comeasy.bean;

/**
 * One uploaded picture: the address the server stored it under.
 */
public class UpLoadImageEntity {
    /**
     * This is null when the reply lacks an imageUrl key, so check it before loading.
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
