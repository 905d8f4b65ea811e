/*
 * Reads header lines up to the first empty line. The path comes from the first GET line and the
 * start offset from a Range header. A request without a usable start is treated as a full,
 * non-partial request from 0.
 */
package com.daltedex.ads.naga.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A player's request to the video proxy: the path (the encoded source URL) and where its range starts. */
public class RangeRequest {
    /**
     * Only the start is captured; a suffix range such as bytes=-500 matches with an empty start
     * and is ignored.
     */
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d*)-");
    private static final Pattern GET = Pattern.compile("GET /(.*) HTTP");

    public final String uri;
    public final long rangeOffset;
    public final boolean partial;

    public RangeRequest(String uri, long rangeOffset, boolean partial) {
        this.uri = uri;
        this.rangeOffset = rangeOffset;
        this.partial = partial;
    }

    public static RangeRequest parse(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String uri = null;
        long offset = -1;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            Matcher get = GET.matcher(line);
            if (uri == null && get.find()) {
                uri = get.group(1);
            }
            Matcher range = RANGE.matcher(line);
            // A later Range line overrides an earlier one; Range: bytes=2048- gives offset 2048.
            if (range.find() && !range.group(1).isEmpty()) {
                offset = Long.parseLong(range.group(1));
            }
        }
        if (uri == null) {
            throw new IOException("no request line");
        }
        // With no Range the offset stays -1, so rangeOffset becomes 0 and partial false; offset
        // 2048 gives partial true.
        return new RangeRequest(uri, Math.max(0, offset), offset >= 0);
    }

    @Override
    public String toString() {
        return uri + " from " + rangeOffset;
    }
}
