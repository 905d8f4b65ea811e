package com.daltedex.ezalter;

/**
 * Where an experiment stands for this user: fetched but not joined, joined or abandoned (each with or
 * without the server told), or none. {@link #stateStr} is the form kept in the experiment database.
 */
public enum ExpState {
    NONE("none"),
    PREFETCH("prefetch"),
    JOIN_NOT_SYNCED("join_not_synced"),
    JOIN_AND_SYNCED("join_and_synced"),
    ABANDON_NOT_SYNCED("abandon_not_synced"),
    ABANDON_AND_SYNCED("abandon_and_synced");

    public final String stateStr;

    ExpState(String stateStr) {
        this.stateStr = stateStr;
    }

    /** The state kept as {@code stateStr}; NONE for an unknown one. */
    public static ExpState findExpState(String stateStr) {
        for (ExpState state : values()) {
            if (state.stateStr.equals(stateStr)) {
                return state;
            }
        }
        return NONE;
    }
}
