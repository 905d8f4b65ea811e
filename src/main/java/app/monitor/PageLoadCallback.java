package app.monitor;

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

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapFactory.of(
                        PairFactory.of(StringDecoder.decode(""), StringDecoder.decode("")),
                        PairFactory.of(StringDecoder.decode(""), pageName),
                        PairFactory.of(StringDecoder.decode(""), pageType)
                ));
            }

            @Override
            public void onExposureLogged(String str) {
                PageVisitTracker.setPageEnterPending(PageVisitTracker.INSTANCE, false);

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapFactory.of(
                        PairFactory.of(StringDecoder.decode(""), StringDecoder.decode("")),
                        PairFactory.of(StringDecoder.decode(""), pageName),
                        PairFactory.of(StringDecoder.decode(""), pageType),
                        PairFactory.of(StringDecoder.decode(""), str == null ? "" : str)
                ));
            }

            @Override
            public void onExposureEnded() {
                PageVisitTracker.setPageEnterPending(PageVisitTracker.INSTANCE, false);
                MaterialLoader.release((Context) bbase.getApp());

                bbase.getUsageRecorder().record(StringDecoder.decode(""), MapFactory.of(
                        PairFactory.of(StringDecoder.decode(""), StringDecoder.decode("")),
                        PairFactory.of(StringDecoder.decode(""), pageName),
                        PairFactory.of(StringDecoder.decode(""), pageType),
                        PairFactory.of(StringDecoder.decode(""), StringDecoder.decode(""))
                ));
            }
        });
    }

    PageLoadCallback(String str, String str2) {
        this.pageName = str;
        this.pageType = str2;
    }
}
