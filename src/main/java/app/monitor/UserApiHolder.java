package app.monitor;

import com.ju.cai.calendar.cn.network.apis.UserApi;

public final class UserApiHolder {
    public static final UserApiHolder INSTANCE = new UserApiHolder();

    private UserApiHolder() {
    }

    public final UserApi getUserApi() {
        Object t = NetworkClient.INSTANCE.getRetrofit().create(UserApi.class);
        Checks.checkNotNullResult(t, StringDecoder.decode(""));
        return (UserApi) t;
    }
}
