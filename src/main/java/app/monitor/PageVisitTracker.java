package app.monitor;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.func.apptracer.PageType;

public final class PageVisitTracker {
    private static final String lastPageTimeKey = StringDecoder.decode("");
    private static final String lastActivityTimeKey = StringDecoder.decode("");

    private static boolean pageEnterPending;
    private static boolean activityEnterPending;


    public static final PageVisitTracker INSTANCE;

    public static final void setPageEnterPending(PageVisitTracker tracker, boolean pending) {
        pageEnterPending = pending;
    }

    public static final void setActivityEnterPending(PageVisitTracker tracker, boolean pending) {
        activityEnterPending = pending;
    }

    public static final class AppInfoProvider extends InfoProvider {
        public static final AppInfoProvider INSTANCE;

        @Override
        public Context getContext() {
            Application application = bbase.getApp();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            return application;
        }

        @Override
        public String getHost() {
            String host2 = ServerUrls.getHost2();
            Intrinsics.checkNotNullExpressionValue(host2, StringDecoder.decode(""));
            return host2;
        }

        @Override
        public String getVersion() {
            String version = bbase.getVersion();
            Intrinsics.checkNotNullExpressionValue(version, StringDecoder.decode(""));
            return version;
        }

        @Override
        public String getBuild() {
            String build = bbase.getBuild();
            Intrinsics.checkNotNullExpressionValue(build, StringDecoder.decode(""));
            return build;
        }

        @Override
        public String getOsInfo() {
            String osInfo = bbase.getOsInfo();
            Intrinsics.checkNotNullExpressionValue(osInfo, StringDecoder.decode(""));
            return osInfo;
        }

        @Override
        public String getChannel() {
            ChannelInfo of = ChannelInfo.of(bbase.getApp());
            Intrinsics.checkNotNullExpressionValue(of, StringDecoder.decode(""));
            String channel = of.getChannel();
            if (channel == null) {
                channel = super.getChannel();
                Intrinsics.checkNotNullExpressionValue(channel, StringDecoder.decode(""));
            }
            return channel;
        }

        @Override
        public String getExtra() {
            return "";
        }

        private AppInfoProvider() {
        }

        static {
            AppInfoProvider appInfoProvider = new AppInfoProvider();
            INSTANCE = appInfoProvider;
        }
    }

    public final void onPageEnter(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (pageEnterPending) {
            return;
        }

        long j = PrefsHelper.getInstance().getLong(lastPageTimeKey, 0L);
        if (Math.abs(System.currentTimeMillis() - j) < 300000 && DateUtils.isToday(j)) {
            bbase.log(StringDecoder.decode(""));
            return;
        }
        pageEnterPending = true;

        String type = PageType.getPageType(str, PageType.activity);

        bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                TuplesKt.to(StringDecoder.decode(""), str),
                TuplesKt.to(StringDecoder.decode(""), type)
        ));

        MaterialLoader.load(new PageLoadCallback(str, type));
    }

    public final void onActivityEnter(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (activityEnterPending) {
            return;
        }

        String type = PageType.getPageType(str, PageType.activity);
        if (!Intrinsics.areEqual(PageType.activity.name(), type)) {
            return;
        }

        long j = PrefsHelper.getInstance().getLong(lastActivityTimeKey, 0L);
        if (Math.abs(System.currentTimeMillis() - j) < 300000 && DateUtils.isToday(j)) {
            bbase.log(StringDecoder.decode(""));
            return;
        }
        activityEnterPending = true;

        bbase.getUsageRecorder().record(StringDecoder.decode(""), MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode("")),
                TuplesKt.to(StringDecoder.decode(""), str),
                TuplesKt.to(StringDecoder.decode(""), type)
        ));

        MaterialLoader.load(new ActivityLoadCallback(str, type));
    }

    private PageVisitTracker() {
    }

    static {
        PageVisitTracker pageVisitTracker = new PageVisitTracker();
        INSTANCE = pageVisitTracker;
    }
}
