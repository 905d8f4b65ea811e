package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

public class EndCardListener implements Callback2.OnCompleteListener
{
    public final EndCardView view;

    public EndCardListener( EndCardView view )
    {
        this.view = view;
    }


    @Override
    public void onComplete()
    {
        EndCardView.setElapsedTime( view, System.currentTimeMillis() );
    }
}
