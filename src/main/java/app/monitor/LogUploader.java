package app.monitor;

import android.content.Context;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.common.applog.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader extends Thread {
	static Context appContext;

    static Thread.UncaughtExceptionHandler defaultExceptionHandler;

	private static final FilenameFilter textFileFilter = new TextFileFilter();

    static final FilenameFilter jsonFileFilter = new JsonFileFilter();

    static final Thread.UncaughtExceptionHandler crashHandler = new CrashHandler();

	private final Context context;
	private final JSONObject commonParams;
	private final LinkedList<Task> pendingTasks;
	private final AtomicBoolean stopped;
	private final AppLog.ccf appLogConfig;
	private long nextRecordId = 0;

	private long lastFlushTime = 0, lastSendTime = 0;
	private AtomicLong sendInterval = new AtomicLong();
	private int failureCount = 0;

	private volatile JSONObject extraParams = null;

	private volatile long retryInterval = 2 * 60 * 1000l;
	private String lastJsonFile = null;
    private String lastTextFile = null;
    private EventRecord5 lastRecord;

    private final ConcurrentHashMap<String, String> blockedEvents;
    private final ConcurrentHashMap<String, String> blockedCategories;

	public LogUploader(final Context ctx, final JSONObject commonParams, final LinkedList<Task> pendingTasks, final AtomicBoolean stopped, final AppLog.ccf appLogConfig, final EventRecord5 eventRecord, final ConcurrentHashMap blockedEvents, final ConcurrentHashMap blockedCategories) {
        super(StringDecoder.decode(""));
		this.context = ctx;
		this.commonParams = commonParams;
		this.pendingTasks = pendingTasks;
		this.stopped = stopped;
		this.appLogConfig = appLogConfig;
        this.lastRecord = eventRecord;
        this.blockedEvents = blockedEvents;
        this.blockedCategories = blockedCategories;
	}

	public void setSendInterval(long i) {
        sendInterval.set(i);
	}

    public void setFailureLimit(int i) {
        failureCount = i;
    }

	public void setExtraParams(JSONObject extras) {
        extraParams = extras;
	}

	public synchronized void mergeCommonParams(JSONObject dynamic) {
		try {
			for (String key : AppLog.ccc) {
				commonParams.put(key, dynamic.opt(key));
			}
		} catch (Exception e) {
			Logger.w(StringDecoder.decode(""), StringDecoder.decode("") + e);
		}
	}

	public synchronized void saveEvent(JSONObject event) {
		if (event == null || event.length() == 0) return;

		try {
            final EventDatabase2 db = EventDatabase2.getInstance(context);

			event.put(StringDecoder.decode(""), StringDecoder.decode(""));
			event.put(StringDecoder.decode(""), commonParams);
			String data = event.toString();

			if (Logger.isDebug()) {
				Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + data);
			}

			long id = db.insertEvent(data);

			if (Logger.isDebug()) {
				Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + id);
			}
		} catch (Exception e) {
			Logger.w(StringDecoder.decode(""), StringDecoder.decode("") + e);
		}
	}

	private synchronized void dispatchTask(Task task) {
		if (task == null) return;

        Task realTask = task;
        if (realTask instanceof SendTask) {
            SendTask st = (SendTask) realTask;
            sendRecord(st.record, st.nextRecord, st.retry, st.delay);
            lastRecord = st.nextRecord;
            lastSendTime = System.currentTimeMillis();
        }
        // resend a record from database
        else if (realTask instanceof LoadTask) {
            LoadTask ot = (LoadTask) realTask;
            resendRecord(ot.recordId);
        }
    }

	private void resendRecord(long recordId) {
        if (recordId <= 0) return;
		Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + recordId);
        EventRecord5 record = EventDatabase2.getInstance(context).getRecord(recordId);
		if (record != null) {
            sendRecord(record, null, false, 0);
            LoadTask newTask = new LoadTask();
            newTask.recordId = record.id;
			synchronized (pendingTasks) {
				pendingTasks.add(newTask);
			}
		}
	}

	private void sendRecord(EventRecord5 record, EventRecord5 nextRecord, boolean retry, long delay) {
		sendRecordWithRetry(record, nextRecord, retry, delay, true);
	}

	private void sendRecordWithRetry(EventRecord5 record, EventRecord5 nextRecord, boolean retry, long delay, boolean needRetry) {
		final EventDatabase2 db = EventDatabase2.getInstance(context);

        try {
            db.updateParams(commonParams, extraParams);
        } catch (Throwable t) { /* do nothing */ }

        if (record == null && nextRecord == null) return;

        if (record != null) {
            long[] param = new long[1];
            if (retry) param[0] = delay;
            else param[0] = 0;

            final AppLog.ccf config = appLogConfig;
            String[] sendData = new String[1];
            long rid = db.packRecord(record, nextRecord, commonParams, retry, param, sendData, config, needRetry, extraParams);

            if (rid > 0) {
				boolean result = false;
                String data = sendData[0];

				if (param[0] > delay && needRetry) {
					SendTask retryTask = new SendTask();
					retryTask.record = record;
					retryTask.retry = true;
					retryTask.delay = param[0];
					synchronized (pendingTasks) {
						pendingTasks.add(retryTask);
					}
				}

                if (NetworkUtils.cco(context)) {
                    try {
                        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        // stop here while the server asks to back off
                        if (AppLog.ccu() && retryInterval == 15 * 60 * 1000l) {
                            return;
                        }
                        result = postPayload(AppLog.ccf(), data, true);
                        if (result && nextRecord != null && this.isSendAllowed()) {
                            nextRecord.uploaded = true;
                            db.markSent(nextRecord.id);
                        }
                    } catch (Throwable e) {
						Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
                    }
					db.updateSendResult(rid, result);
					if (!result && nextRecordId < 0) {
						nextRecordId = rid;
                    }
                }
            }
        } else if (nextRecord != null && NetworkUtils.cco(context) && failureCount > 0 && !nextRecord.realtime) {
            try{
                if(!isSendAllowed())return;
                final JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), commonParams);
                final JSONArray data = new JSONArray();
                final JSONObject subdata = new JSONObject();
                subdata.put(StringDecoder.decode(""), AppLog.ccc(nextRecord.category));
                subdata.put(StringDecoder.decode(""), nextRecord.data);
                subdata.put(StringDecoder.decode(""), nextRecord.category);
                subdata.put(StringDecoder.decode(""),nextRecord.timestamp);
                if(nextRecord.realtime)subdata.put(StringDecoder.decode(""), true);
                data.put(subdata);
                json.put(StringDecoder.decode(""), data);
                postPayload(AppLog.ccf(),json.toString(),true);
            }catch (Throwable e){
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }

        }
    }

    private boolean isSendAllowed() {
        boolean isAllow;
        try {
            isAllow = !StringUtils2.isEmpty(commonParams.optString(StringDecoder.decode(""), ""));
        } catch (Throwable e) {
            isAllow = false;
        }
        return isAllow;
    }

    private String normalizeJson(String data) {
        try {
            final JSONObject dataObj = new JSONObject(data);
            final JSONObject headerObj = dataObj.optJSONObject(StringDecoder.decode(""));
            if (headerObj != null) {
                data = dataObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

	private boolean postPayload(String url, String request, boolean gzip) throws Throwable {
		try {
            request = normalizeJson(request);
			if (Logger.isDebug()) {
				Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + request);
			}

			byte[] requestBytes = request.getBytes(StringDecoder.decode(""));

			String response = null;
			byte[] encryptedBytes = requestBytes.clone();
			if (!StringUtils2.isEmpty(url) && gzip && (context != null) && AppLog.ccd()) {
                try {
                    response = EncryptedPoster.post(url, encryptedBytes, context, false);
                } catch (RuntimeException e) {
                    response = HttpPoster.getInstance().post(url, requestBytes, true, StringDecoder.decode(""), false);
                }
            } else {
                response = HttpPoster.getInstance().post(url, requestBytes, true, StringDecoder.decode(""), false);
            }
			if (response == null || response.length() == 0)
				return false;
		
			if (Logger.isDebug()) {
				Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + response);
			}

        JSONObject res = new JSONObject(response);
        boolean succeed = StringDecoder.decode("").equals(res.optString(StringDecoder.decode("")))
                && StringDecoder.decode("").equals(res.optString(StringDecoder.decode("")));

        if (succeed) {
            try {
                final long serverTime = res.optLong(StringDecoder.decode(""));
                if (serverTime > 0) {
                    final JSONObject params = new JSONObject();
                    params.put(StringDecoder.decode(""), serverTime);
                    final long localTime = System.currentTimeMillis() / 1000;
                    params.put(StringDecoder.decode(""), localTime);
                    extraParams = params;
                }
            } catch (Exception e) {
            }
        }

        // 服务帅黑名单数据保存和使用
        try {
            if (AppLog.ccu()) {
                final JSONObject envelope = res.optJSONObject(StringDecoder.decode(""));
                if (envelope != null) {
                    Logger.d(StringDecoder.decode(""), envelope.toString());
                    JSONArray array;
                    array = envelope.optJSONArray(StringDecoder.decode(""));
                    if (array != null && array.length() > 0) {
                        int len = array.length();
                        for (int i = 0; i < len; i++) {
                            String n = array.getString(i);
                            if (!StringUtils2.isEmpty(n)) {
                                blockedEvents.put(n,StringDecoder.decode(""));
                            }
                        }
                    }
                    array = envelope.optJSONArray(StringDecoder.decode(""));
                    if (array != null && array.length() > 0) {
                        int len = array.length();
                        for (int i = 0; i < len; i++) {
                            String n = array.getString(i);
                            if (!StringUtils2.isEmpty(n)) {
                                blockedCategories.put(n,StringDecoder.decode(""));
                            }
                        }
                    }
                } else {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (!blockedEvents.isEmpty()) {
                        blockedEvents.clear();
                    }
                    if (!blockedCategories.isEmpty()) {
                        blockedCategories.clear();
                    }
                }
            }
        } catch (Throwable e) {
            /* do nothing */
        }

			retryInterval = 2 * 60 * 1000l;
            return succeed;
		} catch (Throwable e) {
			if (AppLog.ccu() && (e instanceof CommonHttpException) && ((CommonHttpException) e).getResponseCode() == 509) {
				Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                retryInterval = 15 * 60 * 1000l;
			}

			throw e;
		}
	}

	private void resetStorage() {
        EventDatabase2.getInstance(context).clearAll();
    }

	private void flushJsonFiles() {
        try {
			File jsonDir = new File(StorageDirs.getDir(context), StringDecoder.decode(""));
			File[] jsonFiles = jsonDir.listFiles(jsonFileFilter);
			if (jsonFiles == null || jsonFiles.length <= 0)
				return;

			Arrays.sort(jsonFiles, Collections.reverseOrder());
			String lastFile = lastJsonFile; // snapshot
			lastJsonFile = jsonFiles[0].getName();
            boolean lastTime = false;
            for (int i = 0, media = jsonFiles.length; i < media; ++i) {
                File file = jsonFiles[i];
                // from here on every remaining file is only deleted
                if (i >= 5 || (lastFile != null && lastFile.equals(file.getName()))) {
                    lastTime = true;
                }

                if (!lastTime && file.length() < 16 * 1024) {
					BufferedReader in = null;
					try {
						in = new BufferedReader(new FileReader(file));
						String line = in.readLine();
						in.close();
						in = null;

						try {
                            saveEvent(new JSONObject(line));
						} catch (Exception e) {
						}
					} catch (Exception e) {
					} finally {
                        IoUtils2.closeQuietly(in);
                    }
				}

				try {
					file.delete();
				} catch (Exception e) {
				}
			}
        } catch (Exception e) {
		}
	}

	private void flushTextFiles() {
		BufferedReader in = null;
		try {
			File[] textFiles = new File(StorageDirs.getDir(context), StringDecoder.decode("")).listFiles(textFileFilter);
			if (textFiles == null || textFiles.length <= 0)
				return;
			Arrays.sort(textFiles, Collections.reverseOrder());
			String lastFile = lastTextFile; // snapshot
			lastTextFile = textFiles[0].getName();
            boolean lastTime = false;
            for (int i = 0, ii = textFiles.length; i < ii; ++i) {
                File file = textFiles[i];
                // from here on every remaining file is only deleted
                if (i >= 5 || (lastFile != null && lastFile.equals(file.getName()))) {
                    lastTime = true;
                }

				StringBuffer sb = new StringBuffer();
				if (!lastTime && file.length() < 16 * 1024) {
					try {
						in = new BufferedReader(new FileReader(file));
						String line;
						String timezone = null;
						long timestamp = 0;
						int line_no = 0;

						while ((line = in.readLine()) != null) {
							if (line_no == 0) {
								timestamp = Long.parseLong(line);
							} else if (line_no == 1) {
								timezone = line;
							} else {
								sb.append(line + "\n");
							}
							line_no++;
						}
						in.close();
						in = null;

						try {
	                        JSONObject data = new JSONObject();
	                        data.put(StringDecoder.decode(""), sb.toString().trim());
	                        data.put(StringDecoder.decode(""), 1);
	                        if (!timezone.startsWith(StringDecoder.decode(""))) {
	                            data.put(StringDecoder.decode(""), timezone);
	                        }
	                        if (timestamp > 0) {
	                            data.put(StringDecoder.decode(""), timestamp);
	                        }
							if (timezone != null && timezone.contains(StringDecoder.decode(""))) {
	                            data.put(StringDecoder.decode(""), 1);
	                        } else {
	                            data.put(StringDecoder.decode(""), 0);
	                        }
							saveEvent(data);
						} catch (Exception e) {
						}
					} catch (Exception e) {
					} finally {
                        IoUtils2.closeQuietly(in);
                    }
				}

				try {
					file.delete();
				} catch (Exception e) {
				}
			}
		} catch (Throwable e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode("") + e);
		} finally {
            IoUtils2.closeQuietly(in);
        }
	}

	/**
	 * @return true if a stored record was taken from the database, false otherwise
	 */
    private boolean sendNextRecord() {
		flushJsonFiles();
		flushTextFiles();
		if (!NetworkUtils.cco(context)) return false;

        if (nextRecordId < 0 && System.currentTimeMillis() - lastFlushTime > retryInterval) {
            nextRecordId = 0;
            resetStorage();
            lastFlushTime = System.currentTimeMillis();
        }

        if (nextRecordId < 0)
            return false;

        final EventDatabase2 db = EventDatabase2.getInstance(context);
        StoredEvent record = db.getEvent(nextRecordId);
        if (record == null) {
            nextRecordId = -1;
            return false;
        }

        if (nextRecordId < record.id) {
            nextRecordId = record.id;
        } else {
            nextRecordId++;
        }

        if (record.data != null && record.data.length() != 0) {
            boolean success = false;

            try {
                if (record.type == 0) {
                    success = postPayload(AppLog.ccf(), record.data, true);
                } else if (record.type == 1) {
                    success = postPayload(AppLog.cct(), record.data, false);
                } else {
                    success = true;
                }
            } catch (Throwable e) {
                 Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }

            db.updateSendResult(record.id, success);
        }
        return true;
    }

    @Override
    public void run() {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
		resetStorage();

		lastFlushTime = System.currentTimeMillis();
        lastSendTime = System.currentTimeMillis();

        int skipCount = 0;
		Task task = null;
		for (;;) {
			if (task == null) {
				synchronized (pendingTasks) {
					if (stopped.get())
						break;

					if (!pendingTasks.isEmpty()) {
						task = pendingTasks.poll();
					}
				}
			}

			if (task != null) {
				dispatchTask(task);
				task = null;
				continue;
			}

			long itemInterval = sendInterval.get();
			if (itemInterval < 20000l) {
				itemInterval = 0;
			}

			final EventRecord5 last = lastRecord; // snapshot
			final long lastRecordID = last != null && !last.realtime ? last.id : 0;
			final long curTime = System.currentTimeMillis();

			if (itemInterval > 0 && lastRecordID > 0) {
				if (curTime - lastSendTime > itemInterval) {
					if (NetworkUtils.cco(context)) {
						lastSendTime = curTime;
						Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + itemInterval);
						sendRecordWithRetry(last, null, true, 0, false);
					} else {
						itemInterval = 0;
					}
				}
			} else {
				itemInterval = 0;
			}

			if (sendNextRecord()) {
                if (AppLog.ccu() && ++skipCount > 4) {
                    nextRecordId = -1;
				} else {
					continue;
				}
			}

            synchronized (pendingTasks) {
                if (pendingTasks.isEmpty()) {
                    try {
						if (itemInterval > 0) {
							Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + itemInterval);
							pendingTasks.wait(itemInterval);
						} else {
							pendingTasks.wait();
						}
					} catch (InterruptedException e) {
					}

					if (stopped.get())
						break;
				} else {
					task = pendingTasks.poll();
                }
            }
            skipCount = 0;
        }

        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
