/*
 * Builds one shared Retrofit instance on first use, from HttpManager's base URL and OkHttp client,
 * with Gson conversion and RxJava 3 call adapters. createService turns service interfaces into
 * implementations through it, and requestMap2Body serializes a map into a JSON request body for
 * calls that take a raw body.
 */
package cn.pelvelix.common.mvvm.retrofit

import com.pelvelix.net.HttpManager
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    /**
     * Cached after the first build, and both builder methods read and write this same field.
     */
    private var retrofit: Retrofit? = null

    private fun getRetrofit(): Retrofit? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(HttpManager.getIns().baseUrl)
                .client(HttpManager.getIns().okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }
        return retrofit
    }

    private fun getRetrofitWithoutInterceptor(): Retrofit? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(HttpManager.getIns().baseUrl)
                .client(HttpManager.getIns().clientWithoutInterceptor)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }
        return retrofit
    }

    fun <T> createService(service: Class<T>): T {
        // The non-null assertion holds because getRetrofit assigns the field before returning it;
        // create then builds a proxy for the interface.
        return getRetrofit()!!.create(service)
    }

    fun requestMap2Body(map: Map<out String?, Any?>): RequestBody {
        // A new Gson per call, and null map values are left out under Gson's default settings.
        val str = Gson().toJson(map)
        return str.toRequestBody("application/json".toMediaType())
    }

}
