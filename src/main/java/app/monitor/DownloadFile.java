package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DownloadFile {

    private RandomAccessFile file;
    private BufferedOutputStream output;
    private FileDescriptor fileDescriptor;

    public DownloadFile(File target) throws DownloadException {
        try {
            file = new RandomAccessFile(target, StringDecoder.decode("RUc="));
            fileDescriptor = file.getFD();
            output = new BufferedOutputStream(new FileOutputStream(file.getFD()));
        } catch (IOException e) {
            throw new DownloadException(1039, e);
        }
    }

    public void write(byte[] buf, int offset, int len) throws IOException {
        output.write(buf, offset, len);
    }

    public void flushAndSync() throws IOException {
        if (output != null) output.flush();
        if (fileDescriptor != null) fileDescriptor.sync();
    }

    public void close() throws IOException {
        if (file != null) {
            file.close();
        }
        output.close();
    }

    public void seek(long position) throws IOException {
        file.seek(position);
    }

    public void truncate(long size) throws IOException {
        file.setLength(size);
    }
}
