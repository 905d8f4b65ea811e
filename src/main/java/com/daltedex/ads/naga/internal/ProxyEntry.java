package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyEntry {
    public final AtomicInteger clientCount = new AtomicInteger(0);
    public final String url;
    public final ProxyConfig config;
    public final ProgressListener listener;
    public final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
    public volatile RangedStreamWriter proxy;
    public boolean serving;

    public ProxyEntry(String url, ProxyConfig config) {
        if (url == null) {
            throw new NullPointerException();
        } else {
            this.url = url;
            if (config == null) {
                throw new NullPointerException();
            } else {
                this.config = config;
                this.listener = new ReadyHandler(url, this.listeners);
            }
        }
    }

    public void serve(RangeRequest request, Socket socket) throws DownloadException, IOException {
        this.initProxy();

        try {
            this.serving = true;
            this.proxy.ready = true;
            this.proxy.writeResponse(request, socket);
        } finally {
            this.release();
        }

    }

    public void download() {
        try {
            this.initProxy();
            byte[] buffer = new byte[8192];
            this.proxy.pump(buffer, buffer.length);
        } catch (Exception e) {
        } finally {
            if(!this.serving) {
                this.release();
            }

        }

    }

    public final synchronized void release() {
        if(this.clientCount.decrementAndGet() <= 0 && this.proxy != null) {
            this.proxy.release();
            this.proxy = null;
        }

    }

    public final synchronized void initProxy() throws DownloadException {
        if(this.proxy == null) {
            ProbeStream probe = new ProbeStream(this.url, this.config.httpSource, this.config.clientConfig);
            File dest = new File(this.config.cacheDir, this.config.keyEncoder.encode(this.url));
            StreamState state = new StreamState(dest, this.config.cache);
            RangedStreamWriter writer = new RangedStreamWriter(probe, state);
            writer.listener = this.listener;
            this.proxy = writer;
            this.clientCount.incrementAndGet();
        }

    }

    public static final class ReadyHandler extends Handler implements ProgressListener {
        public final String url;
        public final List<ProgressListener> listeners;

        public ReadyHandler(String url, List<ProgressListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void notifyReady(File file, String url, int percents) {
            Message msg = this.obtainMessage();
            msg.arg1 = percents;
            msg.obj = file;
            this.sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            File file = (File)msg.obj;

            for (ProgressListener listener : this.listeners) {
                listener.notifyReady(file, this.url, msg.arg1);
            }

        }
    }
}
