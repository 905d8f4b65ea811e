package app.monitor;

import android.content.SharedPreferences;

/**
 * Runs the deferred apply of {@link SPUtils#putLong4}.
 */
public class ApplyLongTask extends BaseTask {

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
