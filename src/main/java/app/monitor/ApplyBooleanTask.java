package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

/**
 * Runs the deferred apply of {@link SPUtils#putBoolean2}.
 */
public class ApplyBooleanTask extends AroundClosure {

    public ApplyBooleanTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SPUtils.applyEdit2((SPUtils) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
