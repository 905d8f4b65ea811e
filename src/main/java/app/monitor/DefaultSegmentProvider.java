package app.monitor;

/** A statistics callback that also names the extra statuses whose statistics it wants (DownloadController2). */
public abstract class DefaultSegmentProvider implements IJsonCallback {
    public abstract int[] getSegments();
}
