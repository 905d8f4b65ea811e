/* Stand-in for the awcn network SDK (not served by any registry): a request in flight that can be cancelled. */
package anet.channel.request;

public interface Cancelable {
    void cancel();
}
