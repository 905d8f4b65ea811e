/*
 * Handles a click on an app-download ad. It derives a key for the ad and reuses or resets any
 * download already registered under that key. It opens or installs the app when it is already
 * present or fully downloaded, and otherwise builds a download task and starts or pauses an APK
 * download. execute drives the flow, calling tryOpenOrInstall for completed downloads and
 * reportAppInfo, which uses buildAppInfo, to hand finished installs to the activation monitor. The
 * downloader registry in AdDownloadManager and the notifier registry in DownloadNotifier are
 * shared state keyed by the same string, and both are cleared together whenever a stale download
 * is discarded.
 */
package com.baidu.mobads.command.apkdownload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobads.command.AdDownloadTask;
import com.baidu.mobads.command.CacheFetchTask;
import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdResource;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.download.AdDownloadManager;
import com.baidu.mobads.openad.download.DownloadNotifier;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus;
import com.baidu.mobads.production.AdProduction;
import com.baidu.mobads.report.AdReporter;
import com.baidu.mobads.utils.CommonUtils;
import com.baidu.mobads.utils.DownloadPathUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.io.File;
import java.net.URL;

public class ApkDownloadCommand extends CacheFetchTask {

	public ApkDownloadCommand(IXNonLinearAdSlot slot,
			IXAdInstanceInfo instanceInfo, IXAdResource resource) {
		super(slot, instanceInfo, resource);
	}

