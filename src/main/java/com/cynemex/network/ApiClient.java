package com.cynemex.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's one Retrofit: RxJava calls, the signed-in token on each request, and replies unwrapped from the
 * server's envelope {"code", "msg", "data"}: data when the code is OK, else a RequestError(code, msg).
 */
public final class ApiClient {
    public static final int OK = 200;
    public static final String TOKEN_HEADER = "token";

    private ApiClient() {
    }

    /** token: gives the signed-in token at each request, or null. */
    public static Retrofit create(String baseUrl, Supplier<String> token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read on every request, so a sign-in or sign-out after the client is built
                    // takes effect at once. Null sends the request without the header.
                    String current = token.get();
                    return chain.proceed(current == null ? request
                            : request.newBuilder().header(TOKEN_HEADER, current).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new EnvelopeConverterFactory())
                .build();
    }

    /**
     * Used for every reply type, so each endpoint must answer in the envelope.
     */
    static final class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                // An envelope with no "code" reads as 0, which is not OK, so it is thrown as a
                // RequestError.
                JSONObject envelope = JSON.parseObject(body.string());
                int code = envelope.getIntValue("code");
                if (code != OK) {
                    throw new RequestError(code, envelope.getString("msg"));
                }
                Object data = envelope.get("data");
                // The data is written back to JSON and parsed again as the declared type. A
                // missing or null data gives null.
                return data == null ? null : JSON.parseObject(JSON.toJSONString(data), type);
            };
        }
    }
}
