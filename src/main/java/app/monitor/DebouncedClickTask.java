package app.monitor;

import android.view.View;

public class DebouncedClickTask extends ClosureBase {
	 public DebouncedClickTask(Object[] stateObj) {
		super(stateObj);
	}

	@Override
	public Object run(Object... argObj) {
		Object[] state = (Object[])this.state;

        DebouncingClickListener listener = (DebouncingClickListener)state[0];
        View view = (View)state[1];

        Callback2 joinPoint = (Callback2) state[2];
        DebouncingClickListener.onClickBody(listener, view, joinPoint);

        return null;
	}

}
