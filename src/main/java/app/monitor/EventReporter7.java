package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.c;

class EventReporter7 extends BaseReporter {

    EventReporter7(Context context, ActivityTracker5 activityTracker, SessionProvider eventSource) {
        super(c.d, context, activityTracker, eventSource);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        report = super.fillReport(report);

        final CommonParams session = CommonParams.create(context);
        session.setParams(AppContext.getSdkCore().getParams());
        session.setDeviceId(AppContext.getCache().loadId());
        session.setUserId(reportConfig.getUserId());

        report.putSession(session);
        report.putValue(StringDecoder.decode(""), ProcessChecker.getProcessName(context));
        ReportUtils.appendCrashInfo(report, session, crashConfig);
        return report;
    }
}
