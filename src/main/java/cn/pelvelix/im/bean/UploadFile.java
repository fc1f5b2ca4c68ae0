package cn.pelvelix.im.bean;

/**
 * A file on the server: its name, address and size in bytes.
 */
public class UploadFile {
    private String name;
    private String url;
    /**
     * A long, so sizes above Integer.MAX_VALUE bytes (about 2 GiB) still fit. It is 0 when unset.
     */
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
