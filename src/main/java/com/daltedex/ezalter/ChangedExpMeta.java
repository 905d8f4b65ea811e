package com.daltedex.ezalter;

import app.monitor.ExpInfo;

/** One change of an experiment that is to be written to the experiment database. */
public class ChangedExpMeta {

    public enum ChangeType {
        NONE,
        NEW,
        DELETE,
        STATE_CHANGE,
        PARAM_CHANGE
    }

    /** A change that should never come from the server, such as another name or source under the same key. */
    public static class EzalterUnexpectedChangeException extends Exception {
        public EzalterUnexpectedChangeException(String message) {
            super(message);
        }
    }

    public final ExpInfo exp;
    public final ChangeType changeType;

    public ChangedExpMeta(ExpInfo exp, ChangeType changeType) {
        this.exp = exp;
        this.changeType = changeType;
    }

    @Override
    public String toString() {
        return changeType + " " + exp;
    }
}
