package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import java.util.List;

import kotlin.TypeCastException;

final class PanelClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart pointcut = null;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("DebugViewController.kt", PanelClickListener.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick",
                        "com.cloud.autotrack.debugView.DebugViewController$showControlView$1",
                        "android.view.View", "it", "", "void"), 96);
    }

    final DebugPanelController owner;

    PanelClickListener(DebugPanelController controller) {
        super();
        this.owner = controller;
    }


    @Override
    public final void onClick(View view) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(pointcut, this, this, view);
        onClickAdvice(this, view, linkClosureAndJoinPoint,
                ClickAspect.aspectOf(), (JoinPoint) linkClosureAndJoinPoint);
    }

    private static final void onClickAdvice(final PanelClickListener listener, View view,
                                            JoinPoint joinPoint, ClickAspect aspect, JoinPoint joinPoint2) {
        Intrinsics.checkParameterIsNotNull(joinPoint2, StringDecoder.decode(""));

        if ((joinPoint2.getArgs().length == 0 ? false : true) && (joinPoint2.getArgs()[0] instanceof View)) {
            ViewClickTracker tracker = ViewClickTracker.companion.getInstance();
            Object p0 = joinPoint2.getArgs()[0];
            if (p0 == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            tracker.onViewClick((View) p0);
        }

        List itemList = DebugPanelController.getItemList(listener.owner);
        if (itemList == null) {
            Intrinsics.throwNpe();
        }
        for (DebugItem item : (List<DebugItem>) itemList) {
            item.refresh();
        }
    }
}
