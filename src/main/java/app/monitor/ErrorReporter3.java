package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.c;

class ErrorReporter3 extends BaseReporter {

    ErrorReporter3(Context context, ActivityTracker5 activityTracker, SessionProvider eventSource) {
        super(c.b, context, activityTracker, eventSource);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        report = super.fillReport(report);

        report.putValue(StringDecoder.decode(""), 1);
        report.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
        fillExtraFields(report);

        final CommonParams session = CommonParams.create(context);
        session.setParams(AppContext.getSdkCore().getParams());
        session.setDeviceId(AppContext.getCache().loadId());
        session.setUserId(reportConfig.getUserId());

        report.putSession(session);

        ReportUtils.appendCrashInfo(report, session, crashConfig);
        return report;
    }
}
