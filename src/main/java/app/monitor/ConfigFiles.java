package app.monitor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

class ConfigFiles {
    /**
     * 删除指定文件
     */
    static void deleteFile(File root) {
        if (root != null && root.exists()) {
            root.delete();
        }
    }

    /**
     * 读取配置文件的第一行内容，关闭文件
     */
    public static String readFirstLine(String configFile) {
        File file = new File(configFile);
        String content = null;
        if (!file.exists()) {
            return content;
        }
        if (!file.isFile()) {
            return content;
        }
        FileReader reader = null;
        BufferedReader bufferReader = null;
        try {
            reader = new FileReader(file);
            bufferReader = new BufferedReader(reader);
            content = bufferReader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferReader != null) {
                try {
                    bufferReader.close();
                } catch (IOException ignore) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
        return content;
    }

    public static void writeText(String path, String content) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(path)));
            writer.write(content);
        } catch (IOException e) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

}
