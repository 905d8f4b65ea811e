/*
 * Checks that bindOrStartService binds to the intent's component and delivers the intent in a
 * Message. Robolectric's shadow is told to answer a bind for that component with the Messenger's
 * binder. The Handler on the main looper records a copy of each message's data. After idling,
 * exactly one message must have arrived.
 */
package com.taobao.accs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.taobao.accs.service.ServiceBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    @Test
    public void boundServiceGetsTheIntentInAMessage() {
        Application app = RuntimeEnvironment.getApplication();
        List<Bundle> received = new ArrayList<>();
        // The Bundle is copied because a Message can be recycled once handleMessage returns.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), msg -> received.add(new Bundle(msg.getData()))));
        Intent intent = new Intent("accs.command").setComponent(new ComponentName("org.other.app", "org.other.app.AccsService"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.getBinder());

        ServiceBinder.bindOrStartService(app, intent, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        Bundle data = received.get(0);
        // Only the value under the first key is read, so the key's name is not checked, only that
        // the value is an Intent with the same action.
        assertEquals("accs.command", ((Intent) data.get(data.keySet().iterator().next())).getAction());
    }
}
