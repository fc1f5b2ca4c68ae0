/*
 * Uploads a local image file on the IO dispatcher through UserApiService and publishes the
 * returned URL in imgUrlLivedata for observers.
 */
package cn.pelvelix.easy.mine.view.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserViewModel : BaseViewModel() {
    private val service = RetrofitHelper.createService(UserApiService::class.java)

    /**
     * 图片上传
     */
    val imgUrlLivedata = MutableLiveData<String>()
    fun uploadImg(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching catches any exception from building the body or from the call, and a
            // failure publishes nothing.
            val result = kotlin.runCatching {
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                val file = File(path)
                val requestBody: RequestBody =
                    RequestBody.create("multipart/form-data".toMediaType(), file)
                // The file is sent under the form field name files, and only this first part,
                // taken from the built body at index 0, reaches the service.
                builder.addFormDataPart("files", file.name, requestBody)
                val build = builder.build()
                service.uploadImg(build.part(0))
            }
            result.onSuccess {
                if (it.code == 20000) {
                    // postValue is used because this runs off the main thread; the value is
                    // published only for response code 20000.
                    imgUrlLivedata.postValue(it.data["url"].asString)
                }
            }
        }
    }

}
