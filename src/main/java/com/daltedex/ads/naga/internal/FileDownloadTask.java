package com.daltedex.ads.naga.internal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask implements Callable<File> {
    public String url;
    public Storage sink;

    public FileDownloadTask(String url, Storage sink) {
        this.url = url;
        this.sink = sink;
    }

    public static FileDownloadTask create(String url, Storage sink) {
        return new FileDownloadTask(url, sink);
    }

    @Override
    public File call() throws IOException {
        Request request = new Request.Builder().url(this.url).get().build();
        InputStream in = null;
        try {
            Response response = HttpClientHolder.client.newCall(request).execute();
            if (!response.isSuccessful()) {
                return null;
            }
            in = response.body().byteStream();
            boolean result = sink.save(url, in);
            return result ? new File(sink.loadString(url)) : null;
        } finally {
            NagaUtils.closeStream(in);
        }
    }
}
