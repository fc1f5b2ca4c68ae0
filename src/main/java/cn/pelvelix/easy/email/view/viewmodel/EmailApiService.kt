package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.bean.AccountInfoBean
import cn.pelvelix.easy.email.bean.AccountStatusBean
import cn.pelvelix.easy.email.bean.BusinessEmailBean
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean

import com.pelvelix.net.bean.BaseResultBean
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 邮箱相关接口
 */
interface EmailApiService {

    /**
     * Paths are relative to the Retrofit base URL, and method names differ from endpoint names.
     */
    @POST("email/getContactsList")
    suspend fun getAccountList(): BaseResultBean<List<SelectAccountCompanyBean>>

    /**
     * The caller builds the raw request body.
     */
    @POST("email/getMailboxInfo")
    suspend fun getAccountInfo(@Body body: RequestBody): BaseResultBean<AccountInfoBean>

    @POST("email/getMailboxStatus")
    suspend fun getAccountStatus(@Body body: RequestBody): BaseResultBean<List<AccountStatusBean>>

    //获取业务邮箱列表
    @POST("email/getBusinessEmailListByUser")
    suspend fun getBusinessAccount(): BaseResultBean<List<BusinessEmailBean>>

    //获取邮箱列表
    @POST("email/getMailboxListByUser")
    suspend fun getEmailboxList(): BaseResultBean<List<BusinessEmailBean>>


    /**
     * The response stays a raw JsonObject, so the caller reads the fields it needs.
     */
    @Multipart
    @POST("common/attachment")
    suspend fun uploadImg(@Part file: MultipartBody.Part): BaseResultBean<JsonObject>
}
