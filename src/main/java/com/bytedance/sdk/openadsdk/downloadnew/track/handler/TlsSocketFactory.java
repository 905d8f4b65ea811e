/*
 * Wraps a TLS context's default socket factory and limits every socket it creates to a protocol
 * list chosen once by API level. The static block fills that list. The constructor builds the
 * delegate from an SSLContext with the default key and trust managers. Each createSocket variant
 * delegates and then calls applyProtocols. If context setup fails, delegate stays null and every
 * method returns null instead of throwing.
 */
package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.os.Build;

import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 按系统版本限定新建socket启用的协议
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Null when SSLContext setup failed.
     */
    private SSLSocketFactory delegate;
    /**
     * Static, fixed at class load and shared by all instances.
     */
    private static String[] protocols;

    private static void applyProtocols(Socket socket) {
        // Non-SSL sockets and null pass through unchanged. setEnabledProtocols throws
        // IllegalArgumentException for an unsupported name, which propagates out of createSocket.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
    }

    static {
        // API 26 and above enable three decoded names, 16 to 25 four, and below 16 two.
        if (Build.VERSION.SDK_INT >= 26) {
            protocols = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        } else if (Build.VERSION.SDK_INT >= 16) {
            protocols = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        } else {
            protocols = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        }
    }

    public TlsSocketFactory() {
        try {
            // getInstance throws NoSuchAlgorithmException when the protocol is unavailable; it is
            // caught and logged, leaving delegate null.
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));
            // 传入null使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            delegate = sslContext.getSocketFactory();
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Returns null instead of an array when the delegate is missing.
        if (delegate != null) {
            return delegate.getDefaultCipherSuites();
        }
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if (delegate != null) {
            return delegate.getSupportedCipherSuites();
        }
        return null;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = null;
        if (delegate != null) {
            socket = delegate.createSocket(s, host, port, autoClose);
            applyProtocols(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = null;
        if (delegate != null) {
            socket = delegate.createSocket(host, port);
            applyProtocols(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = null;
        if (delegate != null) {
            socket = delegate.createSocket(host, port, localHost, localPort);
            applyProtocols(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = null;
        if (delegate != null) {
            socket = delegate.createSocket(host, port);
            applyProtocols(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = null;
        if (delegate != null) {
            socket = delegate.createSocket(address, port, localAddress, localPort);
            applyProtocols(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = null;
        if (delegate != null) {
            socket = delegate.createSocket();
            applyProtocols(socket);
        }
        return socket;
    }
}
