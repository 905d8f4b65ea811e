package app.monitor;

import android.text.TextUtils;

import com.daltedex.ezalter.ChangedDefaultParam;

import java.util.HashMap;
import java.util.Set;

class ParamDiffer
{
	private static final String LOG_TAG = StringDecoder.decode("");
	private final HashMap<String, String> remoteParams;
	private final HashMap<String, String> localParams;

	ParamDiffer(HashMap<String, String> remoteParams, HashMap<String, String> localizeParams)
	{
		this.remoteParams = remoteParams;
		this.localParams = localizeParams;
	}

	HashMap<String, ChangedDefaultParam> diff()
	{
		HashMap<String, ChangedDefaultParam> changed = new HashMap<String, ChangedDefaultParam>();
		Logger2.debug(LOG_TAG, StringDecoder.decode(""), remoteParams.toString());
		Logger2.debug(LOG_TAG, StringDecoder.decode(""), localParams.toString());

		Set<String> remoteKeySet = remoteParams.keySet();
		for (String key : remoteKeySet)
		{
			String newValue = remoteParams.get(key);
			String oldValue = localParams.get(key);

			if (oldValue == null)
			{
				// If not existing in localParams, add it.
				changed.put(key, new ChangedDefaultParam(key, newValue, ChangedDefaultParam.ChangeType.ADD));
				continue;
			}
			else
			{
				if (!TextUtils.equals(newValue, oldValue))
				{
					changed.put(key, new ChangedDefaultParam(key, newValue, ChangedDefaultParam.ChangeType.MODIFY));
				}
			}
		}

		Set<String> localKeySet = localParams.keySet();
		for (String key : localKeySet)
		{
			String newValue = remoteParams.get(key);
			String oldValue = localParams.get(key);

			if (newValue == null)
			{
				// If not exist in remoteParams, add the old to changed.
				changed.put(key, new ChangedDefaultParam(key, oldValue, ChangedDefaultParam.ChangeType.DELETE));
				continue;
			}
			else
			{
				if (!TextUtils.equals(newValue, oldValue))
				{
					changed.put(key, new ChangedDefaultParam(key, newValue, ChangedDefaultParam.ChangeType.MODIFY));
				}
			}
		}

		return changed;
	}
}
