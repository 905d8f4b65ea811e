package com.daltedex.eden;

/**
 * Told how an activation went.
 */
public interface StatusCallback {

    /** Whether the activation server took the install. */
    void onResult(boolean status);

    /** The activation's answer text: the ids list the server gave this install. */
    void onError(String errorMessage);
}
