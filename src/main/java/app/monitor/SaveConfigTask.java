package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

public class SaveConfigTask extends AroundClosure {

    public SaveConfigTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ConfigStore2.applyLongEditor((ConfigStore2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
