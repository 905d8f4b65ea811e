package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.c;

@Deprecated
class DeprecatedReporter extends BaseReporter {
    DeprecatedReporter(Context context, ActivityTracker5 activityTracker, SessionProvider eventSource) {
        super(c.h, context, activityTracker, eventSource);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        report = super.fillReport(report);
        final CommonParams session = CommonParams.create(context);
        session.setParams(AppContext.getSdkCore().getParams());
        session.setDeviceId(AppContext.getCache().loadId());
        session.setUserId(reportConfig.getUserId());

        report.putSession(session);
        return report;
    }
}
