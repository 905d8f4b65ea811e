package com.taobao.accs.ut.a;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class c {
	public int a;
	public int b;
	public String f;
	public String g;
	private long k;
	public long h;
	public boolean i;
	public boolean j;

	public c() {
		k = 0;
	}

	public boolean c = false;
	public int d = 0;
	public int e = 0;

	public void a() {
		long currentTime = System.currentTimeMillis();
		if (ALog.isPrintLog(ALog.Level.D)) {
			ALog.d(StringDecoder.decode(""), StringDecoder.decode("") + (currentTime - k) + StringDecoder.decode("") + (currentTime - h));
		}
		// commit at most every 20 minutes, and only once the last send is a minute old
		if ((currentTime - k) > 1200000L
			&& (currentTime - h) > 1 * 60 * 1000) {
			String sendCount = null;
			String failCount = null;
			String eventId = null;
			Map<String, String> commitUtArgs = new HashMap<String, String>();
			try {
				sendCount = String.valueOf(this.d);
				failCount = String.valueOf(this.e);

				eventId = String.valueOf(221);

				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(a));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(b));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(c));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(f));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(h));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(currentTime));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(i));
				commitUtArgs.put(StringDecoder.decode(""), String.valueOf(j));
				commitUtArgs.put(StringDecoder.decode(""), g);
				if (ALog.isPrintLog(ALog.Level.D)) {
					ALog.d(StringDecoder.decode(""), UTMini.getCommitInfo(66001, sendCount, failCount, eventId,
						commitUtArgs));
				}
				UTMini.getInstance().commitEvent(66001, StringDecoder.decode(""), sendCount, failCount, eventId, commitUtArgs);
				k = currentTime;
			} catch (Throwable e) {
				ALog.d(StringDecoder.decode(""), UTMini.getCommitInfo(66001, sendCount, failCount, eventId,
					commitUtArgs) + " " + e.toString());
			}
		}
	}
}
