/*
 * Assembles a text trace of each call (request method, URL and UTF-8 body, then the response URL
 * and body) and returns the response from the chain unaltered.
 */
package cn.pelvelix.comeasy.net.interceptor

import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class PrettyHttpLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val sb = StringBuilder()
        //请求信息
        sb.append("----请求信息----> ")
            .append(request.method)
            .append("  ")
            .append(request.url.toString())
            .append("\n")

        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val requestBodyStr = buffer.readString(StandardCharsets.UTF_8)
            // An empty request body gets placeholder text instead.
            sb.append(if (requestBodyStr.isNotEmpty()) requestBodyStr else "requestBodyStr is Empty")
        }

        sb.clear()
        //响应信息
        val response = chain.proceed(request)
        sb.append("\n")
            .append("----响应信息----> ")
            .append(response.request.url)
            .append("\n")
            .append(response.peekBody(1024 * 1024).string())

        return response
    }

    companion object {
        const val LOG_TAG = "easy_http_log"
    }
}