	/**
	 * Returns at once when there is no ad resource. Every other path ends in an early return or in
	 * starting or pausing a new downloader, and any Exception is logged and reported rather than
	 * thrown.
	 */
	public void execute() {
		if (resource == null) {
			return;
		}

		CommonUtils cu = XAdSDKFoundationFacade.getInstance().getCommonUtils();
		IXAdURIUitls uriUitl = XAdSDKFoundationFacade.getInstance().getURIUitls();
		IXAdSystemUtils sysUtil = XAdSDKFoundationFacade.getInstance().getSystemUtils();
		try {
			String queryKey = resource.getAppPackageName();
			logger.i(StringDecoder.decode(""), StringDecoder.decode("") + queryKey + StringDecoder.decode("") + resource.getClickThroughUrl());
			
			// The package name is the preferred key. When it is null or empty, the MD5 of the
			// original click URL is used instead, and if that URL is also empty the key stays as
			// it was.
			if ((queryKey == null) || queryKey.equals("")) {
				String mOriginUrl = resource.getOriginClickUrl();
				if (!TextUtils.isEmpty(mOriginUrl)) {
					logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
					queryKey = cu.getMD5(mOriginUrl);
				}
			}
			IOAdDownloader downloader = AdDownloadManager.getInstance(
					appContext).getAdsApkDownloader(queryKey);
			DownloadNotifier notifier = DownloadNotifier.getNotifier(queryKey);
			// An earlier download is reused only when both a downloader and a notifier exist for
			// the key; otherwise the else branch drops whichever half is left.
			if (notifier != null && downloader != null) {
				AdDownloadTask task = notifier.getTask();
				DownloadStatus status = downloader.getState();
				logger.d(StringDecoder.decode(""), StringDecoder.decode("")
						+ status);
				// An interrupted download is resumed rather than restarted, and the click-through
				// URL is still pinged so the click is counted.
				if (status == DownloadStatus.CANCELLED
						|| status == DownloadStatus.ERROR
						|| status == DownloadStatus.PAUSED) {
					downloader.resume();
					uriUitl.pintHttpInNewThread(resource.getClickThroughUrl());
					return;
				} else if (status == DownloadStatus.COMPLETED) {
					if (tryOpenOrInstall(appContext, task)) {
						uriUitl.pintHttpInNewThread(resource.getClickThroughUrl());
						reportAppInfo(task);
						return;
					} else {
						// 重试一次,之前的下载可能由于某种原因下载错误了
						downloader.cancel();
						downloader.removeObservers();
						DownloadNotifier.removeNotifier(queryKey);
						AdDownloadManager.getInstance(
								appContext).removeAdsApkDownloader(queryKey);
					}
				} else if (status == DownloadStatus.DOWNLOADING
						|| status == DownloadStatus.INITING) {
					cu.sendDownloadAdLog(appContext,
							529,
							StringDecoder.decode(""),
							instanceInfo != null ? instanceInfo.getProdInfo()
									.getProdType() : "", queryKey, cu.getAppId(appContext),
							instanceInfo != null ? instanceInfo
									.getAdRequestInfo().getApid() : "",
							sysUtil.getPhoneOSBrand(), android.os.Build.MODEL,
							android.os.Build.VERSION.RELEASE,
							android.os.Build.VERSION.SDK_INT);
					String text = downloader.getTitle()
							+ downloader.getState().getMessage();
					showToast(appContext, text, Toast.LENGTH_SHORT,
							resource.isPopNotif());
					return;
				}
			} else {
				// Reached when only one of the two entries exists. The downloader is cancelled
				// before both registrations are removed, so no orphaned download keeps running.
				if (null != downloader) {
					downloader.cancel();
					downloader.removeObservers();
				}
				DownloadNotifier.removeNotifier(queryKey);
				AdDownloadManager.getInstance(
						appContext).removeAdsApkDownloader(queryKey);
			}

			// Statuses not matched above also arrive here with the registries untouched. A task
			// saved earlier under the key is reused: a completed one that can be opened or
			// installed ends here, while any other has its click pinged and is downloaded again
			// below.
			AdDownloadTask task = AdDownloadTask.load(appContext, queryKey);
			if (task != null) {
				if (task.status == DownloadStatus.COMPLETED
						&& tryOpenOrInstall(appContext, task)) {
					reportAppInfo(task);
					return;
				} else {
					uriUitl.pintHttpInNewThread(resource.getClickThroughUrl());
				}
			} else {
				// 第一次点击时，设备已经安装了该AD的应用
				if (isAppInstalled()) {
					cu.sendDownloadAdLog(appContext,
							529,
							StringDecoder.decode(""),
							instanceInfo != null ? instanceInfo.getProdInfo()
									.getProdType() : "", queryKey, cu.getAppId(appContext),
							instanceInfo != null ? instanceInfo
									.getAdRequestInfo().getApid() : "",
							sysUtil.getPhoneOSBrand(), android.os.Build.MODEL,
							android.os.Build.VERSION.RELEASE,
							android.os.Build.VERSION.SDK_INT);
					XAdSDKFoundationFacade.getInstance().getPackageUtils().openApp(appContext, resource.getAppPackageName());
					uriUitl.pintHttpInNewThread(resource.getClickThroughUrl());
					AdProduction.getContainerFactory()
							.getXMonitorActivation(appContext, logger)
							.startMonitor();
					return;
				}

				// The display name falls back from the app name to the ad title, and then to a
				// fixed string when both are null or empty.
				String appName = resource.getAppName();
				if ((appName == null) || (appName.equals(""))) {
					appName = resource.getTitle();
					if ((appName == null) || (appName.equals(""))) {
						appName = StringDecoder.decode("");
					}
				}
				task = new AdDownloadTask(queryKey, appName);
				task.setAdInfo(resource.getQueryKey(), resource.getAdId(),
						resource.getClickThroughUrl(), resource.isAutoOpen());
				task.popNotif = resource.isPopNotif();
				// The file name comes from the MD5 of the task's URL, so repeated downloads of the
				// same URL map to the same file in the download folder.
				task.setFileInfo(
						cu.getMD5(task.url) + StringDecoder.decode(""),
						DownloadPathUtils.getDownloadPath(appContext));
				if (instanceInfo != null) {
					task.setProdInfo(instanceInfo.getAdRequestInfo().getApid(),
							instanceInfo.getProdInfo().getProdType());
				}
				task.notificationId = DownloadNotifier.getNotificationId(queryKey);
				// The inverse of the resource's Wi-Fi-only flag; it decides below whether the
				// download starts or is paused.
				task.allowMobileNetwork = !resource.isActionOnlyWifi();
				task.setClickTime(System.currentTimeMillis());
				long appSize = resource.getAppSize();
				task.setAppSize(appSize);
				task.setTooLarge(resource.isTooLarge());
			}

			// startTime is reset on every run, including for a reused saved task.
			task.startTime = System.currentTimeMillis();
			downloader = XAdSDKFoundationFacade.getInstance()
					.getDownloaderManager(appContext)
					.createAdsApkDownloader(new URL(task.url),
							task.folder, task.fileName, 3,
							task.title, task.packageName);

			// The page is recorded only when the APO flag is on and the page is non-empty;
			// otherwise apoOpen keeps the task's existing value.
			if (resource.getAPOOpen() && resource.getPage() != null && !resource.getPage().equals("")) {
				task.apoOpen = true;
				task.apoPage = resource.getPage();
			}
			// 下载开始监听
			downloader.addObserver(new DownloadNotifier(appContext, task));
			// A Wi-Fi-only download without a Wi-Fi connection is created and paused rather than
			// started, so a later click finds it PAUSED and resumes it through the branch above.
			if (!task.allowMobileNetwork && !sysUtil.isWifiConnected(appContext)) {
				cu.sendDownloadAdLog(appContext,
						529, StringDecoder.decode(""),
						instanceInfo != null ? instanceInfo.getProdInfo()
								.getProdType() : "", queryKey, cu.getAppId(appContext),
						instanceInfo != null ? instanceInfo
								.getAdRequestInfo().getApid() : "",
						sysUtil.getPhoneOSBrand(), android.os.Build.MODEL,
						android.os.Build.VERSION.RELEASE,
						android.os.Build.VERSION.SDK_INT);
				downloader.pause();
				showToast(
						appContext,
						StringDecoder.decode(""),
						Toast.LENGTH_SHORT, resource.isPopNotif());
			} else {
				cu.sendDownloadAdLog(appContext,
						527,
						StringDecoder.decode(""), instanceInfo != null ? instanceInfo
								.getProdInfo().getProdType() : "", queryKey,
						cu.getAppId(appContext), instanceInfo != null ? instanceInfo
								.getAdRequestInfo().getApid() : "",
						sysUtil.getPhoneOSBrand(), android.os.Build.MODEL,
						android.os.Build.VERSION.RELEASE,
						android.os.Build.VERSION.SDK_INT);
				downloader.start();
			}
		} catch (Exception e) {
			logger.e(StringDecoder.decode(""), e);
			AdReporter.getInstance().report(StringDecoder.decode("") + e.toString());
		}
	}

