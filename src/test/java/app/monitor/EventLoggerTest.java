/*
 * Checks that EventLogger.logEventId passes the id to EventReporter4's sink as one values map. The
 * singleton is read by reflection from its private static instance field.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void intIdEventGoesToTheAdEventSink() throws Exception {
        List<Map<String, Object>> shown = new ArrayList<>();
        // The sink records each values map it receives, ignoring the event name.
        EventReporter4.getInstance().setSink((name, values) -> shown.add(values));
        EventLogger.init();
        // The field is static, so it is read with a null target after setAccessible.
        Field instance = EventLogger.class.getDeclaredField("instance");
        instance.setAccessible(true);

        ((EventLogger) instance.get(null)).logEventId(42);

        assertEquals(1, shown.size());
        // the id goes under a hidden key: the empty name
        assertEquals(42, shown.get(0).get(""));
    }
}
