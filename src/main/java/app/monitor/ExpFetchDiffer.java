package app.monitor;

import android.text.TextUtils;

import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ChangedExpMeta.ChangeType;
import com.daltedex.ezalter.ChangedExpMeta.EzalterUnexpectedChangeException;
import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class ExpFetchDiffer
{
	private static final String LOG_TAG = StringDecoder.decode("");
	private final HashMap<String, ExpInfo> cachedExps;
	private final HashSet<String> joinedNames;

	ExpFetchDiffer(HashMap<String, ExpInfo> old, HashSet<String> joinedNames)
	{
		this.cachedExps = old;
		this.joinedNames = joinedNames;
	}

	HashMap<String, ChangedExpMeta> diff(ArrayList<ExpInfo> newExps)
	{
		HashMap<String, ChangedExpMeta> changedMetas = new HashMap<String, ChangedExpMeta>();

		Logger2.debug(LOG_TAG, StringDecoder.decode(""), newExps);
		Logger2.debug(LOG_TAG, StringDecoder.decode(""), cachedExps);

		HashSet<String> keysToDelete = new HashSet<String>(this.cachedExps.keySet());

        ArrayList<String> divertSet = new ArrayList<String>();
        for (String name : this.cachedExps.keySet())
        {
            ExpAttribute expr = this.cachedExps.get(name).attribute;
            if (expr == ExpAttribute.LOCAL_DIVERT)
            {
                divertSet.add(name);
            }
        }
        for (String divert : divertSet)
        {
            keysToDelete.remove(divert);
        }

		for (ExpInfo expNew : newExps)
		{
			String key = expNew.name;
			if (cachedExps.containsKey(key))
			{
				ExpInfo expOld = this.cachedExps.get(key);
				try
				{
					ChangeType changeType = compareExp(expNew, expOld);
					Logger2.debug(LOG_TAG, StringDecoder.decode(""),changeType);
					if(changeType != ChangeType.NONE)
					{
						ChangedExpMeta meta = new ChangedExpMeta(expNew, changeType);
						changedMetas.put(key, meta);
					}
				} catch (EzalterUnexpectedChangeException e)
				{
					Logger2.logException(e);
				}
			} else {
                if (expNew.attribute == ExpAttribute.BIZ_SERVER_DIVERT)
                {
                    expNew.state = ExpState.JOIN_AND_SYNCED;
                } else if (expNew.state != ExpState.JOIN_AND_SYNCED) {
                    expNew.state = ExpState.PREFETCH;
                }

				ChangedExpMeta meta = new ChangedExpMeta(expNew, ChangeType.NEW);
				changedMetas.put(key, meta);
			}

			keysToDelete.remove(expNew.name);
		}

		if(!keysToDelete.isEmpty())
		{
			for(String deletingkey : keysToDelete)
			{
				ExpInfo expDel = this.cachedExps.get(deletingkey);
				ChangedExpMeta meta = new ChangedExpMeta(expDel, ChangeType.DELETE);
				changedMetas.put(deletingkey, meta);
			}
		}

		return changedMetas;
	}

	private static ChangedExpMeta.ChangeType compareExp(ExpInfo expNew, ExpInfo expOld) throws
		EzalterUnexpectedChangeException
	{
		ChangeType changeType = ChangeType.NONE;

		if(!TextUtils.equals(expNew.name, expOld.name)){
			// This should NEVER happen.
			String msg = String.format(StringDecoder.decode(""), expNew.name, expOld.name);
			throw new EzalterUnexpectedChangeException(msg);
		}

		if(!TextUtils.equals(expNew.source, expOld.source)){
			// should NOT happen.
			String msg = String.format(StringDecoder.decode(""), expNew.name, expNew.source, expOld.source);
			throw new EzalterUnexpectedChangeException(msg);
		}

		// Compare the params to check if anything has changed.
		if(expNew.extras.size() != expOld.extras.size()){
			return ChangeType.PARAM_CHANGE;
		}

		for(String key : expNew.extras.keySet()){
			if(TextUtils.equals(expNew.extras.get(key), expOld.extras.get(key))){
				continue;
			}
			else{
				changeType = ChangeType.PARAM_CHANGE;
				break;
			}
		}

		return changeType;
	}
}
