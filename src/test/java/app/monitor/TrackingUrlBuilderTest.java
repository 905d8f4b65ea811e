package app.monitor;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class TrackingUrlBuilderTest {

    /**
     * The debug line of an event is built from the event's parameters; the formats and keys are hidden literals
     * (empty), so each part is the parameter under the empty key.
     */
    @Test
    public void buildsDebugLineFromEventParameters() {
        assertEquals("home\nhomehomehomehome",
                TrackingUrlBuilder.instance.buildUrl("click", Collections.singletonMap("", "home")));
    }
}
