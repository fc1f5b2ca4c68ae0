/*
 * Holds request paths, each a controller and an action joined by a slash without a leading slash.
 * Interface fields are implicitly public static final, so these constants are inlined into the
 * code that reads them.
 */
package cn.pelvelix.easy.contacts.view.activity.net;

public interface ContactsApiConfig {
    // 获取公告列表
    String getAnnouncementList = "AppCommon/getAnnouncementList";

    String getChatGroup = "AppChat/getChatGroup";

    // 获取积分
    String getIntegral = "AppScore/index";

    // 获取推广列表
    String getPromotionList = "AppOrder/getPromotionList";

    // 获取系统消息列表
    String getSystemMessageList = "ErpCommon/getSystemMessageList";

    // 获取用户好友关系列表
    String getUserFriendRelationList = "AppUser/getUserFriendRelationList";

    String userAction = "AppScore/userAction";
}
