package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.monitor.StringDecoder;

public class DefaultVideoPlayer extends PlayerCallback
{
    public Context context;
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public MediaPlayer mediaPlayer;

    public String url;
    public int cacheLevel;

    public boolean muted = false;
    public boolean released = false;
    public int duration;

    public DefaultVideoPlayer(Context context)
    {
        this.context = context;
    }

    public final void createPlayer()
    {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
    }

    public final void prepareSource(SurfaceTexture texture)
    {
        StringBuilder message;
        try {
            if (mediaPlayer == null) {
                return;
            }
            
            if (cacheLevel > 0 && UrlUtils.isHttpUrl(url)) {
                Uri src = Uri.parse(url);
                if (src != null) {
                    String host = src.getHost();
                    if (!TextUtils.isEmpty(host) && NagaUtils.checkReflectionFlag(host)) {
                        url = UrlProxy.getInstance(context).getProxyUrl(url);
                    }
                }
            }

            message = new StringBuilder();
        } catch (Throwable e) {
            String.valueOf(e);
            return;
        }

        String prefix = StringDecoder.decode("");
        try {
            message.append(prefix).append(url).toString();
            mediaPlayer.setDataSource(url);

            mediaPlayer.setSurface(new Surface(texture));
            mediaPlayer.prepareAsync();

        } catch (Throwable e) {
            String.valueOf(e);
        }
    }

    public boolean isPlaying()
    {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }

        return false;
    }

    public void play()
    {
        if (mediaPlayer == null) {
            return;
        }

        if (!mediaPlayer.isPlaying()) {

            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);

            try {
                if (listener != null) {
                    listener.onVideoStart();
                }
            } catch (Throwable t) {

            }

            mediaPlayer.start();
        }
    }

    public void pause()
    {
        if (mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {

            stopProgress();

            try {
                if (listener != null) {
                    listener.onVideoPause();
                }
            } catch (Throwable t) {

            }

            mediaPlayer.pause();
        }
    }

    public int getDuration()
    {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }

        return 0;
    }

    public int getPosition()
    {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean mute) {
        if (mediaPlayer == null) {
            return;
        }

        muted = mute;

        if (muted) {
            mediaPlayer.setVolume(1f,1f);
        } else {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    public void release()
    {
        try {
            if (mediaPlayer != null) {

                stopProgress();

                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Throwable t) {
        }
    }

    public View getView()
    {
        return textureView == null ? new TextureView(context) : textureView;
    }
}
