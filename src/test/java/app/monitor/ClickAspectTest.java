package app.monitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickAspectTest {

    /** A woven onClick(View) before AppState.init: ViewClickTracker skips it, the listener's own body still runs. */
    @Test
    public void wovenClickBeforeInitRunsListenerBodyOnly() {
        View view = new View(RuntimeEnvironment.getApplication());
        View[] clicked = new View[1];
        Factory factory = new Factory("ClickAspectTest.java", ClickAspectTest.class);
        JoinPoint.StaticPart onClick = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "android.view.View$OnClickListener", "android.view.View", "v", "", "void"), 1);
        JoinPoint call = Factory.makeJP(onClick, this, this, view);
        AroundClosure body = new AroundClosure(new Object[]{view, call}) {
            @Override
            public Object run(Object[] state) {
                clicked[0] = (View) state[0];
                return null;
            }
        };
        ProceedingJoinPoint joinPoint = body.linkClosureAndJoinPoint(0x1110);
        ClickAspect.aspectOf().onViewClick(joinPoint);

        assertSame(view, clicked[0]);
        assertFalse(AppState.isInitialized());
    }
}
