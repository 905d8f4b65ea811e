package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.EzalterClient;
import com.daltedex.ezalter.RequestInitiatorHTTPImpl;
import com.daltedex.ezalter.SyncExpConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The experiment sync answers in a SyncResponse. The server's address is a config value under a hidden key,
 * so the sync stops before its request and answers its failure: code -1 with the reason, and no results.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentSyncTest {

    @Test
    public void syncWithoutServerAddressAnswersFailureWithNoResults() {
        ExpRequest request = new ExpRequest(RuntimeEnvironment.getApplication(),
                new RequestInitiatorHTTPImpl(RuntimeEnvironment.getApplication()), "device", "key",
                EzalterClient.ActivateRegion.US, "brand", "en_US", "model", "US", "carrier");
        ExpList list = new ExpList();
        list.records.add(new ExpRecord("exp", ExpAttribute.values()[0], SyncExpConsts.RequestStatus.JOINED));

        SyncResponse response = request.fetchWithRecords(list);

        assertEquals(-1, response.code);
        assertTrue(response.items.isEmpty());
    }
}
