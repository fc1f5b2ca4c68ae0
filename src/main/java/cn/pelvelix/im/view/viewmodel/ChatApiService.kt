/*
 * Declares Retrofit suspend endpoints for sending chat messages, uploading an image and managing
 * groups, all sent as POST requests. Each call except the upload takes a prebuilt RequestBody, so
 * the caller chooses its encoding and fields. The upload sends one multipart file part. Each call
 * returns a BaseResultBean holding a message entity, a JsonObject, a group, a list of users, or
 * Any when no typed payload is read.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.im.bean.BaseListResultBean
import cn.pelvelix.im.bean.GroupBean
import cn.pelvelix.im.bean.UserBean
import cn.pelvelix.im.room.entity.ChatMessageEntity
import com.pelvelix.net.bean.BaseResultBean
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation of this interface. Each method is suspend, so it must be
 * called from a coroutine.
 */
interface ChatApiService {

    /**
     * 消息发送
     */
    @POST("conversation/sendMessage")
    suspend fun sendMessage(@Body requestBody: RequestBody): BaseResultBean<ChatMessageEntity>

    /**
     * 图片上传
     */
    @Multipart
    @POST("common/attachment")
    suspend fun uploadImg(
        @Part file: MultipartBody.Part
    ): BaseResultBean<JsonObject>


    /**
     * 创建群聊
     */
    @POST("group/addGroup")
    suspend fun createGroup(@Body requestBody: RequestBody): BaseResultBean<GroupBean>


    /**
     * 修改群聊信息
     */
    @POST("group/updateGroup")
    suspend fun changeGroupInfo(@Body requestBody: RequestBody): BaseResultBean<Any>

    /**
     * 邀请群成员
     */
    @POST("group/addGroupUser")
    suspend fun addGroupUser(@Body requestBody: RequestBody): BaseResultBean<Any>

    /**
     * 移除群成员
     */
    @POST("group/deleteGroupUser")
    suspend fun removeGroupUser(@Body requestBody: RequestBody): BaseResultBean<Any>

    /**
     * 群成员列表
     */
    @POST("group/getGroupUserList")
    suspend fun getGroupUsers(@Body requestBody: RequestBody): BaseResultBean<BaseListResultBean<UserBean>>

    /**
     *   群设置
     */
    @POST("group/updateGroupUser")
    suspend fun userGroupSetting(@Body requestBody: RequestBody): BaseResultBean<Any>


    /**
     * 解散群聊
     */
    @POST("group/dissolveGroup")
    suspend fun dissolveGroup(@Body requestBody: RequestBody): BaseResultBean<Any>

}
