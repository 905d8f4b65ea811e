package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

public class ConfigSyncTask extends AroundClosure {
    public ConfigSyncTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefStore2.applyEditString((PrefStore2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
