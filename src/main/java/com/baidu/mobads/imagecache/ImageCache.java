/*
 * Loads ad images into ImageViews through two cache levels: an in-memory LRU of bitmaps keyed by
 * URL, and files in the SDK storage directory named from the URL's MD5. display checks memory
 * first, then decodes the file scaled to the view's measured size. Failing both, it starts an HTTP
 * download whose observer decodes the result and posts it to the main thread to be cached and
 * shown. preload only fills the memory cache from an existing file and reports whether a download
 * is still needed. The singleton and the static handlers are shared by all callers.
 */
package com.baidu.mobads.imagecache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobads.interfaces.download.IXAdStaticImgDownloader;
import com.baidu.mobads.openad.download.AdDownloadManager;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ImageCache {

	private static ImageCache instance;
	private LruCache<String, Bitmap> cache;

	/**
	 * 获取单例对象
	 */
	public static ImageCache getInstance() {
		if (instance == null) {
			synchronized (ImageCache.class) {
				if (instance == null) {
					instance = new ImageCache();
				}
			}
		}
		return instance;
	}

	/**
	 * The limit is a thirty-second of the VM's maximum heap, and sizeOf counts bitmap bytes. For a
	 * 256 MB heap, about 8 MB of bitmaps stay in memory before the least recently used are
	 * evicted.
	 */
	private ImageCache() {
		int memory = (int) Runtime.getRuntime().maxMemory() / 32;
		cache = new LruCache<String, Bitmap>(memory){
			@SuppressLint("NewApi")
			@Override
	        protected int sizeOf(String key, Bitmap value) {
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
	                return value.getByteCount();
	            }
	            // getByteCount is unavailable before API 12, so the size is computed as bytes per
	            // row times rows.
	            return value.getRowBytes() * value.getHeight();
	        }
		};
	}

	/**
	 * 显示图片。若ImageView对象未设置宽高或宽高设置为wrap_content，图片可能会被裁剪。
	 */
	public void display(ImageView imageView, String url) {
		// 确保在UI线程中执行
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// Must run on the main thread because it sets the view directly; any other thread gets
			// IllegalThreadStateException.
			throw new IllegalThreadStateException(StringDecoder.decode(""));
		}
		
		if (imageView != null && url != null) {
			Bitmap b = cache.get(url); // 从内存cache中查找
			if (b != null) {
				imageView.setImageBitmap(b);
			} else {
				// 从文件cache中查找,若不存在则直接触发下载
				Bitmap fileBitmap = decodeSampled(getCachePath(url), imageView, true);
				if (fileBitmap != null) {
					putCache(url, fileBitmap);
				} else {
					final String imgUrl = url;
					final ImageView iv = imageView;
					startDownload(url, new Observer() {
						public void update(Observable o, Object arg) {
							if (!(arg instanceof List)) {
								return;
							}

							// 下载完成，显示图片
							@SuppressWarnings("unchecked")
							List<String> paths = (List<String>) arg;
							// Updates whose argument is not a List are ignored, and the downloaded
							// file's path is read from index 1.
							String path = paths.get(1);
							// 确保在UI线程中执行
							if (Looper.myLooper() != Looper.getMainLooper()) {
								Bitmap b = decodeSampled(path, iv, false);
								if (b == null) return;
								final Bitmap _b = b;
								final String _imgUrl = imgUrl;
								// Decoding stays on the callback's thread. Only the cache write
								// and setImageBitmap are posted to the main handler, since the
								// view must be touched on the UI thread.
								mainHandler.post(new Runnable() {
									
									@Override
									public void run() {
										putCache(_imgUrl, _b);
										iv.setImageBitmap(_b);
									}
								});
							}
						}
					});
				}
			}
		}
	}

	static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final HandlerThread workerThread = new HandlerThread(StringDecoder.decode(""));
	private static final Handler workerHandler;
	static {
		// The thread is started in the static initializer before its looper is read, because a
		// HandlerThread has no looper until it runs.
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
	}
	
	/**
	 * 下载图片
	 */
	public void download(String url, Observer observer) {
		// Null arguments are ignored and any Throwable from starting the download is swallowed, so
		// callers get no error signal.
		if (url != null && observer != null) {
			try {
				startDownload(url, observer);
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * 缓存图片
	 * 
	 * @return
	 *         <ul>
	 *         <li>true，图片不存在，需要下载</li>
	 *         <li>false，不需要下载，图片已存在或url为空</li>
	 *         </ul>
	 */
	public boolean preload(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}

		Bitmap b = cache.get(url);
		if (b != null) {
			return false;
		}

		String path = getCachePath(url);
		b = decodeFile(path);
		if (b == null) {
			// 文件缓存中不存在，需要下载
			return true;
		} else {
			// 文件缓存中存在，则读取加入内存缓存
			putCache(url, b);
			return false;
		}
	}

	private void putCache(String url, Bitmap b) {
		// An existing entry is never replaced, so the first bitmap cached for a URL is kept.
		if (cache.get(url) == null && url != null && b != null) {
			cache.put(url, b);
		}
	}

	private void startDownload(String url, Observer observer) {
		Context ctx = XAdSDKFoundationFacade.getInstance().getApplicationContext();
		URL realURL;
		try {
			realURL = new URL(url);
		} catch (MalformedURLException e1) {
			// A malformed URL silently ends the attempt, and the observer is never notified.
			return;
		}

		String storagePath = getStoragePath(url);
		String fileName = getMd5Key(url) + StringDecoder.decode("");
		IXAdStaticImgDownloader downloader = AdDownloadManager.getInstance(ctx)
				.createImgHttpDownloader(realURL, storagePath, fileName);
		downloader.addObserver(observer);
		downloader.start();
	}

	/**
	 * 加载完图片后若显示有裁剪，可能是由于显示图片的View对象未设置宽高或宽高设置为wrap_content。
	 * 
	 * @param display
	 *            true，显示到imageView指定控件中；false，直接返回。
	 */
	Bitmap decodeSampled(String path, ImageView imageView, boolean display) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The first pass only reads width and height into options without allocating pixels; the
		// second pass decodes at the computed sample size.
		BitmapFactory.decodeFile(path, options);

		measureTarget(imageView); 

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, imageView);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		Bitmap b = BitmapFactory.decodeFile(path, options);
		if (display) {
			imageView.setImageBitmap(b);
		}

		return b;
	}

	private Bitmap decodeFile(String path) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private static int calculateInSampleSize(BitmapFactory.Options options,
			ImageView imageView) {

		ImageSize size = measureTarget(imageView);

		// Raw height and width of image
		final int width = options.outWidth;
		final int height = options.outHeight;
		int inSampleSize = 1;

		// For example, a 2000 by 1000 image for a 500 by 500 view gives ratios 4 and 2, so
		// inSampleSize is 4 and the bitmap decodes at 500 by 250. An image that already fits keeps
		// 1.
		if (width > size.width || height > size.height) {

			// Calculate ratios of height and width to requested height and
			// width
			final int widthRatio = Math.round(1.0f * width / size.width);
			final int heightRatio = Math.round(1.0f * height / size.height);

			inSampleSize = Math.max(widthRatio, heightRatio);
		}
		return inSampleSize;
	}

	private static ImageSize measureTarget(ImageView imageView) {
		ImageSize size = new ImageSize();
		DisplayMetrics displayMetrics = imageView.getContext().getResources()
				.getDisplayMetrics();
		ViewGroup.LayoutParams params = imageView.getLayoutParams();

		// Each dimension falls back from the measured size to the layout parameter, then to the
		// maximum size, then to the screen size. MATCH_PARENT and WRAP_CONTENT are negative, so
		// they fall through like an unmeasured view.
		int width = imageView.getWidth();
		if (width <= 0) {
			width = params.width;
		}
		if (width <= 0) {
			width = imageView.getMaxWidth();
		}
		if (width <= 0) {
			width = displayMetrics.widthPixels;
		}
		int height = imageView.getHeight();
		if (height <= 0) {
			height = params.height;
		}
		if (height <= 0) {
			height = imageView.getMaxHeight();
		}
		if (height <= 0) {
			height = displayMetrics.heightPixels;
		}
		size.width = width;
		size.height = height;
		return size;
	}

	public static String getCachePath(String url) {
		return XAdSDKFoundationFacade.getInstance()
				.getIoUtils()
				.getStoreagePath(
						XAdSDKFoundationFacade.getInstance()
								.getApplicationContext())
				+ XAdSDKFoundationFacade.getInstance().getCommonUtils()
						.getMD5(url) + StringDecoder.decode("");
	}

	private static String getStoragePath(String url) {
		return XAdSDKFoundationFacade.getInstance()
				.getIoUtils()
				.getStoreagePath(
						XAdSDKFoundationFacade.getInstance()
								.getApplicationContext());
	}

	private static String getMd5Key(String url) {
		return XAdSDKFoundationFacade.getInstance().getCommonUtils()
				.getMD5(url);
	}

	static class ImageSize {
		int width;
		int height;

		private ImageSize() {
		}
	}

}
