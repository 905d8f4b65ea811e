package app.monitor;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * One exposure of a view, as ExposureTracker measures it: the times (elapsed milliseconds since the
 * session began) of its exposures, pauses and visible moments, the view's size and place, and the
 * device state when it started.
 */
public class ExposureSession {
    public String key;
    public int viewType;
    public int id;
    public int position;
    public long startedAt;
    public long resumedAt;
    public long accumulated;
    public long lastExposed;
    public long firstExposure;
    public long endTime;
    public int viewWidth;
    public int viewHeight;
    public int viewX;
    public int viewY;
    public String location;
    public boolean viewShown;
    public boolean optedIn;
    public boolean keyguardLocked;
    public boolean powerInteractive;
    public boolean charging;
    public int exposureCount;
    public int exposureStatus;
    public String calcInfo;
    public float calcValue;
    public String endReason;
    public ArrayList<Long> exposureTimes = new ArrayList<>();
    public ArrayList<Long> pauseTimes = new ArrayList<>();
    public ArrayList<Long> visibleTimes = new ArrayList<>();

    public static ExposureSession create(ExposureConfig config) {
        ExposureSession session = new ExposureSession();
        session.key = config.key;
        session.viewType = config.source;
        session.startedAt = SystemClock.elapsedRealtime();
        session.resumedAt = System.currentTimeMillis();
        return session;
    }

    @Override
    public String toString() {
        return key + " " + position + " count " + exposureCount + " status " + exposureStatus
                + " exposures " + exposureTimes + " pauses " + pauseTimes;
    }
}
