package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

public class ApplyEditorTask extends AroundClosure {
    public ApplyEditorTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PrefsStore store = (PrefsStore) this.state[0];
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        PrefsStore.applyEditor(store, editor, joinPoint);
        return null;
    }
}
