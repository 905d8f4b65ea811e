package com.daltedex.ads.naga.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The install-reminder queue: each APK handed to the installer, newest last.
 */
public class Task {
    public static final Task instance = new Task();

    public final List<Message2> messages = new ArrayList<>();

    public synchronized void add(Message2 message) {
        messages.add(message);
    }
}
