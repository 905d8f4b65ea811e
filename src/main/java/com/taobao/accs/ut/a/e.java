package com.taobao.accs.ut.a;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class e {
	public String a;
	public String b;
	public String c;
	public String d;
	public String e;
	public String f;
	private final String g = StringDecoder.decode("");
	private boolean h = false;

	/**
	 * 提交事件
	 */
	public void a() {
		if (h) {
			return;
		}
		h = true;
		Map<String, String> commitUtArgs = new HashMap<String, String>();
		String eventId = null;
		String page = null;
		try {
			page = this.a;
			eventId = String.valueOf(221);

			commitUtArgs.put(StringDecoder.decode(""), this.a);
			commitUtArgs.put(StringDecoder.decode(""), b);
			commitUtArgs.put(StringDecoder.decode(""), c);
			commitUtArgs.put(StringDecoder.decode(""), d);
			commitUtArgs.put(StringDecoder.decode(""), this.e);
			commitUtArgs.put(StringDecoder.decode(""), f);
			UTMini um = UTMini.getInstance();
			um.commitEvent(66001, g, page, null, eventId, commitUtArgs);

		} catch (Throwable e) {
			ALog.d(StringDecoder.decode(""), UTMini.getCommitInfo(66001, page, null, eventId, commitUtArgs) + " " + e.toString());
		}
	}
}
