package app.monitor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;
import com.androidquery.callback.Transformer;

import java.util.WeakHashMap;

import org.apache.http.HttpHost;

public abstract class ViewQuery<T extends ViewQuery<T>> {
	
	private static final Class<?>[] viewParamTypes = { View.class };
	private static Class<?>[] adapterItemParamTypes = { AdapterView.class, View.class, int.class, long.class };
	private static Class<?>[] absListParamTypes = { AbsListView.class, int.class };
	private static final Class<?>[] textParamTypes = { CharSequence.class, int.class, int.class, int.class };
	private static Class<?>[] intPairParamTypes = { int.class, int.class };
	private static final Class<?>[] intParamTypes = { int.class };
	private static Class<?>[] paintParamTypes = { int.class, Paint.class };

	protected View view;
	protected Object tag;
	protected ImageOptions options;

	private Activity activity;
	private Context context;
	private int sampleSize = 0;
	private View parentView;
	private HttpHost proxy;
	private Transformer transformer;
	
	private static WeakHashMap<Dialog, Void> dialogs = new WeakHashMap<Dialog, Void>();

	
	public ViewQuery(Activity act) {
		this.activity = act;
	}
	
	public ViewQuery(Context context) {
		this.context = context;
	}
	
	public T setView(View view){
		this.view = view;
		reset();
		return self();
	}

	//clean up request specific options
	protected void reset(){
		this.options = null;
		this.tag = null;
		this.transformer = null;
		this.sampleSize = 0;
		this.proxy = null;
	}

	public T load(String url){
		return load(url, true, true, 0, 0);
	}

	public T load(String url, boolean memCache, boolean fileCache, int targetWidth, int fallback){
		return load(url, memCache, fileCache, targetWidth, fallback, null, 0);
	}

	public T load(String url, boolean memCache, boolean fileCache, int targetWidth, int fallback, Bitmap preset, int fileCacheMethod){
		return load(url, memCache, fileCache, targetWidth, fallback, preset, fileCacheMethod, 0.0F);
	}

	public T load(String url, boolean memCache, boolean fileCache, int targetWidth, int fallback, Bitmap preset, int fileCacheMethod, float acceptablePixels){
		return load(url, memCache, fileCache, targetWidth, fallback, preset, fileCacheMethod, acceptablePixels, 0, null);
	}

	protected T load(String url, boolean memCache, boolean fileCache, int targetWidth, int fallback, Bitmap preset, int fileCacheMethod, float acceptablePixels, int policy, String targetUrl) {

		if(view instanceof ImageView){
			BitmapAjaxCallback.async(activity, getContext(), (ImageView)view, url, memCache, fileCache, targetWidth, fallback, preset, fileCacheMethod, acceptablePixels, Float.MAX_VALUE, tag, null, sampleSize, policy, proxy, targetUrl);
			reset();
		}
		
		return self();
	}
	
	public Context getContext() {
		if (activity != null) {
			return activity;
		} else if (parentView != null) {
			return parentView.getContext();
		} else {
			return context;
		}
	}
	
	public T showDialog(Dialog dialog) {
		if(dialog == null){
			return self();
		}
		try{
			dialog.show();
			dialogs.put(dialog, null);
		}catch(Exception e){}
		return self();
	}
	
	public T dismissDialog(Dialog dialog) {
		if(dialog == null){
			return self();
		}
		try{
			dialogs.remove(dialog);
			dialog.dismiss();
		}catch(Exception e){}
		return self();
	}

	protected T self() {
		return (T) this;
	}
		
}
