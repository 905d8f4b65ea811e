package app.monitor;

import android.os.Looper;
import android.util.Log;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class LooperTracker {
    /**
     * 用户监听堆栈数据的监听器
     */
    private LagListener listener;
    /**
     * 配置
     */
    private LooperMonitor.Config config;

    /**
     * 记录当前已经排队的任务
     */
    private final ArrayList<LooperStackTracker> allTasks = new ArrayList<>();

    /**
     * 记录当前处于调度状态的任务
     */
    private final ArrayList<LooperStackTracker> activeTasks = new ArrayList<>();

    private LooperStackTracker.MethodResolver typeResolver = new LooperStackTracker.MethodResolver() {
        @Override
        public LooperMonitor.METHOD_TYPE resolveMethodType(StackTraceElement where) {
            return (listener != null) ? listener.classifyMethod(where) : LooperMonitor.METHOD_TYPE.INAPP;
        }
    };

    private boolean running;

    /**
     * 当前是否处于消息执行之中
     */
    private boolean inMessage;
    /**
     * 当前消息的执行开始时间
     */
    private long messageStartNanos;
    /**
     * 当前消息的执行结束时间
     */
    private long messageEndNanos;
    /**
     * 当前执行的消息的标识
     */
    private long currentMessageId;

    /**
     * 按常理结束，但是等待采样结束未结束的消息ID（采样结束消息ID=0）
     */
    private long pendingMessageId;

    private long lastFlushNanos;


    LooperTracker(LooperMonitor.Config config, LagListener listener,MonitorListener traceConfig) {
        this.config = config;
        this.listener = listener;
        List<String> recordList = traceConfig.getEventNames();
        if(null!=recordList&&recordList.size()>0){
            for(String recordEvent:recordList){
                allTasks.add(new LooperStackTracker(Looper.getMainLooper(), new ApiLagDetector(typeResolver,recordEvent),recordEvent));
                allTasks.add(new LooperStackTracker(Looper.getMainLooper(), new NormalLagDetector(typeResolver,recordEvent),recordEvent));
                allTasks.add(new LooperStackTracker(Looper.getMainLooper(), new RootStackFilter(typeResolver,recordEvent),recordEvent));
            }
        }
        start2();
        new MonitorThread(StringDecoder.decode("")).start();
    }

    void start2(){
        if(running){
            return;
        }
        running=true;
        synchronized (runLock){
            runLock.notify();
        }
    }

    void stop(){
        if(!running){
            return;
        }
        running=false;
    }

    void onMessageStart(long messageId,long nanos){
        if (MonitorManager2.getInstance().isEnabled()) {
            Log.i(StringDecoder.decode(""),
                    String.format(StringDecoder.decode(""),
                            messageId));
        }
        currentMessageId =messageId;
        inMessage=true;
        messageStartNanos=nanos;
        lagReported = false;
    }

    void onMessageEnd(long messageId,long nanos){
        if (MonitorManager2.getInstance().isEnabled()) {
            Log.i(StringDecoder.decode(""),
                    String.format(StringDecoder.decode(""),
                            messageId));
        }
        inMessage=false;
        long notifyTime = System.nanoTime();
        matchPendingMessage(messageId);
        if(pendingMessageId>0){
            messageEndNanos=nanos;
            synchronized (timeoutLock){
                timeoutLock.notify();
            }
            long monitorTime = System.nanoTime() - notifyTime;
            if(monitorTime>5000000L){
                Log.i(LogTags.TAG,String.format(StringDecoder.decode(""),monitorTime/1e6));
            }
        }else if(activeTasks.size()>0){
            synchronized (activeTasks){
                clearTasks();
            }
        }
    }


    private void notifyTasks(long messageId) {
        if (MonitorManager2.getInstance().isEnabled()) {
            if (activeTasks.size() > 0) {
                Log.i(StringDecoder.decode(""),
                        String.format(StringDecoder.decode(""),
                                activeTasks.size()));
            }
        }
        for (LooperStackTracker task : activeTasks) {
            if (task.isRepeatedSample(messageId)) {
                reportTask(task);
            }
            task.reset();
        }
    }


    private final Object timeoutLock = new Object();
    private final Object runLock = new Object();

    private boolean tryCompleteHead(){
        synchronized (activeTasks) {
            if (activeTasks.size() == 0) {
                clearTasks();
                return false;
            }
            long monitorId = activeTasks.get(0).getMonitorId();
            if (monitorId != 0
                    && pendingMessageId == monitorId) {
                if (MonitorManager2.getInstance().isEnabled()) {
                    Log.i(StringDecoder.decode(""),
                            String.format(StringDecoder.decode(""),
                                    monitorId));
                }
                flushTasks();
                notifyTasks(monitorId);
                pendingMessageId = 0L;
                return true;
            }
            return false;
        }
    }

    private void clearTasks() {
        if (MonitorManager2.getInstance().isEnabled()) {
            if (pendingMessageId > 0 || activeTasks.size() > 0) {
                Log.i(StringDecoder.decode(""),
                        String.format(StringDecoder.decode(""),
                                activeTasks.size(), pendingMessageId));
            }
        }
        pendingMessageId = 0;
        synchronized (activeTasks) {
            for (LooperStackTracker task : activeTasks) {
                task.reset();
            }
            activeTasks.clear();
        }
    }

    private boolean lagReported;
    class MonitorThread extends Thread {
        MonitorThread(String threadName) {
            super(threadName);
        }

        private long lastReportNanos;

        @Override
        public void run() {
            do {
                if(!running){
                    clearTasks();
                    try{
                        synchronized (runLock){
                            runLock.wait();
                        }
                    }catch (InterruptedException e){

                    }
                }

                //如果发现已经完成则直接等待下一轮
                do {
                    if (!tryCompleteHead()) {
                        try {
                            synchronized (timeoutLock) {
                                timeoutLock.wait(config.sampleInterval);
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                } while (!inMessage);

                tryCompleteHead();
                /**
                 * 如果处于消息执行之中则触发采样
                 */
                long sampleTime = System.nanoTime();
                if (config.sampleInterval >= 10) {
                    try {
                        flushTasks();
                        lastFlushNanos = System.nanoTime();
                        if (MonitorManager2.getInstance().isEnabled()) {
                            long nanos = System.nanoTime();
                            long sampleTimeNano = nanos - sampleTime;
                            Log.i(StringDecoder.decode(""),
                                    String.format(StringDecoder.decode(""),
                                            sampleTimeNano / 1e6));
                        }
                        synchronized (timeoutLock) {
                            timeoutLock.wait(config.sampleInterval);
                        }
                    } catch (InterruptedException e) {
                    }
                } else {
                    if ((sampleTime - lastReportNanos)
                            >= config.sampleInterval * 1000000) {
                        lastReportNanos = sampleTime;
                        long nanos = System.nanoTime();
                        flushTasks();
                        lastFlushNanos = System.nanoTime();
                        if (MonitorManager2.getInstance().isEnabled()) {
                            long end = System.nanoTime();
                            long sampleTimeNano = end - nanos;
                            Log.i(StringDecoder.decode(""),
                                    String.format(StringDecoder.decode(""),
                                            sampleTimeNano / 1e6));
                        }
                    }
                }
            } while (true);
        }
    }

    private void reportFreeze(long messageId, double cost) {
        if (listener == null) {
            return;
        }
        StackTraceElement[] stack = null;
        for (LooperStackTracker task : activeTasks) {
            if (task.isRepeatedSample(messageId)) {
                if (task.getLagType() == LooperMonitor.LAG_TYPE.NORMAL) {
                    stack = task.getStack();
                    break;
                }
            }
        }
        if (stack == null) {
            stack = Looper.getMainLooper().getThread().getStackTrace();
        }
        listener.onLagDetected(messageId,
                LooperMonitor.LAG_TYPE.FREEZE,
                stack,
                cost);
    }

    /**
     * 完成堆栈采样后，触发监控回调
     */
    private void reportTask(LooperStackTracker task) {
        double delay = SystemMetrics.nanosToMillis(task.getDuration());
        if (listener != null &&
                delay >= config.stackLagThreshold) {
            if (MonitorManager2.getInstance().isEnabled()) {
                listener.onLooperMessage(
                        5,
                        task.dump());
            }
            listener.onLagDetected(task.getMonitorId(),
                    task.getLagType(),
                    task.getStack(), delay);
        }
    }

    /**
     * 判断当前采样是否过期
     */
    private boolean isStale() {
        long currentNanos = System.nanoTime();
        long spendTime = TimeUnit.NANOSECONDS.toMillis(currentNanos - messageStartNanos);
        long elapseTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - lastFlushNanos);
        long timeStamp = Math.min(spendTime, elapseTime);
        return timeStamp > 5000L;
    }

    /**
     * 完成一轮采样
     */
    private void flushTasks() {
        synchronized (activeTasks) {
            processPending();
        }
    }

    private void processPending() {
        long messageId = currentMessageId;
        boolean isPendingMessage = false;
        long nanos = 0;
        boolean shouldRecord = false;
        if (pendingMessageId > 0) {
            messageId = pendingMessageId;
            isPendingMessage = true;
            nanos = messageEndNanos;
            pendingMessageId = 0;
            shouldRecord = true;
        } else if (inMessage) {
            shouldRecord = false;
        } else {
            return;
        }

        if (isStale()) {
            activeTasks.clear();
            return;
        }
        if (MonitorManager2.getInstance().isEnabled()) {
            Log.i(StringDecoder.decode(""),
                    String.format(StringDecoder.decode(""),
                            inMessage, messageId, pendingMessageId, isPendingMessage));
        }
        if (nanos == 0) {
            nanos = System.nanoTime();
        }
        double curCost = SystemMetrics.nanosToMillis(System.nanoTime()
                - messageStartNanos);
        if (curCost >= 3000
                && !lagReported
                && !isStale()) {
            reportFreeze(messageId, curCost);
            lagReported = true;
        }
        List<LooperStackTracker> sampleTracker = new ArrayList<>(activeTasks);
        if (sampleTracker.size() == 0) {
            for (LooperStackTracker tracker : allTasks) {
                sampleTracker.add(tracker);
            }
            activeTasks.addAll(sampleTracker);
        }

        for (LooperStackTracker tracker : sampleTracker) {
            if (tracker.sample(nanos, messageId, isPendingMessage)) {
                if (tracker.isRepeatedSample(messageId) && !isStale()) {
                    reportTask(tracker);
                }
                tracker.start(nanos);
            }
        }
        if (shouldRecord) {
            clearTasks();
            synchronized (timeoutLock) {
                timeoutLock.notify();
            }
        }

        if (isStale()) {
            activeTasks.clear();
        }
    }

    /**
     * 尝试匹配消息
     */
    private void matchPendingMessage(long id) {
        List<LooperStackTracker> sampleTracker = null;
        synchronized (activeTasks) {
            sampleTracker = new ArrayList<>(activeTasks);
        }
        for (LooperStackTracker tracker : sampleTracker) {
            if (tracker != null &&
                    id == tracker.getMonitorId()) {
                if (tracker.isRepeatedSample(tracker.getMonitorId())) {
                    pendingMessageId = id;
                    break;
                }
            }
        }
        if (MonitorManager2.getInstance().isEnabled()) {
            if (activeTasks.size() > 0) {
                Log.i(StringDecoder.decode(""),
                        String.format(StringDecoder.decode(""),
                                id, activeTasks.size(), pendingMessageId));
            }
        }
    }

}
