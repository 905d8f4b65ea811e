/* Stand-in for the awcn network SDK (not served by any registry): a response body stream fed with chunks as they arrive. */
package anetwork.channel.aidl;

import anet.channel.bytes.ByteArray;

import java.util.LinkedList;

public class ByteStream implements ResponseBody2 {
    private final LinkedList<ByteArray> chunks = new LinkedList<>();
    private final long timeoutMs;
    private int length;
    private int offset;
    private boolean finished;

    public ByteStream(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public synchronized void setLength(int length) {
        this.length = length;
    }

    public synchronized void write(ByteArray chunk) {
        chunks.add(chunk);
        notifyAll();
    }

    public synchronized void finish() {
        finished = true;
        notifyAll();
    }

    @Override
    public synchronized int length() {
        return length;
    }

    @Override
    public synchronized int read(byte[] buffer) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (chunks.isEmpty() && !finished) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return -1;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                return -1;
            }
        }
        if (chunks.isEmpty()) {
            return -1;
        }
        ByteArray head = chunks.getFirst();
        int n = Math.min(buffer.length, head.getDataLength() - offset);
        System.arraycopy(head.getBuffer(), offset, buffer, 0, n);
        offset += n;
        if (offset >= head.getDataLength()) {
            chunks.removeFirst();
            offset = 0;
        }
        return n;
    }
}
