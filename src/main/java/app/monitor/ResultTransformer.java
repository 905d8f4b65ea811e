package app.monitor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResultTransformer<T> implements ObservableTransformer<ApiResponse<T>, T> {
    @Override
    public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
        Intrinsics.checkNotNull(upstream, StringDecoder.decode(""));
        Observable<T> result = upstream.flatMap((Function) ResultMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return (ObservableSource<T>) result;
    }
}
