package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

import com.ss.android.common.applog.AppLog;

public class AppLogTask extends AroundClosure {
    public AppLogTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppLog.ccc((AppLog)state[0], (SharedPreferences.Editor)state[1], (JoinPoint)state[2]);
        return null;
    }
}
