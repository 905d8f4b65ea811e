/*
 * Checks that a SlotRequest built with an extra map copies its entries into getParams. It also
 * checks that its query string ends with the CommonUtils MD5 of all parameter values, joined in
 * the map's iteration order.
 */
package com.baidu.mobads.vo.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobads.utils.CommonUtils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlotRequestTest {

    @Test
    public void reportQueryIsSignedWithTheMd5OfItsValues() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("event", "click");
        SlotRequest request = new SlotRequest("slot", null, null, extra);
        HashMap<String, String> params = request.getParams();
        assertEquals("click", params.get("event"));
        // The expected signature joins the values with no separator, in the iteration order of the
        // map that getParams returned.
        StringBuilder values = new StringBuilder();
        for (String value : params.values()) {
            values.append(value);
        }
        String query = request.toString();
        assertTrue(query.endsWith(new CommonUtils().getMD5(values.toString())));
        assertTrue(query.contains("click"));
    }
}
