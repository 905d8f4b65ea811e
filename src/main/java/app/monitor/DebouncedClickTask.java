package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

public class DebouncedClickTask extends AroundClosure {
	 public DebouncedClickTask(Object[] stateObj) {
		super(stateObj);
	}

	@Override
	public Object run(Object... argObj) {
		Object[] state = (Object[])this.state;

        DebouncingClickListener listener = (DebouncingClickListener)state[0];
        View view = (View)state[1];

        JoinPoint joinPoint = (JoinPoint) state[2];
        DebouncingClickListener.onClickBody(listener, view, joinPoint);

        return null;
	}

}
