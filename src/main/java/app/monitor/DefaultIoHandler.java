package app.monitor;

/** Default chunk policy: a download runs as one chunk whatever its size. */
public class DefaultIoHandler implements ChunkIndexResolver {
    @Override
    public int resolveIndex(long bufferOffset) {
        return 1;
    }
}
