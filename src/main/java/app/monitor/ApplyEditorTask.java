package app.monitor;

import android.content.SharedPreferences;

public class ApplyEditorTask extends ClosureBase {
    public ApplyEditorTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PrefsStore store = (PrefsStore) this.state[0];
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.state[1];
        WovenJoinPoint joinPoint = (WovenJoinPoint) this.state[2];
        PrefsStore.applyEditor(store, editor, joinPoint);
        return null;
    }
}
