/*
 * Uploads the file at path as a single form part named "files". When the response code is 20000,
 * the url field of its data object is posted to imgUrlLivedata. Any other code posts nothing.
 */
package cn.pelvelix.easy.email.view.viewmodel

import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

//上传图片
suspend fun EmailViewModel.uploadImg(path: String) = runCatching {
    val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    val file = File(path)
    requestBodyBuilder.addFormDataPart(
        "files",
        file.name,
        RequestBody.create("multipart/form-data".toMediaType(), file)
    )
    // part(0) is the one file part added above.
    val imgBean = service.uploadImg(requestBodyBuilder.build().part(0))
    if (imgBean.code == 20000) {
        imgUrlLivedata.postValue(
            ((imgBean.data) as JsonObject).get("url").asString
        )
    }
}
