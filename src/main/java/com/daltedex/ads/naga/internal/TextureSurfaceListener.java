/*
 * Ties a DefaultVideoPlayer to its TextureView's surface. When the surface appears, it stores the
 * surface on the player and prepares the source. When the surface is destroyed, it releases the
 * player. Size changes and frame updates are ignored.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/** Starts loading the video once its surface is there; releases the player when the surface goes. */
public class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
    public final DefaultVideoPlayer player;

    public TextureSurfaceListener(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        player.surfaceTexture = surface;
        player.prepareSource(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        player.release();
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
