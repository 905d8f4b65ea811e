package app.monitor;

public final class ResultTransformer<T> implements Transformer<ApiResponse<T>, T> {
    @Override
    public Source<T> apply(Stream<ApiResponse<T>> upstream) {
        Checks.checkNotNull(upstream, StringDecoder.decode(""));
        Stream<T> result = upstream.flatMap((Mapper) ResultMapper.INSTANCE);
        Checks.checkNotNullResult(result, StringDecoder.decode(""));
        return (Source<T>) result;
    }
}
