/* Stand-in for the awcn network SDK (not served by any registry): the server environment. */
package anet.channel.entity;

public enum ENV {
    ONLINE, PREPARE, TEST
}
