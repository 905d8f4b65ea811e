package com.daltedex.ads.naga.internal;

import android.view.View;

/** The controls laid over an ad video: play, pause, replay, sound, loading and progress. */
public interface VideoController {
    View getControllerView();

    View getPlayButton();

    void setControllerListener(ControlListener listener);

    void setControllerVisibility(boolean visible);

    void setPlayButtonVisibility(boolean visible);

    void setPauseButtonVisibility(boolean visible);

    void setReplayButtonVisibility(boolean visible);

    void setProgressVisibility(boolean visible);

    void setLoadingVisibility(boolean visible);

    void setSoundEnabled(boolean enabled);

    void updateBuffer(int position, int duration);

    void onComplete();
}
