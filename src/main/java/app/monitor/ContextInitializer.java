/*
 * init builds the single instance once under a lock, and getInstance returns null until then. All
 * three reporters share one activity tracker and one session id.
 */
package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.c;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/** Builds the reporters of each crash type once, and fills a report through the one of its type. */
final class ContextInitializer {
    /**
     * volatile lets getInstance read the instance without taking the lock that init holds.
     */
    private static volatile ContextInitializer instance;

    private final Map<c, BaseReporter> reporters = new EnumMap<>(c.class);

    private ContextInitializer(Context context) {
        ActivityTracker5 activityTracker = new ActivityTracker5(context);
        // The random id is made once per instance, so every report filled through it carries the
        // same session id.
        final String sessionId = UUID.randomUUID().toString();
        SessionProvider session = new SessionProvider() {
            @Override
            public String getSessionId() {
                return sessionId;
            }
        };
        reporters.put(c.b, new ErrorReporter3(context, activityTracker, session));
        reporters.put(c.d, new EventReporter7(context, activityTracker, session));
        reporters.put(c.h, new DeprecatedReporter(context, activityTracker, session));
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ContextInitializer(context);
        }
    }

    static ContextInitializer getInstance() {
        return instance;
    }

    CrashReport process(c type, CrashReport report) {
        // A type with no reporter gets null from the map, so this call throws
        // NullPointerException.
        return reporters.get(type).fillReport(report);
    }
}
