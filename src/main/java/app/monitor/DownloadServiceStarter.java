/*
 * Connects the engine to its in-process DownloadService. startTask requests the service only when
 * none is bound or already requested, then submits the task to the scheduler either way. The
 * lifecycle callbacks update a weak reference to the service and the serviceRequested flag, tell
 * the status callback about bind and teardown, and send CONNECTED or DISCONNECTED events.
 * Foreground mode is a flag read by startForeground, so setForeground(false) stops foreground at
 * once and blocks later startForeground calls until the flag is set true again.
 */
package app.monitor;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.common.ServiceEvent;
import com.ss.android.socialbase.downloader.downloader.DownloadService;

import java.lang.ref.WeakReference;

/**
 * Host of the in-process DownloadService (activation.getSecondaryStore()): hands tasks to the scheduler
 * (activation.getSqlProvider()), starts the service with the first task and tells the waiting parts when the
 * service comes and goes.
 */
public class DownloadServiceStarter implements DownloadServiceHost<DownloadService> {

    /**
     * Weak so the host does not keep a destroyed service alive; get() can return null once it has
     * been collected.
     */
    protected volatile WeakReference<Service> serviceRef;
    private volatile DownloadStatusCallback listener;
    private volatile boolean foreground;
    /**
     * Set before startService is called, so a second task that arrives before onStart does not
     * start the service again.
     */
    private volatile boolean serviceRequested;

    protected Class<? extends Service> serviceClass() {
        return DownloadService.class;
    }

    @Override
    public void bindHost(WeakReference service) {
        serviceRef = service;
    }

    @Override
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        Service service = serviceRef != null ? serviceRef.get() : null;
        // Only switching off acts at once; switching on takes effect at the next startForeground
        // call.
        if (service != null && !foreground) {
            service.stopForeground(true);
        }
    }

    @Override
    public void startForeground(int notifyId, Notification notification) {
        Service service = serviceRef != null ? serviceRef.get() : null;
        if (service != null && foreground) {
            service.startForeground(notifyId, notification);
        }
    }

    @Override
    public void onCreate() {
        activation.dispatchEvent(ServiceEvent.CONNECTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Binder binder = new Binder();
        if (listener != null) {
            listener.onServiceConnected(binder);
        }
        return binder;
    }

    @Override
    public void onStartCommand(Intent intent, int flag, int startId) {
        onStart(startId);
    }

    @Override
    public void onStart(int startId) {
        serviceRequested = true;
    }

    @Override
    public void onDestroy() {
        // Clearing the reference and the flag lets the next startTask start the service anew.
        serviceRef = null;
        serviceRequested = false;
        if (listener != null) {
            listener.onServiceDisconnected();
        }
        activation.dispatchEvent(ServiceEvent.DISCONNECTED);
    }

    @Override
    public void startTask(DownloadTaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }
        // Example: the first task finds no service and no request, so it starts one. A second task
        // right after it sees serviceRequested true and only submits.
        if (!serviceRequested && serviceRef == null) {
            serviceRequested = true;
            try {
                Context context = activation.getContext();
                context.startService(new Intent(context, serviceClass()));
            } catch (Throwable e) {
                // Clearing the flag lets the next task try again. Any throwable is caught here,
                // including one from a null context.
                serviceRequested = false;
            }
        }
        // The task is submitted even when the service could not be started, so it still reaches
        // the scheduler.
        activation.getSqlProvider().submitTask(taskInfo);
    }

    @Override
    public void stopTask(DownloadTaskInfo taskInfo) {
        if (taskInfo != null) {
            activation.getSqlProvider().restartTask(taskInfo.getTaskId());
        }
    }

    @Override
    public void setListener(DownloadStatusCallback listener) {
        this.listener = listener;
    }
}
