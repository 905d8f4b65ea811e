package app.monitor;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure of ConfigStore2.putLong's woven apply(). */
public class PutLongApplyClosure extends AroundClosure {
    public PutLongApplyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfigStore2.applyLongEditor((ConfigStore2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
