/*
 * onClick builds a join point and hands a closure to ClickAspect. The wrapped listener is reached
 * only through invokeOriginal, so the action runs only if the advice invokes that closure.
 */
package app.monitor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener whose clicks are woven through ClickAspect: the aspect tracks the click
 * (ViewClickTracker), then runs the wrapped action through ViewActionTask.
 */
public class ViewActionAspect implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickPart;

    static {
        // The static part describing onClick's signature is built once for the class and reused by
        // every click.
        Factory factory = new Factory("ViewActionAspect.java", ViewActionAspect.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.monitor.ViewActionAspect", "android.view.View", "view", "", "void"), 30);
    }

    private final View.OnClickListener action;

    public ViewActionAspect(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        // The closure's array holds the listener, the view and the join point, in the order of
        // invokeOriginal's parameters.
        ClickAspect.aspectOf().onViewClick(new ViewActionTask(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    /**
     * Static so that the closure can reach the private action of the listener it carries.
     */
    static void invokeOriginal(ViewActionAspect listener, View view, JoinPoint joinPoint) {
        listener.action.onClick(view);
    }
}
