package com.baidu.mobads.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobad.nativevideo.XAdVideoResponse;
import com.baidu.mobads.loader.DexPluginFile;
import com.baidu.mobads.ReflectionUtils;
import com.baidu.mobads.utils.NameResolver;

import dalvik.system.DexClassLoader;

import app.monitor.StringDecoder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class VideoContainer extends RelativeLayout {

	private Context context;
	private View videoView;
	private DexClassLoader classLoader;
	private VideoCallback listener;
	private String videoClassName = StringDecoder.decode("");

	public VideoContainer(Context context) {
		super(context);
		initView(context);
		this.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
	}

	private void initView(Context context) {
		this.context = context;
		Class<?>[] args = { Context.class };
		Object[] objs = { this.context };

		classLoader = DexPluginFile.getDexLoader();
		if (classLoader == null)
			classLoader = ReflectionUtils.getDexClassLoader(this.context);

		videoView = (View) ReflectionUtils.newInstance(NameResolver.resolveClassName(videoClassName), classLoader,
				args, objs);

		if (videoView != null)
			addView(videoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setAdResponse(XAdVideoResponse xAdVideoResponse) {
		if (xAdVideoResponse == null)
			return;
		if (videoView != null) {
			ReflectionUtils.invokeMethod(NameResolver.resolveClassName(videoClassName),
					videoView, classLoader, StringDecoder.decode(""), new Class<?>[] { Object.class }, xAdVideoResponse);
		}
	}

	public void setListener(VideoCallback listener) {
		this.listener = listener;
		try {
			Class videoListener = ReflectionUtils.loadClass(StringDecoder.decode(""), classLoader);
			Object proxy = Proxy.newProxyInstance(videoListener.getClassLoader(), new Class[]{videoListener}, new ProxyListener());

			if(videoView != null)
				ReflectionUtils.invokeMethod(NameResolver.resolveClassName(videoClassName),
                videoView, classLoader, StringDecoder.decode(""),
				new Class<?>[]{videoListener}, proxy);
		}catch (Throwable th) {
		}
	}

	public void setMute(boolean mute) {
		if (videoView != null) {
			ReflectionUtils.invokeMethod(NameResolver.resolveClassName(videoClassName),
					videoView, classLoader, StringDecoder.decode(""),
					new Class<?>[] { boolean.class }, mute);
		}
	}

	public long getCurrentPosition() {
		if (videoView != null) {
			return (Long) ReflectionUtils.invokeMethod(NameResolver.resolveClassName(videoClassName),
					videoView, classLoader, StringDecoder.decode(""), new Class<?>[] {});
		}
		return 0;
	}

	public long getDuration() {
		if (videoView != null) {
			return (Long) ReflectionUtils.invokeMethod(NameResolver.resolveClassName(videoClassName),
					videoView, classLoader, StringDecoder.decode(""), new Class<?>[] {});
		}
		return 0;
	}

	/*
	 * 动态代理类，把接口方法，转换成本地内部的方法调用
	 */
	class ProxyListener implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			String methodName = method.getName();
			if (TextUtils.isEmpty(methodName))
				return null;
			if (methodName.equals(StringDecoder.decode("")) && listener != null)
				listener.onPrimaryEvent();
			else if (methodName.equals(StringDecoder.decode("")) && listener != null)
				listener.onSecondaryEvent();
			else if (methodName.equals(StringDecoder.decode("")) && listener != null)
				listener.onTertiaryEvent();
			return null;
		}
	}
}
