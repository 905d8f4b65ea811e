package app.monitor;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvCallback {
	MMKVRecoverStrategic getCrcRecoverStrategy(String mmapId);

	void onLog(MMKVLogLevel level, String tag, int lineNo, String funcName, String message);

	MMKVRecoverStrategic getFileRecoverStrategy(String mmapId);
}
