/*
 * Shared constants: operation names for WebSocket messages and their return or push forms,
 * business result codes, negative local network error codes, a preferences key and a notification
 * check interval.
 */
package com.pelvelix.net.bean;

public class Constant {

    public final static String WEBSOCKET_OPT_webSocketConnectReturn="webSocketConnectReturn";

    public final static String WEBSOCKET_OPT_QuotationConnectReturn="quotationConnectReturn";

    public final static String WEBSOCKET_OPT_QuotationClose="quotationClose";

    public final static String WEBSOCKET_OPT_QuotationConnect="quotationConnect";

    public final static String WEBSOCKET_OPT_ChatBindUser = "chatBindUser";

    public final static String WEBSOCKET_OPT_ChatConfirmRead = "chatConfirmRead";

    public final static String WEBSOCKET_OPT_ChatSend="chatSend";

    public final static String WEBSOCKET_OPT_ChatClose="chatClose";

    public final static String WEBSOCKET_OPT_PushQuotationReturn = "pushQuotationReturn";

    public final static String WEBSOCKET_OPT_ChatQuotationBindUserReturn = "chatQuotationBindUserReturn";

    public final static String WEBSOCKET_OPT_ChatQuotationConfirmReturn="chatQuotationConfirmReturn";

    public final static String WEBSOCKET_OPT_ChatQuotationConfirmReadPushReturn = "chatQuotationConfirmReadPushReturn";

    public final static String WEBSOCKET_OPT_ChatQuotationPushReturn = "chatQuotationPushReturn";



    public final static int EY_CODE_SUCCESS = 20000;

    public final static int EY_CODE_TOKEN_INVALID=40001;
    /**
     * Codes grouped as meaning the session is offline; the token-invalid code is one of the three,
     * so checking this array also covers it.
     */
    public final static int [] OFFLINE_CODES={EY_CODE_TOKEN_INVALID,41004,41005};

    /**
     * Negative, so these never collide with the positive EY_ codes above.
     */
    public final static int NET_ERROR_NOT_AVALIABLE = -10000;//网络异常
    public final static int NET_ERROR_TIME_OUT = -10001;//网络超时
    public final static int NET_ERROR_PARSE_DATA = -10002;//解析数据异常
    public final static int ACTIVITY_DISPLAY = 700;//页面显示时

    //sp key
    public final static String SP_KEY_CHECK_NOTIFICATION = "check_notification";//检测系统通知服务

    /**
     * Computed in int arithmetic as 60 * 60 * 24 * 3 = 259200, then widened and boxed as a Long.
     */
    public final static Long TIME_CHECK_NOTIFICATION = (long) (60 * 60 * 24 * 3);
}
