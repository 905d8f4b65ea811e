package com.bytedance.sdk.openadsdk.download2;

import android.net.Uri;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import com.bytedance.sdk.openadsdk.util.ProxyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ConfigFile {

    public final StatusLine statusLine;

    public final List<Pair2> entries;

    public final Settings2 settings;

    public ConfigFile(StatusLine statusLine, List<Pair2> entries, Settings2 settings) {
        this.statusLine = statusLine;
        this.entries = entries;
        this.settings = settings;
    }

    public static ConfigFile parse(InputStream file) throws IOException, ParseException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(file, ProxyUtils.defaultCharset));
        // Leaves the stream open.

        ArrayList<Pair2> entries = new ArrayList<>();

        StatusLine statusLine = null;
        while (true) {
            String line = reader.readLine();

            if (TextUtils.isEmpty(line)) {
                break;
            }

            line = line.trim();

            if (statusLine == null) {
                //先是请求行，
                statusLine = StatusLine.parse(line);
            } else {
                //再是头信息
                entries.add(Pair2.parse(line));
            }
        }
        if (statusLine == null) {
            throw new ParseException(StringDecoder.decode(""));
        }

        return new ConfigFile(statusLine, entries, Settings2.parse(statusLine, entries));
    }

    static String buildQuery(String scheme, String host, List<String> nonces) {
        StringBuilder builder = new StringBuilder(512);
        String query = null;
        while (true) {

            if (query != null) {
                if (nonces.size() == 1) {
                    return null;
                } else {
                    //不断尝试减一个，避免超限。
                    nonces.remove(nonces.size() - 1);
                }
            }
            //默认完全加上，然后不断减法。
            query = appendQuery(builder, scheme, host, nonces);

            if (query.length() <= 3072) {
                break;
            }
        }
        return query;
    }

    private static String appendQuery(StringBuilder builder, String scheme, String host,
                                      List<String> nonces) {
        builder.delete(0, builder.length());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(Uri.encode(scheme));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(Uri.encode(host));

        int size = nonces.size();
        for (int i = 0; i < size; i++) {
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
            builder.append(i);
            builder.append(StringDecoder.decode(""));
            builder.append(Uri.encode(nonces.get(i)));
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + statusLine + StringDecoder.decode("") + entries
                + StringDecoder.decode("") + settings + '}';
    }

    public static final class Pair2 {

        public final String name;

        public final String value;

        public Pair2(String name, String value) {
            this.name = name;
            this.value = value;
        }

        static Pair2 parse(String line) throws ParseException {
            int idx = line.indexOf(StringDecoder.decode(""));
            if (idx == -1) {
                throw new ParseException(StringDecoder.decode(
                        "") + line);
            }

            String name = line.substring(0, idx).trim();
            String value = line.substring(idx + 1).trim();

            if (name.length() == 0 || value.length() == 0) {
                throw new ParseException(StringDecoder.decode(
                        "") + line);
            }

            return new Pair2(name, value);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + name + '\''
                    + StringDecoder.decode("") + value + '\'' + '}';
        }

    }

    static final class Settings2 {

        final int enabled;

        final String primary;

        final String secondary;

        final int minRange;

        final int maxRange;

        final String range;

        final List<String> parts;

        /** Which cache the file goes to: 0 the main cache, 1 the local source. */
        int sourceType;

        private Settings2(int enabled, String primary, String secondary, int minRange, int maxRange,
                          String range, List<String> parts) {
            this.enabled = enabled;
            this.primary = primary;
            this.secondary = secondary;
            this.minRange = minRange;
            this.maxRange = maxRange;
            this.range = range;
            this.parts = parts;
        }

        static Settings2 parse(StatusLine headLine, List<Pair2> entries) throws ParseException {
            int idx = headLine.target.indexOf(StringDecoder.decode(""));
            if (idx == -1) {
                throw new ParseException(StringDecoder.decode("")
                        + headLine.target);
            }

            ArrayList<String> parts = new ArrayList<>();

            String[] items = headLine.target.substring(idx + 1)
                    .split(StringDecoder.decode(""));

            int enabled = 0;
            String primary = null, secondary = null, range = null;
            for (String item : items) {
                String[] p = item.split(StringDecoder.decode(""));
                if (p.length != 2) {
                    continue;
                }
                if (StringDecoder.decode("").equals(p[0])) {
                    primary = Uri.decode(p[1]);

                } else if (StringDecoder.decode("").equals(p[0])) {
                    secondary = Uri.decode(p[1]);

                } else if (p[0].startsWith(StringDecoder.decode(""))) {
                    parts.add(Uri.decode(p[1]));

                } else if (StringDecoder.decode("").equals(p[0])
                        && ProxyUtils.parseIntSafe(p[1]) == 1) {
                    enabled = 1;
                }
            }

            if (TextUtils.isEmpty(primary) || TextUtils.isEmpty(secondary)) {
                throw new ParseException(StringDecoder.decode(
                        "") + headLine.target);
            }

            int minRange = 0, maxRange = 0;

            if (entries != null) {
                for (Pair2 entry : entries) {
                    if (null == entry) {
                        continue;
                    }
                    if (!StringDecoder.decode("").equalsIgnoreCase(entry.name)) {
                        continue;
                    }

                    int eidx = entry.value.indexOf(StringDecoder.decode(""));
                    if (eidx == -1) {
                        throw new ParseException(StringDecoder.decode(
                                "") + entry.value);
                    }

                    String unit = entry.value.substring(0, eidx).trim();
                    if (!StringDecoder.decode("").equalsIgnoreCase(unit)) {
                        throw new ParseException(StringDecoder.decode(
                                "") + entry.value);
                    }

                    String value = entry.value.substring(eidx + 1);

                    if (value.contains(StringDecoder.decode(""))) {
                        throw new ParseException(StringDecoder.decode(
                                "") + entry.value);
                    }

                    int midx = value.indexOf(StringDecoder.decode(""));
                    if (midx == -1) {
                        throw new ParseException(StringDecoder.decode(
                                "") + entry.value);
                    }

                    String min = value.substring(0, midx).trim();
                    String max = value.substring(midx + 1).trim();
                    try {
                        if (min.length() > 0) {
                            minRange = Integer.parseInt(min);
                        }
                        if (max.length() > 0) {
                            maxRange = Integer.parseInt(max);
                            if (minRange > maxRange) {
                                throw new ParseException(StringDecoder.decode(
                                        "")
                                        + entry.value);
                            }
                        }
                    } catch (NumberFormatException e) {
                        throw new ParseException(StringDecoder.decode(
                                "") + entry.value);
                    }

                    range = entry.value;
                }
            }

            if (parts.isEmpty()) {
                throw new ParseException(StringDecoder.decode(
                        "") + headLine.target);
            }

            return new Settings2(enabled, primary, secondary, minRange, maxRange, range, parts);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + enabled
                    + StringDecoder.decode("") + primary + '\''
                    + StringDecoder.decode("") + secondary + '\''
                    + StringDecoder.decode("") + minRange
                    + StringDecoder.decode("") + maxRange
                    + StringDecoder.decode("") + parts + '}';
        }

    }

    static final class ParseException extends Exception {

        ParseException(String message) {
            super(message);
        }

    }

    static final class StatusLine {

        final String method;

        final String target;

        final String version;

        private StatusLine(String method, String target, String version) {
            this.method = method;
            this.target = target;
            this.version = version;
        }

        static StatusLine parse(String file) throws ParseException {
            int idx = file.indexOf(' ');
            if (idx == -1) {
                throw new ParseException(StringDecoder.decode(
                        "")
                        + file);
            }

            int lidx = file.lastIndexOf(' ');
            if (lidx <= idx) {
                throw new ParseException(StringDecoder.decode(
                        "")
                        + file);
            }

            String method = file.substring(0, idx).trim();
            String target = file.substring(idx + 1, lidx).trim();
            String version = file.substring(lidx + 1).trim();

            if (method.length() == 0 || target.length() == 0 || version.length() == 0) {
                throw new ParseException(StringDecoder.decode(
                        "")
                        + file);
            }

            return new StatusLine(method, target, version);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + method
                    + '\'' + StringDecoder.decode("") + target + '\''
                    + StringDecoder.decode("") + version + '\'' + '}';
        }

    }
}
