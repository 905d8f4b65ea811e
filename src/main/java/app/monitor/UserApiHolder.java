package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.ju.cai.calendar.cn.network.apis.UserApi;

public final class UserApiHolder {
    public static final UserApiHolder INSTANCE = new UserApiHolder();

    private UserApiHolder() {
    }

    public final UserApi getUserApi() {
        Object t = NetworkClient.INSTANCE.getRetrofit().create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(t, StringDecoder.decode(""));
        return (UserApi) t;
    }
}
