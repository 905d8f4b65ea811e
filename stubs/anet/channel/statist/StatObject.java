/* Stand-in for the awcn network SDK (not served by any registry): base of the statistics committed to the app monitor. */
package anet.channel.statist;

public class StatObject {
}
