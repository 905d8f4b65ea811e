package app.monitor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;
import com.daltedex.usage.UsageData;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UsageUploader {
    private static final String baseUrlHttp = StringDecoder.decode("");
    private static final String baseUrlHttps = StringDecoder.decode("");
    private static final String urlSeparator = StringDecoder.decode("");
    private static final String urlTimestampKey = StringDecoder.decode("");

    private static final String authHeaderName = StringDecoder.decode("");
    private static final String authHeaderFormat = StringDecoder.decode("");
    private static final String proxyHeaderName = StringDecoder.decode("");
    private static final String proxyHeaderValue = StringDecoder.decode("");

    private static final String dataKeyDefault = StringDecoder.decode("");
    private static final String encryptedDataKey = StringDecoder.decode("");
    private static final String encryptedKeyKey = StringDecoder.decode("");
    private static final String pathKey = StringDecoder.decode("");
    private static final String valueKey = StringDecoder.decode("");

    private static final String hostListKey = StringDecoder.decode("");

    private static final String serverTimeOffsetKey = StringDecoder.decode("");
    private static final String serverTimeFlagKey = StringDecoder.decode("");

    private final CacheEnvironment config;
    private final boolean checkNetwork;
    private final String userToken;
    private final ArrayList<UsageData> usageList;
    private final boolean encrypt;

    UsageUploader(CacheEnvironment config, boolean checkNetwork, String userToken, ArrayList<UsageData> usageList, boolean encrypt) {
        this.config = config;
        this.checkNetwork = checkNetwork;
        this.userToken = userToken;
        this.usageList = usageList;
        this.encrypt = encrypt;
    }

    private String buildUrl(boolean secure)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(secure ? baseUrlHttps : baseUrlHttp);
        if (config.getAppName().indexOf('/') == -1) {
            sb.append(config.getAppName());
            sb.append(':');
            sb.append(secure ? config.getHttpsPort() : config.getHttpPort());
        }
        else {
            String url = config.getAppName();
            int slashIndex = config.getAppName().indexOf('/');
            sb.append(url.substring(0, slashIndex));
            sb.append(':');
            sb.append(secure ? config.getHttpsPort() : config.getHttpPort());
            sb.append(url.substring(slashIndex));
        }

        long timestamp = System.currentTimeMillis();
        long timeOffset = 0;
        try
        {
            if (PrefsStore.getInstance().getInt(serverTimeFlagKey, 0) == 1)
            {
                long serverTime = PrefsStore.getInstance().getLong(serverTimeOffsetKey);
                timeOffset = timestamp + serverTime;
            }
        }
        catch (Exception ignored){
            // ignored
        }

        sb.append(urlSeparator);
        sb.append(Uri.encode(userToken));
        sb.append(urlTimestampKey);
        sb.append((timeOffset != 0) ? timeOffset : timestamp);

        if (StatsReporter.isLogging())
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + sb.toString());

        return sb.toString();
    }

    private HttpURLConnection openConnection(int socketTimeout, String proxyHost, int proxyPort, boolean useProxy)
    {
        try {
            String url = buildUrl(false);
            URL connectUrl = new URL(url);
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
            HttpsURLConnection cnx = (HttpsURLConnection) (useProxy ? connectUrl.openConnection(proxy) : connectUrl.openConnection());
            String openUdid = config.getToken() != null ? String.format(authHeaderFormat, config.getToken()) : "";

            cnx.setRequestProperty(authHeaderName, openUdid);

            int timeout = socketTimeout * 1000;

            cnx.setConnectTimeout(timeout);
            cnx.setReadTimeout(timeout);

            cnx.setRequestMethod(StringDecoder.decode(""));
            cnx.setDoInput(true);
            cnx.setDoOutput(true);
            return cnx;
        } catch (Exception e) {
            e.printStackTrace();
            if (config.isDebug())
                Log.i(StringDecoder.decode(""), e.toString());
            return null;
        }
    }

    private HttpsURLConnection sendUsageData(HttpsURLConnection httpUrlConnection) throws IOException {
        String openUdid = config.getToken();
        String authHeader = openUdid != null ? String.format(authHeaderFormat, config.getToken()) : "";
        httpUrlConnection.setRequestProperty(authHeaderName, authHeader);

        if (StatsReporter.isLogging())
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + authHeader);

        String dataStr = null;
        boolean packed = false;

        try {
            JSONObject root = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject jsonObject;
            for(UsageData usageData : usageList)
            {
                jsonObject = new JSONObject();
                jsonObject.put(pathKey, usageData.path);
                jsonObject.put(valueKey, usageData.value);
                array.put(jsonObject);
                if(config.isDebug())
                    Log.i(StringDecoder.decode(""), jsonObject.toString());
            }

            if(encrypt)
            {
                boolean success = true;
                byte[] aesKey = null;

                try {
                    aesKey = CipherFactory.generateKey();
                    root.put(encryptedKeyKey, CipherFactory.encryptKey(aesKey, config.getPublicKey()));
                    root.put(encryptedDataKey, CipherFactory.encryptData(array.toString(), aesKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                    success = false;
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                    success = false;
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    success = false;
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                    success = false;
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                    success = false;
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                    success = false;
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                    success = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                } catch (Error e) {
                    e.printStackTrace();
                    success = false;
                }

                // encryption failed: send an empty plain data array instead
                if(!success)
                {
                    root = new JSONObject();
                    array = new JSONArray();
                    root.put(dataKeyDefault, array);
                }
            }
            else
            {
                root.put(dataKeyDefault, array);
            }

            dataStr = root.toString();

            if (StatsReporter.isLogging())
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + root);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(dataStr))
        {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;

        try {
            try {
                byte[] bytes = dataStr.getBytes(StringDecoder.decode(""));
                byteArrayOutputStream = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(bytes);
                gzipOutputStream.finish();
                byteArrayOutputStream.flush();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (byteArrayOutputStream != null && byteArrayOutputStream.size() > 0) {
                if (StatsReporter.isLogging())
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + byteArrayOutputStream.size() + StringDecoder.decode(""));
                httpUrlConnection.addRequestProperty(proxyHeaderName, proxyHeaderValue);
                DataOutputStream wr = new DataOutputStream(httpUrlConnection.getOutputStream());
                wr.write(byteArrayOutputStream.toByteArray());
                wr.flush();
                wr.close();
                packed = true;
            }
        }
        finally {
            if(gzipOutputStream != null)
            {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // compression produced nothing: send the JSON uncompressed
        if(!packed) {
            try {
                DataOutputStream wr = new DataOutputStream(httpUrlConnection.getOutputStream());
                wr.writeBytes(dataStr);
                wr.flush();
                wr.close();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return httpUrlConnection;
    }

    private boolean handleResponse(HttpURLConnection response) {
        try {
            if (response == null || response.getResponseCode() != HttpURLConnection.HTTP_OK) {
                if (StatsReporter.isLogging())
                    Log.i(StringDecoder.decode(""), response == null ? StringDecoder.decode("") : StringDecoder.decode("") + response.getResponseCode());
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = StringDecoder.decode("");

        try {
            InputStream in = response.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder buf = new StringBuilder();
            String line;
            while ((line=reader.readLine()) != null) {
                buf.append(line);
            }
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jObject = new JSONObject(result);
                int resultCode = jObject.getInt(hostListKey);

                if (resultCode == 0 || resultCode == 1000)
                {
                    if (config.isDebug())
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + Long.toString(resultCode));
                    return true;
                }
                else if (resultCode == 1001)
                {
                    config.reset();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private HttpURLConnection sendUsageDataPlain(HttpURLConnection httpUrlConnection) throws IOException {
        String openUdid = config.getToken();
        String authHeader = openUdid != null ? String.format(authHeaderFormat, config.getToken()) : "";
        httpUrlConnection.setRequestProperty(authHeaderName, authHeader);

        if (StatsReporter.isLogging())
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + authHeader);

        String dataStr = null;
        boolean packed = false;

        try {
            JSONObject root = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject jsonObject;
            for(UsageData usageData : usageList)
            {
                jsonObject = new JSONObject();
                jsonObject.put(pathKey, usageData.path);
                jsonObject.put(valueKey, usageData.value);
                array.put(jsonObject);
            }

            if(encrypt)
            {
                boolean success = true;
                byte[] aesKey = null;

                try {
                    aesKey = CipherFactory.generateKey();
                    root.put(encryptedKeyKey, CipherFactory.encryptKey(aesKey, config.getPublicKey()));
                    root.put(encryptedDataKey, CipherFactory.encryptData(array.toString(), aesKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                    success = false;
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                    success = false;
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    success = false;
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                    success = false;
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                    success = false;
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                    success = false;
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                    success = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                } catch (Error e) {
                    e.printStackTrace();
                    success = false;
                }

                // encryption failed: send an empty plain data array instead
                if(!success)
                {
                    root = new JSONObject();
                    array = new JSONArray();
                    root.put(dataKeyDefault, array);
                }
            }
            else
            {
                root.put(dataKeyDefault, array);
            }

            dataStr = root.toString();

            if (StatsReporter.isLogging())
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + root);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(dataStr))
        {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;

        try {
            try {
                byte[] bytes = dataStr.getBytes(StringDecoder.decode(""));
                byteArrayOutputStream = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(bytes);
                gzipOutputStream.finish();
                byteArrayOutputStream.flush();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (byteArrayOutputStream != null && byteArrayOutputStream.size() > 0) {
                if (StatsReporter.isLogging())
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + byteArrayOutputStream.size() + StringDecoder.decode(""));
                httpUrlConnection.addRequestProperty(proxyHeaderName, proxyHeaderValue);
                DataOutputStream wr = new DataOutputStream(httpUrlConnection.getOutputStream());
                wr.write(byteArrayOutputStream.toByteArray());
                wr.flush();
                wr.close();
                packed = true;
            }
        }
        finally {
            if(gzipOutputStream != null)
            {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // compression produced nothing: send the JSON uncompressed
        if(!packed) {
            try {
                DataOutputStream wr = new DataOutputStream(httpUrlConnection.getOutputStream());
                wr.writeBytes(dataStr);
                wr.flush();
                wr.close();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return httpUrlConnection;
    }

    private HttpsURLConnection openSecureConnection(int socketTimeout, String proxyHost, int proxyPort, boolean useProxy)
    {
        try {
            String url = buildUrl(true);
            URL connectUrl = new URL(url);
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
            HttpsURLConnection cnx = (HttpsURLConnection) (useProxy ? connectUrl.openConnection(proxy) : connectUrl.openConnection());
            String openUdid = config.getToken() != null ? String.format(authHeaderFormat, config.getToken()) : "";

            cnx.setRequestProperty(authHeaderName, openUdid);

            int timeout = socketTimeout * 1000;

            cnx.setConnectTimeout(timeout);
            cnx.setReadTimeout(timeout);

            cnx.setRequestMethod(StringDecoder.decode(""));
            cnx.setDoInput(true);
            cnx.setDoOutput(true);
            return cnx;
        } catch (Exception e) {
            e.printStackTrace();
            if (config.isDebug())
                Log.i(StringDecoder.decode(""), e.toString());
            return null;
        }
    }

    boolean upload() {
        if(usageList.isEmpty())
            return true;

        if(TextUtils.isEmpty(config.getToken()))
        {
            config.reset();
            return false;
        }

        List<String> hostList = config.getProxyList();
        Collections.shuffle(hostList);

        HttpURLConnection conn = null;
        // direct attempts come first, then one attempt per proxy from the shuffled list
        for(int i = 0; i < config.getDirectRetryCount() + config.getProxyList().size(); ++i)
        {
            int retCode = 0;
            try {
                if (!checkNetwork || (checkNetwork && NetworkUtils2.isConnected(config.getContext())))
                {
                    if (i >= config.getDirectRetryCount())
                    {
                        String host = hostList.get(i - config.getDirectRetryCount());
                        int port = 8080;
                        if (host.contains(StringDecoder.decode("")))
                        {
                            String[] hosts = host.split(StringDecoder.decode(""));
                            host = hosts[0];
                            port = Integer.valueOf(hosts[1]);
                        }
                        conn = sendUsageData(openSecureConnection(config.getTimeoutSeconds(), host, port, true));
                        retCode = conn.getResponseCode();

                        if (retCode == 200 || retCode == 400 ||
                                (retCode >= 500 && retCode <= 599))
                        {
                            break;
                        }
                        else {
                            if (config.isDebug())
                            {
                                conn = sendUsageDataPlain(openConnection(config.getTimeoutSeconds(), host, port, true));
                                retCode = conn.getResponseCode();
                            }
                        }
                    }
                    else if(i < config.getDirectRetryCount() - 1)
                    {
                        conn = sendUsageData(openSecureConnection(config.getTimeoutSeconds(), "", 0, false));
                        retCode = conn.getResponseCode();
                    }
                    else if(config.isDebug()) {
                        conn = sendUsageDataPlain(openConnection(config.getTimeoutSeconds(), "", 0, false));
                        retCode = conn.getResponseCode();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }

            if (config.isDebug())
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + retCode);

            if (retCode == 200 || retCode == 400 ||
                    (retCode >= 500 && retCode <= 599))
                break;
        }

        return handleResponse(conn);
    }
}
