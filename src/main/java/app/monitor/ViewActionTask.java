package app.monitor;

import android.view.View;

public class ViewActionTask extends Closure {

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
