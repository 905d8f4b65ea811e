package com.daltedex.ads.naga.internal;

import android.os.SystemClock;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DownloadTask implements Runnable {

    public volatile long downloadedLength;
    public volatile long totalLength;
    public String fileName;
    public String url;
    public File targetFile;
    public DownloadObserver callback;

    public volatile boolean cancelled = false;

    public DownloadTask(String url, File targetFile, String fileName) {
        this.url = url;
        this.targetFile = targetFile;
        this.fileName = fileName;
    }

    public static DownloadObserver getCallback(DownloadTask task) {
        return task.callback;
    }

    public static String getFileName(DownloadTask task) {
        return task.fileName;
    }

    public static File getTargetFile(DownloadTask task) {
        return task.targetFile;
    }

    @Override
    public void run() {
        downloadedLength = NagaUtils.getFileSize(targetFile);
        totalLength = -1;
        try {
            if(downloadedLength != 0){
                totalLength = fetchContentLength(url);
                if(totalLength == -1){
                    // couldn't get content length remotely, re-download from beginning
                    downloadedLength = 0;
                    if(targetFile.exists()){
                        targetFile.delete();
                    }

                } else if(downloadedLength > totalLength){
                    // local file is longer than the remote one
                    downloadedLength = 0;
                    if(targetFile.exists()){
                        targetFile.delete();
                    }

                } else if(downloadedLength == totalLength){
                    // the file is already complete
                    DownloadCompleteTask task = new DownloadCompleteTask(this, totalLength);
                    if(!cancelled){
                        TaskDispatcher.runOnMainThread(task);
                    }
                    return;
                }
            }
        }catch(IOException exc){
            downloadedLength = 0;
            totalLength = -1;
            if(targetFile.exists()){
                targetFile.delete();
            }
            notifyError(exc, 0, 0);
            return;
        }catch(SecurityException exc){
            notifyError(exc, 0, 0);
            return;
        }

        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();
        if(totalLength != -1 && downloadedLength != 0){
            String rangeVal = String.format(Locale.US,
                    StringDecoder.decode(""),
                    downloadedLength,
                    totalLength);
            builder.addHeader(StringDecoder.decode(""), rangeVal);
        }
        Call call = HttpClientHolder.client.newCall(builder.build());
        BufferedSink sink = null;
        BufferedSource source = null;
        try {
            ResponseBody response = call.execute().body();

            if(totalLength == -1){
                totalLength = response.contentLength();
                if(totalLength == -1){
                    notifyError(new RuntimeException(StringDecoder.decode("")), 0, 0);
                    return;
                }
            }

            if(totalLength > 0 && downloadedLength > 0){
                DownloadResumeTask resumeTask = new DownloadResumeTask(this, totalLength, downloadedLength);
                if(!cancelled){
                    TaskDispatcher.runOnMainThread(resumeTask);
                }
            }
            source = response.source();
            sink = Okio.buffer(Okio.appendingSink(targetFile));
            long start = SystemClock.elapsedRealtime();
            long lastPercent = -1;
            final long readChunkSize = 4096L;
            final long minTimeBetweenCallbacks = 800L;
            while(!cancelled){
                long readSize = source.read(sink.buffer(), readChunkSize);
                if(readSize == -1L) break;     // EOF
                sink.emitCompleteSegments();
                downloadedLength += readSize;
                // notify only when the percentage grew and at least 800ms passed since the last notification
                int percent = NagaUtils.percentLong(downloadedLength, totalLength);
                long currentTime = SystemClock.elapsedRealtime();
                if(percent > lastPercent && (currentTime - start) > minTimeBetweenCallbacks){
                    notifyProgress(totalLength, downloadedLength);
                    start = SystemClock.elapsedRealtime();
                    lastPercent = percent;
                }
            }
            sink.flush();
            if(!cancelled){
                if(totalLength != -1){
                    notifyProgress(totalLength, downloadedLength);
                }
                DownloadCompleteTask task = new DownloadCompleteTask(this, totalLength);
                if(!cancelled){
                    TaskDispatcher.runOnMainThread(task);
                }
            }
        } catch (IOException ioException){
            if(totalLength != -1){
                notifyProgress(totalLength, downloadedLength);
            }
            notifyError(ioException, totalLength, downloadedLength);
        } finally {
            try {
                if (sink != null) {
                    sink.flush();
                    sink.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (IOException e) {}
        }
    }

    public final void notifyError(Exception exception, long totalLength, long downloadedLength){
        DownloadErrorTask task = new DownloadErrorTask(this, exception, totalLength, downloadedLength);
        if(!cancelled){
            TaskDispatcher.runOnMainThread(task);
        }
    }

    public final void notifyProgress(long totalLength, long downloadedLength) {
        CallbackRunnable progress = new CallbackRunnable(this, downloadedLength, totalLength);
        if(!cancelled){
            TaskDispatcher.runOnMainThread(progress);
        }
    }

    public final long fetchContentLength(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient client = HttpClientHolder.client;
        Call call = client.newCall(request);
        Response response = call.execute();
        ResponseBody body = response.body();
        long contentLength = body.contentLength();
        response.close();
        // an empty length is treated as unknown
        if(contentLength == 0){
            contentLength = -1;
        }
        String log = StringDecoder.decode("") + contentLength;

        return contentLength;
    }

    public interface DownloadObserver {
        void updateProgress(String key, long transferred, long length);

        void onDownloadResumed(String key, long length, long downloaded);

        void onDownloadComplete(String key, File file, long length);

        void onDownloadError(String key, Exception error, long length, long downloaded);
    }
}
