/*
 * Checks each response after the call. On HTTP 200 it parses the body as a BaseResultBean, and
 * when the result code is 40002 it passes null to UserInfoUtil.syncSPUserInfo, opens the login
 * route in a fresh task and toasts the server message. For a fixed set of error statuses it
 * rebuilds the response with a generic message, and all other responses pass through as they
 * arrived.
 */
package cn.pelvelix.comeasy.net.interceptor

import android.content.Intent
import android.util.Log
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.material.activity.utils.ActivityUtils
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.net.bean.BaseResultBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        val body = response.body
        // Responses that cannot carry a body, such as HEAD replies, 204 or 304, are returned
        // without inspection.
        if (!response.promisesBody())
            return response
        if (body == null)
            return response

        Log.i("testhttp","ResponseInterceptor.http.url:${request.url};code:${response.code}")
        when (response.code) {
            200 -> {
                val body = response.body
                val source = body?.source()
                // Buffering the whole body and then reading a clone leaves the original bytes
                // unread for whatever consumes the response.
                source?.request(Long.MAX_VALUE)//request the entire body

                val buffer = source?.buffer
                val charset = Charsets.UTF_8//TODO 获取response中的contentType
                if (charset != null) {
                    val bodyString = (buffer?.clone()?.readString(charset) ?: "") as String
                    Log.i("testhttp","bodyString:$bodyString")
                    // Non-JSON or mismatched bodies throw here and are only logged, so the
                    // response still goes through.
                    try {
                        val responseData = Gson().fromJson<BaseResultBean<*>>(bodyString,object : TypeToken<BaseResultBean<*>>(){}.type)
                        responseData?.let {
                            if(it.code == 40002){//登录失效
                                UserInfoUtil.syncSPUserInfo(null)
                                // Navigation needs a top activity, but the toast shows either way.
                                ActivityUtils.getTopActivity()?.let { activity ->
                                    ARouter.getInstance().build("/app/activity/LoginActivity")
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .navigation()
                                }
                                ToastUtils.showShort(it.message)
                            }
                        }

                    }catch (e:Exception) {
                        Log.e("testhttp","bodyString.e:$e")
                    }
                }
            }
            400, 500, 403, 404, 503, 504 -> {
                // The status code and body are kept and only the message text changes; codes not
                // listed, such as 401 or 502, are left alone.
                response = response.newBuilder()
                    .code(response.code)
                    .message("网络异常，稍后再试")
                    .build()
            }
        }
        return response
    }
}
