package app.monitor;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import android.content.Context;

import com.daltedex.business.bbase;

final class ActivityLoadCallback implements MaterialLoader.LoadCallback {
    final String activityName;
    final String pageType;

    @Override
    public final void onSuccess() {
        ExposureManager.trackOnce(PageVisitTracker.AppInfoProvider.INSTANCE, new ExposureListener() {
            @Override
            public void onExposureStarted() {
                PageVisitTracker.setActivityEnterPending(PageVisitTracker.INSTANCE, false);
                bbase.log(StringDecoder.decode(""));

                PrefsHelper.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                        TuplesKt.to(StringDecoder.decode(""), activityName),
                        TuplesKt.to(StringDecoder.decode(""), pageType)
                ));
            }

            @Override
            public void onExposureLogged(String str) {
                PageVisitTracker.setActivityEnterPending(PageVisitTracker.INSTANCE, false);
                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                        TuplesKt.to(StringDecoder.decode(""), activityName),
                        TuplesKt.to(StringDecoder.decode(""), pageType),
                        TuplesKt.to(StringDecoder.decode(""), str == null ? "" : str)
                ));
            }

            @Override
            public void onExposureEnded() {
                PageVisitTracker.setActivityEnterPending(PageVisitTracker.INSTANCE, false);
                MaterialLoader.release((Context) bbase.getApp());
                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                        TuplesKt.to(StringDecoder.decode(""), activityName),
                        TuplesKt.to(StringDecoder.decode(""), pageType),
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""))
                ));
            }
        });
    }

    ActivityLoadCallback(String str, String str2) {
        this.activityName = str;
        this.pageType = str2;
    }
}
