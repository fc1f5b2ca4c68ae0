/*
 * Retrofit endpoint definitions in which every call takes a full URL through @Url instead of a
 * fixed path. Posts return either an RxJava Observable of a Gson JsonObject or a raw Call. Gets,
 * multipart uploads and downloads return raw ResponseBody calls that the caller executes and
 * parses.
 */
package com.pelvelix.net.constraint;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * post 返回jsonobject类型接口
     *
     * @param url     请求地址
     * @param body    请求参数
     * @param headers 请求头
     */
    @POST
    Observable<JsonObject> executeAsyn(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * 普通post
     *
     * @param url     请求地址
     * @param body    请求参数
     * @param headers 请求头
     */
    @POST
    Call<ResponseBody> executePost(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * 普通get
     *
     * @param url 请求地址
     */
    @GET
    Call<ResponseBody> executeGet(@Url String url);

    /**
     * Each MultipartBody.Part in the list becomes one form part, sent with the supplied headers.
     */
    @Multipart
    @POST
    Call<ResponseBody> executeMultipart(@Url String url, @Part List<MultipartBody.Part> parts, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers);
}
