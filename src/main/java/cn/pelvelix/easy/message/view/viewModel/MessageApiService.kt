/*
 * Declares the Retrofit suspend POST endpoints used by the message feature for groups, group
 * members, conversations, user info, memos, image upload and approvals. Each call runs inside a
 * coroutine and returns its payload wrapped in BaseResultBean. Most calls take a RequestBody that
 * the caller must build; the others send no body, except the upload, which sends a multipart file
 * part.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.comeasy.bean.ApprovalList
import cn.pelvelix.comeasy.bean.BaseListResultBean
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.easy.message.net.bean.ConversationBean
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.im.bean.GroupBean
import cn.pelvelix.im.bean.UserBean

import com.pelvelix.net.bean.BaseResultBean
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 消息业务相关API
 */
internal interface MessageApiService {

    /**
     * 获取所有群组
     */
    @POST("group/getGroupList")
    suspend fun getGroupList(): BaseResultBean<List<GroupBean>>

    /**
     * 获取群组信息
     */
    @POST("group/getGroupList")
    suspend fun getGroupInfo(
        @Body requestBody: RequestBody
    ): BaseResultBean<List<GroupBean>>

    /**
     * Members come back inside BaseListResultBean rather than as a plain List like the group calls
     * above.
     */
    @POST("group/getGroupUserList")
    suspend fun getGroupUsers(
        @Body requestBody: RequestBody
    ): BaseResultBean<BaseListResultBean<UserBean>>

    @POST("conversation/getConversationInfo")
    suspend fun syncConversation(): BaseResultBean<List<ConversationBean>>

    /**
     * Unlike syncConversation, this returns a single ConversationBean chosen by the caller's
     * request body.
     */
    @POST("conversation/getConversationInfoByTopic")
    suspend fun getConversation(
        @Body requestBody: RequestBody
    ): BaseResultBean<ConversationBean>

    @POST("group/addGroup")
    suspend fun createGroup(
        @Body requestBody: RequestBody
    ): BaseResultBean<GroupBean>

    @POST("user/getUserInfo")
    suspend fun getUserInfo(
        @Body requestBody: RequestBody
    ): BaseResultBean<UserInfoEntity>

    /**
     * The payload is typed Any, so callers can rely only on the BaseResultBean wrapper.
     */
    @POST("memorandum/deleteMemorandum")
    suspend fun deleteMemo(
        @Body requestBody: RequestBody
    ): BaseResultBean<Any>

    /**
     * Posts to the addMemorandum path, so this edit call shares the add endpoint.
     */
    @POST("memorandum/addMemorandum")
    suspend fun editMemo(
        @Body requestBody: RequestBody
    ): BaseResultBean<Any>

    @POST("memorandum/getMemorandumFolderList")
    suspend fun getFolderList(): BaseResultBean<MutableList<MemoBean>>

    /**
     * Returns a MutableList, so callers can change the loaded memos in place.
     */
    @POST("memorandum/getMemorandumList")
    suspend fun getMemoList(
        @Body requestBody: RequestBody
    ): BaseResultBean<MutableList<MemoBean>>

    @POST("memorandum/searchMemorandumList")
    suspend fun searchMemo(
        @Body requestBody: RequestBody
    ): BaseResultBean<MutableList<MemoBean>>

    @Multipart
    @POST("common/attachment")
    suspend fun uploadImg(
        @Part file: MultipartBody.Part
    ): BaseResultBean<JsonObject>

    @POST("approval/approvalList")
    suspend fun approvalList(
        @Body requestBody: RequestBody
    ): BaseResultBean<ApprovalList>
}
