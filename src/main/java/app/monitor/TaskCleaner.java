package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskCleaner {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new NamedThreadFactory(DownloadSdkManager.class.getName() + StringDecoder.decode("")));

    public static TaskCleaner getInstance() {
        return SingletonHolder.instance;
    }

    private TaskCleaner() {
    }

    public void execute(Runnable runnable) {
        try {
            this.executor.submit(runnable);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }


    public void clearCache() {
        execute(new Runnable() {
            @Override
            public void run() {
                synchronized (TaskCleaner.class) {
                    try {
                        String[] sps = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                        for (String sp : sps) {
                            SharedPreferences sharedPreferences = AppHost.getContext().getSharedPreferences(sp, Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().clear().apply();
                            }
                        }
                        DownloadDao downloadDao = activation.getTaskCache();
                        if (!(downloadDao instanceof DownloadFacade)) {
                            return;
                        }
                        SparseArray<DownloadInfo> store = ((DownloadFacade) downloadDao).getTaskStore().getTasks();
                        for (int i = store.size() - 1; i >= 0; i--) {
                            DownloadInfo downloadInfo = store.get(store.keyAt(i));
                            if (downloadInfo != null) {
                                DownloadDao2.getInstance(AppHost.getContext()).resumeTaskDirect(downloadInfo.getDownloadId());
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        });
    }

    static class SingletonHolder {
        private static TaskCleaner instance = new TaskCleaner();
    }
}
