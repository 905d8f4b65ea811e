package app.monitor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect runs to carry out AppClickListener's click body.
 */
class AppClickListenerClosure extends AroundClosure {

    AppClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppClickListener.handleClick((AppClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
