/* Stand-in for the awcn network SDK (not served by any registry): answer of an asynchronous session look-up. */
package anet.channel;

public interface SessionGetCallback {
    void onSessionGetSuccess(Session session);

    void onSessionGetFail();
}
