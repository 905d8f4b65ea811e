package app.monitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil2 {

    public static String readFile(String path) {
        BufferedReader br = null;
        InputStream inputStream = null;
        InputStreamReader reader = null;
        String result = "";
        File file = new File(path);
        StringBuilder sb = new StringBuilder();
        if (file != null && file.exists() && !file.isDirectory()) {
            try {
                inputStream = new FileInputStream(file);
                if (inputStream != null) {
                    reader = new InputStreamReader(inputStream);
                    if (reader != null) {
                        br = new BufferedReader(reader);

                        String readLine = "";
                        while ((readLine = br.readLine()) != null) {
                            sb.append(readLine);
                            sb.append("\n");
                        }
                        result = sb.toString();
                    }
                }
            } catch (IOException e) {
                // ignored, an empty result is returned
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {

                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException ignored) {

                }
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException ignored) {
                    // do nothing.
                }
            }
        }
        return result;
    }


    public static long readCpuTime(int pid) {
        long cpuTime = -1;
        try {
            String file = StringDecoder.decode("GEATWVId") + pid + StringDecoder.decode("GEMVV0U=");
            String procStatString = readFile(file);
            String[] procStats = procStatString.split(StringDecoder.decode("Fxs="));
            if (procStats.length > 15) {
                long utime = Long.parseLong(procStats[13]);
                long stime = Long.parseLong(procStats[14]);
                cpuTime = jiffiesToMillis(utime + stime);
            }
        } catch (Exception e) {
            // do nothing
        }
        return cpuTime;
    }

    private static long jiffiesToMillis(long jiffies) {
        // 10 mills per jiffy
        return jiffies * 10;
    }

}
