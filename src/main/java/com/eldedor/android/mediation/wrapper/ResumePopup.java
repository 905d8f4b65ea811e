package com.eldedor.android.mediation.wrapper;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleObserver;

import app.monitor.StringDecoder;

public final class ResumePopup extends ActivityPopup implements LifecycleObserver {
    private boolean mLastIsRunInBackground;

    @Override // com.eldedor.android.mediation.wrapper.ActivityPopup
    protected void dispatchShow(PopupLifecycle.ActivityStatus activityStatus) {
        Intrinsics.checkNotNull(activityStatus, StringDecoder.decode(""));
        if (this.mLastIsRunInBackground && !activityStatus.isRunInBackground()) {
            if (getShowTrigger().getClzz().isAssignableFrom(activityStatus.getActivity().getClass())) {
                checkAndShowMaterial();
            }
        } else if (!this.mLastIsRunInBackground && !activityStatus.isRunInBackground()) {
            checkAndRequestMaterial();
        }
        this.mLastIsRunInBackground = activityStatus.isRunInBackground();
    }

    public static class Builder extends ActivityPopup.Builder {
        @Override // com.eldedor.android.mediation.wrapper.ActivityPopup.Builder
        public ResumePopup build() {
            ResumePopup resumePopup = new ResumePopup();
            putValues(resumePopup);
            return resumePopup;
        }
    }
}
