package app.monitor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Adds the app's locale to each push API request. */
class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", AppInfo.getLocale())
                .build());
    }
}
