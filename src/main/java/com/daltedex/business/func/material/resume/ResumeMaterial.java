package com.daltedex.business.func.material.resume;

/**
 * The material shown when the user comes back to the app; the popup component hands out the one instance.
 */
public final class ResumeMaterial {

    private static final ResumeMaterial INSTANCE = new ResumeMaterial();

    private ResumeMaterial() {
    }

    public static ResumeMaterial getInstance() {
        return INSTANCE;
    }
}
