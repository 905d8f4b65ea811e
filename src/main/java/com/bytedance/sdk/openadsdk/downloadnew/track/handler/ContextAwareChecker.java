package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AppManagerHolder;

import app.monitor.SupportCheck;

import java.lang.ref.WeakReference;

/**
 * 上下文感知检查器
 * Answers the support check from the SDK's global settings.
 *
 * <p>Holds a weak reference to the context to avoid leaking the host
 * activity or application context.
 */
public class ContextAwareChecker implements SupportCheck {

    /** Weak reference to the context used during construction. */
    private final WeakReference<Context> contextRef;

    /**
     * Creates a new checker bound to the given context.
     *
     * @param context any valid context (activity or application)
     */
    public ContextAwareChecker(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Performs the check.
     *
     * @return the value reported by the SDK's global settings
     */
    @Override
    public boolean isSupported() {
        return AppManagerHolder.getInstance().isFeatureEnabled();
    }
}
