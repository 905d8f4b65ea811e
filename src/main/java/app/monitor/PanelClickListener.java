package app.monitor;

import android.view.View;

import java.util.List;

import kotlin.TypeCastException;

final class PanelClickListener implements View.OnClickListener {

    private static Callback2.Part pointcut = null;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        JoinPointFactory factory = new JoinPointFactory("DebugViewController.kt", PanelClickListener.class);
        pointcut = factory.makeJP("method-execution",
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
        Callback2 linkClosureAndJoinPoint = JoinPointFactory.makeJP(pointcut, this, this, view);
        onClickAdvice(this, view, linkClosureAndJoinPoint,
                ClickAspect.aspectOf(), (AdviceJoinPoint) linkClosureAndJoinPoint);
    }

    private static final void onClickAdvice(final PanelClickListener listener, View view,
                                            Callback2 joinPoint, ClickAspect aspect, AdviceJoinPoint joinPoint2) {
        Checks.checkParameterIsNotNull(joinPoint2, StringDecoder.decode(""));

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
            Checks.throwNpe();
        }
        for (DebugItem item : (List<DebugItem>) itemList) {
            item.refresh();
        }
    }
}
