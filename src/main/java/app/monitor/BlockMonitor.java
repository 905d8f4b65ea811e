package app.monitor;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockMonitor {

    private static boolean enabled = true;

    public static void start(int bufferSize, int ticker) {
        if (!enabled) {
            return;
        }
        if (bufferSize > 10) {
            BlockMonitor.bufferSize = bufferSize;
        }
        if (ticker > 10) {
            tickIntervalMs = ticker;
        }
        records = new ArrayList<BlockRecord>();
        install();
        firstMessage(getMainQueue());
    }

    private static volatile AtomicLong tickCount = new AtomicLong(-1);
    private static long tickIntervalMs = 100;

    private static boolean debug;

    public static void install() {
        BitFlags.addFlags(4L);
        LooperMonitor2.getInstance().install();
        LooperMonitor2.getInstance().addStartPrinter(new Printer() {

            @Override
            public void println(String x) {
                if (!enabled) {
                    return;
                }
                lastMessage = x;
                if (!tidInitialized) {
                    tidInitialized = true;
                    monitorTid = Process.myTid();
                    startTicker();
                }
                startTick = tickCount.get();
                if (endTick == -1) {
                    return;
                }
                long curTime = startTick - endTick;
                if (curTime <= 0) {
                    sameCount++;
                } else {
                    // record type depends on the tick delta and how many messages shared the previous tick
                    int type;
                    if (curTime == 1) {
                        if (sameCount > 1) {
                            type = 7;
                        } else if (sameCount == 1) {
                            type = 3;
                        } else {
                            type = 0;
                        }
                    } else {
                        if (sameCount > 1) {
                            type = 5;
                        } else if (sameCount == 1) {
                            type = 6;
                        } else {
                            type = 1;
                        }
                    }
                    long cpuTime = getCpuTime();
                    long clockTime = SystemClock.uptimeMillis();
                    if (!snapshotting) {
                        fillRecord(nextRecord(), cpuTime - lastCpuTime, clockTime - lastBlockTime, curTime, type, sameCount, null);
                    }
                    lastCpuTime = cpuTime;
                    lastBlockTime = clockTime;
                    sameCount = 1;
                }
            }
        });
        LooperMonitor2.getInstance().addEndPrinter(new Printer() {

            @Override
            public void println(String x) {
                endTick = tickCount.get();
                if (startTick <= 0) {
                    return;
                }
                long curTime = endTick - startTick;
                if (curTime <= 0) {
                    return;
                }
                long cpuTime = getCpuTime();
                long clockTime = SystemClock.uptimeMillis();
                int type = 0;
                if (curTime == 1 && sameCount > 1) {
                    type = 9;
                } else if (curTime == 1 && sameCount == 1) {
                    type = 2;
                } else if (curTime > 1 && sameCount > 1) {
                    type = 4;
                } else if (curTime > 1 && sameCount == 1) {
                    type = 8;
                }
                if (!snapshotting) {
                    fillRecord(nextRecord(), cpuTime - lastCpuTime, clockTime - lastBlockTime, curTime, type, sameCount, x);
                }
                lastCpuTime = cpuTime;
                lastBlockTime = clockTime;
                sameCount = 0;
                startTick = -1;
            }
        });
        lastCpuTime = getCpuTime();
        lastBlockTime = SystemClock.uptimeMillis();
    }

    private static BlockRecord nextRecord() {
        if (records.size() == bufferSize) {
            writeIndex = (writeIndex + 1) % bufferSize;
            return records.get(writeIndex);
        }
        BlockRecord blockRecord = new BlockRecord();
        records.add(blockRecord);
        writeIndex++;
        return blockRecord;
    }

    private static void fillRecord(BlockRecord blockRecord, long cpuTime, long clockTime, long curTime, int type, int count, String x) {
        blockRecord.cpuTime = cpuTime;
        blockRecord.realTime = curTime;
        blockRecord.uptimeDelta = clockTime;
        blockRecord.valid = false;
        blockRecord.count = count;
        if (!(x == null)) {
            blockRecord.stackTrace = x;
        }
        blockRecord.type = type;
    }

    public static JSONArray toJson() {
        JSONArray jsonArray = new JSONArray();
        List<BlockRecord> blockRecords = snapshotRecords();
        if (blockRecords == null) {
            return jsonArray;
        }
        int index = 0;
        for (BlockRecord r : blockRecords) {
            if (r == null) {
                continue;
            }
            index++;
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), r.stackTrace);
                json.put(StringDecoder.decode(""), r.cpuTime);
                json.put(StringDecoder.decode(""), r.uptimeDelta);
                json.put(StringDecoder.decode(""), r.realTime);
                json.put(StringDecoder.decode(""), r.type);
                json.put(StringDecoder.decode(""), r.count);
                json.put(StringDecoder.decode(""), index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
        return jsonArray;
    }

    public static class BlockRecord {

        public String stackTrace;

        public int count;

        public long uptimeDelta;

        public long cpuTime;

        public long realTime;

        public int type;

        public boolean valid;

        @Override
        public String toString() {
            if (type == 0) {
                return StringDecoder.decode("") + realTime
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            if (type == 1) {
                return StringDecoder.decode("") + realTime
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            if (type == 2) {
                return StringDecoder.decode("") + realTime
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime
                        + StringDecoder.decode("") + stackTrace;
            }
            if (type == 3) {
                return StringDecoder.decode("") + realTime
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            if (type == 4) {
                return StringDecoder.decode("") + (count - 1)
                        + StringDecoder.decode("")
                        + (realTime - 1) + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime
                        + StringDecoder.decode("") + stackTrace;
            }
            if (type == 5) {
                return StringDecoder.decode("") + count
                        + StringDecoder.decode("")
                        + (realTime - 1) + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            if (type == 6) {
                return StringDecoder.decode("")
                        + (realTime - 1) + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            if (type == 7) {
                return StringDecoder.decode("") + count
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            if (type == 8) {
                return StringDecoder.decode("") + realTime
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime
                        + StringDecoder.decode("") + stackTrace;
            }
            if (type == 9) {
                return StringDecoder.decode("") + count
                        + StringDecoder.decode("") + uptimeDelta
                        + StringDecoder.decode("") + cpuTime;
            }
            return StringDecoder.decode("") + type
                    + StringDecoder.decode("") + realTime
                    + StringDecoder.decode("") + count;
        }
    }

    public static long startTick = -1;

    public static long endTick = -1;

    private static boolean tidInitialized;

    private static long lastCpuTime;

    private static long lastBlockTime;

    private static int sameCount;

    private static long startTime;

    private static volatile boolean snapshotting = false;

    private static int monitorTid = -1;

    private static HandlerThread monitorThread;

    private static Handler handler;

    private static int bufferSize;

    private static List<BlockRecord> records;

    private static int writeIndex = -1;

    public static List<BlockRecord> snapshotRecords() {
        if (records == null) {
            return null;
        }
        snapshotting = true;
        List<BlockRecord> list = new ArrayList<BlockRecord>();
        if (records.size() == bufferSize) {
            for (int i = writeIndex; i < records.size(); i++) {
                list.add(records.get(i));
            }
            for (int i = 0; i < writeIndex; i++) {
                list.add(records.get(i));
            }
        } else {
            list.addAll(records);
        }
        snapshotting = false;
        return list;
    }

    private static void startTicker() {
        monitorThread = BackgroundHandler.getThread();
        startTime = SystemClock.uptimeMillis();
        handler = new Handler(monitorThread.getLooper());
        BitFlags.addFlags(8L);
        // advances tickCount once per interval on the background thread
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long cur = SystemClock.uptimeMillis();
                tickCount.set((cur - startTime) / tickIntervalMs);
                long diff = (SystemClock.uptimeMillis() - startTime) % tickIntervalMs;
                long delay = tickIntervalMs;
                if (diff >= 95) {
                    tickCount.incrementAndGet();
                    delay = 2 * tickIntervalMs;
                }
                delay -= diff;
                handler.postDelayed(this, delay);
            }
        }, tickIntervalMs);
    }

    private static volatile String lastMessage = null;

    private static long getCpuTime() {
        return ThreadCpuClock.getThreadCpuTime(monitorTid);
    }

    public static long getStallTime() {
        if (startTick < 0) {
            return SystemClock.uptimeMillis() - startTime - endTick * tickIntervalMs;
        }
        return SystemClock.uptimeMillis() - startTime - startTick * tickIntervalMs;
    }

    public static JSONObject buildStatus(long uptime) {
        JSONObject status = new JSONObject();
        try {
            status.put(StringDecoder.decode(""), lastMessage);
            status.put(StringDecoder.decode(""), getStallTime());
            status.put(StringDecoder.decode(""), getCpuTime() - lastCpuTime);
            status.put(StringDecoder.decode(""), tickCount.get());
            return status;
        } catch (Throwable e) {
            Logger2.error(e);
        }
        return status;
    }

    private static JSONObject messageToJson(Message message, long uptime) {
        JSONObject json = new JSONObject();
        if (message == null) {
            return json;
        }
        try {
            json.put(StringDecoder.decode(""), message.getWhen() - uptime);
            if (message.getCallback() != null)
                json.put(StringDecoder.decode(""), message.getCallback());
            json.put(StringDecoder.decode(""), message.what);
            if (message.getTarget() != null)
                json.put(StringDecoder.decode(""), message.getTarget());
            else
                json.put(StringDecoder.decode(""), message.arg1);
            json.put(StringDecoder.decode(""), message.arg1);
            json.put(StringDecoder.decode(""), message.arg2);
            if (message.obj != null) {
                json.put(StringDecoder.decode(""), message.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static Field nextField = null;

    private static Field messagesField = null;


    private static Message firstMessage(MessageQueue queue) {
        if (messagesField == null) {
            try {
                Class cls = Class.forName(StringDecoder.decode(""));
                messagesField = cls.getDeclaredField(StringDecoder.decode(""));
                messagesField.setAccessible(true);
                return (Message) messagesField.get(queue);
            } catch (Exception e) {

            }
        } else {
            try {
                return (Message) messagesField.get(queue);
            } catch (Exception e) {

            }
        }
        return null;
    }

    private static Message nextMessage(Message msg) {
        if (nextField == null) {
            try {
                Class mesClazz = Class.forName(StringDecoder.decode(""));
                nextField = mesClazz.getDeclaredField(StringDecoder.decode(""));
                nextField.setAccessible(true);
                Message result = (Message) nextField.get(msg);
                if (debug) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") +  result);
                }
                return result;
            } catch (Exception e) {

            }
        } else {
            try {
                return (Message) nextField.get(msg);
            } catch (Exception e) {

            }
        }
        return null;
    }

    private static MessageQueue mainQueue = null;

    public static MessageQueue getMainQueue() {
        if (mainQueue != null) {
            return mainQueue;
        }
        if (Looper.getMainLooper() != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == Looper.myLooper()) {
                mainQueue = Looper.myQueue();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainQueue = mainLooper.getQueue();
            } else {
                try {
                    Field field = mainLooper.getClass().getDeclaredField(StringDecoder.decode(""));
                    field.setAccessible(true);
                    mainQueue =  (MessageQueue) field.get(mainLooper);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return mainQueue;
    }

    public static JSONArray dumpMessages(int max, long now) {
        MessageQueue mainQueue = getMainQueue();
        JSONArray result = new JSONArray();
        if (mainQueue == null) {
            return result;
        }
        synchronized (mainQueue) {
            Message msg = firstMessage(mainQueue);
            if (msg == null) {
                return result;
            }
            int i = 0;
            int count = 0;
            while (msg != null && count < max) {
                i++;
                count++;
                JSONObject data = messageToJson(msg, now);
                try {
                    data.put(StringDecoder.decode(""), count);
                } catch (JSONException e) {

                }
                result.put(data);
                msg = nextMessage(msg);

            }
        }
        return result;
    }
}
