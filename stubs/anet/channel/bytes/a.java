/* Stand-in for the awcn network SDK (not served by any registry): the byte-array pool (here: fresh arrays). */
package anet.channel.bytes;

public class a {
    public static final a a = new a();

    public ByteArray a(int size) {
        return new ByteArray(new byte[size], 0);
    }
}
