package com.daltedex.ads.naga.internal;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Locale;

public class RangedStreamWriter extends StreamTask
{
    public final ProbeStream source;
    public final StreamState state;

    public ProgressListener listener;

    public RangedStreamWriter(ProbeStream source, StreamState state)
    {
        super(source, state);
        this.state = state;
        this.source = source;
    }

    public void writeResponse(RangeRequest range, Socket socket) throws DownloadException, IOException
    {
        BufferedOutputStream out = new BufferedOutputStream(socket.getOutputStream());

        String mime = source.getMime();
        boolean mimed = !TextUtils.isEmpty(mime);

        long length;
        if (state.isCompleted()) {
            length = state.available();
        } else {
            length = source.length();
        }
        boolean lengthKnown = length >= 0;
        long contentLength = range.partial ? length - range.rangeOffset : length;

        boolean withContentLength = lengthKnown && range.partial;

        StringBuilder headers = new StringBuilder();
        headers.append(StringDecoder.decode(range.partial ? "" : "") + StringDecoder.decode(""))
                .append(lengthKnown ? format(StringDecoder.decode(""), contentLength) : "")
                .append(withContentLength ? format(StringDecoder.decode(""), range.rangeOffset, length - 1, length) : "")
                .append(mimed ? format(StringDecoder.decode(""), mime) : "")
                .append("\n");
        out.write(headers.toString().getBytes(StringDecoder.decode("")));

        long offset = range.rangeOffset;
        long sourceLength = source.length();
        boolean sourceLengthKnown = sourceLength > 0;
        long available = state.available();

        // Serve from the cache unless a partial request starts well beyond the cached data.
        if (!sourceLengthKnown || !range.partial || range.rangeOffset <= sourceLength * 0.2F + available) {
            byte[] buff = new byte[1024 * 8];

            while (true) {
                int size = buff.length;
                RangeCopier.checkBuffer(buff, offset, size);

                int length2;
                if (offset < lastOffset) {
                    length2 = 0;
                } else {
                    lastOffset = offset;

                    while (!((StreamState) cache).isCompleted() && ((StreamState) cache).available() < size + offset && !stopped) {
                        readSourceAsync();
                        waitForSourceData();

                        int error = errorCount.get();
                        if (error >= 1) {
                            errorCount.set(0);
                            throw new DownloadException(StringDecoder.decode("") + error + StringDecoder.decode(""));
                        }
                    }

                    length2 = ((StreamState) cache).read(buff, offset, size);

                    if (((StreamState) cache).isCompleted() && percentsAvailable != 100) {
                        percentsAvailable = 100;
                        onProgress(100);
                    }
                }

                if (length2 == -1) {
                    out.flush();
                    return;
                }
                out.write(buff, 0, length2);
                offset += length2;
            }
        }

        // Read directly from the source, bypassing the cache.
        ProbeStream probe = new ProbeStream(source);
        try {
            probe.open((int) offset);
            byte[] buff = new byte[1024 * 8];
            int count;
            while ((count = probe.read(buff)) != -1) {
                out.write(buff, 0, count);
            }
            out.flush();
        } finally {
            probe.close();
        }
    }

    public final String format(String pattern, Object... args)
    {
        return String.format(Locale.US, pattern, args);
    }

    @Override
    public void onProgress(int progress)
    {
        if (listener != null) {
            listener.notifyReady(state.file, source.sourceInfo.assetCache, progress);
        }
    }
}
