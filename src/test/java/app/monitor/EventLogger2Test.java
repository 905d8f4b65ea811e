/*
 * Checks that EventLogger2.sendJsonEvent adds a fixed field of value 1 to the caller's params for
 * a named event, and leaves them untouched when the event name is empty.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLogger2Test {

    @Test
    public void jsonEventGetsTheFixedFieldAndNamelessOneIsDropped() throws Exception {
        JSONObject params = new JSONObject().put("page", "me");
        EventLogger2.sendJsonEvent("open", params);
        // the fixed field's name is a hidden literal: the empty name
        assertEquals(1, params.getInt(""));
        assertEquals("me", params.getString("page"));

        JSONObject untouched = new JSONObject();
        // An empty event name is dropped before the fixed field is added.
        EventLogger2.sendJsonEvent("", untouched);
        assertFalse(untouched.has(""));
    }
}