	/**
	 * Callers pass the resource's notification flag as show, so the toast appears only for ads
	 * that allow pop-up notices.
	 */
	public void showToast(Context ctx, String msg, int time, Boolean show) {
		if (show) {
			Toast.makeText(ctx, msg, time).show();
		}
	}

	private boolean isAppInstalled() {
		return XAdSDKFoundationFacade.getInstance().getPackageUtils().isInstalled(appContext, resource.getAppPackageName());
	}
	
	/**
	 * 尝试打开或者安装应用
	 */
	protected boolean tryOpenOrInstall(Context ctx, AdDownloadTask task) {
		// Returns true when the app was opened or an installer was launched. It returns false only
		// when the app is missing and no non-empty file exists at folder plus file name.
		boolean result = XAdSDKFoundationFacade.getInstance().getPackageUtils().isInstalled(ctx, task.packageName);
		CommonUtils cu = XAdSDKFoundationFacade.getInstance().getCommonUtils();
		IXAdSystemUtils sysUtil = XAdSDKFoundationFacade.getInstance().getSystemUtils();
		if (result) {
			// 第二次点击时设备已经安装过此应用
			cu.sendDownloadAdLog(appContext,
					529,
					StringDecoder.decode(""),
					instanceInfo != null ? instanceInfo.getProdInfo()
							.getProdType() : "", task.packageName,
					cu.getAppId(appContext),
					instanceInfo != null ? instanceInfo
							.getAdRequestInfo().getApid() : "",
					sysUtil.getPhoneOSBrand(),
					android.os.Build.MODEL,
					android.os.Build.VERSION.RELEASE,
					android.os.Build.VERSION.SDK_INT);
			XAdSDKFoundationFacade.getInstance().getPackageUtils().openApp(ctx, task.packageName);
			return true;
		} else {
			// 第二次点击时设备没有安装过此应用
			cu.sendDownloadAdLog(appContext,
					529,
					StringDecoder.decode(""),
					instanceInfo != null ? instanceInfo.getProdInfo()
							.getProdType() : "", task.packageName,
					cu.getAppId(appContext),
					instanceInfo != null ? instanceInfo
							.getAdRequestInfo().getApid() : "",
							sysUtil.getPhoneOSBrand(),
					android.os.Build.MODEL,
					android.os.Build.VERSION.RELEASE,
					android.os.Build.VERSION.SDK_INT);
			// folder and fileName are joined with no separator, so folder must already end with
			// one.
			String filePath = task.folder + task.fileName;

			File installFile = new File(filePath);
			if (installFile.exists() && installFile.length() > 0) {
				XAdSDKFoundationFacade.getInstance().getPackageUtils().installApk(ctx, filePath);
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Does nothing when no container factory is set; a null from buildAppInfo is only logged.
	 */
	private void reportAppInfo(final AdDownloadTask task) {
		if (AdProduction.getContainerFactory() != null) {
			IXAppInfo appInfo = buildAppInfo(task);
			if (appInfo != null) {
				AdProduction.getContainerFactory().getXMonitorActivation(appContext, logger)
						.addAppInfoForMonitor(appInfo);
			} else {
				logger.e(StringDecoder.decode(""));
			}
		}
	}
	
	
	/**
	 * Copies ad ID, size, click time, package name, query key, product and size flag from the task
	 * into a new app-info object made by the container factory. Returns null when the task or the
	 * factory is null.
	 */
	public static IXAppInfo buildAppInfo(AdDownloadTask task) {
		if (task != null) {
			IXAdContainerFactory adFactory = AdProduction.getContainerFactory();
			if (null == adFactory) 
				return null;
			IXAppInfo appInfo = adFactory.createAppInfo();
			appInfo.setAdId(task.getAdId());
			appInfo.setAppSize(task.getAppSize());
			appInfo.setClickTime(task.getClickTime());
			appInfo.setPackageName(task.getPackageName());
			appInfo.setQk(task.getQueryKey());
			appInfo.setProd(task.getProd());
			appInfo.setTooLarge(task.isTooLarge());
			return appInfo;
		}
		return null;
	}

}
