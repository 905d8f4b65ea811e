package app.monitor;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-closure of ConfigStore2.putInt's woven apply(). */
public class PutIntApplyClosure extends AroundClosure {
    public PutIntApplyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfigStore2.applyIntEditor((ConfigStore2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
