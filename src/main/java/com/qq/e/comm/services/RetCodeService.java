package com.qq.e.comm.services;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.net.NetworkClient;
import com.qq.e.comm.net.NetworkClientImpl;
import com.qq.e.comm.net.rr.PlainRequest;
import com.qq.e.comm.net.rr.Request;

import app.monitor.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Random;

public class RetCodeService {

    private final Random random;
    private final String summaryUrl = StringDecoder.decode("");
    private final String detailUrl = StringDecoder.decode("");

    private final String detailQueryValue = StringDecoder.decode("");

    public static RetCodeService getInstance() {
        return Holder.INSTANCE;
    }

    private RetCodeService() {
        random = new Random(System.currentTimeMillis());
    }

    public void send(RetCodeInfo info) {
        new Thread(new SendTask(info, 100)).start();
    }

    // Passes with a probability of 1 / count.
    private boolean shouldSample(int count) {
        return random.nextDouble() < 1.0 / count;
    }

    public static class RetCodeInfo {
        final String host;
        final String url;
        final String message;
        final int statusCode;
        final int costTime;
        final int size;
        final int flag;
        final int type;

        public RetCodeInfo(String host, String url, String message, int statusCode, int costTime, int size,
                int flag, int type) {
            this.host = host;
            this.url = url;
            this.message = message;
            this.statusCode = statusCode;
            this.costTime = costTime;
            this.size = size;
            this.flag = flag;
            this.type = type;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder()
                    .append(StringDecoder.decode("")).append(host)
                    .append(StringDecoder.decode("")).append(url)
                    .append(StringDecoder.decode("")).append(message)
                    .append(StringDecoder.decode("")).append(statusCode)
                    .append(StringDecoder.decode("")).append(costTime)
                    .append(StringDecoder.decode("")).append(size)
                    .append(StringDecoder.decode("")).append(flag)
                    .append(StringDecoder.decode(""));
            return sb.toString();
        }
    }

    class SendTask implements Runnable {

        private RetCodeService owner = RetCodeService.this;
        private RetCodeInfo info;
        private int sampleRate;

        SendTask(RetCodeInfo info, int sampleRate) {
            this.info = info;
            this.sampleRate = 100;
        }

        @Override
        public void run() {
            if (owner.shouldSample(sampleRate)) {
                Request r = new PlainRequest(owner.detailUrl, Request.Method.GET, null);
                r.addQuery(StringDecoder.decode(""), owner.detailQueryValue);
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.statusCode));
                r.addQuery(StringDecoder.decode(""), SDKStatus.getSDKVersion());
                r.addQuery(StringDecoder.decode(""), "");
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.costTime));
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.size));
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.flag));
                r.addQuery(StringDecoder.decode(""), String.valueOf(sampleRate));
                try {
                    String urlEncoded = URLEncoder.encode(info.url, StringDecoder.decode(""));
                    r.addQuery(StringDecoder.decode(""), urlEncoded);
                    r.addQuery(StringDecoder.decode(""), URLEncoder.encode(info.message, StringDecoder.decode("")));
                    r.addQuery(StringDecoder.decode(""), URLEncoder.encode(resolveHostAddress(info.host), StringDecoder.decode("")));
                    NetworkClientImpl.getInstance().submit(r, NetworkClient.Priority.Low);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            if (owner.shouldSample(sampleRate)) {
                Request r = new PlainRequest(owner.summaryUrl, Request.Method.GET, null);
                r.addQuery(StringDecoder.decode(""), info.host);
                r.addQuery(StringDecoder.decode(""), info.url);
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.type));
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.statusCode));
                r.addQuery(StringDecoder.decode(""), String.valueOf(info.costTime));
                r.addQuery(StringDecoder.decode(""), String.valueOf(sampleRate));
                NetworkClientImpl.getInstance().submit(r, NetworkClient.Priority.Low);
            }
        }


    }

    private static String resolveHostAddress(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.getHostAddress();
        } catch (UnknownHostException e) {
            return StringDecoder.decode("");
        }
    }

    static class Holder {
        static final RetCodeService INSTANCE = new RetCodeService();

        private Holder() {
        }
    }

}
