package cn.pelvelix.comeasy.bean;

/**
 * Reply to a request for an SMS code: verifyId ties the code the user types to that request.
 */
public class LoginResult {
    /**
     * This is null when the reply has no verifyId key, so check it before verifying a code.
     */
    private String verifyId;

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
