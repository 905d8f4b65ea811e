package com.taobao.accs.ut.a;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class a {
	public String a;
	public String b;
	public String d;
	public boolean c;
	private final String e = StringDecoder.decode("");
	private boolean f = false;

	/**
	 * 设置arg2
	 */
	public void a(String arg2) {
		this.d = arg2;
	}

	/**
	 * 建立错误码与失败说明的映射
	 */
	public void a(int error) {
		switch (error){
			case -4:
			{
				a(StringDecoder.decode(""));
				break;
			}
			case -2:
			{
				a(StringDecoder.decode(""));
				break;
			}
			case -3:
			{
				a(StringDecoder.decode(""));
				break;
			}
			case 300:
            {
                a(StringDecoder.decode(""));
                break;
            }
			case -1:
            {
                a(StringDecoder.decode(""));
                break;
            }
			case 200:
			{
				// success code: the current value is left unchanged
				break;
			}
			default:
			{
				a(String.valueOf(error));
				break;
			}
		}
	}

	/**
	 * 提交事件
	 */
	public void a() {
		b(e);
	}

	private void b(String eventName) {
		if (f) {
			return;
		}
		f = true;
		Map<String, String> commitUtArgs = new HashMap<String, String>();
		String eventId = null;
		String page = null;
		try {
			page = this.a;
			eventId = String.valueOf(221);
			commitUtArgs.put(StringDecoder.decode(""), this.a);
			commitUtArgs.put(StringDecoder.decode(""), this.b);
			commitUtArgs.put(StringDecoder.decode(""), StringDecoder.decode(c ? "" : ""));
			commitUtArgs.put(StringDecoder.decode(""), this.d);
			commitUtArgs.put(StringDecoder.decode(""), "");
			UTMini um = UTMini.getInstance();
			um.commitEvent(66001, eventName, page, null, eventId, commitUtArgs);
		} catch (Throwable e) {
			ALog.d(StringDecoder.decode(""), UTMini.getCommitInfo(66001, page, null, eventId, commitUtArgs) + " " + e.toString());
		}
	}
}
