package app.monitor;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import android.content.Context;

import com.daltedex.business.bbase;

final class PageLoadCallback implements MaterialLoader.LoadCallback {
    final String pageName;
    final String pageType;

    @Override
    public final void onSuccess() {
        ExposureManager.track(PageVisitTracker.AppInfoProvider.INSTANCE, new ExposureListener() {
            @Override
            public void onExposureStarted() {
                PageVisitTracker.setPageEnterPending(PageVisitTracker.INSTANCE, false);
                bbase.log(StringDecoder.decode(""));

                PrefsHelper.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                        TuplesKt.to(StringDecoder.decode(""), pageName),
                        TuplesKt.to(StringDecoder.decode(""), pageType)
                ));
            }

            @Override
            public void onExposureLogged(String str) {
                PageVisitTracker.setPageEnterPending(PageVisitTracker.INSTANCE, false);

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                        TuplesKt.to(StringDecoder.decode(""), pageName),
                        TuplesKt.to(StringDecoder.decode(""), pageType),
                        TuplesKt.to(StringDecoder.decode(""), str == null ? "" : str)
                ));
            }

            @Override
            public void onExposureEnded() {
                PageVisitTracker.setPageEnterPending(PageVisitTracker.INSTANCE, false);
                MaterialLoader.release((Context) bbase.getApp());

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                        TuplesKt.to(StringDecoder.decode(""), pageName),
                        TuplesKt.to(StringDecoder.decode(""), pageType),
                        TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""))
                ));
            }
        });
    }

    PageLoadCallback(String str, String str2) {
        this.pageName = str;
        this.pageType = str2;
    }
}
