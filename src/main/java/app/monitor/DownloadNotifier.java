package app.monitor;

import static app.monitor.InstallUtils.ensureNotificationChannel;
import static app.monitor.InstallUtils.formatFileSize;
import static app.monitor.InstallUtils.isInstalledVersionNotNewer;
import static app.monitor.InstallUtils.mapStatusCode;
import static app.monitor.ResourceUtils.findResourceByName;
import static app.monitor.ResourceUtils.findResourceIdFor;
import static app.monitor.ResourceUtils.findResourceIdOf;
import static app.monitor.ResourceUtils.findResourceInPackage;
import static app.monitor.StringDecoder.decode;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadNotifier extends DownloadTaskState {

    private static final long UPDATE_INTERVAL_MS = 500;

    private String fileDir;
    private long lastUpdateTime = 0;
    private Context appContext;
    private Resources resources;
    private String fileUrl;
    private String fileName;

    public DownloadNotifier(Context context, int downloadId, String title, String fileDir,
            String fileName, String fileUrl) {
        super(downloadId, title);
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        appContext = context.getApplicationContext();
        resources = appContext.getResources();
    }

    @Override
    public void updateFromInfo(DownloadInfo info) {
        super.updateFromInfo(info);
        fileDir = info.getDirectory();
        fileName = info.getFileName();
        fileUrl = info.getUserAgent();
    }

    @Override
    protected void onStatusChanged(DownloadException exception, boolean isIndeterminate) {
        if (appContext == null) return;
        try {
            if (ClassAvailability.isAvailable()) {
                if (getStatus() == 4) {
                    if (System.currentTimeMillis() - lastUpdateTime > UPDATE_INTERVAL_MS) {
                        lastUpdateTime = System.currentTimeMillis();
                        Notification notification = buildNotification(exception, isIndeterminate);
                        postNotification(notification);
                    }
                } else {
                    Notification notification = buildNotification(exception, isIndeterminate);
                    postNotification(notification);
                }
            } else {
                Notification notification = buildNotification(exception, isIndeterminate);
                postNotification(notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Notification buildNotification(DownloadException exception, boolean isIndeterminate) {
        NotificationCompat.Builder builder;
        String channelId = DownloadSdkManager.getInstance(appContext).getChannelId();
        if (Build.VERSION.SDK_INT < 26) {
            builder = new NotificationCompat.Builder(appContext);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = ensureNotificationChannel(appContext);
            }
            try {
                if (DownloadSdkManager.getInstance(appContext).getBuilderFactory() != null) {
                    builder = DownloadSdkManager.getInstance(appContext).getBuilderFactory().createBuilder(appContext, channelId);
                } else {
                    builder = new NotificationCompat.Builder(appContext, channelId);
                }
            } catch (NoSuchMethodError e) {
                builder = new NotificationCompat.Builder(appContext);
            }
        }
        builder.setWhen(getStartTime());

        int status = getStatus();
        int notificationStatus = mapStatusCode(status);
        if (notificationStatus == 0) return null;

        int downloadId = getTaskId();
        int iconResId = 0;
        if (notificationStatus == 1 || notificationStatus == 4) {
            iconResId = findResourceInPackage(appContext, decode(""), decode(""));
        } else if (notificationStatus == 2) {
            iconResId = findResourceInPackage(appContext, decode(""), decode(""));
        } else if (notificationStatus == 3) {
            iconResId = findResourceInPackage(appContext, decode(""), decode(""));
        }
        if (iconResId != 0) {
            builder.setSmallIcon(iconResId);
        }

        if (notificationStatus == 1 || notificationStatus == 4 || notificationStatus == 2) {
            Intent intent = new Intent(appContext, DownloadHandlerService.class);
            intent.setAction(decode(""));
            intent.putExtra(decode(""), downloadId);
            intent.putExtra(decode(""), notificationStatus);

            PendingIntent pendingIntent = PendingIntent.getService(appContext, downloadId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            builder.setOngoing(notificationStatus == 1 || notificationStatus == 4);
            builder.setAutoCancel(false);
        } else if (notificationStatus == 3) {
            builder.setOngoing(false);
            builder.setAutoCancel(true);

            String intentAction;
            if (status == -1 || status == -4) {
                intentAction = decode("");
            } else {
                intentAction = decode("");
            }
            Intent intent = new Intent(appContext, DownloadHandlerService.class);
            intent.setAction(intentAction);
            intent.putExtra(decode(""), downloadId);
            intent.putExtra(decode(""), notificationStatus);

            PendingIntent pendingIntent = PendingIntent.getService(appContext, downloadId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            Intent deleteIntent = new Intent(appContext, DownloadHandlerService.class);
            deleteIntent.setAction(decode(""));
            deleteIntent.putExtra(decode(""), downloadId);
            deleteIntent.putExtra(decode(""), notificationStatus);

            PendingIntent deletePendingIntent = PendingIntent.getService(appContext, downloadId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setDeleteIntent(deletePendingIntent);
        }

        long downloadBytes = getCurrentBytes();
        long totalBytes = getTotalBytes();

        String progressText = null;
        int progressPercent = 0;
        if ((notificationStatus == 1 || notificationStatus == 4) && totalBytes > 0) {
            progressPercent = (int) ((downloadBytes * 100) / totalBytes);
            int progressFormatResId = findResourceByName(appContext, decode(""));
            if (progressFormatResId != 0) {
                progressText = resources.getString(progressFormatResId, progressPercent);
            }
        }

        String title = getName();
        if (TextUtils.isEmpty(title)) {
            int defaultTitleResId = findResourceByName(appContext, decode(""));
            if (defaultTitleResId != 0) {
                title = resources.getString(defaultTitleResId);
            }
        }

        RemoteViews contentView = null;
        if (Build.VERSION.SDK_INT <= 8) {
            builder.setContentTitle(title);
            builder.setContentText(progressText);
            if (notificationStatus == 1 || notificationStatus == 4) {
                builder.setContentInfo(null);
                builder.setProgress(100, progressPercent, false);
            } else if (notificationStatus == 2) {
                int textResId = findResourceByName(appContext, decode(""));
                if (textResId != 0) {
                    builder.setContentText(resources.getString(textResId));
                }
            } else if (notificationStatus == 3) {
                if (getStatus() == -1 || getStatus() == -4) {
                    if (exception != null && exception.getErrorCode() == 1006) {
                        int textResId = findResourceByName(appContext, decode(""));
                        if (textResId != 0) {
                            builder.setContentText(resources.getString(textResId));
                        }
                    } else {
                        int textResId = findResourceByName(appContext, decode(""));
                        if (textResId != 0) {
                            builder.setContentText(resources.getString(textResId));
                        }
                    }
                } else if (getStatus() == -3) {
                    boolean infoMatches = false;
                    DownloadInfo info = DownloadDao2.getInstance(activation.getContext()).getTaskInfo(downloadId);
                    if (info != null && !TextUtils.isEmpty(info.getUrl()) && info.getUrl().equals(decode(""))) {
                        infoMatches = true;
                    }
                    if (infoMatches) {
                        if (isInstalledVersionNotNewer(appContext, fileDir, fileName)) {
                            int textResId = findResourceByName(appContext, decode(""));
                            if (textResId != 0) {
                                builder.setContentText(resources.getString(textResId));
                            }
                        } else {
                            int textResId = findResourceByName(appContext, decode(""));
                            if (textResId != 0) {
                                builder.setContentText(resources.getString(textResId));
                            }
                        }
                    } else {
                        int textResId = findResourceByName(appContext, decode(""));
                        if (DownloadController.getInstance().getTaskInfo(downloadId) != null) {
                            textResId = findResourceByName(appContext, decode(""));
                        }
                        if (textResId != 0) {
                            builder.setContentText(resources.getString(textResId));
                        }
                    }
                }
            }
        } else {
            int layoutId = findResourceIdFor(appContext, decode(""));
            if (layoutId == 0) return null;
            contentView = new RemoteViews(appContext.getPackageName(), layoutId);

            if (Build.VERSION.SDK_INT > 20) {
                try {
                    if (InstallUtils.isThemeColorMatch(appContext)) {
                        int coloredViewId = ResourceUtils.findResourceIdOf(appContext,
                                decode(""));
                        int colorId = ResourceUtils.findResourceIdIn(appContext,
                                decode(""));
                        if (coloredViewId != 0 && colorId != 0) {
                            contentView.setInt(coloredViewId, decode(""), appContext.getResources().getColor(colorId));
                        }
                    }
                } catch (Throwable t) {
                    // Ignore
                }
            }

            Intent actionIntent = new Intent(appContext, DownloadHandlerService.class);
            actionIntent.setAction(decode(""));
            actionIntent.putExtra(decode(""), getName());
            actionIntent.putExtra(decode(""), downloadId);
            actionIntent.putExtra(decode(""), notificationStatus);

            int actionButtonId = findResourceIdOf(appContext, decode(""));
            if (actionButtonId != 0) {
                contentView.setOnClickPendingIntent(actionButtonId,
                        PendingIntent.getService(appContext, downloadId, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }

            int titleViewId = findResourceIdOf(appContext, decode(""));
            if (titleViewId != 0)
                contentView.setTextViewText(titleViewId, title);

            int progressBarId = findResourceIdOf(appContext, decode(""));
            if (progressBarId != 0)
                contentView.setProgressBar(progressBarId, 100, progressPercent, isIndeterminate);

            int iconViewId = findResourceIdOf(appContext, decode(""));
            if (iconViewId != 0)
                contentView.setImageViewResource(iconViewId, iconResId);

            String sizeText = "";
            String statusText = "";
            String buttonText = "";
            if (notificationStatus == 1 || notificationStatus == 4) {
                sizeText = formatFileSize(getCurrentBytes())
                        + decode("") + formatFileSize(getTotalBytes());

                int statusTextResId;
                if (notificationStatus == 1) {
                    statusTextResId = findResourceByName(appContext, decode(""));
                } else {
                    statusTextResId = findResourceByName(appContext, decode(""));
                }
                if (statusTextResId != 0) {
                    statusText = appContext.getResources().getString(statusTextResId);
                }

                int buttonTextResId = findResourceByName(appContext, decode(""));
                if (buttonTextResId != 0) {
                    buttonText = appContext.getResources().getString(buttonTextResId);
                }

                int progressViewId = findResourceIdOf(appContext, decode(""));
                if (progressViewId != 0) {
                    contentView.setViewVisibility(progressViewId, View.VISIBLE);
                }
                int secondaryPanelId = findResourceIdOf(appContext, decode(""));
                if (secondaryPanelId != 0) {
                    contentView.setViewVisibility(secondaryPanelId, View.GONE);
                }
                int primaryPanelId = findResourceIdOf(appContext, decode(""));
                if (primaryPanelId != 0) {
                    contentView.setViewVisibility(primaryPanelId, View.VISIBLE);
                }

                int buttonId = findResourceIdOf(appContext, decode(""));
                if (buttonId != 0) {
                    if (Build.VERSION.SDK_INT < 11 || InstallUtils.isJsonFlagTrue(fileUrl)) {
                        contentView.setViewVisibility(buttonId, View.GONE);
                    } else {
                        contentView.setViewVisibility(buttonId, View.VISIBLE);
                    }
                }

            } else if (notificationStatus == 2) {
                sizeText = formatFileSize(getCurrentBytes())
                        + decode("") + formatFileSize(getTotalBytes());
                int statusTextResId = findResourceByName(appContext, decode(""));
                if (statusTextResId != 0) {
                    statusText = appContext.getResources().getString(statusTextResId);
                }

                int buttonTextResId = findResourceByName(appContext, decode(""));
                if (buttonTextResId != 0) {
                    buttonText = appContext.getResources().getString(buttonTextResId);
                }

                int progressViewId = findResourceIdOf(appContext, decode(""));
                if (progressViewId != 0) {
                    contentView.setViewVisibility(progressViewId, View.GONE);
                }
                int secondaryPanelId = findResourceIdOf(appContext, decode(""));
                if (secondaryPanelId != 0) {
                    contentView.setViewVisibility(secondaryPanelId, View.GONE);
                }
                int primaryPanelId = findResourceIdOf(appContext, decode(""));
                if (primaryPanelId != 0) {
                    contentView.setViewVisibility(primaryPanelId, View.VISIBLE);
                }

                int buttonId = findResourceIdOf(appContext, decode(""));
                if (buttonId != 0) {
                    if (Build.VERSION.SDK_INT < 11 || InstallUtils.isJsonFlagTrue(fileUrl)) {
                        contentView.setViewVisibility(buttonId, View.GONE);
                    } else {
                        contentView.setViewVisibility(buttonId, View.VISIBLE);
                    }
                }

            } else if (notificationStatus == 3) {
                if (getStatus() == -1 || getStatus() == -4) {
                    int secondarySizeViewId = findResourceIdOf(appContext,
                            decode(""));
                    if (secondarySizeViewId != 0)
                        contentView.setViewVisibility(secondarySizeViewId, View.GONE);
                    if (exception != null && exception.getErrorCode() == 1006) {
                        int statusTextResId = findResourceByName(appContext, decode(""));
                        if (statusTextResId != 0) {
                            statusText = appContext.getResources().getString(statusTextResId);
                        }
                    } else {
                        int statusTextResId = findResourceByName(appContext, decode(""));
                        if (statusTextResId != 0) {
                            statusText = appContext.getResources().getString(statusTextResId);
                        }
                    }

                    int buttonTextResId = findResourceByName(appContext, decode(""));
                    if (buttonTextResId != 0) {
                        buttonText = appContext.getResources().getString(buttonTextResId);
                    }
                } else if (getStatus() == -3) {
                    sizeText = formatFileSize(getTotalBytes());
                    boolean infoMatches = false;
                    DownloadInfo info = DownloadDao2.getInstance(activation.getContext()).getTaskInfo(downloadId);
                    if (info != null && !TextUtils.isEmpty(info.getUrl()) && info.getUrl().equals(decode(""))) {
                        infoMatches = true;
                    }
                    int statusTextResId;
                    if (infoMatches) {
                        if (isInstalledVersionNotNewer(appContext, fileDir, fileName)) {
                            statusTextResId = findResourceByName(appContext, decode(""));
                        } else {
                            statusTextResId = findResourceByName(appContext, decode(""));
                            if (statusTextResId != 0) {
                                builder.setContentText(resources.getString(statusTextResId));
                            }
                        }
                    } else {
                        statusTextResId = findResourceByName(appContext, decode(""));
                        if (DownloadController.getInstance().getTaskInfo(downloadId) != null) {
                            statusTextResId = findResourceByName(appContext, decode(""));
                        }
                    }
                    if (statusTextResId != 0) {
                        statusText = appContext.getResources().getString(statusTextResId);
                    }
                    int buttonTextResId = findResourceByName(appContext, decode(""));
                    if (buttonTextResId != 0) {
                        buttonText = appContext.getResources().getString(buttonTextResId);
                    }
                }

                int progressViewId = findResourceIdOf(appContext, decode(""));
                if (progressViewId != 0) {
                    contentView.setViewVisibility(progressViewId, View.GONE);
                }
                int secondaryPanelId = findResourceIdOf(appContext, decode(""));
                if (secondaryPanelId != 0) {
                    contentView.setViewVisibility(secondaryPanelId, View.VISIBLE);
                }
                int primaryPanelId = findResourceIdOf(appContext, decode(""));
                if (primaryPanelId != 0) {
                    contentView.setViewVisibility(primaryPanelId, View.GONE);
                }
                int buttonId = findResourceIdOf(appContext, decode(""));
                if (buttonId != 0) {
                    contentView.setViewVisibility(buttonId, View.GONE);
                }
            }

            int sizeTextId = findResourceIdOf(appContext, decode(""));
            if (sizeTextId != 0)
                contentView.setTextViewText(sizeTextId, sizeText);

            int statusTextId = findResourceIdOf(appContext, decode(""));
            if (statusTextId != 0)
                contentView.setTextViewText(statusTextId, statusText);

            int secondarySizeTextId = findResourceIdOf(appContext, decode(""));
            if (secondarySizeTextId != 0)
                contentView.setTextViewText(secondarySizeTextId, sizeText);

            int secondaryStatusTextId = findResourceIdOf(appContext, decode(""));
            if (secondaryStatusTextId != 0)
                contentView.setTextViewText(secondaryStatusTextId, statusText);

            int buttonTextViewId = findResourceIdOf(appContext, decode(""));
            if (buttonTextViewId != 0)
                contentView.setTextViewText(buttonTextViewId, buttonText);
        }
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        if (Build.VERSION.SDK_INT > 8 && contentView != null) {
            notification.contentView = contentView;
        }

        return notification;
    }

    private CharSequence formatDuration(Resources res, long duration) {
        if (duration >= 3600000) {
            int hours = (int) ((duration + 1800000) / 3600000);
            int hoursResId = findResourceByName(appContext, decode(""));
            if (hoursResId != 0) return res.getString(hoursResId, hours);
        } else if (duration >= 60000) {
            int minutes = (int) ((duration + 30000) / 60000);
            int minutesResId = findResourceByName(appContext, decode(""));
            if (minutesResId != 0) return res.getString(minutesResId, minutes);
        } else {
            int seconds = (int) ((duration + 500) / 1000);
            int secondsResId = findResourceByName(appContext, decode(""));
            if (secondsResId != 0) return res.getString(secondsResId, seconds);
        }
        return "";
    }
}
