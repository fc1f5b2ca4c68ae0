/*
 * Holds shared integer constants: a click time span of 500, a friend-request agree value of 2, a
 * success code of 200, a limit of 10 and a request code.
 */
package cn.pelvelix.im.constraint;

/**
 * 常量
 *
 */
public class IMConstant {

    public static final int VALID_CLICK_TIME_SPAN = 500;

    /**
     * 通过好友请求
     */
    public static final int IM_AGREE_FRIEND_REQUEST = 2;

    /**
     * 成功
     */
    public static final int IM_CODE_SUCCESS = 200;

    public static final int limit = 10;


    public static final int REQUEST_RESULT_SELECT_PEOSONS = 55555;
}
