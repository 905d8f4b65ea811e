package com.daltedex.business.func.material.enterskip;

/**
 * The material shown when the user skips the enter screen; the popup component hands out the one instance.
 */
public final class EnterSkipMaterial {

    private static final EnterSkipMaterial INSTANCE = new EnterSkipMaterial();

    private EnterSkipMaterial() {
    }

    public static EnterSkipMaterial getInstance() {
        return INSTANCE;
    }
}
