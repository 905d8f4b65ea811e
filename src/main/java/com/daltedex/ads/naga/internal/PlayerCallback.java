package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

import com.daltedex.ads.naga.core.view.video.VideoView;

/**
 * What a player tells while it plays: every second the position goes to its listener and its
 * video view (which reports the quartiles), until the progress is stopped.
 */
public abstract class PlayerCallback implements VideoPlayer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BasePlayerListener listener;
    public VideoView videoView;
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int position = getPosition();
            int duration = getDuration();
            if (listener != null) {
                listener.onProgressUpdate(position, duration);
            }
            if (videoView != null) {
                videoView.onBufferUpdate(position, duration);
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public abstract int getDuration();

    public abstract int getPosition();

    public void stopProgress() {
        handler.removeCallbacks(progressRunnable);
    }
}
