/*
 * Wraps Retrofit and OkHttp in one process-wide instance that sends GET, JSON POST, reactive POST
 * and multipart requests and hands the results to an OnResultListener. A caller fills a Builder,
 * whose build() points the shared instance at a base URL, rebuilds the Retrofit client when needed
 * and stores the builder. The next post, postAnsy, get or multipart call then reads that stored
 * builder along with the shared headers, media type, timeout and interceptors. Tagged calls and
 * subscriptions are recorded in two static maps under the tag text plus the URL, so cancel(tag)
 * can stop them, and each completion removes its own entry.
 */
package com.pelvelix.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.net.constraint.ApiService;
import com.pelvelix.net.utils.DataParseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All configuration lives on the single instance from getIns(), and setters return this so calls
 * can chain. Because the fields are shared, settings made for one request stay in effect for later
 * ones.
 */
public class HttpManager {

    /**
     * 客户端url请求前缀
     */
    private String baseUrl = "";
    /**
     * 服务他url请求前缀
     */
    private static String BASE_URL = "";

    /**
     * 连接时长
     */
    private static int TIME_OUT = 15000;

    /**
     * 网络请求信息类型
     */
    private MediaType mediaType;
    /**
     * 上下文等
     */
    private Context mContext;
    /**
     * http请求头
     */
    private HashMap headers;

    /**
     *网络响应拦截器: 应用拦截器
     */
    private List<Interceptor> interceptors = new ArrayList<Interceptor>();
    /**
     *网络层拦截器（一般是在抓包请求中才会体现）
     */
    private List<Interceptor> netInterceptors = new ArrayList<Interceptor>();

    /// JavaBean构建网络请求
    private Builder mBuilder;

    /**
     * Assigned only in changeRetrofitClient, which is reached from Builder.build(). It stays null
     * until a build() runs with a non-empty builder or global base URL, so post, postAnsy and get
     * need build() first.
     */
    private Retrofit retrofit;

    /**
     * A separate Retrofit for multipart uploads, built over a client without the registered
     * interceptors and rebuilt whenever its base URL must change.
     */
    private Retrofit multiFileRetrofit;

    private Observable<JsonObject> mObservale;

    /**
     * Holds the most recently created call. request() enqueues whatever this field holds at that
     * moment, so it must be assigned just before request() runs.
     */
    private Call<ResponseBody> mCall;

    /// 管理call cancel call
    private static final Map<String, Call> CALL_MAP = new HashMap<>();

    /// 管理异步请求 dispose
    private static final Map<String, Disposable> DISPOSABLE_MAP = new HashMap<>();

    /**
     * Cached on the first getDownloadClient() call, so later timeout changes do not reach it.
     */
    private OkHttpClient downloadClient;
    //设置httpChannel
    private String httpChannel;


    /**
     * Holder idiom: the JVM creates sInstance once, when getIns() first loads this nested class,
     * and class initialization guards that creation.
     */
    private static class HttpClientHolder {
        private final static HttpManager sInstance = new HttpManager();
    }

    public static HttpManager getIns() {
        return HttpClientHolder.sInstance;
    }

    /// ***********外部调用配置项***********

    public String getBaseUrl() {
        // Returns the static global prefix, not the instance baseUrl field, which may hold a URL
        // supplied by a builder.
        return BASE_URL;
    }

    public HttpManager setBaseUrl(String baseUrl) {
        // Writes the static field, so the value is shared with every caller. It takes effect at
        // the next build(), where changeRetrofit compares it with baseUrl.
        this.BASE_URL = baseUrl;
        return this;
    }

    /**
     * Replaces the whole header map with a copy of the given entries. Unlike changeHeads, it does
     * not check the argument for null.
     */
    public HttpManager setHeader(HashMap headers) {
        if (this.headers != null) {
            this.headers.clear();
        } else {
            this.headers = new HashMap();
        }
        this.headers.putAll(headers);
        return this;
    }

