/*
 * AspectJ around closure: run ignores its arguments and passes the editor and join point captured
 * in its state, in that order, to EncryptedPoster.applyDecrement.
 */
package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;

/** The woven closure of EncryptedPoster's counter decrement: applies the editor. */
public class ApplyDecrementTask extends AroundClosure {
	public ApplyDecrementTask(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		EncryptedPoster.applyDecrement((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
		return null;
	}
}
