package com.daltedex.ads.naga.internal;

/**
 * A listener for the tracking events and urls of an ad view.
 */
public interface TrackingListener {

    /**
     * Set the fullscreen state of the view in which this listener is applied.
     *
     * @param fullscreen The fullscreen state
     */
    void setFullscreen(boolean fullscreen);

    /**
     * Set the muted state of the view in which this listener is applied.
     *
     * @param muted The muted state
     */
    void setMuted(boolean muted);

    boolean hasEvent(String event);

    void notifyEvent(String event);

    void notifyUrl(String url);

    void setAdditionTracking(TrackingParams additionTracking);
}
