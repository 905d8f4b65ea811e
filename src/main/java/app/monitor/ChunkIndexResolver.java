package app.monitor;

public interface ChunkIndexResolver {
    int resolveIndex(long bufferOffset);
}
