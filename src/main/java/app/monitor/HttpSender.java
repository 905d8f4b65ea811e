package app.monitor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.util.UriConfig;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpSender {
    private static UriConfig uriConfig;
    public static JSONObject timeSyncInfo;
    public static final String[] sensitiveKeys;
    static final String[] appParamKeys;
    private static final String[] queryParamKeys = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    private static final String[] HTTP_METHODS = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};

    static {
        appParamKeys = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        sensitiveKeys = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        uriConfig = UriConfig.creatUriConfig(0);
    }

    // Keeps a few parameters readable and moves the whole encrypted query into a single parameter.
    private static String encryptQuery(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        }
        if (!AppLog.getEncryptAndCompress()) {
            return urlStr;
        }
        Uri url = Uri.parse(urlStr);
        String qs = url.getQuery();
        List list = new ArrayList();
        for (String k : queryParamKeys) {
            String v = url.getQueryParameter(k);
            if (!TextUtils.isEmpty(v)) {
                list.add(new Pair(k, v));
            }
        }
        Uri.Builder builder = url.buildUpon();
        builder.clearQuery();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            builder.appendQueryParameter((String) pair.first, (String) pair.second);
        }
        byte[] data = Base64.encode(AppLog.toEncryptByte(qs), 8);
        builder.appendQueryParameter(StringDecoder.decode(""), new String(data));
        return builder.build().toString();
    }

    public static String keepQueryParams(String urlStr, String[] keys) {
        if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        }
        Uri url = Uri.parse(urlStr);
        HashMap<String, String> paramMap = new HashMap(keys.length);
        for (String k : keys) {
            String v = url.getQueryParameter(k);
            if (!TextUtils.isEmpty(v)) {
                paramMap.put(k, v);
            }
        }
        Uri.Builder builder = url.buildUpon();
        builder.clearQuery();
        for (String k2 : paramMap.keySet()) {
            builder.appendQueryParameter(k2, (String) paramMap.get(k2));
        }
        return builder.build().toString();
    }

    public static String request(int method, String urlStr, HashMap<String, String> headers, byte[] body) {
        if (Logger3.verboseEnabled) {
            Logger3.debug(StringDecoder.decode("") + urlStr, null);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (!(TextUtils.isEmpty((CharSequence) entry.getKey()) || TextUtils.isEmpty((CharSequence) entry.getValue()))) {
                        Logger3.debug(StringDecoder.decode("") + ((String) entry.getKey()) + StringDecoder.decode("") + ((String) entry.getValue()), null);
                    }
                }
            }
            if (body != null) {
                Logger3.debug(StringDecoder.decode("") + body.length, null);
            }
        }
        String result = null;
        DataOutputStream dataOutputStream = null;
        BufferedReader br = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlStr).openConnection();
            if (method == 0) {
                connection.setDoOutput(false);
            } else if (method == 1) {
                connection.setDoOutput(true);
            } else {
                Logger3.logThrowable(null);
            }
            connection.setRequestMethod(HTTP_METHODS[method]);
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry2 : headers.entrySet()) {
                    if (TextUtils.isEmpty((CharSequence) entry2.getKey()) || TextUtils.isEmpty((CharSequence) entry2.getValue())) {
                        Logger3.logThrowable(null);
                    } else {
                        connection.addRequestProperty((String) entry2.getKey(), (String) entry2.getValue());
                    }
                }
            }
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            if (body != null && body.length > 0) {
                dataOutputStream = new DataOutputStream(connection.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.flush();
                dataOutputStream.close();
                dataOutputStream = null;
            }
            int rspCode = connection.getResponseCode();
            if (rspCode == 200) {
                if (connection.getContentLength() < 10240) {
                    InputStream is = connection.getInputStream();
                    String enc = connection.getContentEncoding();
                    BufferedReader reader;
                    if (StringDecoder.decode("").equalsIgnoreCase(enc)) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(is)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(is));
                    }
                    br = reader;
                    StringBuilder sb = new StringBuilder(is.available());
                    while (true) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                        sb.append("\n");
                    }
                    result = sb.toString();
                    result = new JSONObject(result).put(StringDecoder.decode(""), 200).toString();
                } else {
                    Logger3.logThrowable(null);
                }
            } else {
                result = new JSONObject().put(StringDecoder.decode(""), rspCode).toString();
                new RuntimeException(StringDecoder.decode("") + rspCode).printStackTrace();
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e2) {
                }
            }
        } catch (Throwable e3) {
            Logger3.logThrowable(e3);
        } finally {
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e4) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e5) {
                }
            }
        }
        if (Logger3.verboseEnabled) {
            Logger3.debug(StringDecoder.decode("") + result, null);
        }
        return result;
    }

    public static void setUriConfig(int type) {
        uriConfig = UriConfig.creatUriConfig(type);
    }

    public static UriConfig getUriConfig() {
        return uriConfig;
    }

    public static JSONObject sendEncrypted(String url, JSONObject data) {
        HashMap<String, String> headers = new HashMap(2);
        if (AppLog.getEncryptAndCompress()) {
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String resp = request(1, encryptQuery(url), headers, AppLog.toEncryptByte(data.toString()));
        JSONObject jsonObject = null;
        if (resp != null) {
            try {
                jsonObject = new JSONObject(resp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public static boolean sendAndVerify(String url, JSONObject data) {
        StringBuilder parameters = new StringBuilder(url);
        float offset = (((float) TimeZone.getDefault().getRawOffset()) * 1.0f) / 3600000.0f;
        if (offset < -12.0f) {
            offset = -12.0f;
        } else if (offset > 12.0f) {
            offset = 12.0f;
        }
        appendParam(parameters, StringDecoder.decode(""), "" + offset);
        JSONArray origins = data.optJSONArray(StringDecoder.decode(""));
        if (origins != null) {
            try {
                String ids = ((JSONObject) origins.get(0)).optString(StringDecoder.decode(""));
                for (int i = 1; i < origins.length(); i++) {
                    ids = ids + StringDecoder.decode("") + ((JSONObject) origins.get(i)).optString(StringDecoder.decode(""));
                }
                appendParam(parameters, StringDecoder.decode(""), ids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String resp = request(0, encryptQuery(parameters.toString()), null, null);
        JSONObject jsonObject = null;
        if (resp != null) {
            try {
                jsonObject = new JSONObject(resp);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        if (jsonObject == null || !StringDecoder.decode("").equals(jsonObject.optString(StringDecoder.decode(""), ""))) {
            return false;
        }
        return true;
    }

    protected static void appendParam(StringBuilder sb, String key, String value) {
        if (sb == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (sb.toString().indexOf(63) < 0) {
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(key);
        sb.append(StringDecoder.decode(""));
        sb.append(Uri.encode(value));
    }

    // Posts the body to each url until one answers, then evaluates the response and hands the two string sets to the store.
    public static int sendToHosts(String[] urls, byte[] body, ConfigStore configStore) {
        HashMap<String, String> headers = new HashMap<>(2);
        if (AppLog.getEncryptAndCompress()) {
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        int index = 0;
        String resp = null;
        for (String url : urls) {
            resp = request(1, url, headers, body);
            if (!TextUtils.isEmpty(resp)) {
                break;
            }
        }
        JSONObject obj = null;
        int code;
        try {
            if (!TextUtils.isEmpty(resp)) {
                obj = new JSONObject(resp);
                code = obj.optInt(StringDecoder.decode(""));
                if (code == 200) {
                    if (StringDecoder.decode("").equals(obj.optString(StringDecoder.decode("")))) {
                        if (StringDecoder.decode("").equals(obj.optString(StringDecoder.decode("")))) {
                            code = 200;
                        } else {
                            code = Integer.valueOf(StringDecoder.decode(""));
                        }
                    } else {
                        code = Integer.valueOf(StringDecoder.decode(""));
                    }
                }
            } else {
                obj = null;
                code = 0;
            }
        } catch (JSONException e) {
            Logger3.logThrowable(e);
            code = 0;
        }
        if (code == 200) {
            try {
                long syncValue = obj.optLong(StringDecoder.decode(""));
                if (syncValue > 0L) {
                    JSONObject syncInfo = new JSONObject();
                    syncInfo.put(StringDecoder.decode(""), syncValue);
                    long nowSeconds = System.currentTimeMillis() / 1000L;
                    syncInfo.put(StringDecoder.decode(""), nowSeconds);
                    timeSyncInfo = syncInfo;
                }
            } catch (Exception e) {
                Logger3.logThrowable(e);
            }
            JSONObject listConfig = obj.optJSONObject(StringDecoder.decode(""));
            if (listConfig != null) {
                JSONArray firstArray = listConfig.optJSONArray(StringDecoder.decode(""));
                int firstLength;
                if (firstArray != null) {
                    firstLength = firstArray.length();
                } else {
                    firstLength = 0;
                }
                HashSet<String> firstEntries = new HashSet<>(firstLength);
                for (int i = 0; i < firstLength; i++) {
                    String entry = firstArray.optString(i, null);
                    if (!TextUtils.isEmpty(entry)) {
                        firstEntries.add(entry);
                    }
                }
                JSONArray secondArray = listConfig.optJSONArray(StringDecoder.decode(""));
                int secondLength;
                if (secondArray != null) {
                    secondLength = secondArray.length();
                } else {
                    secondLength = 0;
                }
                HashSet<String> secondEntries = new HashSet<>(secondLength);
                for (; index < secondLength; index++) {
                    String entry = secondArray.optString(index, null);
                    if (!TextUtils.isEmpty(entry)) {
                        secondEntries.add(entry);
                    }
                }
                configStore.onFilterChanged(firstEntries, secondEntries);
            }
        }
        return code;
    }

    public static JSONObject postForData(String url, JSONObject data) {
        byte[] body = data.toString().getBytes();
        String line = request(1, url, null, body);
        JSONObject obj = null;
        if (line != null) {
            try {
                obj = new JSONObject(line);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (obj == null || !StringDecoder.decode("").equals(obj.optString(StringDecoder.decode(""), ""))) {
            return null;
        }
        return obj.optJSONObject(StringDecoder.decode(""));
    }

    public static JSONObject postForResult(String url, JSONObject data) {
        byte[] body = data.toString().getBytes();
        String line = request(1, url, null, body);
        JSONObject obj = null;
        if (line != null) {
            try {
                obj = new JSONObject(line);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (obj == null || !StringDecoder.decode("").equals(obj.optString(StringDecoder.decode(""), ""))) {
            return null;
        }
        return obj.optJSONObject(StringDecoder.decode(""));
    }
}
