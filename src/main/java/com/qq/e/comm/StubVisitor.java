/*
 * Lazily created singleton with two helpers. One builds a path from a process name, and the other
 * passes landing-page jumps to a listener registered in GlobalSetting.
 */
package com.qq.e.comm;

import android.content.Context;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.CustomLandingPageListener;
import com.qq.e.comm.util.SystemUtil;

public class StubVisitor {

	private static volatile StubVisitor instance;

	private StubVisitor() {
	}

	/**
	 * Double-checked locking: the volatile field makes a fully built instance visible to other
	 * threads without locking on every call.
	 */
	public static StubVisitor getInstance() {
		if (instance == null) {
			synchronized (StubVisitor.class) {
				if (instance == null)
					instance = new StubVisitor();
			}
		}
		return instance;
	}

	public String appendPathName(String processName) {
		return SystemUtil.buildNewPathByProcessName(processName);
	}

	public boolean jumpToCustomLandingPage(Context context, String url, String bid) {
		CustomLandingPageListener privateCustomLandingPageListener = GlobalSetting
				.getCustomLandingPageListener();

		// 没有自定义落地页
		if (privateCustomLandingPageListener == null) {
			// False tells the caller that no listener took the jump.
			return false;
		}

		return privateCustomLandingPageListener.jumpToCustomLandingPage(context, url, bid);
	}
}