    public HttpManager setTimeOut(int timeOut) {
        // TIME_OUT is static and measured in milliseconds. It is read only when a client is built,
        // so it reaches requests after the next Retrofit rebuild.
        this.TIME_OUT = timeOut;
        return this;
    }

    /**
     * Application interceptors are copied into each client that getOkHttpClient builds, so one
     * added now applies once the Retrofit client is rebuilt. A null interceptor is ignored.
     */
    public HttpManager addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }

        return this;
    }

    /**
     * Network interceptors run after OkHttp has chosen a connection and see redirects and retries
     * as separate exchanges. They also apply only to clients built afterwards.
     */
    public HttpManager addNetInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            netInterceptors.add(interceptor);
        }

        return this;
    }

    /**
     * 外部新增head 参数
     *
     * @param key
     * @param value
     * @return
     */
    public HttpManager addHeader(String key, Object value) {
        // Silently skips an empty key or a null value and keeps the other headers.
        if (headers == null) {
            headers = new HashMap();
        }
        if (!TextUtils.isEmpty(key) && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /**
     * Leaving this null makes both POST methods fall back to JSON with UTF-8.
     */
    public HttpManager setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * 应用上下文，用于检测网络
     *
     * @param context
     * @return
     */
    public HttpManager init(Context context) {
        // Without a context, isConnected() always reports false, so every transport failure is
        // then reported as -10000.
        this.mContext = context;
        this.baseUrl = BASE_URL;
        return this;
    }

    /**
     * 外部修改head参数
     *
     * @param key
     * @param value
     * @return
     */
    public HttpManager changeHead(String key, Object value) {
        // Unlike addHeader, this stores any key and value, including null ones.
        if (headers == null) {
            headers = new HashMap();
        }
        headers.put(key, value);
        return this;
    }

    /**
     * Clears and refills the map. A null argument leaves the map empty instead of failing.
     */
    public HttpManager changeHeads(HashMap headers) {
        if (this.headers != null) {
            this.headers.clear();
        }
        if (this.headers == null) {
            this.headers = new HashMap();
        }
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public String getHttpChannel() {
        return httpChannel;
    }

    public void setHttpChannel(String httpChannel) {
        this.httpChannel = httpChannel;
    }

    /// ***********配置项***********

    private void changeRetrofitClient() {
        // When a Retrofit already exists its builder is reused, otherwise a new one is made. Both
        // paths install a fresh client from getOkHttpClient, so the current timeout and
        // interceptors take effect. Retrofit rejects a base URL that does not end with a slash.
        if (retrofit != null) {
            this.retrofit = retrofit.newBuilder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();


        } else {
            this.retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     * Builds a new client on every call. The connect, read and write limits all take TIME_OUT
     * milliseconds (15000 by default), and connection failures are retried. Application
     * interceptors are added before network ones, each in the order they were registered.
     */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        //设置超时
        httpBuilder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        //可以同时添加用户自定义的添加拦截器，打印日志、拦截动态添加heads等
        for (Interceptor interceptor : interceptors) {
            httpBuilder.addInterceptor(interceptor);
        }

        for (Interceptor interceptor : netInterceptors) {
            httpBuilder.addNetworkInterceptor(interceptor);
        }

        return httpBuilder.build();
    }

    /**
     * 没有拦截器情况、用于上传文件
     *
     * @return
     */
    public OkHttpClient getClientWithoutInterceptor() {
        // Uses the same timeouts and retry setting as getOkHttpClient but none of the registered
        // interceptors. multipart uploads use this client.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        httpBuilder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        return httpBuilder.build();
    }


    /**
     * Filled at construction from the platform default trust store. Construction throws
     * IllegalStateException when no X.509 trust manager is available.
     */
    X509TrustManager x509TrustManager = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            // Initializing with a null KeyStore makes the factory use the system's default trusted
            // certificates, and the first X509TrustManager found is returned.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * 如果请求参数中连接有baseUrl，则重新设置retrofit
     */
    private void changeRetrofit(String builderUrl) {
        // A builder URL equal to the current baseUrl leaves an existing retrofit as it is. A
        // non-empty different URL switches to it. With no builder URL, the client is rebuilt against
        // BASE_URL every time. If both are empty, nothing changes.
        if (!TextUtils.isEmpty(builderUrl)) {
            // A null retrofit forces a build even when the URL matches, which covers the first
            // build() of the process.
            if (!builderUrl.equals(baseUrl) || retrofit == null) {// 修改baseUrl相同时，不修改
                this.baseUrl = builderUrl;
                changeRetrofitClient();
            }
        } else if (!TextUtils.isEmpty(BASE_URL)) {
            if (!BASE_URL.equals(baseUrl)) {
                this.baseUrl = BASE_URL;
            }
            changeRetrofitClient();
        }
    }

    /// ***********post请求***********

    /**
     * post请求
     */
    public void post(OnResultListener onResultListener) {
        Builder builder = getBuilder();
        // Relies on build() having set both the builder and retrofit. The params are serialized to
        // the body with Gson, so a map holding name "a" is sent as {"name":"a"}.
        ApiService apiService = retrofit.create(ApiService.class);

        mCall = apiService.executePost(builder.url, RequestBody.create(new Gson().toJson(builder.params), mediaType == null ? MediaType.parse("application/json; charset=utf-8") : mediaType), headers);
        // The call is recorded before it is enqueued, so cancel(tag) can reach it while it is in
        // flight.
        putCall(builder, mCall);
        request(builder, onResultListener);
    }

    /**
     * 异步post请求
     *
     * @param onResultListener
     */
    public void postAnsy(OnResultListener onResultListener) {
        Builder builder = getBuilder();
        ApiService apiService = retrofit.create(ApiService.class);

        // Sends the same body as post, but the response arrives as a Gson JsonObject through
        // RxJava. Subscription, delivery and disposal all run on the io scheduler, so the listener
        // callbacks run off the main thread.
        mObservale = apiService.executeAsyn(builder.url,
                RequestBody.create(new Gson().toJson(builder.params), mediaType == null ? MediaType.parse("application/json; charset=utf-8") : mediaType), headers);
        mObservale.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the disposable under the tag text plus the URL, guarded by the
                        // CALL_MAP lock that removeCall and cancel also take.
                        if (builder.tag != null) {
                            synchronized (CALL_MAP) {
                                DISPOSABLE_MAP.put(builder.tag.toString() + builder.url, d);
                            }
                        }
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        //移除
                        if (builder.tag != null) {
                            removeCall(builder.url);
                        }

                        // Turns the JsonObject back into text so it can go through the same
                        // parseData paths as the Call-based requests.
                        if (onResultListener.genericityType != null) {
                            parseData(new Gson().toJson(response), onResultListener.genericityType, onResultListener);

                        } else {
                            parseData(new Gson().toJson(response), builder.clazz, builder.bodyType, onResultListener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onResultListener != null) {
                            // Every error, whether HTTP or transport, is reported as -10000
                            // without its status code. RxJava sends no onComplete after onError,
                            // so calling onComplete() here gives the listener its completion
                            // callback.
                            onResultListener.onError(-10000, "网络异常，请稍后再试");
                        }
                        //移除
                        if (builder.tag != null) {
                            removeCall(builder.url);
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (onResultListener != null) {
                            onResultListener.onComplete();
                        }
                    }
                });

    }

    /// ***********上传文件***********

    /**
     * 上传文件请求，post请求文件上传
     */
    public void multipart(OnResultListener onResultListener) {
        // 判断baseurl是否相同，同时兼容baseurl为空的情况
        if (multiFileRetrofit == null) {//默认url
            // Created lazily with the instance baseUrl, or with BASE_URL when baseUrl is empty.
            multiFileRetrofit = getMultiFileRetrofitWith(TextUtils.isEmpty(baseUrl) ? BASE_URL : baseUrl);
        }
        Builder builder = getBuilder();
        // With a builder URL, the upload Retrofit is replaced only when that URL differs as text
        // from the current base URL. Otherwise, when BASE_URL is set, the upload Retrofit is
        // rebuilt on every upload, because an empty builder URL never equals BASE_URL.
        if (!TextUtils.isEmpty(builder.builderBaseUrl)) {//最后设置的url
            if (!builder.builderBaseUrl.equals(multiFileRetrofit.baseUrl().toString())) {// 修改baseUrl相同时，不修改
                multiFileRetrofit = getMultiFileRetrofitWith(builder.builderBaseUrl);
            }
        } else if (!TextUtils.isEmpty(BASE_URL) && !BASE_URL.equals(builder.builderBaseUrl)) {
            multiFileRetrofit = getMultiFileRetrofitWith(BASE_URL);
        }

        // The parts come from multipartBody(), and the shared headers are sent with them.
        mCall = multiFileRetrofit.create(ApiService.class).executeMultipart(builder.url, builder.parts, headers);
        putCall(builder, mCall);
        request(builder, onResultListener);
    }

    private Retrofit getMultiFileRetrofitWith(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(getClientWithoutInterceptor())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /// ***********get请求***********

    public void get(OnResultListener onResultListener) {
        Builder builder = getBuilder();
        // A string value is sent as it is and any other value as its Gson form, each URL-encoded.
        // For example, {page:1, name:"a b"} becomes url?page=1&name=a%20b. Parameter order follows
        // HashMap iteration order.
        if (!builder.params.isEmpty()) {
            String paramString = "";
            Iterator<Map.Entry<String, Object>> iterator = builder.params.entrySet().iterator();
            Map.Entry<String, Object> entry = null;
            String preffix = "";
            while (iterator.hasNext()) {
                // The separator is empty only while nothing has been appended, which puts &
                // between pairs and none at the start.
                preffix = paramString.equals("") ? "" : "&";
                entry = iterator.next();

                // A value read through paramString arrives as a Gson Double, so a JSON 1 is
                // written as page=1.0.
                paramString = buffer(paramString, buffer(preffix, entry.getKey(), "=", Uri.encode(entry.getValue() instanceof String ? (String) entry.getValue() : new Gson().toJson(entry.getValue()))));
            }

            // Appends the query to builder.url itself before the call is created, so the key that
            // putCall stores and removeCall later matches includes the query string.
            builder.url(buffer(builder.url, "?", paramString));
        }

        // Only the URL is passed here, so the shared header map is not sent with GET requests.
        mCall = retrofit.create(ApiService.class).executeGet(builder.url);
        putCall(builder, mCall);
        request(builder, onResultListener);
    }

    /**
     * Concatenates its arguments in order: buffer("a", "?", "b") gives "a?b".
     */
    private String buffer(String... strings) {
        StringBuffer buffer = new StringBuffer();
        for (String str : strings) {
            buffer.append(str);
        }
        return buffer.toString();
    }


    private boolean isConnected() {
        ConnectivityManager connectivityManager = null;
        NetworkInfo mAvtiveNetInfo = null;
        // Reports a network only when one is both active and connected. Without a context it
        // reports disconnected.
        if (mContext != null) {
            connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            mAvtiveNetInfo = connectivityManager.getActiveNetworkInfo();
        }

        if (mAvtiveNetInfo != null && mAvtiveNetInfo.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Http网络请求返回
     */
    private void request(Builder builder, OnResultListener onResultListener) {
        // Enqueue runs the call asynchronously on OkHttp's dispatcher. Retrofit delivers these
        // callbacks through its callback executor, which on Android is the main thread.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null) {
                        // Only status 200 is parsed. Other 2xx codes, such as 204, fall to the
                        // error branch below with their code.
                        if (200 == response.code()) {
                            // string() reads the whole body and closes it. An IOException here
                            // skips the error report and the map removal, but finally still calls
                            // onComplete.
                            String result = response.body().string();
                            if (onResultListener.genericityType != null) {
                                parseData(result, onResultListener.genericityType, onResultListener);
                            } else {
                                parseData(result, builder.clazz, builder.bodyType, onResultListener);
                            }
                        }
                    }
                    // Any status other than 200 skips parsing, so a 404 produces onError(404,
                    // ...).
                    if (!response.isSuccessful() || 200 != response.code()) {

                        onResultListener.onError(response.code(), "网络异常，稍后再试");
                    }

                    if (builder.tag != null) {
                        // removeCall matches on the URL alone, so it drops the first entry whose
                        // key contains this URL, whatever its tag.
                        removeCall(builder.url);
                    }
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                } finally {
                    if (onResultListener != null) {
                        onResultListener.onComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Log.e("testhttp", "onFailure.t:" + t);
                // -10000 marks a failure with no active network, and -10001 a failure while
                // connected, such as a timeout or a refused connection.
                if (!isConnected()) {
                    onResultListener.onError(-10000, "网络异常，请刷新页面后重试");
                } else {
                    onResultListener.onError(-10001, "网络异常，请刷新页面后重试");
                }

                if (onResultListener != null) {
                    onResultListener.onComplete();
                }
                //移除
                if (builder.tag != null) {
                    removeCall(builder.url);
                }
            }
        });
    }

    /// ***********Call管理***********

    /**
     * 同一class请求的tag相同，同时url不一样，所以生成Key时加上url
     *
     * @param builder
     * @param call
     */
    private synchronized void putCall(Builder builder, Call call) {
        // Untagged requests are not recorded, so they cannot be cancelled. A second request with
        // the same tag and URL replaces the first entry in the map.
        if (builder.tag == null) {
            return;
        }
        String key = builder.tag.toString() + builder.url;
        synchronized (CALL_MAP) {
            CALL_MAP.put(key, call);
        }
    }

    /**
     * 取消Class下面的所有请求
     */
    public synchronized void cancel(Object tag) {
        // Matching is by prefix of tag.toString(), so a tag "Home" also cancels calls under
        // "HomeDetail". Call keys are collected and removed after the keySet loop, because
        // removing inside it would throw ConcurrentModificationException. Disposables are removed
        // through the iterator for the same reason.
        if (tag == null) {
            return;
        }
        List<String> tmpKey = new ArrayList<>();
        synchronized (CALL_MAP) {
            for (String key : CALL_MAP.keySet()) {
                if (key.startsWith(tag.toString())) {
                    CALL_MAP.get(key).cancel();
                    tmpKey.add(key);
                }
            }
            Iterator<Map.Entry<String, Disposable>> it = DISPOSABLE_MAP.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Disposable> e = it.next();
                if (e.getKey().startsWith(tag.toString())) {
                    e.getValue().dispose();
                    it.remove();
                }
            }
        }

        for (String tmpK : tmpKey) {
            removeCall(tmpK);
        }
    }

    /**
     * Looks for a key that contains the given text, so callers may pass either a full key or just
     * a URL. Only the first match in each map is removed, and the break after the removal stops
     * the loop from iterating a changed key set. If nothing in CALL_MAP matches, removing the
     * original text changes nothing.
     */
    private synchronized void removeCall(String key) {
        synchronized (CALL_MAP) {
            for (String tmp : DISPOSABLE_MAP.keySet()) {
                if (tmp.contains(key)) {
                    DISPOSABLE_MAP.remove(tmp);
                    break;
                }
            }
            for (String tmp : CALL_MAP.keySet()) {
                if (tmp.contains(key)) {
                    key = tmp;
                    break;
                }
            }
            CALL_MAP.remove(key);
        }
    }

    /// ***********解析***********

    // bodyType: 1 原始字符串, 2 XML, 3 对象, 4 数组
    private void parseData(String result, Class clazz, int bodyType, OnResultListener onResultListener) {
        // A body type outside 1 to 4 calls neither onSuccess nor onError, so the caller sees only
        // onComplete.
        switch (bodyType) {
            case 1: {
                onResultListener.onSuccess(result);
                break;
            }
            case 2: {
                onResultListener.onSuccess(DataParseUtil.parseXml(result, clazz));
                break;
            }
            case 3: {
                onResultListener.onSuccess(DataParseUtil.parseObject(result, clazz));
                break;
            }
            case 4: {
                onResultListener.onSuccess(DataParseUtil.parseToArrayList(result, clazz));
                break;
            }
        }
    }

    /**
     * Used when the listener supplies a full generic Type, such as a list of a bean class. A null
     * parse result is reported as -10002.
     */
    private void parseData(String result, Type type, OnResultListener onResultListener) {
        Object object = DataParseUtil.parseObject(result, type);
        if (object == null) {
            onResultListener.onError(-10002, "网络异常，请稍后重试");
        } else {
            onResultListener.onSuccess(object);
        }
    }

    /**
     * Collects the settings for one request. Nothing is sent until build() hands the builder to
     * the shared manager and a request method is called on the result.
     */
    public static final class Builder {
        private String url;
        private Object tag;
        /**
         * Empty by default, which makes build() fall back to BASE_URL.
         */
        private String builderBaseUrl = "";
        // post 请求参数，forms
        private Map<String, Object> params = new HashMap<>();
        // posts 请求参数，文件上传
        private List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        /**
         * Defaults to 1, which returns the raw response text.
         */
        private int bodyType = 1;
        private Class clazz;

        /**
         * 请求baseUrl
         */
        public Builder baseUrl(String url) {
            builderBaseUrl = url;
            return this;
        }

        /**
         * 添加tag到请求队列
         */
        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * 请求链接(绝对链接)
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * 请求参数
         */
        public Builder param(String key, Object value) {
            // Adds to the current map, which after params() or paramString() is the map those
            // calls set.
            params.put(key, value);
            return this;
        }

        /**
         * 请求参数
         */
        public Builder params(Map params) {
            // Replaces the earlier entries instead of merging with them, and keeps the given map
            // object itself.
            this.params = params;
            return this;
        }

        /**
         * 请求参数(JSON)
         */
        public Builder paramString(String json) {
            // Gson reads into a HashMap with untyped values, so JSON numbers become Double and
            // nested objects become maps. An invalid string throws JsonSyntaxException.
            this.params = new Gson().fromJson(json, HashMap.class);
            return this;
        }

        /**
         * 文件上传列表
         */
        public Builder multipartBody(List<MultipartBody.Part> part) {
            this.parts = part;
            return this;
        }

        /**
         * 请求返回类型
         *
         * @param bodyType 1 原始字符串, 2 XML, 3 对象, 4 数组;
         *                 JavaBean
         */
        public <T> Builder bodyType(int bodyType, Class<T> clazz) {
            this.bodyType = bodyType;
            this.clazz = clazz;

            return this;
        }

        /**
         * 构建
         */
        public HttpManager build() {
            // Changes the process-wide instance. It may rebuild the Retrofit client and it
            // replaces the stored builder, so the request method should be called on the returned
            // manager straight away.
            HttpManager manager = HttpManager.getIns();
            manager.changeRetrofit(builderBaseUrl);
            manager.setBuilder(this);
            return manager;
        }

    }

    public OkHttpClient getDownloadClient() {
        // Built once, with the timeout in effect at first use and no interceptors. The same client
        // is returned afterwards.
        if (downloadClient == null) {
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            //设置超时
            httpBuilder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true);
            downloadClient = httpBuilder.build();
        }
        return downloadClient;
    }
}
