package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

public class SaveParamTask extends AroundClosure {

    public SaveParamTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PrefsManager.applyEditLong((PrefsManager) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
