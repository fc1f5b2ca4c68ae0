/*
 * Single shared object of app-wide settings and codes. The var strings (addresses, channel ids,
 * request-body key and vector, mail hosts and ports) can be reassigned at runtime, and every
 * reader sees the latest value. The const vals are fixed compile-time values that Kotlin inlines
 * at each use. They group into response codes, input-length limits, add-friend method labels,
 * address-book and contact type codes, chat and related-message types, contact header ids, and
 * string keys.
 */
package cn.pelvelix.comeasy.bean

/**
 * @Description:    EasyConstant常量配置
 */
object EasyConstant {
    //http地址
    var httpBaseUrl: String = ""

    /**
     * Like httpBaseUrl, this starts empty and holds no usable value until assigned at runtime.
     */
    var appChannelId: String = ""
    //dataChannelId
    var datachannelId: String = ""

    //长连接地址
    var socketUrl: String = "wss://socket.example/im"

    //隐私协议等说明页面地址
    var docsUrl: String = "https://docs.example:8000/android/"

    //静态文件（模板）地址
    var filesUrl: String = "https://files.example/static/"

    //请求体加密的key与向量
    var aesKey: String = "YOUR_AES_KEY"
    var aesIv: String = "YOUR_AES_IV"

    //邮箱服务：QQ邮箱的收发主机，IMAP(SSL)与SMTP端口
    var qqImapHost: String = "imap.qq.com"
    var qqSmtpHost: String = "smtp.qq.com"
    /**
     * Ports are kept as strings, so any numeric use needs a conversion.
     */
    var mailImapPort: String = "993"
    var mailSmtpPort: String = "25"

    const val HTTP_RESPONSE_OK = 20000

    const val HTTP_RESPONSE_USER_REGISTERED = 40309
    //最多输入多少位验证码
    const val MAX_INPUT_VERIFY_LENGTH = 6
    //最多输入多少位密码
    const val MAX_INPUT_PASSWORD_LENGTH = 18

    const val ADD_FRIEND_METHOD_PHONE = "通过搜索手机号添加"
    const val ADD_FRIEND_METHOD_SCAN = "通过扫一扫添加"

    /**
     * Address-book mode codes run from 0 to 3 and are plain ints rather than an enum.
     */
    const val ADDRESS_BOOK_ALL = 0

    const val ADDRESS_BOOK_FRIEND = 1

    const val ADDRESS_BOOK_COMPANY = 2

    const val ADDRESS_BOOK_SELECT_COMPANY = 3

    const val CONTACT_TYPE_USER = "user"

    const val CONTACT_TYPE_COMPANY = "company"

    const val CONTACT_TYPE_DEPARTMENT = "department"

    const val CONTACT_TYPE_POSITION = "position"

    // 聊天消息类型定义
    const val CHAT_MESSAGE_TYPE_TEXT = 1
    const val CHAT_MESSAGE_TYPE_PIC = 2
    const val CHAT_MESSAGE_TYPE_VIDEO = 3
    const val CHAT_MESSAGE_TYPE_FILE = 4
    const val CHAT_MESSAGE_TYPE_JOIN_COMPANY = 5

    //好友头部
    const val CONTACT_HEADER_FRIEND = "add_friend"
    const val CONTACT_HEADER_GROUP = "my_group"
    const val CONTACT_HEADER_COLLEAGUES = "invite_colleagues"

    //创建群聊最少选择的好友数量
    const val CREATE_GROUP_MIN_QUANTITY = 3

    const val SP_USER_LABEL_KEY = "userLabelList"

    const val ICON = "icon"
    const val TO_USER_ID = "to_user_id"
    const val NICK_NAME = "nick_name"
    const val GROUP_ICON = "group_icon"
    const val GROUP_NAME = "group_name"
    const val GROUP_ID = "group_id"

    /**
     * 消息的关联消息类型
     */
    const val RELATE_MESSAGE_TYPE_SYSTEM = 1
    const val RELATE_MESSAGE_TYPE_CHAT = 2
    const val RELATE_MESSAGE_TYPE_GROUP = 3
    const val RELATE_MESSAGE_TYPE_CUSTOMER = 4
    const val RELATE_MESSAGE_TYPE_CUSTOMER_SERVICE = 5
}
