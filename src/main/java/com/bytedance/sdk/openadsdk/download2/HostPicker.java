package com.bytedance.sdk.openadsdk.download2;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class HostPicker {

    private static final Set<String> failedHosts = new HashSet<>();

    private static final Set<String> slowHosts = new HashSet<>();

    private final int size;

    private final ArrayList<Candidate> candidates;

    private final int limit;

    private int cursor = -1;

    private int attempts;

    HostPicker(String singleHost) {
        this.candidates = new ArrayList<>(1);
        this.candidates.add(new Candidate(singleHost));
        this.size = 1;
        this.limit = 1;
    }

    HostPicker(List<String> hosts) {
        if (hosts.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(
                    ""));
        }

        this.size = hosts.size();
        this.candidates = new ArrayList<>(size);

        ArrayList<Candidate> failed = null;
        ArrayList<Candidate> slow = null;
        for (String host : hosts) {
            Candidate c = new Candidate(host);
            if (failedHosts.contains(host)) {
                if (failed == null) {
                    failed = new ArrayList<>();
                }
                failed.add(c);
            } else if (slowHosts.contains(host)) {
                if (slow == null) {
                    slow = new ArrayList<>();
                }
                slow.add(c);
            } else {
                candidates.add(c);
            }
        }

        if (slow != null) {
            candidates.addAll(slow);
        }
        if (failed != null) {
            candidates.addAll(failed);
        }

        Integer max = PreloadSettings.hostLimit;
        if (max != null && max > 0) {
            limit = max;
        } else {
            limit = size >= 2 ? 1 : 2;
        }
    }

    boolean hasAttempts() {
        return attempts < limit;
    }

    Candidate next() {
        if (!hasAttempts()) {
            throw new NoSuchElementException();
        }

        int c = cursor + 1;
        if (c >= (size - 1)) {
            cursor = -1;
            attempts++;
        } else {
            cursor = c;
        }

        Candidate candidate = candidates.get(c);
        candidate.order = attempts * size + cursor;
        return candidate;
    }

    public class Candidate {

        final String host;

        int order;

        Candidate(String host) {
            this.host = host;
        }

        void markFailed() {
            failedHosts.add(host);
        }

        void markSlow() {
            slowHosts.add(host);
        }

        @Override
        public String toString() {
            return host;
        }

    }

}
