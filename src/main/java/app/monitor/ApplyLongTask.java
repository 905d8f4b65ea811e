package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

/**
 * Runs the deferred apply of {@link SPUtils#putLong4}.
 */
public class ApplyLongTask extends AroundClosure {

    public ApplyLongTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SPUtils.applyEdit((SPUtils) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
