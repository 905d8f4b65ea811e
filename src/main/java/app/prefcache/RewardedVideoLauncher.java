/*
 * launch hands the ad over through the static pending field rather than through the intent.
 * onCreate takes the ad and clears the field, so each launch serves one screen. Exposure is
 * reported after the video view is set as content. On destroy a dismiss is reported only when the
 * ad's listener is a RewardListenerAdapter holding a listener.
 */
package app.prefcache;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.internal.AdInfo;
import com.daltedex.ads.naga.internal.RewardListenerAdapter;

/**
 * The rewarded video's screen: plays the ad's video full screen in the SDK's video view, reports the ad shown
 * when it opens and dismissed when it closes.
 */
public class RewardedVideoLauncher extends Activity {
    /**
     * Set by launch and cleared by onCreate, so a screen recreated later finds it null and
     * finishes at once.
     */
    static AdInfo pending;

    public AdInfo ad;

    public static void launch(Activity activity, AdInfo ad) {
        pending = ad;
        activity.startActivity(new Intent(activity, RewardedVideoLauncher.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pending;
        // Cleared at once, so a later launch cannot pick up this ad and the static field does not
        // keep it.
        pending = null;
        if (ad == null) {
            finish();
            return;
        }
        VideoView video = new VideoView(this);
        video.setAdInfo(ad);
        // The video URL is resolved only when the creative's extras exist; otherwise the view gets
        // only setAdInfo.
        if (ad.mediaConfig != null && ad.mediaConfig.creative != null && ad.mediaConfig.creative.extras != null) {
            video.setVideoInfo(ad.mediaConfig.creative.extras).resolveVideoUrl();
        }
        setContentView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (ad.adListener != null) {
            ad.adListener.notifyExposed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ad is null after the early finish, so a screen that had no ad reports no dismiss.
        if (ad != null && ad.adListener instanceof RewardListenerAdapter
                && ((RewardListenerAdapter) ad.adListener).listener != null) {
            ((RewardListenerAdapter) ad.adListener).listener.onAdDismiss();
        }
    }
}
