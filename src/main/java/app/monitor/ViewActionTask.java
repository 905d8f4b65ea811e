package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

public class ViewActionTask extends AroundClosure {

	public ViewActionTask(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
	      Object[] state = this.state;
	      ViewActionAspect.invokeOriginal((ViewActionAspect)state[0], (View)state[1], (JoinPoint)state[2]);
	      return null;
	}

}
