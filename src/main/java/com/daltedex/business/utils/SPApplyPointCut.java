package com.daltedex.business.utils;

import android.content.SharedPreferences;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The aspect around {@code SharedPreferences.Editor.apply()}: instead of apply(), whose pending
 * disk write the main thread waits for when a screen pauses or stops (a source of ANRs), the
 * edit is committed on one background writer thread, in the order the edits were made.
 */
public class SPApplyPointCut {

    private static final SPApplyPointCut INSTANCE = new SPApplyPointCut();

    private final ExecutorService writer = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sp-apply");
        thread.setDaemon(true);
        return thread;
    });

    public static SPApplyPointCut aspectOf() {
        return INSTANCE;
    }

    public Object noWaitAnr(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        if (target instanceof SharedPreferences.Editor) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
            writer.execute(editor::commit);
            return null;
        }
        return joinPoint.proceed();
    }
}
