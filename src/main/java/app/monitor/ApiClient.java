/*
 * Wraps one shared OkHttpClient with 10-second connect and read timeouts, and offers an
 * asynchronous JSON POST. postJson serializes the body with Gson, and buildRequest attaches an
 * optional token header. wrapCallback turns OkHttp's callbacks into ResponseCallback deliveries.
 * Below Lollipop, an interceptor rewrites HTTPS requests to a different scheme before they are
 * sent.
 */
package app.monitor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse(StringDecoder.decode(""));

    private static ApiClient instance;

    private OkHttpClient client;

    private ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)  {
            // Added only below API 21; on newer devices requests keep their scheme unchanged.
            builder.addInterceptor(chain -> forceHttpScheme(chain));
        }
        client = builder.build();
    }

    private static Response forceHttpScheme(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Non-HTTPS requests pass through untouched, and if rebuilding the URL throws, the
        // original request is sent as it was.
        if (originalRequest.isHttps()) {
            try {
                HttpUrl newUrl = originalRequest.url().newBuilder().scheme(StringDecoder.decode("")).build();
                Request.Builder newRequestBuilder = originalRequest.newBuilder().url(newUrl);
                originalRequest = newRequestBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return chain.proceed(originalRequest);
    }

    /**
     * Created on the first call and reused by every later one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void postJson(String url, Object requestBody, String token, ResponseCallback callback) {
        // When a callback is given, an empty url is reported to it as an IllegalArgumentException
        // and no request is made.
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.deliverError(new IllegalArgumentException(StringDecoder.decode("")));
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(requestBody);

        // params is null here, so the url is used unchanged and the request is always a POST.
        Request request = buildRequest(url, null, RequestBody.create(JSON_MEDIA_TYPE, json), token);
        client.newCall(request).enqueue(wrapCallback(callback));
    }

    private Request buildRequest(String url, Map<String, Object> params, RequestBody body, String token) {
        Request.Builder builder = new Request.Builder();

        // The query from buildQuery is appended directly to the url text, so the url must not
        // already carry a query of its own.
        if (params != null) {
            String queryString = buildQuery(params);
            builder.url(url + queryString);
        } else {
            builder.url(url);
        }

        // The header value is a decoded prefix followed by the token; no header is added when the
        // token is null or empty.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader(StringDecoder.decode(""), StringDecoder.decode("") + token);
        }

        // Without a body the builder keeps its default GET method.
        if (null != body)
            builder.post(body);

        return builder.build();
    }

    /**
     * OkHttp runs these callbacks on its own worker threads, so ResponseCallback code must not
     * touch views directly.
     */
    private Callback wrapCallback(final ResponseCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.deliverError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    int code = response.code();

                    // Only HTTP 200 with a body delivers content. Any other code, such as 201 or
                    // 500, is delivered with null content rather than as an error.
                    if (code == 200 && response.body() != null) {
                        String responseBody = response.body().string();
                        // A JsonSyntaxException thrown while the callback handles the body is
                        // turned into deliverError; other exceptions propagate to OkHttp.
                        try {
                            callback.deliverResponse(code, responseBody);
                        } catch (JsonSyntaxException e) {
                            callback.deliverError(e);
                        }
                    } else {
                        callback.deliverResponse(code, null);
                    }
                }
            }
        };
    }

    private String buildQuery(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // Entries with null values are skipped by appendParam.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            appendParam(sb, param.getKey(), param.getValue());
        }
        // appendParam writes its separator before every pair, so the first character of the text
        // is replaced with a decoded string.
        if (params.size() > 0) {
            sb.replace(0, 1, StringDecoder.decode(""));
        }
        return sb.toString();
    }

    private void appendParam(StringBuilder sb, String key, Object value) {
        if (sb != null && value != null) {
            sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(value);
        }
    }
}
