/*
 * Loads the worker's attendance data and submits clock-ins through WorkerApiService. Each public
 * method starts its own coroutine on Dispatchers.IO in viewModelScope and publishes any result to
 * its own LiveData with postValue, because the value is set off the main thread. Each network call
 * is wrapped in runCatching, and a response counts as successful only when its code equals 20000.
 * When loading the config, today's list or the month history fails, nothing is posted and
 * observers keep the previous value; clock-in and upload failures show a toast instead.
 */
package cn.pelvelix.easy.worker.view.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.ClockInInfo
import cn.pelvelix.easy.worker.net.bean.MonthStatistic
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ClockInViewModel : BaseViewModel() {

    /**
     * Created once per view model instance and shared by every method below.
     */
    private val service = RetrofitHelper.createService(WorkerApiService::class.java)

    val myClockInConfigLiveData = MutableLiveData<ClockInConfig>()
    /**
     * Typed Any because clockIn returns BaseResultBean<Any>; observers receive the whole response
     * bean, not its data.
     */
    val clockInSuccessLiveData = MutableLiveData<Any>()
    val imgUrlLivedata = MutableLiveData<String>()
    val todayClockInList = MutableLiveData<List<ClockInInfo>>()
    val monthHistoryLiveData = MutableLiveData<MonthStatistic>()

    /**
     * 获取本人考勤配置
     */
    fun getMyClockInConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                service.getMyClockInConfig()
            }
            result.onSuccess { bean ->
                if (bean.code == 20000) {
                    // A new Gson instance serializes the data for this log line only.
                    Log.i("testclock", "getMyClockInConfig.data:" + Gson().toJson(bean.data))
                    // When the server returns 20000 with null data, nothing is posted.
                    bean.data?.let {
                        myClockInConfigLiveData.postValue(it)
                    }
                }
            }
            result.onFailure {
            }
        }
    }

    /**
     * 考勤打卡
     */
    fun clockIn(clockInInfo: ClockInInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            // clockData is sent as a nested JSON string, while the other fields go into the map as
            // they are; requestMap2Body turns the map into the request body.
            val map = hashMapOf<String, Any>(
                "clockData" to Gson().toJson(clockInInfo.clockData),
                "type" to clockInInfo.type,
                "status" to clockInInfo.status,
                "clockImg" to clockInInfo.clockImg,
                "remark" to clockInInfo.remark
            )
            val result = runCatching {
                service.clockIn(RetrofitHelper.requestMap2Body(map))
            }
            result.onSuccess { bean ->
                if (bean.code == 20000) {
                    clockInSuccessLiveData.postValue(bean)
                } else {
                    // The server's reason is shown; a thrown error shows a fixed message instead.
                    ToastUtils.showShort(bean.message)
                }
            }
            // This also covers exceptions thrown while building the map or body, not only network
            // errors.
            result.onFailure {
                ToastUtils.showShort("打卡失败")
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadImg(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                val file = File(path)
                // The file is read when the request is written, not here; a missing path fails
                // inside runCatching and the failure is shown.
                val requestBody = RequestBody.create("multipart/form-data".toMediaType(), file)
                // Only this one part is added, so part(0) below is always it; "files" is the form
                // field name the server receives.
                builder.addFormDataPart("files", file.name, requestBody)
                // The multipart body is built only to get the Part back out, because the endpoint
                // takes a single @Part and Retrofit wraps it in its own multipart body.
                service.uploadImg(builder.build().part(0))
            }
            result.onSuccess { bean ->
                if (bean.code == 20000) {
                    // The uploaded file's address is read from the "url" key of the JSON data.
                    imgUrlLivedata.postValue(bean.data.get("url").asString)
                } else {
                    // A rejected upload and a thrown error show the same message.
                    ToastUtils.showShort("上传失败，请重试")
                }
            }
            result.onFailure {
                ToastUtils.showShort("上传失败，请重试")
            }
        }
    }

    /**
     * 获取今日打卡列表
     */
    fun getTodayClockIn() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                service.todayClockIn()
            }
            result.onSuccess { bean ->
                if (bean.code == 20000) {
                    Log.d("test", "===size===" + bean.data.todayList.size)
                    // Only todayList is posted, not the ClockInfoList wrapper around it.
                    todayClockInList.postValue(bean.data.todayList)
                }
            }
            result.onFailure {
            }
        }
    }

    /**
     * 获取指定月打卡历史
     */
    fun getMonthHistory(month: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The month string is sent unchanged; its format is not checked here.
            val map = hashMapOf<String, Any>(
                "month" to month
            )
            val result = runCatching {
                service.clockInHistory(RetrofitHelper.requestMap2Body(map))
            }
            result.onSuccess { bean ->
                if (bean.code == 20000) {
                    monthHistoryLiveData.postValue(bean.data)
                }
            }
            result.onFailure {
            }
        }
    }
}
