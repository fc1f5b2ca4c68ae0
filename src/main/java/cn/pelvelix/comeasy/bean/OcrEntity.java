package cn.pelvelix.comeasy.bean;

/**
 * Result of reading an identity card picture: the name and card number found, each may be null.
 */
public class OcrEntity {
    private String realName;
    /**
     * This is a String, not a number, so leading zeros and any non-digit characters are kept.
     */
    private String idCardNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }
}
