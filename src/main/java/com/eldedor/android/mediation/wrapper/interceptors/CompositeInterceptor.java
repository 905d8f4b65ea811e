/*
 * Combines several interceptors into one. canImpression asks each member in the order it was added
 * and returns the first status that differs from CHECK_SHOW_STATUS_SUCCESS. impression and
 * opportunity are passed on to every member.
 */
package com.eldedor.android.mediation.wrapper.interceptors;

import com.eldedor.android.mediation.wrapper.Interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks each interceptor in turn: the first that refuses gives the reason.
 */
public class CompositeInterceptor implements Interceptor {
    /**
     * A copy-on-write list, so add, remove or addAll during a loop does not throw; each loop sees
     * the members as they were when it began.
     */
    private final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    public void add(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void remove(Interceptor interceptor) {
        interceptors.remove(interceptor);
    }

    public void addAll(List<? extends Interceptor> list) {
        interceptors.addAll(list);
    }

    @Override
    public String canImpression() {
        for (Interceptor interceptor : interceptors) {
            String status = interceptor.canImpression();
            if (!CHECK_SHOW_STATUS_SUCCESS.equals(status)) {
                return status;
            }
        }
        // Also the answer when no interceptor has been added.
        return CHECK_SHOW_STATUS_SUCCESS;
    }

    @Override
    public void impression() {
        for (Interceptor interceptor : interceptors) {
            interceptor.impression();
        }
    }

    @Override
    public void opportunity() {
        for (Interceptor interceptor : interceptors) {
            interceptor.opportunity();
        }
    }
}
