package cn.pelvelix.comeasy.bean;

/**
 * An attachment of a description field: the file (origin), its picture preview (thumb), the
 * original name and suffix. siza, as the server spells it, is the size text shown under the name;
 * originSize is the size in bytes.
 */
public class AttachBean {
    private String origin;
    private String originName;
    private String thumb;
    private String suffix;
    /**
     * The field name is the JSON key, so renaming siza to size would stop it from receiving the
     * server's value.
     */
    private String siza;
    /**
     * This reads 0 when the server omits it, so 0 cannot be told apart from an empty file.
     */
    private double originSize;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSiza() {
        return siza;
    }

    public void setSiza(String siza) {
        this.siza = siza;
    }

    public double getOriginSize() {
        return originSize;
    }

    public void setOriginSize(double originSize) {
        this.originSize = originSize;
    }
}
