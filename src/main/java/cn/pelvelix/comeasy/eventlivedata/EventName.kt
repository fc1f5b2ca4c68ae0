/*
 * Lists the event-name strings and a source-retained StringDef annotation over them, so lint can
 * flag a bus call whose name is outside this set; the annotation is gone at runtime.
 */
package cn.pelvelix.comeasy.eventlivedata

import androidx.annotation.StringDef

@StringDef(EventName.CREATE_COMPANY, EventName.NOTIFY_UPDATE_LIST, EventName.LOGOUT, EventName.LINE_HEIGHT, EventName.CLOSE_WAIT_REFRESH, EventName.REFRESH_WAIT_DEAL, EventName.SEND_COUNT, EventName.CHANGE_LOCAL_ITEM)
@Retention(AnnotationRetention.SOURCE)
annotation class EventName {
    companion object {
        const val CREATE_COMPANY = "create_company"
        const val NOTIFY_UPDATE_LIST = "notifyUpdateList"
        const val LOGOUT = "logout"                         //退出登录
        const val LINE_HEIGHT = "lineHeight"
        const val CLOSE_WAIT_REFRESH = "closeWaitRefresh"
        const val REFRESH_WAIT_DEAL = "refreshWaitDeal"
        const val SEND_COUNT = "sendCount"
        /**
         * The string value, not the constant name, picks the channel.
         */
        const val CHANGE_LOCAL_ITEM = "changLocalItem"
    }
}
