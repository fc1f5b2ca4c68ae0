/*
 * Declares the Retrofit endpoints for attendance and approval calls; Retrofit generates the
 * implementation, which ClockInViewModel obtains through RetrofitHelper.createService. Every
 * method is suspend, so it must be called from a coroutine, and returns a BaseResultBean wrapping
 * a typed data payload whose code the caller checks. Methods that take a body expect a RequestBody
 * the caller has already built, while uploadImg sends a single multipart Part.
 */
package cn.pelvelix.easy.worker.view.viewmodel

import cn.pelvelix.easy.worker.net.bean.ApprovalCommentBean
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.ClockInfoList
import cn.pelvelix.easy.worker.net.bean.MonthStatistic
import cn.pelvelix.im.bean.BaseListResultBean
import com.pelvelix.net.bean.BaseResultBean
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface WorkerApiService {

    /**
     * 本人考勤配置
     */
    @POST(NetConstant.GET_MY_CLOCK_IN_CONFIG)
    suspend fun getMyClockInConfig(): BaseResultBean<ClockInConfig>

    /**
     * 考勤打卡
     */
    @POST(NetConstant.CLOCK_IN)
    suspend fun clockIn(@Body requestBody: RequestBody): BaseResultBean<Any>

    /**
     * 上传考勤打卡图片
     */
    @Multipart
    @POST(NetConstant.UPLOADE_IMG)
    suspend fun uploadImg(@Part file: MultipartBody.Part): BaseResultBean<JsonObject>

    /**
     * 今日考勤
     */
    @POST(NetConstant.TODAY_CLOCK_IN)
    suspend fun todayClockIn(): BaseResultBean<ClockInfoList>

    /**
     * 历史月份考勤
     */
    @POST(NetConstant.CLOCK_IN_HISTORY)
    suspend fun clockInHistory(@Body requestBody: RequestBody): BaseResultBean<MonthStatistic>

    /**
     * 审批评论
     */
    @POST(NetConstant.APPROVAL_COMMENT)
    suspend fun approvalComment(@Body requestBody: RequestBody): BaseResultBean<Any>

    /**
     * The comment list arrives as a BaseListResultBean of ApprovalCommentBean nested inside the
     * usual result wrapper.
     */
    @POST(NetConstant.GET_COMMENT_LIST)
    suspend fun getCommentList(@Body requestBody: RequestBody): BaseResultBean<BaseListResultBean<ApprovalCommentBean>>

    /**
     * Like approvalComment, the result is typed Any, so only the code and message carry meaning.
     */
    @POST(NetConstant.TRANS_APPROVAL)
    suspend fun transApproval(@Body requestBody: RequestBody): BaseResultBean<Any>


}
