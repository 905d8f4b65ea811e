package com.daltedex.ads.naga.internal;

import android.net.Uri;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProxyServer {
    public final int port;
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    public final Thread thread;
    public final ServerSocket serverSocket;
    public final ProxyConfig config;
    public final ConnectionProbe httpClient;
    public final Map<String, ProxyEntry> sessions = new ConcurrentHashMap<>();
    public final Object lock = new Object();

    public ProxyServer(ProxyConfig config, Defaults defaults) {
        if (config == null) {
            throw new NullPointerException();
        } else {
            this.config = config;
            String host = StringDecoder.decode("");
            try {
                InetAddress inetAddress = InetAddress.getByName(host);
                this.serverSocket = new ServerSocket(0, 8, inetAddress);
                this.port = this.serverSocket.getLocalPort();
                ProxyHostSelector.install(StringDecoder.decode(""), this.port);
                CountDownLatch latch = new CountDownLatch(1);
                this.thread = new Thread(new ProxyServer.AcceptTask(latch));
                this.thread.start();
                latch.await();
                this.httpClient = new ConnectionProbe(StringDecoder.decode(""), this.port);
                // probes the freshly started server once
                String readyMessage = StringDecoder.decode("") + this.isReady();
            } catch (IOException | InterruptedException err) {
                this.executor.shutdown();
                throw new IllegalStateException(StringDecoder.decode(""), err);
            }
        }
    }

    public final boolean isReady() {
        return this.httpClient.probeWithRetry(3, 70);
    }

    public String getProxyUrl(String url) {
        String result = url;
        if(this.isCached(url)) {
            File file = this.getCacheFile(url);
            this.submitFileTask(file);
            result = Uri.fromFile(file).toString();
        } else if(this.isReady()) {
            Locale locale = Locale.US;
            String template = StringDecoder.decode("");
            Object[] params = new Object[3];
            params[0] = StringDecoder.decode("");
            params[1] = Integer.valueOf(this.port);
            String charset = StringDecoder.decode("");
            try {
                params[2] = URLEncoder.encode(url, charset);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(StringDecoder.decode(""), e);
            }
            result = String.format(locale, template, params);
        }

        return result;
    }

    public void fetch(String url, ProgressListener listener) {
        // any failure while fetching is ignored
        try {
            if (this.isCached(url)) {
                File file = this.getCacheFile(url);
                this.submitFileTask(file);
                if (listener != null) {
                    listener.notifyReady(file, url, 100);
                }
                return;
            }

            ProxyEntry entry = this.getSession(url);
            if (listener != null) {
                entry.listeners.add(listener);
            }

            entry.download();
        } catch (Throwable e) {
        }
    }

    public boolean isCached(String url) {
        if (url == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            return this.getCacheFile(url).exists();
        }
    }

    public final ProxyEntry getSession(String url) {
        synchronized (this.lock) {
            ProxyEntry entry = this.sessions.get(url);
            if (entry == null) {
                entry = new ProxyEntry(url, this.config);
                this.sessions.put(url, entry);
            }

            return entry;
        }
    }

    public final File getCacheFile(String url) {
        return new File(this.config.cacheDir, this.config.keyEncoder.encode(url));
    }

    public final void submitFileTask(File file) {
        CacheFileManager manager = (CacheFileManager)this.config.cache;
        manager.executor.submit(manager.new TrimTask(file));
    }

    public final void closeSocket(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            new DownloadException(StringDecoder.decode(""), e);
        }

    }

    public final int getActiveCount() {
        synchronized (this.lock) {
            int size = 0;
            for (ProxyEntry entry : this.sessions.values()) {
                size += entry.clientCount.get();
            }

            return size;
        }
    }

    public final void acceptLoop() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Socket client = this.serverSocket.accept();
                String acceptMessage = StringDecoder.decode("") + client;
                this.executor.submit(new ClientTask(client));
            }
        } catch (IOException e) {
            new DownloadException(StringDecoder.decode(""), e);
        }

    }

    public final void handleClient(Socket socket) {
        try {
            RangeRequest request = RangeRequest.parse(socket.getInputStream());
            String requestMessage = StringDecoder.decode("") + request;
            String uri = RangeCopier.resolve(request.uri);
            if (this.httpClient.isOkResponse(uri)) {
                this.httpClient.writeProbe(socket);
            } else {
                ProxyEntry entry = this.getSession(uri);
                entry.serve(request, socket);
            }
        } catch (SocketException e) {
            // the client closed the connection
        } catch (DownloadException | IOException e) {
            new DownloadException(StringDecoder.decode(""), e);
        } finally {
            this.closeSocket(socket);
            String activeMessage = StringDecoder.decode("") + this.getActiveCount();
        }

    }

    public final class ClientTask implements Runnable {
        public final Socket socket;

        public ClientTask(Socket s) {
            this.socket = s;
        }

        @Override
        public void run() {
            ProxyServer.this.handleClient(this.socket);
        }
    }

    public final class AcceptTask implements Runnable {
        public final CountDownLatch ready;

        public AcceptTask(CountDownLatch latch) {
            this.ready = latch;
        }

        @Override
        public void run() {
            this.ready.countDown();
            ProxyServer.this.acceptLoop();
        }
    }
}
