package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.common.HttpParser;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.HttpStatusException;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

public class DownloadUtils2 {
    private static final String TAG = DownloadUtils2.class.getSimpleName();
    private static String processName = null;
    private static volatile SparseArray<Boolean> runningTasks = new SparseArray<>();
    private static volatile SparseArray<List<TaskStateListener>> callbackMap = new SparseArray<>();
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static Pattern contentRangePattern = null;
    private static Pattern fileNamePattern = null;

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            return bytesToHexRange(data, 0, data.length);
        }
    }

    public static String bytesToHexRange(byte[] data, int index, int offset) {
        if (data == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (index >= 0 && index + offset <= data.length) {
            int out = 0;
            char[] hex = new char[offset * 2];

            for (int i = 0; i < offset; ++i) {
                int value = data[i + index] & 255;
                hex[out++] = HEX_DIGITS[value >> 4];
                hex[out++] = HEX_DIGITS[value & 15];
            }

            return new String(hex, 0, out);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public static long getContentLength(HttpResponse2 response) {
        if (response == null) {
            return -1L;
        } else {
            String contentLengthStr = response.getHeader(StringDecoder.decode(""));

            if (TextUtils.isEmpty(contentLengthStr)) {
                return -1L;
            } else {
                long contentLength = -1L;

                try {
                    contentLength = Long.parseLong(contentLengthStr);
                } catch (NumberFormatException e) {
                    ;
                }

                return contentLength;
            }
        }
    }

    private static String extractFileName(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        } else {
            try {
                if (contentRangePattern == null) {
                    contentRangePattern = Pattern.compile(StringDecoder.decode(""));
                }

                Matcher contentRangeMatcher = contentRangePattern.matcher(contentDisposition);

                if (contentRangeMatcher.find()) {
                    return contentRangeMatcher.group(1);
                }

                if (fileNamePattern == null) {
                    fileNamePattern = Pattern.compile(StringDecoder.decode(""));
                }

                Matcher fileNameMatcher = fileNamePattern.matcher(contentDisposition);

                if (fileNameMatcher.find()) {
                    return fileNameMatcher.group(1);
                }
            } catch (Exception e) {
                ;
            }

            return null;
        }
    }

    public static String resolveFileName(HttpResponse2 response, String url) {
        String contentDisposition = response.getHeader(StringDecoder.decode(""));
        String fileName = lastPathSegment(extractFileName(contentDisposition));

        return TextUtils.isEmpty(fileName) ? digestString(url) : fileName;
    }

    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }

        int separator = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String segment = name.substring(separator + 1);

        return ".".equals(segment) || "..".equals(segment) ? null : segment;
    }

    public static DownloadFile createTargetFile(String parentDir, String fileName) throws DownloadException {
        if (!TextUtils.isEmpty(parentDir) && !TextUtils.isEmpty(fileName)) {
            File targetFile = new File(parentDir, fileName);

            if (targetFile.exists() && targetFile.isDirectory()) {
                throw new DownloadException(1035, new IOException(String.format(StringDecoder.decode(""), parentDir, targetFile.isDirectory())));
            } else {
                if (!targetFile.exists()) {
                    try {
                        File parentDirFile = new File(parentDir);

                        if (!parentDirFile.exists() || !parentDirFile.isDirectory()) {
                            if (parentDirFile.exists()) {
                                parentDirFile.delete();
                                throw new DownloadException(1031, StringDecoder.decode(""));
                            }

                            if (!parentDirFile.mkdirs()) {
                                throw new DownloadException(1030, StringDecoder.decode(""));
                            }
                        }

                        targetFile.createNewFile();
                    } catch (IOException e) {
                        throw new DownloadException(1036, e);
                    }
                }

                return new DownloadFile(targetFile);
            }
        } else {
            throw new DownloadException(1021, new IOException(StringDecoder.decode("")));
        }
    }

    public static List<DownloadChunk2> buildTaskTree(List<DownloadChunk2> nodes) {
        SparseArray<DownloadChunk2> tree = new SparseArray<>();
        // Children seen before their root are parked here until the root arrives.
        SparseArray<List<DownloadChunk2>> unresolvedNodes = new SparseArray<>();

        for (DownloadChunk2 node : nodes) {
            if (node != null) {
                if (node.isRoot()) {
                    tree.put(node.getChunkIndex(), node);
                    List<DownloadChunk2> pendingChildren = unresolvedNodes.get(node.getChunkIndex());
                    if (pendingChildren != null) {
                        for (DownloadChunk2 child : pendingChildren) {
                            child.setParent(node);
                        }

                        node.setChildren(pendingChildren);
                    }
                } else {
                    DownloadChunk2 parentNode = tree.get(node.getStatus());
                    if (parentNode != null) {
                        List<DownloadChunk2> children = parentNode.getChildren();

                        if (children == null) {
                            children = new ArrayList<>();
                            parentNode.setChildren(children);
                        }

                        node.setParent(parentNode);
                        children.add(node);
                    } else {
                        List<DownloadChunk2> unresolvedNode = unresolvedNodes.get(node.getStatus());

                        if (unresolvedNode == null) {
                            unresolvedNode = new ArrayList<>();
                            unresolvedNodes.put(node.getStatus(), unresolvedNode);
                        }

                        unresolvedNode.add(node);
                    }
                }
            }
        }

        List<DownloadChunk2> result = new ArrayList<>();

        for (int i = 0; i < tree.size(); ++i) {
            int nodeIndex = tree.keyAt(i);

            result.add(tree.get(nodeIndex));
        }

        if (result.isEmpty()) {
            result = nodes;
        }

        return result;
    }

    public static String joinPath(String parent, String name) {
        return TextUtils.isEmpty(parent) || TextUtils.isEmpty(name) ? null : String.format(StringDecoder.decode(""), parent, File.separator, name);
    }

    public static String chooseNonEmpty(String a, String b) {
        return TextUtils.isEmpty(a) && TextUtils.isEmpty(b) ? null : (!TextUtils.isEmpty(b) ? b : a);
    }

    public static String formatNonEmpty(String value) {
        return TextUtils.isEmpty(value) ? null : String.format(StringDecoder.decode(""), value);
    }

    public static long sumTaskLengths(List<DownloadChunk2> nodes) {
        long totalLength = 0L;

        for (DownloadChunk2 node : nodes) {
            totalLength += node.getDownloadedBytes();
        }

        return totalLength;
    }

    public static void deleteTaskFiles(DownloadInfo download) {
        if (download != null) {
            deleteFileIfExists(download.getDirectory(), download.getFileName());
            deleteFileIfExists(download.getFilePath(), download.getEncodedFileName());
        }
    }

    public static void deleteFileIfExists(String directory, String fileName) {
        if (!TextUtils.isEmpty(directory) && !TextUtils.isEmpty(fileName)) {
            File file = new File(directory, fileName);

            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && !TextUtils.isEmpty(permission) ? context.checkCallingOrSelfPermission(permission) == 0 : false;
    }

    public static boolean isTaskFileValid(DownloadInfo download) {
        return isCompletedFile(download, download.isFileCheckEnabled(), download.getChecksum());
    }

    public static boolean isCompletedFile(DownloadInfo download, boolean checkPartials, String expectedHash) {
        if (!checkPartials && !TextUtils.isEmpty(download.getDirectory()) && !TextUtils.isEmpty(download.getFileName())) {
            try {
                File file = new File(download.getDirectory(), download.getFileName());

                if (file.exists() && verifyFileMd5(download.getDirectory(), download.getFileName(), expectedHash) == HttpParser.VALID) {
                    return true;
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }

        return false;
    }

    public static HttpParser verifyFileMd5(String directory, String fileName, String expectedHash) {
        if (TextUtils.isEmpty(expectedHash)) {
            return HttpParser.VALID;
        } else {
            File file = new File(directory, fileName);

            if (!file.exists()) {
                return HttpParser.FILE_MISSING;
            } else {
                String actualMd5 = FileHasher.hashFile(file);

                if (TextUtils.isEmpty(actualMd5)) {
                    return HttpParser.HASH_FAILED;
                } else {
                    return !actualMd5.equals(expectedHash) ? HttpParser.MISMATCH : HttpParser.VALID;
                }
            }
        }
    }

    private static HttpParser verifyFileHash(File file, String expectedHash) {
        if (TextUtils.isEmpty(expectedHash)) {
            return HttpParser.VALID;
        } else {
            String actualHash = FileHasher.hashFile(file);

            if (TextUtils.isEmpty(actualHash)) {
                return HttpParser.HASH_FAILED;
            } else {
                return !actualHash.equals(expectedHash) ? HttpParser.MISMATCH : HttpParser.VALID;
            }
        }
    }

    public static long getAvailableSpace(String directory) throws DownloadException {
        try {
            StatFs statFs = new StatFs(directory);

            return Build.VERSION.SDK_INT >= 18 ? statFs.getAvailableBytes() : (long) statFs.getAvailableBlocks() * (long) statFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            throw new DownloadException(1050, e);
        } catch (Throwable t) {
            throw new DownloadException(1052, t);
        }
    }

    public static void startDownload(DownloadInfo downloadInfo, TaskStateListener listener) {
        DownloadLogger.logDebug(TAG, StringDecoder.decode("") + downloadInfo.getTargetPath());

        try {
            boolean moveFailed = false;
            DownloadException moveError = null;
            File tempFile = new File(downloadInfo.getFilePath(), downloadInfo.getEncodedFileName());
            final File finalFile = new File(downloadInfo.getDirectory(), downloadInfo.getFileName());
            DownloadInfo downloadRecord = DownloadDao2.getInstance(activation.getContext()).getTaskInfo(downloadInfo.getDownloadId());
            HttpParser headRequestResult;

            if (!tempFile.exists()) {
                DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                if (finalFile.exists()) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                    headRequestResult = downloadInfo.createRequest();
                    if (headRequestResult == HttpParser.VALID) {
                        DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                        if (listener != null) {
                            listener.onComplete();
                        }

                        return;
                    }

                    if (downloadRecord != null && downloadRecord.isDispatching()) {
                        downloadRecord.addListener(listener);
                        return;
                    }
                } else {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                    if (downloadRecord != null && downloadRecord.isDispatching()) {
                        downloadRecord.addListener(listener);
                        return;
                    }
                }
            } else if (finalFile.exists()) {
                DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                headRequestResult = downloadInfo.createRequest();
                if (headRequestResult == HttpParser.VALID) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        listener.onComplete();
                    }

                    return;
                }

                if (downloadRecord != null && downloadRecord.isDispatching()) {
                    downloadRecord.addListener(listener);
                    return;
                }

                if (downloadRecord != null) {
                    downloadRecord.setDispatching(true);
                }

                if (!finalFile.delete()) {
                    DownloadException deleteError = new DownloadException(1037, StringDecoder.decode("") + headRequestResult.name() + StringDecoder.decode(""));

                    if (listener != null) {
                        listener.onFailed(deleteError);
                    }

                    if (downloadRecord != null) {
                        downloadRecord.notifyListeners(false, deleteError);
                    }

                    return;
                }
            }

            if (downloadRecord != null) {
                downloadRecord.setDispatching(true);
            }

            try {
                moveFailed = !moveFile(tempFile, finalFile);
            } catch (DownloadException e) {
                moveError = e;
                moveFailed = true;
            }

            if (moveFailed) {
                if (moveError == null) {
                    boolean tempFileExists = tempFile.exists();

                    moveError = new DownloadException(1038, String.format(StringDecoder.decode(""), downloadInfo.getFilePath(), downloadInfo.getEncodedFileName(), downloadInfo.getDirectory(), downloadInfo.getFileName(), tempFileExists));
                }

                if (listener != null) {
                    listener.onFailed(moveError);
                }

                if (downloadRecord != null) {
                    downloadRecord.notifyListeners(false, moveError);
                }
            } else {
                if (listener != null) {
                    listener.onComplete();
                }

                if (downloadRecord != null) {
                    downloadRecord.notifyListeners(true, null);
                }
            }

            return;
        } catch (Throwable t) {
            DownloadLogger.logDebug(TAG, StringDecoder.decode("") + t.getMessage());
            if (listener != null) {
                String msg = buildErrorMessage(t, StringDecoder.decode(""));
                listener.onFailed(new DownloadException(1038, msg));
            }

        }
    }

    public static void startDownload(DownloadInfo downloadInfo, IJsonCallback jsonCallback, TaskStateListener listener) {
        DownloadLogger.logDebug(TAG, StringDecoder.decode("") + downloadInfo.getTargetPath());

        try {
            HttpParser checkResult;

            synchronized (runningTasks) {
                boolean alreadyRunning = runningTasks.get(downloadInfo.getDownloadId()) == Boolean.TRUE;

                if (alreadyRunning) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        List<TaskStateListener> pendingListeners = callbackMap.get(downloadInfo.getDownloadId());

                        if (pendingListeners == null) {
                            pendingListeners = new ArrayList<>();
                            callbackMap.put(downloadInfo.getDownloadId(), pendingListeners);
                        }

                        pendingListeners.add(listener);
                    }

                    return;
                }

                DownloadLogger.logDebug(TAG, StringDecoder.decode("") + downloadInfo.getDownloadId());
                runningTasks.put(downloadInfo.getDownloadId(), Boolean.valueOf(true));
            }

            boolean tempFileReady = false;
            File tempFile = new File(downloadInfo.getFilePath(), downloadInfo.getEncodedFileName());
            File finalFile = new File(downloadInfo.getDirectory(), downloadInfo.getFileName());

            if (finalFile.exists()) {
                DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                checkResult = downloadInfo.createRequest();
                if (checkResult == HttpParser.VALID) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        listener.onComplete();
                    }

                    notifyTaskCallbacks(downloadInfo.getDownloadId(), true, null);
                    return;
                }

                if (!tempFile.exists()) {
                    DownloadException missingError = new DownloadException(1005, String.format(StringDecoder.decode(""), downloadInfo.getFilePath(), downloadInfo.getEncodedFileName(), downloadInfo.getDirectory(), downloadInfo.getFileName(), checkResult.name()));

                    if (listener != null) {
                        listener.onFailed(missingError);
                    }

                    notifyTaskCallbacks(downloadInfo.getDownloadId(), false, missingError);
                } else {
                    tempFileReady = true;
                }

                if (!finalFile.delete()) {
                    if (!tempFileReady) {
                        if (jsonCallback != null) {
                            SegmentErrorReporter.reportStats(jsonCallback, downloadInfo, new DownloadException(1038, StringDecoder.decode("")), downloadInfo.getStatusCode());
                        }
                    } else {
                        DownloadException deleteError = new DownloadException(1037, StringDecoder.decode("") + checkResult.name() + StringDecoder.decode(""));

                        if (listener != null) {
                            listener.onFailed(deleteError);
                        }

                        notifyTaskCallbacks(downloadInfo.getDownloadId(), false, deleteError);
                        return;
                    }
                }

                if (!tempFileReady) {
                    return;
                }
            } else if (tempFile.exists()) {
                tempFileReady = true;
            } else {
                DownloadException missingError = new DownloadException(1005, String.format(StringDecoder.decode(""), downloadInfo.getFilePath(), downloadInfo.getEncodedFileName(), downloadInfo.getDirectory(), downloadInfo.getFileName()));

                if (listener != null) {
                    listener.onFailed(missingError);
                }

                notifyTaskCallbacks(downloadInfo.getDownloadId(), false, missingError);
                return;
            }

            HttpParser hashMatch = verifyFileHash(tempFile, downloadInfo.getChecksum());

            if (hashMatch != HttpParser.VALID) {
                DownloadException error = new DownloadException(1038, String.format(StringDecoder.decode(""), downloadInfo.getFilePath(), downloadInfo.getEncodedFileName(), downloadInfo.getDirectory(), downloadInfo.getFileName(), hashMatch.name()));

                if (listener != null) {
                    listener.onFailed(error);
                }

                notifyTaskCallbacks(downloadInfo.getDownloadId(), false, error);
                if (!tempFile.delete() && jsonCallback != null) {
                    SegmentErrorReporter.reportStats(jsonCallback, downloadInfo, new DownloadException(1038, StringDecoder.decode("")), downloadInfo.getStatusCode());
                }

                return;
            }

            boolean moveFailed = false;
            DownloadException moveError = null;

            try {
                moveFailed = !moveFile(tempFile, finalFile);
            } catch (DownloadException e) {
                moveError = e;
                moveFailed = true;
            }

            if (moveFailed) {
                if (moveError == null) {
                    moveError = new DownloadException(1038, String.format(StringDecoder.decode(""), downloadInfo.getFilePath(), downloadInfo.getEncodedFileName(), downloadInfo.getDirectory(), downloadInfo.getFileName()));
                }

                if (listener != null) {
                    listener.onFailed(moveError);
                }

                notifyTaskCallbacks(downloadInfo.getDownloadId(), false, moveError);
            } else {
                if (listener != null) {
                    listener.onComplete();
                }

                notifyTaskCallbacks(downloadInfo.getDownloadId(), true, null);
            }

            return;
        } catch (Throwable t) {
            DownloadLogger.logDebug(TAG, StringDecoder.decode("") + t.getMessage());
            if (listener != null) {
                String msg = buildErrorMessage(t, StringDecoder.decode(""));
                listener.onFailed(new DownloadException(1038, msg));
            }

        }
    }

    private static void notifyTaskCallbacks(int downloadId, boolean success, DownloadException exception) {
        synchronized (runningTasks) {
            List<TaskStateListener> listeners = callbackMap.get(downloadId);

            if (listeners != null) {
                for (TaskStateListener listener : listeners) {
                    if (listener != null) {
                        if (success) {
                            listener.onComplete();
                        } else {
                            listener.onFailed(exception);
                        }
                    }
                }
            }

            DownloadLogger.logDebug(TAG, StringDecoder.decode("") + downloadId);
            runningTasks.remove(downloadId);
        }
    }

    public static void renameTempFile(DownloadInfo download, String newName) throws DownloadException {
        if (download != null && !TextUtils.isEmpty(newName) && !newName.equals(download.getFileName())) {
            File sourceFile = new File(download.getDirectory(), newName);
            File targetFile = new File(download.getDirectory(), download.getFileName());

            if (targetFile.exists() && !targetFile.delete()) {
                throw new DownloadException(1037, StringDecoder.decode(""));
            } else if (!copyFile(sourceFile, targetFile)) {
                throw new DownloadException(1001, String.format(StringDecoder.decode(""), download.getDirectory(), newName, download.getDirectory(), download.getFileName()));
            }
        }
    }

    public static boolean copyFile(File source, File target) throws DownloadException {
        return copyFileSafely(source, target, true);
    }

    public static boolean copyFileSafely(File source, File target, boolean preserveLastModified) throws DownloadException {
        try {
            if (source != null && target != null) {
                if (source.exists() && !source.isDirectory() && !source.getCanonicalPath().equals(target.getCanonicalPath())) {
                    File parentDir = target.getParentFile();

                    if (parentDir != null && !parentDir.mkdirs() && !parentDir.isDirectory()) {
                        throw new DownloadException(1053, StringDecoder.decode("") + parentDir + StringDecoder.decode(""));
                    } else {
                        if (target.exists() && !target.canWrite() && !target.delete()) {
                            throw new IOException(StringDecoder.decode("") + target + StringDecoder.decode(""));
                        } else {
                            copyFileChannels(source, target, preserveLastModified);
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (DownloadException e) {
            throw e;
        } catch (Throwable t) {
            rethrowAsDownloadException(t, StringDecoder.decode(""));
            return false;
        }
    }

    private static void copyFileChannels(File source, File target, boolean preserveLastModified) throws IOException {
        if (target.exists() && target.isDirectory()) {
            throw new IOException(StringDecoder.decode("") + target + StringDecoder.decode(""));
        } else {
            FileInputStream inputStream = new FileInputStream(source);
            Throwable inputStreamError = null;

            try {
                FileChannel inputChannel = inputStream.getChannel();
                Throwable inputChannelError = null;

                try {
                    FileOutputStream outputStream = new FileOutputStream(target);
                    Throwable outputStreamError = null;

                    try {
                        FileChannel outputChannel = outputStream.getChannel();
                        Throwable outputChannelError = null;

                        try {
                            long fileSize = inputChannel.size();
                            long transferred;

                            // Copy in chunks of at most 30 MiB.
                            for (long position = 0L; position < fileSize; position += transferred) {
                                long chunkSize = fileSize - position;
                                if (chunkSize > 31457280L) {
                                    chunkSize = 31457280L;
                                }

                                transferred = outputChannel.transferFrom(inputChannel, position, chunkSize);

                                if (transferred == 0L) {
                                    break;
                                }
                            }
                        } catch (Throwable transferError) {
                            outputChannelError = transferError;
                            throw transferError;
                        } finally {
                            if (outputChannel != null) {
                                if (outputChannelError != null) {
                                    try {
                                        outputChannel.close();
                                    } catch (Throwable closeError) {
                                        outputChannelError.addSuppressed(closeError);
                                    }
                                } else {
                                    outputChannel.close();
                                }
                            }

                        }
                    } catch (Throwable error) {
                        outputStreamError = error;
                        throw error;
                    } finally {
                        if (outputStream != null) {
                            if (outputStreamError != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    outputStreamError.addSuppressed(closeError);
                                }
                            } else {
                                outputStream.close();
                            }
                        }

                    }
                } catch (Throwable error) {
                    inputChannelError = error;
                    throw error;
                } finally {
                    if (inputChannel != null) {
                        if (inputChannelError != null) {
                            try {
                                inputChannel.close();
                            } catch (Throwable closeError) {
                                inputChannelError.addSuppressed(closeError);
                            }
                        } else {
                            inputChannel.close();
                        }
                    }

                }
            } catch (Throwable error) {
                inputStreamError = error;
                throw error;
            } finally {
                if (inputStream != null) {
                    if (inputStreamError != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            inputStreamError.addSuppressed(closeError);
                        }
                    } else {
                        inputStream.close();
                    }
                }

            }

            long sourceLength = source.length();
            long targetLength = target.length();

            if (sourceLength != targetLength) {
                throw new IOException(StringDecoder.decode("") + source + StringDecoder.decode("") + target + StringDecoder.decode("") + sourceLength + StringDecoder.decode("") + targetLength);
            } else {
                if (preserveLastModified) {
                    target.setLastModified(source.lastModified());
                }

            }
        }
    }

    public static boolean moveFile(File source, File target) throws DownloadException {
        boolean result = source.renameTo(target);

        if (!result) {
            result = copyFile(source, target);

            try {
                source.delete();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return result;
    }

    public static boolean fileExists(String directory, String fileName) {
        return !TextUtils.isEmpty(directory) && !TextUtils.isEmpty(fileName) ? (new File(directory, fileName)).exists() : false;
    }

    public static List<DownloadChunk> buildRequestHeaders(List<DownloadChunk> headers, String ifRange, DownloadChunk2 node) {
        return buildRangeHeaders(headers, ifRange, node.getCurrentBytes(), node.getEndOffset());
    }

    public static List<DownloadChunk> buildRangeHeaders(List<DownloadChunk> headers, String ifRange, long start, long end) {
        List<DownloadChunk> rangeHeaders = new ArrayList<>();

        if (headers != null && headers.size() > 0) {
            for (DownloadChunk header : headers) {
                if (header != null) {
                    rangeHeaders.add(header);
                }
            }
        }

        if (!TextUtils.isEmpty(ifRange)) {
            rangeHeaders.add(new DownloadChunk(StringDecoder.decode(""), ifRange));
        }

        rangeHeaders.add(new DownloadChunk(StringDecoder.decode(""), StringDecoder.decode("")));
        DownloadLogger.logDebug(TAG, StringDecoder.decode("") + start + StringDecoder.decode("") + end);
        String rangeValue = "";

        if (end == 0L) {
            rangeValue = String.format(StringDecoder.decode(""), new Object[]{String.valueOf(start)});
        } else {
            rangeValue = String.format(StringDecoder.decode(""), new Object[]{String.valueOf(start), String.valueOf(end)});
        }

        DownloadChunk rangeHeader = new DownloadChunk(StringDecoder.decode(""), rangeValue);
        rangeHeaders.add(rangeHeader);
        return rangeHeaders;
    }

    public static boolean shouldRetryMissingFile(int result, String directory, String fileName) {
        return result == -3 && !fileExists(directory, fileName);
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

                return activeNetInfo != null && activeNetInfo.isAvailable() && 1 == activeNetInfo.getType();
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String digestString(String value) {
        try {
            if (value != null && value.length() != 0) {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));

                messageDigest.update(value.getBytes(StringDecoder.decode("")));
                byte[] digest = messageDigest.digest();

                return bytesToHex(digest);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            try {
                int currentPid = android.os.Process.myPid();
                ActivityManager mgr = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

                if (mgr != null) {
                    for (ActivityManager.RunningAppProcessInfo procInfo : mgr.getRunningAppProcesses()) {
                        if (procInfo.pid == currentPid) {
                            if (DownloadLogger.isLoggable()) {
                                DownloadLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + procInfo.processName);
                            }

                            processName = procInfo.processName;
                            return processName;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            processName = readProcessNameFromProc();
            return processName;
        }
    }

    private static String readProcessNameFromProc() {
        BufferedReader procReader = null;
        String procFile = null;

        try {
            procFile = StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("");
            procReader = new BufferedReader(new InputStreamReader(new FileInputStream(procFile), StringDecoder.decode("")));
            StringBuilder buffer = new StringBuilder();

            int cur;

            while ((cur = procReader.read()) > 0) {
                buffer.append((char) cur);
            }

            if (DownloadLogger.isLoggable()) {
                DownloadLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + buffer.toString());
            }

            String name = buffer.toString();
            return name;
        } catch (Throwable ignored) {
            ;
        } finally {
            if (procReader != null) {
                try {
                    procReader.close();
                } catch (Exception ignored) {
                    ;
                }
            }

        }

        return null;
    }

    public static boolean isMainProcess() {
        String processName = getProcessName(activation.getContext());

        return processName == null || !processName.contains(StringDecoder.decode(""))
                ? (processName == null ? false : processName.equals(activation.getContext().getPackageName()))
                : false;
    }

    public static boolean isDownloadAllowed() {
        return !isSubProcess() && activation.isStarted() ? DownloadConfig3.getInstance(true).isEnabled() : false;
    }

    public static boolean isSubProcess() {
        String processName = getProcessName(activation.getContext());

        return processName == null ? false : processName.equals(activation.getContext().getPackageName() + StringDecoder.decode(""));
    }

    public static boolean isCurrentProcess(String targetProcess) {
        if (TextUtils.isEmpty(targetProcess)) {
            return true;
        } else {
            String currentProcess = getProcessName(activation.getContext());

            return currentProcess == null ? false : currentProcess.equals(targetProcess);
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static String escapeNonPrintable(String text) {
        StringBuilder sb = new StringBuilder();
        int length = text.length();

        for (int i = 0; i < length; ++i) {
            char c = text.charAt(i);

            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format(StringDecoder.decode(""), new Object[]{Integer.valueOf(c)}));
            }
        }

        return sb.toString();
    }

    public static boolean isTimeoutError(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            return throwable instanceof SocketTimeoutException || !TextUtils.isEmpty(throwableStr) && (throwableStr.contains(StringDecoder.decode("")) || throwableStr.contains(StringDecoder.decode("")));
        }
    }

    public static boolean isForbiddenError(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            if (throwable instanceof HttpStatusException) {
                HttpStatusException httpException = (HttpStatusException) throwable;

                if (httpException != null && httpException.getStatusCode() == 403 || !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""))) {
                    return true;
                }
            }

            return !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isNetworkStateError(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            return !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isConnectionResetError(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            return !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isPreconditionFailed(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            return !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isRangeNotSatisfiable(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            return !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""));
        }
    }

    public static boolean isCanceledError(DownloadException throwable) {
        return throwable != null && throwable.getErrorCode() == 1051;
    }

    public static boolean isRangeError(DownloadException throwable) {
        if (throwable instanceof HttpStatusException) {
            HttpStatusException httpException = (HttpStatusException) throwable;

            if (httpException.getStatusCode() == 412 || httpException.getStatusCode() == 416) {
                return true;
            }
        }

        return false;
    }

    public static void rethrowAsDownloadException(Throwable throwable, String prefix) throws DownloadException {
        if (TextUtils.isEmpty(prefix)) {
            prefix = "";
        }

        if (throwable instanceof DownloadException) {
            DownloadException downloadException = (DownloadException) throwable;

            downloadException.setDescription(prefix + StringDecoder.decode("") + downloadException.getDescription());
            throw downloadException;
        } else if (throwable instanceof SSLHandshakeException) {
            throw new DownloadException(1011, buildErrorMessage(throwable, prefix));
        } else if (isTimeoutError(throwable)) {
            throw new DownloadException(1048, buildErrorMessage(throwable, prefix));
        } else if (isPreconditionFailed(throwable)) {
            throw new HttpStatusException(1004, 412, buildErrorMessage(throwable, prefix));
        } else if (isRangeNotSatisfiable(throwable)) {
            throw new HttpStatusException(1004, 416, buildErrorMessage(throwable, prefix));
        } else if (isForbiddenError(throwable)) {
            throw new DownloadException(1047, buildErrorMessage(throwable, prefix));
        } else if (isNetworkStateError(throwable)) {
            throw new DownloadException(1049, buildErrorMessage(throwable, prefix));
        } else if (isConnectionResetError(throwable)) {
            throw new DownloadException(1041, buildErrorMessage(throwable, prefix));
        } else if (!(throwable instanceof IOException)) {
            throw new DownloadException(1000, buildErrorMessage(throwable, prefix));
        } else if (isRetryableIoError(throwable)) {
            throw new DownloadException(1006, buildErrorMessage(throwable, prefix));
        } else {
            throw new DownloadException(1023, buildErrorMessage(throwable, prefix));
        }
    }

    private static boolean isRetryableIoError(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            String throwableStr = throwableToString(throwable);

            return !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""));
        }
    }

    public static String buildErrorMessage(Throwable throwable, String prefix) {
        return prefix == null ? throwableToString(throwable) : prefix + StringDecoder.decode("") + throwableToString(throwable);
    }

    public static String throwableToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        } else {
            try {
                return throwable.toString();
            } catch (Throwable t) {
                t.printStackTrace();
                return StringDecoder.decode("");
            }
        }
    }

    public static ListenerType parseStatusFromOrdinal(int ordinal) {
        ListenerType status = ListenerType.MAIN;

        if (ordinal == ListenerType.SUB.ordinal()) {
            status = ListenerType.SUB;
        } else if (ordinal == ListenerType.NOTIFICATION.ordinal()) {
            status = ListenerType.NOTIFICATION;
        }

        return status;
    }

    public static long getMaxSegmentSize() {
        return 2147483648L;
    }

    public static boolean isPartialSuccess(int statusCode) {
        return statusCode == 206 || statusCode == 1;
    }

    public static boolean isUnknownLength(long contentLength) {
        return contentLength == -1L;
    }

    public static boolean isLargeEnoughForSegments(long contentLength, long segmentSize) {
        return contentLength > 65536L && segmentSize > 500L;
    }

    public static boolean isSuccessfulResponse(int statusCode) {
        return statusCode == 206 || statusCode == 200;
    }

    public static boolean isSuccessfulCode(int statusCode) {
        return statusCode == 200 || statusCode == 201 || statusCode == 0;
    }
}
