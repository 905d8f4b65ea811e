package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

public class ApplyEditorTask2 extends AroundClosure {
	public ApplyEditorTask2(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		EncryptedPoster.applyIncrement((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
		return null;
	}
}
