package app.monitor;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTransformer<T> implements Transformer<ApiResponse<T>, T> {
    @Override
    public Source<T> apply(Stream<ApiResponse<T>> upstream) {
        Intrinsics.checkNotNull(upstream, StringDecoder.decode(""));
        Stream<T> result = upstream.flatMap((Mapper) ResultMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return (Source<T>) result;
    }
}
