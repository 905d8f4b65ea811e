package app.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.daltedex.ezalter.ChangedDefaultParam;
import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ExpState;
import com.daltedex.ezalter.EzalterClient;
import com.daltedex.ezalter.RequestInitiatorHTTPImpl;
import com.daltedex.ezalter.SyncExpConsts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ExpManager2
{
	private static final String TAG = StringDecoder.decode("");
	private final static String EXP_LAST_SYNC_KEY = StringDecoder.decode("");

	private static final int ExpFullCheckMessage = 0;
	private static final int ExpSyncCheckMessage = 1;
	private static final int ExpRefreshMessage = 2;

	private static final int RestCodeOk = 200;
	private static final int ExpSubCodeIdValid = 2000;
	// Sub codes after which syncing is paused until the last sync time is three days old
	private static final int ExpSubCodeSyncBlocked = 4701;
	private static final int ExpSubCodeSyncRate = 4702;

	public interface ExpListener
	{
		void onChanged();
	}

	private Context context;
	private ExpCache cache;
	private HashMap<String, ExpInfo> expMap;
	private HashMap<String, String> defaultParams;
	private HashSet<String> joinedSet;
	private ArrayList<String> pendingNames;
	private ExpRequest requester;
	private ExpListener listener;
	private ExpDatabaseWriter writer;
	private Handler handler;
	private HandlerThread workerThread;
	private boolean ready;
	private boolean syncPending = true;

	public ExpManager2(Context context, ExpListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.expMap = new HashMap<String, ExpInfo>();
		this.joinedSet = new HashSet<String>();
		ExpPrefs helper = ExpPrefs.getInstance(this.context);
		this.cache = new ExpCache(this.context, helper);
		this.writer = new ExpDatabaseWriter(this.context, helper);
		this.workerThread = new HandlerThread(StringDecoder.decode(""));
		this.workerThread.start();

		long lastSync = PrefsManager.getInstance().getLong(EXP_LAST_SYNC_KEY, 0);
		if (lastSync == 0 || (System.currentTimeMillis() - lastSync) >= TimeUnit.DAYS.toMillis(3))
		{
			this.syncPending = true;
		} else
		{
			this.syncPending = false;
		}

		this.handler = new Handler(this.workerThread.getLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (!syncPending)
				{
					return;
				}

				try
				{
					switch (msg.what)
					{
						case ExpFullCheckMessage:
						{
							applyFetch();
							syncExperiments();
							break;
						}

						case ExpSyncCheckMessage:
						{
							syncExperiments();
							break;
						}

						case ExpRefreshMessage:
						{
							applyFetch();
							syncExperiments();
							break;
						}
					}
				} catch (RuntimeException ex)
				{
					Logger2.logException(ex);
				}
				super.handleMessage(msg);
			}
		};

		StatsReporter2.init();
		ready = false;
	}

	private void applyFetch()
	{
		ExpFetchResponse pageGroup = requester.fetch();
		if (applyFetchResult(pageGroup))
		{
			Logger2.debug(TAG, StringDecoder.decode(""), pendingNames);
			joinExperiments(pendingNames, false);
		}
		updateSyncTimestamp((ExpResponse) pageGroup);
		StatsReporter2.logExpState(pageGroup);
	}

	private void syncExperiments()
	{
		ExpList expList = buildSyncRequest();
		if (expList.records.size() == 0)
		{
			Logger2.info(TAG, StringDecoder.decode(""));
		} else
		{
			SyncResponse pushRequest = requester.fetchWithRecords(expList);
			applySyncResult(pushRequest);
			updateSyncTimestamp(pushRequest);
			StatsReporter2.logExpState(pushRequest);
		}
	}

	private void updateSyncTimestamp(ExpResponse response)
	{
		PrefsManager prefs = PrefsManager.getInstance();
		switch (response.subCode)
		{
			default:
			{
				if (!this.syncPending)
				{
					prefs.putLong(EXP_LAST_SYNC_KEY, 0);
					this.syncPending = true;
				}
				break;
			}
			case ExpSubCodeSyncBlocked:
			case ExpSubCodeSyncRate:
			{
				if (this.syncPending)
				{
					prefs.putLong(EXP_LAST_SYNC_KEY, System.currentTimeMillis());
					this.syncPending = false;
				}
				break;
			}
		}
	}

	public void startJoin(
		String id, String brand, String locale, String model, String region, String carrier,
		ArrayList<String> ids)
	{
		Logger2.warn(TAG, StringDecoder.decode(""), id, brand, carrier);
		long begin = System.currentTimeMillis();

		RequestInitiatorHTTPImpl deviceInitiator = new RequestInitiatorHTTPImpl(this.context);
		this.requester = new ExpRequest(
			this.context, deviceInitiator, id, "", EzalterClient.ActivateRegion.OTHER, brand,
			locale, model, region, carrier);
		this.reloadFromCache();
		this.pendingNames = ids;
		this.ready = true;
		StatsReporter2.logDuration(StringDecoder.decode(""), System.currentTimeMillis() - begin);
	}

	private void reloadFromCache()
	{
		this.expMap = this.cache.loadExperiments();
		this.defaultParams = this.cache.loadValues();
		this.joinedSet = this.cache.loadKeys();
	}

	public boolean isReady()
	{
		return this.ready;
	}

	public void joinExperiments(ArrayList<String> ids, boolean refresh)
	{
		if (ids == null || ids.size() == 0)
		{
			return;
		}

		this.applyJoin(ids, refresh);
		this.requestSync();
	}

	public void updateRegion(String region, EzalterClient.ActivateRegion activateRegion)
	{
		this.requester.updateRegion(region, activateRegion);
		this.requestFetch();
	}

	private void applyJoin(ArrayList<String> ids, boolean refresh)
	{
		synchronized (this)
		{
			ExpStateUpdater updater = new ExpStateUpdater(this.expMap, this.joinedSet);
			HashMap<String, ChangedExpMeta> changeMap = updater.updateStates(ids);
			Logger2.info(TAG, StringDecoder.decode(""), ids.toString(), changeMap.toString());

			ArrayList<String> joinIds = new ArrayList<String>();
			for (String id : ids)
			{
				if (!this.joinedSet.contains(id))
				{
					joinIds.add(id);
					this.joinedSet.add(id);
				}
			}
			if (joinIds.size() > 0 || changeMap.size() > 0)
			{
				this.writer.applyChanges(ids, changeMap);
			}
			if (changeMap.size() > 0)
			{
				this.reloadFromCache();
				if (this.listener != null)
				{
					this.listener.onChanged();
				}
			}

			if (refresh)
			{
				this.reloadFromCache();
				this.requestSync();
			}
		}
	}

	private boolean applyFetchResult(ExpFetchResponse pageGroup)
	{
		if (pageGroup.code != RestCodeOk)
		{
			Logger2.warn(TAG, StringDecoder.decode(""), pageGroup.code);
			return false;
		}

		if (pageGroup.subCode != ExpSubCodeIdValid)
		{
			Logger2.warn(TAG, StringDecoder.decode(""), pageGroup.subCode);
			return false;
		}

		synchronized (this)
		{
			ExpFetchDiffer fetchDiffer = new ExpFetchDiffer(this.expMap, this.joinedSet);
			HashMap<String, ChangedExpMeta> changedExpMetas = fetchDiffer.diff(pageGroup.pages);
			ParamDiffer paramDiffer = new ParamDiffer(pageGroup.attributes, this.defaultParams);
			HashMap<String, ChangedDefaultParam> changedDefaultParams = paramDiffer.diff();
			Logger2.info(TAG, StringDecoder.decode(""), pageGroup.toString(), changedExpMetas.toString());
			if (changedExpMetas.size() > 0 || changedDefaultParams.size() > 0)
			{
				this.writer.applyExpAndParams(changedExpMetas, changedDefaultParams);
				this.reloadFromCache();
				if (this.listener != null)
				{
					this.listener.onChanged();
				}
			}
			return changedExpMetas.size() > 0;
		}
	}

	private void applySyncResult(SyncResponse pushRequest)
	{
		if (pushRequest.code != RestCodeOk)
		{
			Logger2.warn(TAG, StringDecoder.decode(""), pushRequest.code);
			return;
		}

		if (pushRequest.subCode != ExpSubCodeIdValid)
		{
			Logger2.warn(TAG, StringDecoder.decode(""), pushRequest.subCode);
			return;
		}

		synchronized (this)
		{
			ExpSyncDiffer stateSyncer = new ExpSyncDiffer(this.expMap, this.joinedSet);
			HashMap<String, ChangedExpMeta> changedExpMetas = stateSyncer.applySyncResults(pushRequest.items);
			Logger2.info(TAG, StringDecoder.decode(""), pushRequest.toString(), changedExpMetas.toString());
			if (changedExpMetas.size() > 0)
			{
				this.writer.updateExpMeta(changedExpMetas);
				this.reloadFromCache();
				if (this.listener != null)
				{
					this.listener.onChanged();
				}
			}
		}
	}

	private ExpList buildSyncRequest()
	{
		ExpList expList = new ExpList();
		synchronized (this)
		{
			Set<String> nameSet = expMap.keySet();
			for (String name : nameSet)
			{
				ExpInfo expRecord = expMap.get(name);
				ExpState state = expRecord.state;
				if (state != ExpState.ABANDON_NOT_SYNCED && state != ExpState.JOIN_NOT_SYNCED)
				{
					continue;
				}

				SyncExpConsts.RequestStatus reqStatus = SyncExpConsts.RequestStatus.JOINED;
				if (state == ExpState.ABANDON_NOT_SYNCED)
				{
					reqStatus = SyncExpConsts.RequestStatus.ABANDONED;
				}

				ExpRecord record = new ExpRecord(name, expRecord.attribute, reqStatus);
				if (reqStatus == SyncExpConsts.RequestStatus.JOINED)
				{
					record.timestamp = expRecord.timestamp;
				}

				expList.records.add(record);
			}

			return expList;
		}
	}

	private void requestFetch()
	{
		Message msg = this.handler.obtainMessage(ExpFullCheckMessage);
		this.handler.sendMessage(msg);
	}

	private void requestSync()
	{
		Message msg = this.handler.obtainMessage(ExpSyncCheckMessage);
		this.handler.sendMessage(msg);
	}

	public void scheduleDelayedCheck()
	{
		final long begin = System.currentTimeMillis();
		final int toDelay = new Random().nextInt(300);
		final long toDelayMs = TimeUnit.SECONDS.toMillis(toDelay);
		this.handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				PrefsManager prefs = PrefsManager.getInstance();
				String type = StringDecoder.decode("");
				long lastCheckMs = prefs.getLong(StringDecoder.decode(""), 0);
				long delta = System.currentTimeMillis() - begin;
				long timeSinceLastCheck = System.currentTimeMillis() - lastCheckMs;

				boolean scheduleFull = true;
				if (delta > toDelayMs * 3)
				{
					long fullCheckTimePassed = System.currentTimeMillis() - lastCheckMs;
					if (fullCheckTimePassed < TimeUnit.HOURS.toMillis(2))
					{
						type = StringDecoder.decode("");
						scheduleFull = false;
					} else
					{
						type = StringDecoder.decode("");
					}
				}

				if (scheduleFull)
				{
					AlarmScheduler2.scheduleJob(context);
				}

				StatsReporter2.logTiming(type, delta, toDelayMs, timeSinceLastCheck);
			}
		}, toDelayMs);

		StatsReporter2.logTiming(StringDecoder.decode(""), -1, toDelayMs, -1);
	}

	public void forceRefresh()
	{
		Message msg = this.handler.obtainMessage(ExpRefreshMessage);
		this.handler.sendMessage(msg);

		msg = this.handler.obtainMessage(ExpSyncCheckMessage);
		this.handler.sendMessage(msg);
	}
}
