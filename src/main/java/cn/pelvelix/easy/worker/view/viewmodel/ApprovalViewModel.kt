/*
 * Runs approval network calls and reports each outcome through its own LiveData. Each public
 * method launches a coroutine in viewModelScope on Dispatchers.IO and wraps its work in
 * runCatching, so a thrown error becomes a failure value. It then uses postValue, because the work
 * runs off the main thread. Four methods go through the Retrofit service created with the view
 * model. The PDF export instead sends a raw OkHttp request carrying headers from EasyConstant and
 * the stored user token, and writes the response to disk. Calls share no state but the service,
 * may overlap, and post results in the order they finish.
 */
package cn.pelvelix.easy.worker.view.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.worker.net.bean.ApprovalCommentBean
import cn.pelvelix.im.bean.BaseListResultBean
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.utils.RomUtils
import com.google.gson.JsonObject

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class ApprovalViewModel : BaseViewModel() {
    val service = RetrofitHelper.createService(WorkerApiService::class.java)
    /**
     * An empty string here means the upload failed, whether the server answered with another code
     * or the call threw.
     */
    val fileUrlLivedata = MutableLiveData<String>()
    val transApprovalLiveData = MutableLiveData<Boolean>()
    val approvalCommentLiveData = MutableLiveData<Boolean>()
    val commentListLiveData = MutableLiveData<List<ApprovalCommentBean>>()
    /**
     * Null means the export failed; otherwise it holds the saved file.
     */
    val getPDFLiveData = MutableLiveData<File?>()
    fun uploadFile(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                val file = File(path)
                val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
                builder.addFormDataPart("files", file.name, requestBody)
                // Building the multipart body and taking its only part gives the service one form
                // part named "files".
                val part = builder.build().part(0)
                service.uploadImg(part)
            }.onSuccess {
                // Only code 20000 counts as success, here and in the other service calls.
                if (it.code == 20000) {
                    fileUrlLivedata.postValue((it.data as JsonObject).get("url").asString)
                } else {
                    fileUrlLivedata.postValue("")
                }
            }.onFailure {
                it.printStackTrace()
                fileUrlLivedata.postValue("")
            }
        }
    }

    fun transApproval(flowPathId: Int, targetUserId: String, reason: String, fileList: List<UploadFileBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, Any>()
                map["flowPathId"] = flowPathId
                map["targetUserId"] = targetUserId
                map["reason"] = reason
                map["transferFiles"] = fileList
                val body = RetrofitHelper.requestMap2Body(map)
                service.transApproval(body)
            }.onSuccess {
                if (it.code == 20000) {
                    transApprovalLiveData.postValue(true)
                } else {
                    transApprovalLiveData.postValue(false)
                    // On a non-success code the server's message is shown; a thrown error shows a
                    // fixed text instead.
                    ToastUtils.showShort(it.message)
                }
            }.onFailure {
                it.printStackTrace()
                transApprovalLiveData.postValue(false)
                ToastUtils.showShort("操作失败")
            }
        }
    }

    fun addComment(comment: ApprovalCommentBean) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, Any>()
                // Each !! throws on a null field before any request is sent. runCatching catches
                // it, so observers get false.
                map["flowPathId"] = comment.flowPathId!!
                map["userId"] = comment.userId!!
                map["avatar"] = comment.avatar!!
                map["showName"] = comment.showName!!
                map["remark"] = comment.remark!!
                map["attachmentList"] = comment.attachmentList!!
                val body = RetrofitHelper.requestMap2Body(map)
                service.approvalComment(body)
            }.onSuccess {
                if (it.code == 20000) {
                    approvalCommentLiveData.postValue(true)
                } else {
                    approvalCommentLiveData.postValue(false)
                }
            }.onFailure {
                it.printStackTrace()
                approvalCommentLiveData.postValue(false)
            }
        }
    }

    fun getCommentList(flowPathId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, Any>()
                map["flowPathId"] = flowPathId
                val body = RetrofitHelper.requestMap2Body(map)
                service.getCommentList(body)
            }.onSuccess {
                // On another code, a null payload or a thrown error, nothing is posted, so
                // observers keep the last list they had.
                if (it.code == 20000 && it.data != null) {
                    commentListLiveData.postValue((it.data as BaseListResultBean<ApprovalCommentBean>).dataList)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Here path is the target directory and name is the file name inside it.
     */
    fun getPDFFile(path: String,name: String,flowPathId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val getPDFOkhttpClient =  OkHttpClient()
                    .newBuilder()
                    .build()
                val request = Request.Builder()
                    .url(EasyConstant.httpBaseUrl + "approval/exportApproval?flowPathId=${flowPathId}")
                    .addHeader("appChannelId", EasyConstant.appChannelId)
                    .addHeader("dataChannelId",EasyConstant.datachannelId)
                    .addHeader("deviceRom", RomUtils.getRomInfo().name)
                    .addHeader("token", UserInfoUtil.getSPUserInfo()?.token!!)
                    .build()
                // execute blocks until the server replies, which is why this runs on the IO
                // dispatcher.
                val response = getPDFOkhttpClient.newCall(request).execute()
                // The response is closed before error() throws, so the failed call does not keep
                // its connection open.
                if (!response.isSuccessful) {
                    response.close()
                    error("HTTP ${response.code}")
                }
                // A missing body fails the cast, so runCatching sends it to onFailure and the
                // observer gets null; an error status is sent to onFailure the same way.
                val ins = response.body?.byteStream()  as InputStream
                val dir = File(path)
                // The missing directories are created first, because FileOutputStream cannot
                // create them.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(path, name)
                // Opening the stream this way truncates any earlier file with the same name.
                val fos: FileOutputStream = FileOutputStream(file)
                val bs = ByteArray(1024)
                var len:Int = 0
                // The loop copies in chunks of up to 1024 bytes until read returns -1. For
                // example, a 2500-byte body could come as reads of 1024, 1024 and 452, and then -1
                // ends the loop.
                while (len!=-1){
                    len = ins.read(bs)
                    if(len!=-1){
                        fos.write(bs, 0, len)
                    }
                }
                fos.flush()
                ins.close()
                fos.close()
                // The file is the value of runCatching, and onSuccess posts it.
                file
            }.onSuccess {
                getPDFLiveData.postValue(it)
            }.onFailure {
                ToastUtils.showShort("文件获取失败")
                getPDFLiveData.postValue(null)
            }
        }
    }
}
