package app.monitor;

/** Told when a chunk has been split: the end offset of its first child and the bytes that child keeps. */
public interface ChunkSplitListener {
    void onSplit(long endOffset, long length);
}
