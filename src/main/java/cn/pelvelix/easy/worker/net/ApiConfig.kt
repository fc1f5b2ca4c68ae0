/*
 * Holds relative request paths for the article, approval, flow and attendance endpoints, in the
 * same form as the paths MainPresenter posts.
 */
package cn.pelvelix.easy.worker.net

object ApiConfig {

    const val ARTICLE_GETLIST = "article/getList"
    const val ARTICLE_GETINFO = "article/getInfo"


    const val APPROVAL_LIST = "approval/approvalList"
    const val FLOWLIST_LIST = "flow/flowList"


    const val CLOCK = "attendance/clock"

    const val GETATTENDSET = "attendance/getAttendSet"
}
