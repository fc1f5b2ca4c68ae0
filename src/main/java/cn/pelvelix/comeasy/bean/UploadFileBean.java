package cn.pelvelix.comeasy.bean;

/**
 * A file picked for upload or already uploaded. localPath is the file on the device until the
 * server answers with url, previewUrl and its fileType; fileSize is the formatted size text and
 * position the row of the list it was picked for.
 */
public class UploadFileBean {
    private String name;
    /**
     * localPath is set when the file is picked and url only after the upload, so a null url marks
     * a file not yet uploaded.
     */
    private String localPath;
    private String url;
    private String previewUrl;
    private String fileType;
    /**
     * fileSize is formatted text, so it cannot be summed or compared as a number.
     */
    private String fileSize;
    /**
     * position is a row of the list, so it goes stale if rows before it are removed.
     */
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
