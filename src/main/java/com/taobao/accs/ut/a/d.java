package com.taobao.accs.ut.a;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class d {
	private boolean k = false;
	public String a;
	public String b;
	public String c;
	public String d;
	public String e;
	public String f;
	public String g;
	public String i;
	public boolean h = false;
	private final String j = StringDecoder.decode("");

	/**
	 * 提交事件
	 */
	public void a() {
		if (k) {
			return;
		}
		k = true;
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
			commitUtArgs.put(StringDecoder.decode(""), g);
			commitUtArgs.put(StringDecoder.decode(""), StringDecoder.decode(h ? "" : ""));
			commitUtArgs.put(StringDecoder.decode(""), i);
			UTMini um = UTMini.getInstance();
			um.commitEvent(66001, j, page, null, eventId, commitUtArgs);

		} catch (Throwable e) {
			ALog.d(StringDecoder.decode(""), UTMini.getCommitInfo(66001, page, null, eventId, commitUtArgs) + " " + e.toString());
		}
	}
}
