package app.monitor;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogcatReader {

    public static List<String> runLogcat(int maxLines, int bufferIdx) {
        List<String> lines = new CopyOnWriteArrayList<String>();
        String[] logcatCmd = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                String.valueOf(maxLines),
                bufferName(bufferIdx)
        };
        Process process = null;
        try {
            //执行命令行获取log日志
            process = Runtime.getRuntime().exec(logcatCmd);

            //开辟新的线程读取输出
            StreamReader outputStreamReader = new StreamReader(process.getInputStream(), lines);
            outputStreamReader.start();

            //启动错误日志读取线程
            StreamReader errorStreamReader = new StreamReader(process.getErrorStream(), lines);
            errorStreamReader.start();

            //开辟新的线程，停止获取日志命令的进程
            ProcessKiller timeKiller = new ProcessKiller(process, 3000);
            timeKiller.start();
            if (Build.VERSION.SDK_INT >= 26) {
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return lines;
    }

    private static String bufferName(int bufferIdx) {
        String[] names = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
        };

        if (bufferIdx < 0 || bufferIdx >= names.length) {
            return StringDecoder.decode("");
        } else {
            return names[bufferIdx];
        }
    }

    /**
     * 读取进程输出流的线程
     */
    static class StreamReader extends Thread {

        private InputStream stream;
        private List<String> lines;

        StreamReader(InputStream stream, List<String> lines) {
            this.stream = stream;
            this.lines = lines;
        }

        @Override
        public void run() {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            int bytes = 32 * 1024;
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(StringDecoder.decode(""))) {
                        continue;
                    }
                    bytes -= line.getBytes(StringDecoder.decode("")).length;
                    if (bytes < 0) {
                        // 只报告前32K的日志
                        break;
                    }
                    lines.add(line);
                }
            } catch (IOException ignored) {
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }
    }

    /**
     * 停止获取logcat命令的进程
     */
    static class ProcessKiller extends Thread {
        private Process process;
        private long sleepTime;

        public ProcessKiller(Process p, long time) {
            process = p;
            sleepTime = time;
        }

        @Override
        public void run() {
            try {
                sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
