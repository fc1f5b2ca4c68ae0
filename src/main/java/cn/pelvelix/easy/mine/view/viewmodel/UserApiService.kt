/*
 * Declares the Retrofit endpoint that posts one multipart part to the image upload route and
 * suspends until a BaseResultBean wrapping a JSON object comes back.
 */
package cn.pelvelix.easy.mine.view.viewmodel

import com.pelvelix.net.bean.BaseResultBean
import com.google.gson.JsonObject

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserApiService {
    /**
     * 图片上传
     */
    @Multipart
    @POST(NetConstant.UPLOADE_IMG)
    suspend fun uploadImg(@Part file: MultipartBody.Part): BaseResultBean<JsonObject>

}
