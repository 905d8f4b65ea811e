package app.monitor;

import com.daltedex.ezalter.EzalterClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPoster {

	private static final String LOG_TAG = StringDecoder.decode("");

	private static final HttpPoster INSTANCE = new HttpPoster();

	public static HttpPoster getInstance() {
		return INSTANCE;
	}

	/** POSTs the bytes with the headers (and the content type when given); the reply's text on 200, else null. */
	public String post(String path, byte[] body, Map<String, String> headers, String contentType) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		configure(conn);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		if (contentType != null) {
			conn.setRequestProperty("Content-Type", contentType);
		}
		OutputStream os = conn.getOutputStream();
		os.write(body);
		os.close();
		if (conn.getResponseCode() != 200) {
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		copyStream(conn.getInputStream(), bos);
		return new String(bos.toByteArray(), "UTF-8");
	}

	public static HttpResponse2 post(String path, JSONObject content)
			throws IOException, JSONException {
		Logger2.debug(LOG_TAG, StringDecoder.decode(""), path, content);

		URL url = new URL(path);

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		configure(conn);

		OutputStream os = conn.getOutputStream();
		addEzalterFlag(content);
		String str = content.toString();
		os.write(str.getBytes(StringDecoder.decode("")));

		os.flush();
		os.close();

		int code = conn.getResponseCode();
		JSONObject resContent = null;
		if (code == 200) {
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			copyStream(is, bos);
			String res = new String(bos.toByteArray(), StringDecoder.decode(""));
			resContent = new JSONObject(res);
		}

		return new HttpResponse2(code, resContent);
	}

	private static void addEzalterFlag(JSONObject json) {
		if (json == null || EzalterClient.ccc == false) {
			return;
		}

		try {
			json.put(StringDecoder.decode(""), true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static void configure(HttpURLConnection conn)
			throws ProtocolException {
		conn.setRequestMethod(StringDecoder.decode(""));
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
	}

	private static boolean copyStream(InputStream is, OutputStream os)
			throws IOException {
		byte data[] = new byte[4096];
		int rn = 0;
		while ((rn = is.read(data)) > 0) {
			os.write(data, 0, rn);
		}
		return true;
	}

	public static class HttpResponse2 {
		public int code;
		public JSONObject body;

		HttpResponse2() {
			body = new JSONObject();
		}

		HttpResponse2(int code, JSONObject body) {
			this.code = code;
			this.body = body;
		}

		@Override
		public String toString() {
			return StringDecoder.decode("") + code + StringDecoder.decode("") + body + "}";
		}
	}

}
