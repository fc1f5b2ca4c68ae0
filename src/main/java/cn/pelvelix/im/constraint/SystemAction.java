/*
 * Pairs each system notice action with its string token, read through getAction. Matching an
 * incoming string to a constant means comparing it with each getAction value.
 */
package cn.pelvelix.im.constraint;

/**
 * 系统通知
 */
public enum SystemAction {
    /**
     * 申请加入企业
     */
    SYSTEM_ACION_APPLY_COMPANY("applyCompany"),

    /**
     * 申请加入企业的通知
     */
    SYSTEM_ACTION_APPLY_COMPANY_NOTIFY("applyCompanyNotify"),

    /**
     * 申请加入企业被拒绝
     */
    SYSTEM_ACTION_APPLY_COMPANY_REJECT("applyCompanyReject"),

    /**
     * 邀请加入企业
     */
    SYSTEM_ACTION_INVITE_COMPANY("inviteCompany");

    private final String action;

    private SystemAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
