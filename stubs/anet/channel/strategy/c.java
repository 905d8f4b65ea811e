/* Stand-in for the awcn network SDK (not served by any registry): the strategy store's switch set by remote config. */
package anet.channel.strategy;

public class c {
    public static class a {
        public static final c a = new c();
    }

    private volatile boolean enabled = true;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
