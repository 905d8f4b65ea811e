package com.daltedex.ads.naga.internal;

public class PlayerEventAdapter extends BasePlayerListener {

    public final AdVideoView host;

    public PlayerEventAdapter(AdVideoView host) {
        this.host = host;
    }

    @Override
    public void onPositionChanged(int pos) {
        host.updateProgress(0, pos);
    }

    @Override
    public void onPlayError(int errMsg, int errCode) {
        host.stopPlayback();
        if (AdVideoView.getHostView(host) instanceof VideoAdListener) {
            ((VideoAdListener) AdVideoView.getHostViewAlt(host)).onVideoError();
        }
    }

    @Override
    public void onVideoStart() {
        host.playerView.getController().setProgressVisibility(true);
        host.refreshState();
    }

    @Override
    public void onVideoComplete() {
        host.setCompleted(true);
    }
    @Override
    public void onVideoPause() {
        host.refreshState();
    }

    @Override
    public void onProgressUpdate(int current, int max) {
        host.updateProgress(current, max);
    }
}
