package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.ju.cai.calendar.cn.network.ApiException;

final class ResultMapper<T, R> implements Mapper {
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public Object apply(Object o) {
        return mapResponse((ApiResponse) o);
    }

    public final Stream<T> mapResponse(ApiResponse<T> response) {
        Intrinsics.checkNotNull(response, StringDecoder.decode(""));
        String message;
        return response.getErrorCode() != 0
                ? Stream.error((Throwable) new ApiException(response.getErrorCode(),
                        (message = response.getResultMessage()) == null ? "" : message))
                : Stream.just((T) response.getData());
    }
}
