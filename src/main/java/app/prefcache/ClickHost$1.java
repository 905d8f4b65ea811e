package app.prefcache;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import app.monitor.ClickAspect;
import app.monitor.ViewBindTask;

/**
 * A click listener whose body runs through ClickAspect's around advice, as {@link ViewBindTask} runs it.
 * Nothing in the first commit tells what the click does beyond being tracked, so its body is empty.
 */
public class ClickHost$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("ClickHost.java", ClickHost$1.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.prefcache.ClickHost$1", "android.view.View", "view", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        ClickAspect.aspectOf().onViewClick(new ViewBindTask(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    public static final void aroundBody(ClickHost$1 listener, View view, JoinPoint joinPoint) {
    }
}
