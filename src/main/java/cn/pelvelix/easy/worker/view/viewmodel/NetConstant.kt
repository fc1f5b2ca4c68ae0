/*
 * Holds the relative endpoint paths used in WorkerApiService's @POST annotations. They must be
 * const val because annotation arguments have to be compile-time constants. Without a leading
 * slash, Retrofit resolves each path against the base URL's path.
 */
package cn.pelvelix.easy.worker.view.viewmodel

object NetConstant {

    const val GET_MY_CLOCK_IN_CONFIG = "attendance/getAttendSet"

    /**
     * 考勤打卡
     */
    const val CLOCK_IN = "attendance/clock"

    /**
     * 上传图片
     */
    const val UPLOADE_IMG = "common/attachment"

    /**
     * 今日考勤
     */
    const val TODAY_CLOCK_IN = "attendance/getDaysAttendance"


    /**
     * 打卡历史
     */
    const val CLOCK_IN_HISTORY = "attendance/history"

    /**
     * 评论审批
     */
    const val APPROVAL_COMMENT = "approval/addComment"

    /**
     * 审批评论
     */
    const val GET_COMMENT_LIST = "approval/commentList"

    /**
     * 转交审批
     */
    const val TRANS_APPROVAL = "approval/transfer"
}
