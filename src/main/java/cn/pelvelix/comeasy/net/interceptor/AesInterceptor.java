/*
 * Adds client headers to outgoing OkHttp requests and AES-encrypts qualifying JSON POST bodies
 * before they continue down the chain. The headers and the new body go onto one builder made from
 * the original request, so the encrypted request keeps the added headers. The key and IV come from
 * EasyConstant, so later interceptors and the server receive only the ciphertext body.
 */
package cn.pelvelix.comeasy.net.interceptor;

import cn.pelvelix.comeasy.bean.EasyConstant;
import cn.pelvelix.comeasy.utils.UserInfoUtil;

import com.pelvelix.utils.AESUtil;
import com.pelvelix.utils.RomUtils;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class AesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException{
        Request originalRequest = chain.request();
        RequestBody originalRequestBody = originalRequest.body();
        Request.Builder builder = originalRequest.newBuilder();


        Set<String> names = originalRequest.headers().names();
        // The four headers are added only when the caller set no token header, so an explicit
        // token suppresses all four. A missing saved user sends an empty token.
        if(!names.contains("token")){
            builder.header("appChannelId", EasyConstant.INSTANCE.getAppChannelId());
            builder.header("dataChannelId", EasyConstant.INSTANCE.getDatachannelId());
            builder.header("deviceRom", RomUtils.getRomInfo().getName());
            builder.header("token", UserInfoUtil.INSTANCE.getSPUserInfo() != null ? UserInfoUtil.INSTANCE.getSPUserInfo().getToken() : "");

        }

        Request postEncryptRequest = null;
        if (originalRequestBody != null) {
            // The body is copied into a local buffer so its text can be read for encryption; the
            // buffer is cleared and closed afterwards whether or not encryption happened.
            Buffer requestBuffer = new Buffer();
            //将请求体写入requestBuffer
            originalRequestBody.writeTo(requestBuffer);
            // Only POST bodies with a positive length and a content type string exactly equal to
            // this value are encrypted. Any other body is forwarded unchanged.
            if ("POST".equals(originalRequest.method()) && originalRequestBody.contentLength() > 0 &&
                    "application/json; charset=utf-8".equals(originalRequestBody.contentType().toString())) {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                //获取原始的body,并进行加密
                String enJson = AESUtil.Encrypt(requestBuffer.readUtf8(), EasyConstant.INSTANCE.getAesKey(), EasyConstant.INSTANCE.getAesIv());
                RequestBody requestBody = RequestBody.create(enJson, mediaType);
                postEncryptRequest = builder.post(requestBody).build();
            }
            requestBuffer.clear();
            requestBuffer.close();
        }


        // Requests that were not encrypted still go out with the added headers, through
        // builder.build().
        return chain.proceed(postEncryptRequest == null ? builder.build() : postEncryptRequest);
    }
}
