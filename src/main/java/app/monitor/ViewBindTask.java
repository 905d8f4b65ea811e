package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

import app.prefcache.ClickHost$1;

public class ViewBindTask extends AroundClosure {
    public ViewBindTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ClickHost$1.aroundBody((ClickHost$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
