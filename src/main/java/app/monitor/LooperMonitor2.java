package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LooperMonitor2 implements Handler.Callback {
    // Installed as the main looper's message logger to observe dispatch start and end
    private static final Printer monitorPrinter = new Printer() {
        public void println(String x) {
            if (x == null) {
                return;
            }
            if (x.startsWith(StringDecoder.decode(""))) {
                LooperMonitor2.getInstance().dispatchStart(x);
            } else if (x.startsWith(StringDecoder.decode(""))) {
                LooperMonitor2.getInstance().dispatchEnd(x);
            }
            if (LooperMonitor2.originalPrinter != null && LooperMonitor2.originalPrinter != LooperMonitor2.monitorPrinter) {
                LooperMonitor2.originalPrinter.println(x);
            }
        }
    };
    private static LooperMonitor2 instance;
    private static Printer originalPrinter;
    private boolean started;
    private long lastStartTime;
    private long lastEndTime;
    private Handler handler;
    private int nextIndex = 0;
    private final SparseArray<List<Runnable>> delayedTasks = new SparseArray();
    private final List<Printer> startPrinters = new LinkedList();
    private final List<Printer> endPrinters = new LinkedList();
    private boolean installed = false;

    private LooperMonitor2() {
        HandlerThread thread = BackgroundHandler.getThread();
        this.handler = new Handler(thread.getLooper(), this);
        this.install();
    }

    public static LooperMonitor2 getInstance() {
        if (instance == null) {
            synchronized(LooperMonitor2.class) {
                if (instance == null) {
                    instance = new LooperMonitor2();
                }
            }
        }

        return instance;
    }

    public void install() {
        if (!this.installed) {
            this.installed = true;
            originalPrinter = this.readOriginalPrinter();
            if (originalPrinter == monitorPrinter) {
                originalPrinter = null;
            }

            Looper.getMainLooper().setMessageLogging(monitorPrinter);
        }

    }

    private Printer readOriginalPrinter() {
        try {
            Class c = Class.forName(StringDecoder.decode(""));
            Field field = c.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            Logger2.warn(e);
            return null;
        }
    }

    public void postDelayed(long delayMillis, Runnable task) {
        this.postRepeated(delayMillis, task, 1, 0L);
    }

    public void postRepeated(long initialDelay, Runnable task, int repeatCount, long interval) {
        if (initialDelay >= 0L) {
            for(int i = 0; i < repeatCount; ++i) {
                List<Runnable> tasks = this.delayedTasks.get((int)initialDelay);
                if (tasks == null) {
                    synchronized(this.delayedTasks) {
                        tasks = this.delayedTasks.get((int)initialDelay);
                        if (tasks == null) {
                            tasks = new LinkedList();
                            this.delayedTasks.put((int)initialDelay, tasks);
                        }
                    }
                }

                ((List)tasks).add(task);
                initialDelay += interval;
            }

        }
    }

    public void addEndPrinter(Printer printer) {
        this.endPrinters.add(printer);
    }

    public synchronized void addStartPrinter(Printer printer) {
        this.startPrinters.add(printer);
    }

    void dispatchStart(String line) {
        if (!this.started) {
            BitFlags.addFlags(32L);
            this.started = true;
        }

        this.lastStartTime = SystemClock.uptimeMillis();

        try {
            this.printAll(this.startPrinters, line);
            this.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            Logger2.error(e);
        }

    }

    void dispatchEnd(String line) {
        this.lastEndTime = SystemClock.uptimeMillis();

        try {
            this.handler.removeMessages(2);
            this.printAll(this.endPrinters, line);
            this.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            Logger2.warn(e);
        }

    }

    // 0: dispatch started, 1: dispatch ended, 2: run the next delayed task group
    public boolean handleMessage(Message msg) {
        if (this.handler.hasMessages(0)) {
            return true;
        } else {
            long delay;
            switch(msg.what) {
                case 0:
                    this.nextIndex = 0;
                    if (this.delayedTasks.size() != 0 && this.delayedTasks.keyAt(0) == 0) {
                        runAll((List)this.delayedTasks.valueAt(0));
                        ++this.nextIndex;
                    }
                    break;
                case 1:
                    this.handler.removeMessages(2);
                    if (this.delayedTasks.size() != 0 && this.delayedTasks.keyAt(this.delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        runAll((List)this.delayedTasks.get(2147483647));
                    }

                    return true;
                case 2:
                    runAll((List)this.delayedTasks.valueAt(this.nextIndex));
                    ++this.nextIndex;
            }

            if (this.nextIndex >= this.delayedTasks.size()) {
                return true;
            } else {
                delay = (long)this.delayedTasks.keyAt(this.nextIndex);
                if (delay != 2147483647L) {
                    this.handler.sendEmptyMessageAtTime(2, this.lastStartTime + delay);
                }

                return true;
            }
        }
    }

    private static void runAll(List<? extends Runnable> tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            try {
                Iterator iterator = tasks.iterator();

                while(iterator.hasNext()) {
                    Runnable task = (Runnable)iterator.next();
                    task.run();
                }
            } catch (Exception e) {
                Logger2.error(e);
            }

        }
    }

    private synchronized void printAll(List<? extends Printer> printers, String line) {
        if (printers != null && !printers.isEmpty()) {
            try {
                Iterator iterator = printers.iterator();

                while(iterator.hasNext()) {
                    Printer p = (Printer)iterator.next();
                    p.println(line);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }

        }
    }
}
