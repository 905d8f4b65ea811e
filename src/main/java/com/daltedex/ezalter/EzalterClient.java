package com.daltedex.ezalter;

/**
 * The experiment client's switches.
 */
public final class EzalterClient {

    /** Debug switch: when set, logged exceptions also print their stack trace. */
    public static boolean ccc;

    private EzalterClient() {
    }
}
