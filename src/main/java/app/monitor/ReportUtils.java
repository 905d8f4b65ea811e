package app.monitor;

import com.bytedance.tea.crash.c;

/** Adds the crash type and the header's device id to a report. */
final class ReportUtils {

    private ReportUtils() {
    }

    static void appendCrashInfo(CrashReport report, Session session, c type) {
        report.putValue("crash_type", type.a());
        report.putValue("device_id", session.getId().opt("device_id"));
    }
}
