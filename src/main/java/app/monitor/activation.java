package app.monitor;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ss.android.socialbase.downloader.common.ServiceEvent;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class activation {

    private static volatile List<IntPairListener> taskListeners = new ArrayList<>();

    private static volatile Context appContext;

    private static volatile TaskNotifier settings;

    private static volatile TaskMeta monitor;

    private static volatile boolean serviceStarted = false;

    private static volatile OkHttpClient okHttpClient = null;

    private static volatile ExecutorService downloadWorkers;

    private static volatile ExecutorService downloadExecutor;

    private static volatile ExecutorService asyncExecutor;

    private static volatile DownloadDao taskCache;

    private static volatile DownloadServiceHost secondaryStore;

    private static volatile DownloadServiceHost primaryStore;

    private static volatile DownloadEventListener sqlProvider;

    private static volatile FileNameResolver statsCollector;

    private static volatile ChunkIndexResolver ioHandler;

    private static volatile ResponseCodeHandler eventBus;

    private static volatile RangeLengthCalculator logger;

    private static volatile ConnectionFactory primaryDownloader;

    private static volatile HttpClient httpClient;

    private static volatile ConnectionFactory secondaryDownloader;

    private static volatile HttpClient backupHttpClient;

    private static volatile AlarmManager alarmManager;

    private static boolean receiverRegistered = false;

    private static volatile DownloadReceiver downloadReceiver;

    private static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;

    private static final int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    private static int maxThreads;

    private static final int ioPoolSize = Runtime.getRuntime().availableProcessors() + 1;

    private static int bufferSize = 8192;

    private static volatile List<TaskControl> completionListeners = new ArrayList<>();

    private static boolean primaryReady;

    private static volatile boolean initialized = false;

    private static final DownloadConfig2 defaultRetryPolicy = (retryCount, maxRetries) -> 0L;

    private static volatile CacheManager cacheManager;

    private activation() {
    }

    synchronized static void init(DownloadConfigBuilder builder) {
        if (initialized) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        boolean bIsServiceStarted = serviceStarted;
        if (null != builder) {
            attachContext(builder.getContext());
            setTaskCache(builder.getRetryHandler());
            setStatsCollector(builder.getNameResolver());
            setIoHandler(builder.getIoHandler());
            setMaxThreads(builder.getMaxTasks());
            setHttpClient(builder.getNotifier());
            setEventBus(builder.getResponseCodeHandler());
            setPrimaryDownloader(builder.getDatabaseHelper());
            setDownloadExecutor(builder.getDownloadExecutor());
            setDownloadWorkers(builder.getNormalExecutor());
            setAsyncExecutor(builder.getBackgroundExecutor());
            if (builder.getDeviceInfo() != null) {
                monitor = builder.getDeviceInfo();
            }
            if (builder.getThreadCount() > 1024) {
                bufferSize = builder.getThreadCount();
            }
            setSettings(builder.getUrlListHandler());
            if (builder.isDebugEnabled()) {
                serviceStarted = true;
            }
        }

        if (taskCache == null) {
            taskCache = new DownloadFacade();
        }

        if (secondaryStore == null) {
            secondaryStore = new DownloadServiceStarter();
        }

        if (primaryStore == null) {
            primaryStore = new IndependentProcessClient();
        }

        if (statsCollector == null) {
            statsCollector = new UrlHashProvider();
        }

        if (sqlProvider == null) {
            sqlProvider = new DefaultSqlProvider();
        }

        if (ioHandler == null) {
            ioHandler = new DefaultIoHandler();
        }

        if (eventBus == null) {
            eventBus = new DefaultEventBus();
        }

        if (logger == null) {
            logger = new DefaultLogger();
        }

        if (maxThreads <= 0 || maxThreads > corePoolSize) {
            maxThreads = corePoolSize;
        }

        registerReceiver();

        if (serviceStarted && !bIsServiceStarted && !DownloadUtils2.isSubProcess()) {
            DownloadConfig3.getInstance(true).start();
        } else if (DownloadUtils2.isMainThread()) {
            ExecutorService downloadWorkers = getDownloadWorkers();
            if (downloadWorkers != null) {
                downloadWorkers.execute(new Runnable() {
                    @Override
                    public void run() {
                        Context context = getContext();
                        if (context != null) {
                            DownloadUtils2.getProcessName(context);
                        }
                    }
                });
            }
        } else {
            Context context = getContext();
            if (context != null) {
                DownloadUtils2.getProcessName(context);
            }
        }
        initialized = true;
    }

    private static void registerReceiver() {
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadReceiver();
        }
        if (receiverRegistered) {
            return;
        }
        try {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            appContext.registerReceiver(downloadReceiver, filter);
            receiverRegistered = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public synchronized static void start() {
        if (serviceStarted) {
            return;
        }

        serviceStarted = true;
        try {
            Intent intent = new Intent(getContext(), DownloadHandleService.class);
            intent.setAction(StringDecoder.decode(""));
            getContext().startService(intent);
            if (!DownloadUtils2.isSubProcess()) {
                DownloadConfig3.getInstance(true).start();
            }

        } catch (Throwable e) {
            serviceStarted = false;
            e.printStackTrace();
        }
    }

    public synchronized static boolean isStarted() {
        return serviceStarted;
    }

    public static ConnectionFactory getPrimaryDownloader() {
        if (primaryDownloader == null) {
            synchronized (activation.class) {
                if (primaryDownloader == null) {
                    primaryDownloader = new OkHttpFetcher();
                }
            }
        }
        return primaryDownloader;
    }

    public static void addTaskListener(IntPairListener listener) {
        if (listener == null) return;
        synchronized (taskListeners) {
            taskListeners.add(listener);
        }
    }

    public static List<IntPairListener> getTaskListeners() {
        synchronized (taskListeners) {
            return taskListeners;
        }
    }

    public static void dispatchEvent(ServiceEvent event) {
        synchronized (completionListeners) {
            if (completionListeners == null) {
                return;
            }
            for (TaskControl executionListener : completionListeners) {
                if (executionListener != null) {
                    if (event == ServiceEvent.CONNECTED) {
                        executionListener.start();
                    } else if (event == ServiceEvent.DISCONNECTED) {
                        executionListener.stop();
                    }
                }
            }
            completionListeners.clear();
        }
    }

    public static HttpClient getHttpService() {
        if (httpClient == null) {
            synchronized (activation.class) {
                if (httpClient == null) {
                    httpClient = new DefaultHttpClient();
                }
            }
        }
        return httpClient;
    }

    public static DownloadRunnable fetchResponse(boolean isChunked, int taskId, String url, List<DownloadChunk> chunks) throws DownloadException, IOException {
        ConnectionFactory connectionFactory = getPrimaryDownloader();
        if (connectionFactory == null && !isChunked) {
            throw new DownloadException(1022, new IOException(StringDecoder.decode("")));
        }
        DownloadRunnable connection = null;
        IOException primaryEx = null;
        try {
            connection = connectionFactory.createConnection(taskId, url, chunks);
        } catch (IOException e) {
            primaryEx = e;
        }
        if (isChunked && connection == null && !(connectionFactory instanceof OkHttpFetcher)) {
            ConnectionFactory backup = getSecondaryDownloader();
            if (backup != null) {
                connection = backup.createConnection(taskId, url, chunks);
            }
        }
        if (connection == null && primaryEx != null) {
            throw primaryEx;
        }
        return connection;
    }

    public static HttpResponse2 fetchRaw(String url, List<DownloadChunk> chunks) throws DownloadException, IOException {
        HttpClient client = getHttpService();
        HttpResponse2 response = null;
        IOException primaryEx = null;
        if (client != null) {
            try {
                response = client.fetch(url, chunks);
            } catch (IOException ioEx) {
                primaryEx = ioEx;
            }
        }
        if (response == null) {
            HttpClient fallbackClient = getBackupHttpClient();
            if (fallbackClient != null) {
                response = fallbackClient.fetch(url, chunks);
            }
        }
        if (response == null && primaryEx != null) {
            throw primaryEx;
        }
        return response;
    }

    public static ConnectionFactory getSecondaryDownloader() {
        if (secondaryDownloader == null) {
            synchronized (activation.class) {
                if (secondaryDownloader == null) {
                    secondaryDownloader = new OkHttpFetcher();
                }
            }
        }
        return secondaryDownloader;
    }

    public static HttpClient getBackupHttpClient() {
        if (backupHttpClient == null) {
            synchronized (activation.class) {
                if (backupHttpClient == null) {
                    backupHttpClient = new DefaultHttpClient();
                }
            }
        }
        return backupHttpClient;
    }

    public static AlarmManager getAlarmManager() {
        if (alarmManager == null) {
            synchronized (activation.class) {
                if (alarmManager == null && appContext != null) {
                    alarmManager = (AlarmManager) appContext.getSystemService(StringDecoder.decode(""));
                }
            }
        }

        return alarmManager;
    }

    public synchronized static void setSettings(TaskNotifier basicConfig) {
        if (basicConfig == null) return;
        activation.settings = basicConfig;
        if (taskCache instanceof DownloadFacade) {
            ((DownloadFacade) taskCache).scheduleSync();
        }
    }

    private static void setDownloadExecutor(ExecutorService executor) {
        if (executor != null) {
            activation.downloadExecutor = executor;
        }
    }

    private static void setDownloadWorkers(ExecutorService executor) {
        if (executor != null) {
            activation.downloadWorkers = executor;
        }
    }

    private static void setAsyncExecutor(ExecutorService executor) {
        if (executor != null) {
            activation.asyncExecutor = executor;
        }
    }

    public synchronized static TaskMeta getMonitor() {
        return monitor;
    }

    public static ExecutorService getDownloadExecutor() {
        if (downloadExecutor == null) {
            synchronized (activation.class) {
                if (downloadExecutor == null) {
                    int optimizedPoolSize = getMaxPoolSize();
                    ThreadPoolExecutor executorService = new ThreadPoolExecutor(
                            optimizedPoolSize,
                            optimizedPoolSize,
                            15L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue(),
                            new NamedThreadFactory(StringDecoder.decode(""), true));
                    try {
                        executorService.allowCoreThreadTimeOut(true);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    downloadExecutor = executorService;
                }
            }
        }
        return downloadExecutor;
    }

    public static ExecutorService getDownloadWorkers() {
        if (downloadWorkers == null) {
            synchronized (activation.class) {
                if (downloadWorkers == null) {
                    ThreadPoolExecutor executorService = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 15L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(), new NamedThreadFactory(StringDecoder.decode(""), true));

                    try {
                        executorService.allowCoreThreadTimeOut(true);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    downloadWorkers = executorService;
                }
            }
        }
        return downloadWorkers;
    }

    public static ExecutorService getAsyncExecutor() {
        if (asyncExecutor == null) {
            synchronized (activation.class) {
                if (asyncExecutor == null) {
                    ThreadPoolExecutor executorService = new ThreadPoolExecutor(
                            ioPoolSize,
                            ioPoolSize,
                            15L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(),
                            new NamedThreadFactory(StringDecoder.decode(""), true));
                    try {
                        executorService.allowCoreThreadTimeOut(true);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    asyncExecutor = executorService;
                }
            }
        }

        return asyncExecutor;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (activation.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
                            .readTimeout(30000L, TimeUnit.MILLISECONDS)
                            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                            .retryOnConnectionFailure(true)
                            .dispatcher(new Dispatcher(getDownloadWorkers()))
                            .followRedirects(true)
                            .protocols(Collections.singletonList(Protocol.HTTP_1_1));

                    okHttpClient = builder.build();
                }
            }
        }

        return okHttpClient;
    }

    public synchronized static TaskNotifier getSettings() {
        return settings;
    }

    private static void setPrimaryDownloader(ConnectionFactory urlHandler) {
        if (urlHandler != null) {
            activation.primaryDownloader = urlHandler;
        }
        primaryReady = primaryDownloader != null;
    }

    private static void setHttpClient(HttpClient httpService) {
        if (httpService != null) {
            activation.httpClient = httpService;
        }
    }

    public static DownloadDao getTaskCache() {
        if (taskCache == null) {
            synchronized (activation.class) {
                if (taskCache == null) {
                    taskCache = new DownloadFacade();
                }
            }
        }
        return taskCache;
    }

    private static void setTaskCache(DownloadDao databaseManager) {
        if (databaseManager != null) {
            activation.taskCache = databaseManager;
        }
    }

    public static DownloadServiceHost getSecondaryStore() {
        if (secondaryStore == null) {
            synchronized (activation.class) {
                if (secondaryStore == null) {
                    secondaryStore = new DownloadServiceStarter();
                }
            }
        }
        return secondaryStore;
    }

    public static DownloadServiceHost getPrimaryStore() {
        if (primaryStore == null) {
            synchronized (activation.class) {
                if (primaryStore == null) {
                    primaryStore = new IndependentProcessClient();
                }
            }
        }
        return primaryStore;
    }

    public static FileNameResolver getStatsCollector() {
        if (statsCollector == null) {
            synchronized (activation.class) {
                if (statsCollector == null) {
                    statsCollector = new UrlHashProvider();
                }
            }
        }

        return statsCollector;
    }

    public static DownloadEventListener getSqlProvider() {
        if (sqlProvider == null) {
            synchronized (activation.class) {
                if (sqlProvider == null) {
                    sqlProvider = new DefaultSqlProvider();
                }
            }
        }

        return sqlProvider;
    }

    private static void setStatsCollector(FileNameResolver resolver) {
        if (resolver != null) {
            activation.statsCollector = resolver;
        }
    }

    private static int getMaxPoolSize() {
        if (maxThreads <= 0 || maxThreads > corePoolSize) {
            maxThreads = corePoolSize;
        }
        return maxThreads;
    }

    private static void setMaxThreads(int val) {
        if (val > 0) {
            maxThreads = val;
        }
    }

    public synchronized static int getBufferSize() {
        return bufferSize;
    }

    public static ChunkIndexResolver getIoHandler() {
        if (ioHandler == null) {
            synchronized (activation.class) {
                if (ioHandler == null) {
                    ioHandler = new DefaultIoHandler();
                }
            }
        }
        return ioHandler;
    }

    private static void setIoHandler(ChunkIndexResolver ioHandler) {
        if (ioHandler != null) {
            activation.ioHandler = ioHandler;
        }
    }

    public static ResponseCodeHandler getEventBus() {
        if (eventBus == null) {
            synchronized (activation.class) {
                if (eventBus == null) {
                    eventBus = new DefaultEventBus();
                }
            }
        }
        return eventBus;
    }

    private static void setEventBus(ResponseCodeHandler eventBus) {
        if (eventBus != null) {
            activation.eventBus = eventBus;
        }
    }

    public static RangeLengthCalculator getLogger() {
        if (logger == null) {
            synchronized (activation.class) {
                if (logger == null) {
                    logger = new DefaultLogger();
                }
            }
        }
        return logger;
    }

    public synchronized static Context getContext() {
        return appContext;
    }

    public synchronized static void attachContext(Context context) {
        if (context == null) return;
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static int queryTaskStatus(DownloadInfo info) {
        if (info == null) return 0;
        return queryStatsValue(info.getUrl(), info.getDirectory());
    }

    public static int queryStatsValue(String url, String dir) {
        FileNameResolver resolver = getStatsCollector();
        if (resolver == null) {
            return 0;
        }
        return resolver.resolveNameConflict(url, dir);
    }

    /** Retry policy of the tasks that bring none: no delayed retry. */
    public static DownloadConfig2 getDefaultRetryPolicy() {
        return defaultRetryPolicy;
    }

    /** Told of finished and updated tasks; none is set by default. */
    public static CacheManager getCacheManager() {
        return cacheManager;
    }

    public synchronized static boolean isPrimaryReady() {
        return primaryReady;
    }
}
