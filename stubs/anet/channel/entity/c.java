/* Stand-in for the awcn network SDK (not served by any registry): the kinds of session a request may ask for. */
package anet.channel.entity;

public class c {
    /** A multiplexed (SPDY/TNET) session. */
    public static final int a = 1;
    /** A plain HTTP session. */
    public static final int b = 2;
}
