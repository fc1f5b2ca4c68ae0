/*
 * Retrofit service for document endpoints: each suspend method POSTs a caller-built RequestBody to
 * a NetConstant path and returns the parsed BaseResultBean.
 */
package cn.pelvelix.easy.document.viewmodel

import cn.pelvelix.comeasy.bean.BaseListResultBean
import cn.pelvelix.easy.document.bean.DocumentStatusBean
import cn.pelvelix.easy.document.room.entity.DocumentBean

import com.pelvelix.net.bean.BaseResultBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface DocumentApiService {

    @POST(NetConstant.GET_DOCUMENT_INFO)
    suspend fun getDocumentInfo(@Body requestBody: RequestBody): BaseResultBean<DocumentStatusBean>


    /**
     * The documents are wrapped in BaseListResultBean inside the result envelope.
     */
    @POST(NetConstant.GET_DOCUMENT_LIST)
    suspend fun getDocumentList(@Body requestBody: RequestBody): BaseResultBean<BaseListResultBean<DocumentBean>>


}
