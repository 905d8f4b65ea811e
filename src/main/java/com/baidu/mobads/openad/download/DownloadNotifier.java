package com.baidu.mobads.openad.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.mobads.AppActivity;
import com.baidu.mobads.command.AdDownloadTask;
import com.baidu.mobads.command.apkdownload.ApkDownloadCommand;
import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdPackageUtils;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.production.AdProduction;
import com.baidu.mobads.receiver.InstallReceiver;
import com.baidu.mobads.receiver.ReceiverRegistrar;
import com.baidu.mobads.report.AdReporter;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.CommonUtils;
import com.baidu.mobads.utils.SystemUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class DownloadNotifier implements Observer {

    AdDownloadTask task = null;

    private static HashMap<String, DownloadNotifier> notifiers = new HashMap<>();
    private static int notificationId = 10091;

    static NotificationManager notificationManager;
    private Context context;
    private ReceiverRegistrar apkInstaller = null;

    private String progressText = "";
    private Handler handler = new Handler(Looper.getMainLooper());

    public DownloadNotifier(Context context, AdDownloadTask task) {
        XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = StringDecoder.decode("");
            String channelName = StringDecoder.decode("");
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        this.context = context.getApplicationContext();
        this.task = task;
        putNotifier(task.packageName, this);

    }

    public AdDownloadTask getTask() {
        return task;
    }

    public static synchronized DownloadNotifier getNotifier(String pkg) {
        return notifiers.get(pkg);
    }

    public static synchronized DownloadNotifier removeNotifier(String pkg) {
        return notifiers.remove(pkg);
    }

    public static synchronized void putNotifier(String pkg, DownloadNotifier n) {
        notifiers.put(pkg, n);
    }


    public static synchronized int getNotificationId(String pkg) {
        DownloadNotifier downloadNotifier = notifiers.get(pkg);
        if (null != downloadNotifier && null != downloadNotifier.getTask()) {
            return downloadNotifier.getTask().notificationId;
        } else {
            return notificationId++;
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        IOAdDownloader d = (IOAdDownloader) o;
        task.status = d.getState();
        String fileName = XAdSDKFoundationFacade.getInstance().getURIUitls().getFileName(d.getOutputPath());
        if (!task.fileName.equals(fileName)) {
            task.fileName = fileName;
        }

        if (task.status == IOAdDownloader.DownloadStatus.DOWNLOADING) {
            if (task.fileSize < 0) {
                XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
                task.fileSize = d.getFileSize();
                task.url = d.getTargetURL();
                task.save(context);
                progressText = String.format(Locale.CHINA, StringDecoder.decode(""), task.fileSize / 1048576.0F);
            }

            if (d.getProgress() > 0) {
                int percent = (int) d.getProgress();
                if (percent > task.progress) {
                    task.progress = percent;
                    if (task.showNotification) {
                        postNotification(d);
                    }
                }
            }
        } else {
            if (task.status == IOAdDownloader.DownloadStatus.COMPLETED) {
                CommonUtils commonUtils = XAdSDKFoundationFacade.getInstance().getCommonUtils();
                SystemUtils systemUtils = (SystemUtils) XAdSDKFoundationFacade.getInstance().getSystemUtils();
                commonUtils.sendDownloadAdLog(context, 528,
                        StringDecoder.decode(""),
                        task.logInfo,
                        task.packageName,
                        commonUtils.getAppId(context),
                        "",
                        systemUtils.getPhoneOSBrand(),
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        Build.VERSION.SDK_INT);

                XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + d.getOutputPath());
                AdDownloadTask task = this.task;
                boolean downloadSilenced = task.autoOpen;
                if (downloadSilenced) {
                    XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
                    String apkPath = task.folder + task.fileName;
                    if (!task.packageName.contains(StringDecoder.decode(""))) {
                        IXAdPackageUtils.ApkInfo apkfile = XAdSDKFoundationFacade.getInstance().getPackageUtils().getLocalApkFileInfo(context, apkPath);
                        task.packageName = apkfile.packageName;
                    }
                    //注册安装广播
                    if (apkInstaller == null) {
                        InstallReceiver iReceiver = new InstallReceiver(task);
                        File apkFile = new File(apkPath);
                        apkInstaller = new ReceiverRegistrar(context, task.packageName, apkFile, downloadSilenced);
                        apkInstaller.setReceiver(iReceiver);
                        apkInstaller.register();
                    }
                }

                AdReporter.getInstance().reportCommand(context, task);

                IXAppInfo appInfo = ApkDownloadCommand.buildAppInfo(this.task);
                if (appInfo != null) {
                    AdProduction.getContainerFactory().getXMonitorActivation(context, AdLogger.getInstance()).addAppInfoForMonitor(appInfo);
                }

            } else if (task.status == IOAdDownloader.DownloadStatus.ERROR) {
                task.url = d.getTargetURL();
                XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + d.getOutputPath());
                AdReporter.getInstance().handleCommand(task);
            } else if (d.getState() == IOAdDownloader.DownloadStatus.INITING) {
                task.initCount++;
            }

            if (task.showNotification) {
                postNotification(d);
            }

            task.save(context);
        }
    }


    public void postNotification(final IOAdDownloader d) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //发送通知
                try {
                    if (task.status == IOAdDownloader.DownloadStatus.CANCELLED) {
                        notificationManager.cancel(task.notificationId);
                    } else {
                        notificationManager.notify(task.notificationId, buildNotification(d));

                        if (task.status == IOAdDownloader.DownloadStatus.ERROR) {
                            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else if (task.status == IOAdDownloader.DownloadStatus.INITING &&
                                task.initCount == 1) {
                            showToast(StringDecoder.decode("") + task.title);
                        }
                    }
                } catch (Exception e) {
                    XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
                }
            }
        });

    }

    final void showToast(final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private Notification buildNotification(IOAdDownloader d) {
        String title = task.title;
        String tickerText = StringDecoder.decode("") + task.title;
        String text = "";
        int iconId = android.R.drawable.stat_sys_download;
        if (task.status == IOAdDownloader.DownloadStatus.COMPLETED) {
            title = task.status.getMessage() + StringDecoder.decode("") + title;
            text = StringDecoder.decode("");
            iconId = android.R.drawable.stat_sys_download_done;
        } else if (task.status == IOAdDownloader.DownloadStatus.PAUSED) {
            title = task.status.getMessage() + StringDecoder.decode("") + title;
            tickerText = StringDecoder.decode("");
            if (!d.isPausedManually()) {
                text = StringDecoder.decode("");
            } else {
                text = StringDecoder.decode("");
            }
            iconId = android.R.drawable.stat_sys_download_done;
        } else if (task.status == IOAdDownloader.DownloadStatus.ERROR) {
            title = task.status.getMessage() + StringDecoder.decode("") + title;
            text = StringDecoder.decode("");
            iconId = android.R.drawable.stat_sys_download_done;
        } else if (task.status == IOAdDownloader.DownloadStatus.DOWNLOADING) {
            title = task.status.getMessage() + StringDecoder.decode("") + title;
            text = StringDecoder.decode("") + task.progress +
                    StringDecoder.decode("")
                    + progressText;

        } else if (task.status == IOAdDownloader.DownloadStatus.INITING) {
            title = task.status.getMessage() + StringDecoder.decode("") + title;
            text = task.status.getMessage();
        }
        Intent intent = new Intent(context, AppActivity.getActivityClass());

        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), d.isPausedManually());
        intent.putExtra(StringDecoder.decode(""), task.status.getCode());
        intent.putExtra(StringDecoder.decode(""), task.packageName);
        intent.putExtra(StringDecoder.decode(""), task.folder + task.fileName);
        intent.putExtra(StringDecoder.decode(""), title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Long.toString(System.currentTimeMillis()));

        PendingIntent pendingIntent = PendingIntent.getActivity(context, task.notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = StringDecoder.decode("");

                task.notificationBuilder = new Notification.Builder(context, channelId);
                notification = ((Notification.Builder) task.notificationBuilder)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setTicker(tickerText)
                        .setSmallIcon(iconId)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setProgress(100, task.progress, false)
                        .build();
            } else {
                task.notificationBuilder = new Notification.Builder(context);
                notification = ((Notification.Builder) task.notificationBuilder)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setTicker(tickerText)
                        .setSmallIcon(iconId)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setProgress(100, task.progress, false)
                        .build();
            }
        } else {

            if (task.notificationBuilder == null)
                task.notificationBuilder = new Notification();

            notification = (Notification) task.notificationBuilder;
            notification.icon = iconId;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.tickerText = tickerText;
            notification.contentIntent = pendingIntent;

            try {
                Method method = notification.getClass().getMethod(StringDecoder.decode(""), Context.class, CharSequence.class, CharSequence.class, PendingIntent.class);
                method.invoke(notification, context, title, text, pendingIntent);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            }
        }
        return notification;
    }


}
