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

import com.ss.android.socialbase.downloader.a.h;
import com.ss.android.socialbase.downloader.a.i;
import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.model.b;
import com.ss.android.socialbase.downloader.model.c;
import com.ss.android.socialbase.downloader.model.e;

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

    public static DownloadFile createTargetFile(String parentDir, String fileName) throws a {
        if (!TextUtils.isEmpty(parentDir) && !TextUtils.isEmpty(fileName)) {
            File targetFile = new File(parentDir, fileName);

            if (targetFile.exists() && targetFile.isDirectory()) {
                throw new a(1035, new IOException(String.format(StringDecoder.decode(""), parentDir, targetFile.isDirectory())));
            } else {
                if (!targetFile.exists()) {
                    try {
                        File parentDirFile = new File(parentDir);

                        if (!parentDirFile.exists() || !parentDirFile.isDirectory()) {
                            if (parentDirFile.exists()) {
                                parentDirFile.delete();
                                throw new a(1031, StringDecoder.decode(""));
                            }

                            if (!parentDirFile.mkdirs()) {
                                throw new a(1030, StringDecoder.decode(""));
                            }
                        }

                        targetFile.createNewFile();
                    } catch (IOException e) {
                        throw new a(1036, e);
                    }
                }

                return new DownloadFile(targetFile);
            }
        } else {
            throw new a(1021, new IOException(StringDecoder.decode("")));
        }
    }

    public static List<b> buildTaskTree(List<b> nodes) {
        SparseArray<b> tree = new SparseArray<>();
        // Children seen before their root are parked here until the root arrives.
        SparseArray<List<b>> unresolvedNodes = new SparseArray<>();

        for (b node : nodes) {
            if (node != null) {
                if (node.cci()) {
                    tree.put(node.coc(), node);
                    List<b> pendingChildren = unresolvedNodes.get(node.coc());
                    if (pendingChildren != null) {
                        for (b child : pendingChildren) {
                            child.ccc(node);
                        }

                        node.ccc(pendingChildren);
                    }
                } else {
                    b parentNode = tree.get(node.cco());
                    if (parentNode != null) {
                        List<b> children = parentNode.ccs();

                        if (children == null) {
                            children = new ArrayList<>();
                            parentNode.ccc(children);
                        }

                        node.ccc(parentNode);
                        children.add(node);
                    } else {
                        List<b> unresolvedNode = unresolvedNodes.get(node.cco());

                        if (unresolvedNode == null) {
                            unresolvedNode = new ArrayList<>();
                            unresolvedNodes.put(node.cco(), unresolvedNode);
                        }

                        unresolvedNode.add(node);
                    }
                }
            }
        }

        List<b> result = new ArrayList<>();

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

    public static long sumTaskLengths(List<b> nodes) {
        long totalLength = 0L;

        for (b node : nodes) {
            totalLength += node.ccb();
        }

        return totalLength;
    }

    public static void deleteTaskFiles(c download) {
        if (download != null) {
            deleteFileIfExists(download.ccp(), download.ccs());
            deleteFileIfExists(download.cce(), download.ccd());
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

    public static boolean isTaskFileValid(c download) {
        return isCompletedFile(download, download.cmw(), download.cos());
    }

    public static boolean isCompletedFile(c download, boolean checkPartials, String expectedHash) {
        if (!checkPartials && !TextUtils.isEmpty(download.ccp()) && !TextUtils.isEmpty(download.ccs())) {
            try {
                File file = new File(download.ccp(), download.ccs());

                if (file.exists() && verifyFileMd5(download.ccp(), download.ccs(), expectedHash) == i.a) {
                    return true;
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }

        return false;
    }

    public static i verifyFileMd5(String directory, String fileName, String expectedHash) {
        if (TextUtils.isEmpty(expectedHash)) {
            return i.a;
        } else {
            File file = new File(directory, fileName);

            if (!file.exists()) {
                return i.b;
            } else {
                String actualMd5 = FileHasher.hashFile(file);

                if (TextUtils.isEmpty(actualMd5)) {
                    return i.c;
                } else {
                    return !actualMd5.equals(expectedHash) ? i.d : i.a;
                }
            }
        }
    }

    private static i verifyFileHash(File file, String expectedHash) {
        if (TextUtils.isEmpty(expectedHash)) {
            return i.a;
        } else {
            String actualHash = FileHasher.hashFile(file);

            if (TextUtils.isEmpty(actualHash)) {
                return i.c;
            } else {
                return !actualHash.equals(expectedHash) ? i.d : i.a;
            }
        }
    }

    public static long getAvailableSpace(String directory) throws a {
        try {
            StatFs statFs = new StatFs(directory);

            return Build.VERSION.SDK_INT >= 18 ? statFs.getAvailableBytes() : (long) statFs.getAvailableBlocks() * (long) statFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            throw new a(1050, e);
        } catch (Throwable t) {
            throw new a(1052, t);
        }
    }

    public static void startDownload(c downloadInfo, TaskStateListener listener) {
        DownloadLogger.log(TAG, StringDecoder.decode("") + downloadInfo.ccq());

        try {
            boolean moveFailed = false;
            a moveError = null;
            File tempFile = new File(downloadInfo.cce(), downloadInfo.ccd());
            final File finalFile = new File(downloadInfo.ccp(), downloadInfo.ccs());
            c downloadRecord = DownloadDao2.getInstance(activation.getContext()).getDownloadInfo(downloadInfo.cca());
            i headRequestResult;

            if (!tempFile.exists()) {
                DownloadLogger.log(TAG, StringDecoder.decode(""));
                if (finalFile.exists()) {
                    DownloadLogger.log(TAG, StringDecoder.decode(""));
                    headRequestResult = downloadInfo.cit();
                    if (headRequestResult == i.a) {
                        DownloadLogger.log(TAG, StringDecoder.decode(""));
                        if (listener != null) {
                            listener.onComplete();
                        }

                        return;
                    }

                    if (downloadRecord != null && downloadRecord.cif()) {
                        downloadRecord.ccc(listener);
                        return;
                    }
                } else {
                    DownloadLogger.log(TAG, StringDecoder.decode(""));
                    if (downloadRecord != null && downloadRecord.cif()) {
                        downloadRecord.ccc(listener);
                        return;
                    }
                }
            } else if (finalFile.exists()) {
                DownloadLogger.log(TAG, StringDecoder.decode(""));
                headRequestResult = downloadInfo.cit();
                if (headRequestResult == i.a) {
                    DownloadLogger.log(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        listener.onComplete();
                    }

                    return;
                }

                if (downloadRecord != null && downloadRecord.cif()) {
                    downloadRecord.ccc(listener);
                    return;
                }

                if (downloadRecord != null) {
                    downloadRecord.cca(true);
                }

                if (!finalFile.delete()) {
                    a deleteError = new a(1037, StringDecoder.decode("") + headRequestResult.name() + StringDecoder.decode(""));

                    if (listener != null) {
                        listener.onFailed(deleteError);
                    }

                    if (downloadRecord != null) {
                        downloadRecord.ccc(false, deleteError);
                    }

                    return;
                }
            }

            if (downloadRecord != null) {
                downloadRecord.cca(true);
            }

            try {
                moveFailed = !moveFile(tempFile, finalFile);
            } catch (a e) {
                moveError = e;
                moveFailed = true;
            }

            if (moveFailed) {
                if (moveError == null) {
                    boolean tempFileExists = tempFile.exists();

                    moveError = new a(1038, String.format(StringDecoder.decode(""), downloadInfo.cce(), downloadInfo.ccd(), downloadInfo.ccp(), downloadInfo.ccs(), tempFileExists));
                }

                if (listener != null) {
                    listener.onFailed(moveError);
                }

                if (downloadRecord != null) {
                    downloadRecord.ccc(false, moveError);
                }
            } else {
                if (listener != null) {
                    listener.onComplete();
                }

                if (downloadRecord != null) {
                    downloadRecord.ccc(true, null);
                }
            }

            return;
        } catch (Throwable t) {
            DownloadLogger.log(TAG, StringDecoder.decode("") + t.getMessage());
            if (listener != null) {
                String msg = buildErrorMessage(t, StringDecoder.decode(""));
                listener.onFailed(new a(1038, msg));
            }

        }
    }

    public static void startDownload(c downloadInfo, IJsonCallback jsonCallback, TaskStateListener listener) {
        DownloadLogger.log(TAG, StringDecoder.decode("") + downloadInfo.ccq());

        try {
            i checkResult;

            synchronized (runningTasks) {
                boolean alreadyRunning = runningTasks.get(downloadInfo.cca()) == Boolean.TRUE;

                if (alreadyRunning) {
                    DownloadLogger.log(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        List<TaskStateListener> pendingListeners = callbackMap.get(downloadInfo.cca());

                        if (pendingListeners == null) {
                            pendingListeners = new ArrayList<>();
                            callbackMap.put(downloadInfo.cca(), pendingListeners);
                        }

                        pendingListeners.add(listener);
                    }

                    return;
                }

                DownloadLogger.log(TAG, StringDecoder.decode("") + downloadInfo.cca());
                runningTasks.put(downloadInfo.cca(), Boolean.valueOf(true));
            }

            boolean tempFileReady = false;
            File tempFile = new File(downloadInfo.cce(), downloadInfo.ccd());
            File finalFile = new File(downloadInfo.ccp(), downloadInfo.ccs());

            if (finalFile.exists()) {
                DownloadLogger.log(TAG, StringDecoder.decode(""));
                checkResult = downloadInfo.cit();
                if (checkResult == i.a) {
                    DownloadLogger.log(TAG, StringDecoder.decode(""));
                    if (listener != null) {
                        listener.onComplete();
                    }

                    notifyTaskCallbacks(downloadInfo.cca(), true, null);
                    return;
                }

                if (!tempFile.exists()) {
                    a missingError = new a(1005, String.format(StringDecoder.decode(""), downloadInfo.cce(), downloadInfo.ccd(), downloadInfo.ccp(), downloadInfo.ccs(), checkResult.name()));

                    if (listener != null) {
                        listener.onFailed(missingError);
                    }

                    notifyTaskCallbacks(downloadInfo.cca(), false, missingError);
                } else {
                    tempFileReady = true;
                }

                if (!finalFile.delete()) {
                    if (!tempFileReady) {
                        if (jsonCallback != null) {
                            SegmentErrorReporter.report(jsonCallback, downloadInfo, new a(1038, StringDecoder.decode("")), downloadInfo.ccj());
                        }
                    } else {
                        a deleteError = new a(1037, StringDecoder.decode("") + checkResult.name() + StringDecoder.decode(""));

                        if (listener != null) {
                            listener.onFailed(deleteError);
                        }

                        notifyTaskCallbacks(downloadInfo.cca(), false, deleteError);
                        return;
                    }
                }

                if (!tempFileReady) {
                    return;
                }
            } else if (tempFile.exists()) {
                tempFileReady = true;
            } else {
                a missingError = new a(1005, String.format(StringDecoder.decode(""), downloadInfo.cce(), downloadInfo.ccd(), downloadInfo.ccp(), downloadInfo.ccs()));

                if (listener != null) {
                    listener.onFailed(missingError);
                }

                notifyTaskCallbacks(downloadInfo.cca(), false, missingError);
                return;
            }

            i hashMatch = verifyFileHash(tempFile, downloadInfo.cos());

            if (hashMatch != i.a) {
                a error = new a(1038, String.format(StringDecoder.decode(""), downloadInfo.cce(), downloadInfo.ccd(), downloadInfo.ccp(), downloadInfo.ccs(), hashMatch.name()));

                if (listener != null) {
                    listener.onFailed(error);
                }

                notifyTaskCallbacks(downloadInfo.cca(), false, error);
                if (!tempFile.delete() && jsonCallback != null) {
                    SegmentErrorReporter.report(jsonCallback, downloadInfo, new a(1038, StringDecoder.decode("")), downloadInfo.ccj());
                }

                return;
            }

            boolean moveFailed = false;
            a moveError = null;

            try {
                moveFailed = !moveFile(tempFile, finalFile);
            } catch (a e) {
                moveError = e;
                moveFailed = true;
            }

            if (moveFailed) {
                if (moveError == null) {
                    moveError = new a(1038, String.format(StringDecoder.decode(""), downloadInfo.cce(), downloadInfo.ccd(), downloadInfo.ccp(), downloadInfo.ccs()));
                }

                if (listener != null) {
                    listener.onFailed(moveError);
                }

                notifyTaskCallbacks(downloadInfo.cca(), false, moveError);
            } else {
                if (listener != null) {
                    listener.onComplete();
                }

                notifyTaskCallbacks(downloadInfo.cca(), true, null);
            }

            return;
        } catch (Throwable t) {
            DownloadLogger.log(TAG, StringDecoder.decode("") + t.getMessage());
            if (listener != null) {
                String msg = buildErrorMessage(t, StringDecoder.decode(""));
                listener.onFailed(new a(1038, msg));
            }

        }
    }

    private static void notifyTaskCallbacks(int downloadId, boolean success, a exception) {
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

            DownloadLogger.log(TAG, StringDecoder.decode("") + downloadId);
            runningTasks.remove(downloadId);
        }
    }

    public static void renameTempFile(c download, String newName) throws a {
        if (download != null && !TextUtils.isEmpty(newName) && !newName.equals(download.ccs())) {
            File sourceFile = new File(download.ccp(), newName);
            File targetFile = new File(download.ccp(), download.ccs());

            if (targetFile.exists() && !targetFile.delete()) {
                throw new a(1037, StringDecoder.decode(""));
            } else if (!copyFile(sourceFile, targetFile)) {
                throw new a(1001, String.format(StringDecoder.decode(""), download.ccp(), newName, download.ccp(), download.ccs()));
            }
        }
    }

    public static boolean copyFile(File source, File target) throws a {
        return copyFileSafely(source, target, true);
    }

    public static boolean copyFileSafely(File source, File target, boolean preserveLastModified) throws a {
        try {
            if (source != null && target != null) {
                if (source.exists() && !source.isDirectory() && !source.getCanonicalPath().equals(target.getCanonicalPath())) {
                    File parentDir = target.getParentFile();

                    if (parentDir != null && !parentDir.mkdirs() && !parentDir.isDirectory()) {
                        throw new a(1053, StringDecoder.decode("") + parentDir + StringDecoder.decode(""));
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
        } catch (a e) {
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

    public static boolean moveFile(File source, File target) throws a {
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

    public static List<e> buildRequestHeaders(List<e> headers, String ifRange, b node) {
        return buildRangeHeaders(headers, ifRange, node.ccq(), node.ccj());
    }

    public static List<e> buildRangeHeaders(List<e> headers, String ifRange, long start, long end) {
        List<e> rangeHeaders = new ArrayList<>();

        if (headers != null && headers.size() > 0) {
            for (e header : headers) {
                if (header != null) {
                    rangeHeaders.add(header);
                }
            }
        }

        if (!TextUtils.isEmpty(ifRange)) {
            rangeHeaders.add(new e(StringDecoder.decode(""), ifRange));
        }

        rangeHeaders.add(new e(StringDecoder.decode(""), StringDecoder.decode("")));
        DownloadLogger.log(TAG, StringDecoder.decode("") + start + StringDecoder.decode("") + end);
        String rangeValue = "";

        if (end == 0L) {
            rangeValue = String.format(StringDecoder.decode(""), new Object[]{String.valueOf(start)});
        } else {
            rangeValue = String.format(StringDecoder.decode(""), new Object[]{String.valueOf(start), String.valueOf(end)});
        }

        e rangeHeader = new e(StringDecoder.decode(""), rangeValue);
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
                                DownloadLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + procInfo.processName);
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
                DownloadLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + buffer.toString());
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
        return !isSubProcess() && activation.isMonitorEnabled() ? DownloadConfig3.getInstance(true).isEnabled() : false;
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

            if (throwable instanceof com.ss.android.socialbase.downloader.d.c) {
                com.ss.android.socialbase.downloader.d.c httpException = (com.ss.android.socialbase.downloader.d.c) throwable;

                if (httpException != null && httpException.c() == 403 || !TextUtils.isEmpty(throwableStr) && throwableStr.contains(StringDecoder.decode(""))) {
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

    public static boolean isCanceledError(a throwable) {
        return throwable != null && throwable.a() == 1051;
    }

    public static boolean isRangeError(a throwable) {
        if (throwable instanceof com.ss.android.socialbase.downloader.d.c) {
            com.ss.android.socialbase.downloader.d.c httpException = (com.ss.android.socialbase.downloader.d.c) throwable;

            if (httpException.c() == 412 || httpException.c() == 416) {
                return true;
            }
        }

        return false;
    }

    public static void rethrowAsDownloadException(Throwable throwable, String prefix) throws a {
        if (TextUtils.isEmpty(prefix)) {
            prefix = "";
        }

        if (throwable instanceof a) {
            a downloadException = (a) throwable;

            downloadException.a(prefix + StringDecoder.decode("") + downloadException.b());
            throw downloadException;
        } else if (throwable instanceof SSLHandshakeException) {
            throw new a(1011, buildErrorMessage(throwable, prefix));
        } else if (isTimeoutError(throwable)) {
            throw new a(1048, buildErrorMessage(throwable, prefix));
        } else if (isPreconditionFailed(throwable)) {
            throw new com.ss.android.socialbase.downloader.d.c(1004, 412, buildErrorMessage(throwable, prefix));
        } else if (isRangeNotSatisfiable(throwable)) {
            throw new com.ss.android.socialbase.downloader.d.c(1004, 416, buildErrorMessage(throwable, prefix));
        } else if (isForbiddenError(throwable)) {
            throw new a(1047, buildErrorMessage(throwable, prefix));
        } else if (isNetworkStateError(throwable)) {
            throw new a(1049, buildErrorMessage(throwable, prefix));
        } else if (isConnectionResetError(throwable)) {
            throw new a(1041, buildErrorMessage(throwable, prefix));
        } else if (!(throwable instanceof IOException)) {
            throw new a(1000, buildErrorMessage(throwable, prefix));
        } else if (isRetryableIoError(throwable)) {
            throw new a(1006, buildErrorMessage(throwable, prefix));
        } else {
            throw new a(1023, buildErrorMessage(throwable, prefix));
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

    public static h parseStatusFromOrdinal(int ordinal) {
        h status = h.a;

        if (ordinal == h.b.ordinal()) {
            status = h.b;
        } else if (ordinal == h.c.ordinal()) {
            status = h.c;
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
