/* Stand-in for the awcn network SDK (not served by any registry): a byte buffer with the length of its data. */
package anet.channel.bytes;

public class ByteArray {
    private final byte[] buffer;
    private int dataLength;

    ByteArray(byte[] buffer, int dataLength) {
        this.buffer = buffer;
        this.dataLength = dataLength;
    }

    public static ByteArray wrap(byte[] data) {
        return new ByteArray(data, data.length);
    }

    public static ByteArray wrap(byte[] data, int length) {
        return new ByteArray(data, length);
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void recycle() {
        dataLength = 0;
    }
}
