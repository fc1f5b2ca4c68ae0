/*
 * Numbers each content type of a message: media kinds count up from 1, and system notices count
 * down from 99.
 */
package cn.pelvelix.im.constraint;

public enum ContentType {
    CONTENT_TYPE_TEXT(1),
    CONTENT_TYPE_PIC(2),
    CONTENT_TYPE_VIDEO(3),
    CONTENT_TYPE_AUDIO(4),
    CONTENT_TYPE_FILE(5),

    /**
     * 系统消息
     */
    CONTENT_SYSTEM_VALIDATION_MESSAGE(99),
    CONTENT_SYSTEM_ADDFRIENDS_SUCCESS(98),

    CONTENT_SYSTEM_GROUP_CHANG_NAME(97),
    CONTENT_SYSTEM_GROUP_QUIT(96),
    CONTENT_SYSTEM_GROUP_REMOVE_MEMBERS(95),
    CONTENT_SYSTEM_GROUP_ADD_MEMBERS(94),
    CONTENT_SYSTEM_GROUP_CREATE(93),
    CONTENT_SYSTEM_UPDATE_GROUP(92),
    CONTENT_SYSTEM_DISSOLVE_GROUP(91),

    ;


    /**
     * getCode returns this number, and there is no lookup from a number back to a constant, so
     * decoding has to scan values().
     */
    private final int code;

    private ContentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
