package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * 类成员：进程名后缀
     */
    private static String processSuffix = StringDecoder.decode("");

    /**
     * 类成员：缓存的当前进程名称
     */
    private static String processName;


    /**
     * 类成员：判断两个对象是否都为null或存在且可判等
     *
     * @param a 第一个对象
     * @param b 第二个对象
     * @return 如果相同，返回true，否则返回false
     */
    public static boolean equalsSafe(Object a, Object b) {
        return (a == b) ? true : (a == null) ? false : a.equals(b);
    }

    /**
     * 类成员：判断两个JSON对象是否相同
     *
     * @param a 第一个JSON对象
     * @param b 第二个JSON对象
     * @return 如果相同，返回true，否则返回false
     */
    public static boolean jsonEquals(JSONObject a, JSONObject b) {
        return (a != null && b != null) ? a.toString().equals(b.toString()) : equalsSafe(a, b);
    }


    /**
     * 类成员：获取当前进程名
     *
     * @param context Context对象
     * @return 当前进程名
     */
    public static String getProcessName(Context context) {
        String result = processName;
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    result = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = readProcessCmdline();

        if (Logger3.verboseEnabled) {
            Logger3.debug(StringDecoder.decode("") + result, null);
        }
        processName = result;
        return result;
    }

    /**
     * 类成员：从文件中读取当前进程名
     *
     * @return 当前进程的名称，读取失败时返回null
     */
    private static String readProcessCmdline() {
        String result;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(StringDecoder.decode("") +
                    android.os.Process.myPid() + StringDecoder.decode("")), StringDecoder.decode("")));

            StringBuilder sb = new StringBuilder();
            int ch;
            while ((ch = reader.read()) > 0) {
                sb.append((char) ch);
            }
            result = sb.toString();
        } catch (Throwable t) {
            result = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * 类成员：判断当前进程名是否以指定后缀结尾
     *
     * @param context Context对象
     * @return 如果当前进程名以该后缀结尾，返回true，否则返回false
     */
    public static boolean isSuffixedProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.endsWith(processSuffix);
    }

    /**
     * 类成员：合并两个JSON对象
     *
     * @param a 用于存储合并结果的JSON对象
     * @param b 用于合并的JSON对象
     * @return 合并结果JSON对象
     */
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            Iterator<String> keys = b.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                a.put(key, b.opt(key));
            }
        } catch (JSONException e) {
            Logger3.logThrowable(e);
        }
        return a;
    }

    /**
     * 类成员：构造查询参数
     *
     * @param baseUrl  请求的基础URL
     * @param params   需要追加在URL后的参数
     * @param encoding 编码集
     * @return URL和参数构成的完整URL
     */
    public static String buildQueryString(String baseUrl, HashMap<String, String> params, String encoding) {
        StringBuilder sb = new StringBuilder(baseUrl);
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String encodedKey = urlEncode(key, encoding);
            String value = params.get(key);
            String encodedValue = value != null ? urlEncode(value, encoding) : "";
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(encodedKey).append(StringDecoder.decode("")).append(encodedValue);
        }
        return sb.toString();
    }

    /**
     * 类成员：对字符串进行URL编码。
     *
     * @param src      源字符串。
     * @param encoding 字符编码名称，为null时使用默认编码。
     * @return 编码后的字符串，编码不受支持时返回空字符串。
     */
    private static String urlEncode(String src, String encoding) {
        try {
            return URLEncoder.encode(src, encoding == null ? StringDecoder.decode("") : encoding);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 类成员：将布尔值转换成字符串表示
     *
     * @param value 布尔值
     * @return 布尔值转换成的字符串
     */
    public static String boolToFlag(boolean value) {
        return value ? StringDecoder.decode("") : StringDecoder.decode("");
    }

}
