package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import org.aspectj.lang.ProceedingJoinPoint;

import android.content.DialogInterface;
import android.view.View;

import kotlin.TypeCastException;

import org.aspectj.lang.NoAspectBoundException;

public final class ClickAspect {
    public static ClickAspect instance = null;
    private static Throwable initFailureCause;

    static {
        try {
            createInstance();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    public static ClickAspect aspectOf() {
        ClickAspect aspect = instance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.cloud.autotrack.tracer.aspect.ClickAspect", initFailureCause);
        }
        return aspect;
    }

    private static void createInstance() {
        instance = new ClickAspect();
    }

    public final void onViewClick(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkParameterIsNotNull(joinPoint, StringDecoder.decode(""));
            Object[] args = joinPoint.getArgs();
            Intrinsics.checkExpressionValueIsNotNull(args, StringDecoder.decode(""));
            if (!(args.length == 0) && (joinPoint.getArgs()[0] instanceof View)) {
                ViewClickTracker viewClickTracker = ViewClickTracker.companion.getInstance();
                Object obj = joinPoint.getArgs()[0];
                if (obj == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                viewClickTracker.onViewClick((View) obj);
            }
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void onItemClick(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkParameterIsNotNull(joinPoint, StringDecoder.decode(""));
            if (joinPoint.getArgs().length > 1 && (joinPoint.getArgs()[1] instanceof View)) {
                ViewClickTracker viewClickTracker = ViewClickTracker.companion.getInstance();
                Object obj = joinPoint.getArgs()[1];
                if (obj == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                viewClickTracker.onViewClick((View) obj);
            }
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void onDialogClick(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkParameterIsNotNull(joinPoint, StringDecoder.decode(""));
            if (joinPoint.getArgs().length > 1 && (joinPoint.getArgs()[0] instanceof DialogInterface) && (joinPoint.getArgs()[1] instanceof Integer)) {
                ViewClickTracker viewClickTracker = ViewClickTracker.companion.getInstance();
                Object obj = joinPoint.getArgs()[0];
                if (obj == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                DialogInterface dialogInterface = (DialogInterface) obj;
                Object obj2 = joinPoint.getArgs()[1];
                if (obj2 == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                viewClickTracker.onDialogClick(dialogInterface, ((Integer) obj2).intValue());
            }
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void onItemSelected(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkParameterIsNotNull(joinPoint, StringDecoder.decode(""));
            if (joinPoint.getArgs().length > 1 && (joinPoint.getArgs()[1] instanceof View)) {
                ViewClickTracker viewClickTracker = ViewClickTracker.companion.getInstance();
                Object obj = joinPoint.getArgs()[1];
                if (obj == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                viewClickTracker.onViewClick((View) obj);
            }
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
