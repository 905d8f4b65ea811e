package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.core.view.video.VideoView;

public class AdVideoView extends RewardVideoOverlay
{

    public AdVideoView( Context context )
    {
        super( context );
    }

    public static AdContainer containerOf( AdVideoView view )
    {
        return view.container;
    }

    public static AdContainer hostOf( AdVideoView view )
    {
        return view.container;
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public void setData( MediaConfig config )
    {
        super.setData( config );
        videoView = ( new VideoView( context ) )
                .setListener( new AdVideoListener( this ) )
                .setExtras( mediaConfig.creative.extras )
                .bind( controller )
                .setOffsetY( mediaConfig.settings.offsetY )
                .build();
        FrameLayout.LayoutParams
                params = new FrameLayout.LayoutParams( -1, -1 );
        params.gravity = Gravity.CENTER;
        this.addView( videoView, params );
        this.setBackgroundColor( Color.BLACK );
        buildLayout();
    }


}
