package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.ju.cai.calendar.cn.network.ApiException;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ResultMapper<T, R> implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public Object apply(Object o) {
        return mapResponse((ApiResponse) o);
    }

    public final Observable<T> mapResponse(ApiResponse<T> response) {
        Intrinsics.checkNotNull(response, StringDecoder.decode(""));
        String message;
        return response.getErrorCode() != 0
                ? Observable.error((Throwable) new ApiException(response.getErrorCode(),
                        (message = response.getResultMessage()) == null ? "" : message))
                : Observable.just((T) response.getData());
    }
}
