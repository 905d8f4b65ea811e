package com.eldedor.android.mediation.wrapper;

import android.content.Context;

/**
 * A popup driven by the app's activities: the lifecycle hands it each change and it decides when to
 * request and when to show.
 */
public abstract class ActivityPopup extends BasicPopup {
    private ShowTrigger showTrigger;

    protected abstract void dispatchShow(PopupLifecycle.ActivityStatus activityStatus);

    public ShowTrigger getShowTrigger() {
        return showTrigger;
    }

    /** The activity class (or a super class) in front of which the popup shows. */
    public static class ShowTrigger {
        private final Class<?> clzz;

        public ShowTrigger(Class<?> clzz) {
            this.clzz = clzz;
        }

        public Class<?> getClzz() {
            return clzz;
        }
    }

    public abstract static class Builder {
        private Context context;
        private int adSpace;
        private ShowTrigger showTrigger;
        private SimpleCallback requestCallback;
        private SimpleCallback showCallback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAdSpace(int adSpace) {
            this.adSpace = adSpace;
            return this;
        }

        public Builder setShowTrigger(Class<?> activityClass) {
            this.showTrigger = new ShowTrigger(activityClass);
            return this;
        }

        public Builder setRequestCallback(SimpleCallback callback) {
            this.requestCallback = callback;
            return this;
        }

        public Builder setShowCallback(SimpleCallback callback) {
            this.showCallback = callback;
            return this;
        }

        public abstract ActivityPopup build();

        /** Hands the values to the popup and registers it with the wrapper's lifecycle. */
        protected void putValues(ActivityPopup popup) {
            popup.setContext(context);
            popup.setAdSpace(adSpace);
            popup.showTrigger = showTrigger;
            popup.setRequestCallback(requestCallback);
            popup.setShowCallback(showCallback);
            MediationWrapper.INSTANCE.getLifecycle().register(popup);
        }
    }
}
