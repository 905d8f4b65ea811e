package app.monitor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlEncryptor {

    /**
     * 开关设置，为空时不做处理
     */
    private static Switches switches;
    /**
     * 标记是否被禁用
     */
    private static boolean disabled;

    /**
     * 给请求url的参数做加密，并把签名拼接到结果url中
     */
    public static String buildSignedUrl(String srcUrl, List<Pair<String, String>> params) {
        if (TextUtils.isEmpty(srcUrl)) {
            return srcUrl;
        }
        if (switches == null) {
            /*本地没有开关设置的时候直接返回*/
            return srcUrl;
        }
        if (disabled) {
            return srcUrl;
        }
        /*读取url中的参数*/
        Map<String, List<String>> originParamsMap = new LinkedHashMap<String, List<String>>();
        try {
            Uri uri = Uri.parse(srcUrl);
            parseQuery(uri, originParamsMap);
            List<Pair<String, List<String>>> needEncryptParams = new LinkedList<Pair<String, List<String>>>();
            moveParamsToList(originParamsMap, needEncryptParams, StringDecoder.decode(""));
            moveParamsToList(originParamsMap, needEncryptParams, StringDecoder.decode(""));
            moveParamsToList(originParamsMap, needEncryptParams, StringDecoder.decode(""));
            moveParamsToList(originParamsMap, needEncryptParams, StringDecoder.decode(""));
            moveParamsToList(originParamsMap, needEncryptParams, StringDecoder.decode(""));
            String srcParams = joinParams(needEncryptParams, false, StringDecoder.decode(""));
            if (TextUtils.isEmpty(srcParams)) {
                return srcUrl;
            }
            byte[] srcUrlBytes = srcParams.getBytes();
            byte[] retData = TTEncryptUtils.ccc(srcUrlBytes, srcUrlBytes.length);
            if (retData == null) {
                return srcUrl;
            }
            String signature = Base64.encodeToString(retData, Base64.NO_WRAP);
            List<Pair<String, List<String>>> reqUrlParams = new LinkedList<Pair<String, List<String>>>();
            /*判断是否把签名拼接到url的参数中*/
            if (switches.isHeaderEnabled()) {
                List<String> signValues = new LinkedList<String>();
                signValues.add(signature);
                reqUrlParams.add(new Pair<String, List<String>>(StringDecoder.decode(""), signValues));
            }
            /*判断是否把签名追加到调用方传入的参数中 */
            if (switches.isAppendSignature() && params != null) {
                params.add(new Pair<String, String>(StringDecoder.decode(""), urlEncode(signature, StringDecoder.decode(""))));
            }
            if (!originParamsMap.isEmpty()) {
                /*把原来的参数拼接到最终的参数*/
                for (Map.Entry<String, List<String>> entry : originParamsMap.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    reqUrlParams.add(new Pair<String, List<String>>(entry.getKey(), entry.getValue()));
                }
            }
            /*拼接新的查询串*/
            String newQuery = joinParams(reqUrlParams, true, StringDecoder.decode(""));
            Uri reqUri = buildUri(uri.getScheme(), uri.getHost(),
                    uri.getPort(), uri.getPath(),
                    newQuery, uri.getFragment());
            return reqUri.toString();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return srcUrl;
    }

    /**
     * 把key对应的参数加入list中，并按开关从map中移除
     *
     * @return 是否找到该参数
     */
    private static boolean moveParamsToList(Map<String, List<String>> srcMap, List<Pair<String, List<String>>> dstList, String key) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (dstList == null) {
            return false;
        }
        if (srcMap.containsKey(key)) {
            dstList.add(new Pair<String, List<String>>(key, srcMap.get((key))));
            if (!switches.isKeepSource()) {
                srcMap.remove(key);
            }
            return true;
        }
        return false;
    }

    /**
     * 读取URI中的参数
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> outParams) throws IOException {
        if (uri == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        if (outParams == null) {
            return;
        }
        try {
            String tmpQuery = uri.getQuery();
            if (tmpQuery != null) {
                for (String kvItem : tmpQuery.split(StringDecoder.decode(""))) {
                    int keyValueGapIndex = kvItem.indexOf(StringDecoder.decode(""));
                    if (keyValueGapIndex >= 0) {
                        String key = URLDecoder.decode(kvItem.substring(0, keyValueGapIndex), StringDecoder.decode(""));
                        List<String> valuesArray = outParams.get(key);
                        if (valuesArray == null) {
                            valuesArray = new LinkedList<String>();
                        }
                        valuesArray.add(URLDecoder.decode(kvItem.substring(keyValueGapIndex + 1), StringDecoder.decode("")));
                        outParams.put(key, valuesArray);
                    } else {
                        String name = URLDecoder.decode(kvItem, StringDecoder.decode(""));
                        List<String> valuesArray = outParams.get(name);
                        if (valuesArray == null) {
                            valuesArray = new LinkedList<String>();
                        }
                        valuesArray.add("");
                        outParams.put(name, valuesArray);
                    }
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            throw new IOException(StringDecoder.decode(""));
        }
    }

    /**
     * 重新构造一个URI
     *
     * @param query 前面会自动添加？
     */
    private static Uri buildUri(String scheme, String host, int port, String path, String query, String ref) {
        StringBuilder stringBuilder = new StringBuilder();
        if (host != null) {
            if (scheme != null) {
                stringBuilder.append(scheme).append(StringDecoder.decode(""));
            }
            stringBuilder.append(host);
            if (port > 0) {
                stringBuilder.append(':').append(port);
            }
        }
        if (path == null || !path.startsWith(StringDecoder.decode(""))) {
            stringBuilder.append('/');
        }
        if (path != null) {
            stringBuilder.append(path);
        }
        if (query != null) {
            stringBuilder.append('?').append(query);
        }

        if (ref != null) {
            stringBuilder.append('#').append(ref);
        }
        return Uri.parse(stringBuilder.toString());
    }

    /*
    根据参数列表拼接成字符串
     */
    private static String joinParams(List<Pair<String, List<String>>> params, boolean needEncode, String charset) {
        StringBuilder queryArgs = new StringBuilder();
        for (Pair<String, List<String>> kv : params) {
            String key = kv.first;
            if (needEncode) {
                key = urlEncode(kv.first, charset);
            }
            List<String> values = kv.second;
            if (values != null && values.size() > 0) {
                for (String tmpVal : values) {
                    String value = tmpVal;
                    if (needEncode) {
                        if (value != null) {
                            value = urlEncode(value, charset);
                        } else {
                            value = "";
                        }
                    }
                    if (queryArgs.length() > 0) {
                        queryArgs.append(StringDecoder.decode(""));
                    }
                    queryArgs.append(key).append(StringDecoder.decode("")).append(value);
                }
            }
        }
        return queryArgs.toString();
    }

    /**
     * 字符串做urlEncode编码
     */
    private static String urlEncode(String str, String charset) {
        try {
            return URLEncoder.encode(str, charset == null ? StringDecoder.decode("") : charset);
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public interface Switches {
        boolean isKeepSource();

        boolean isAppendSignature();

        boolean isHeaderEnabled();
    }
}
