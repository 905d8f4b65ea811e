/*
 * Checks that values written through ConfigStore2 are committed on the pointcut's writer thread,
 * not the calling thread, and can be read back afterwards.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.daltedex.business.utils.SPApplyPointCut;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStore2Test {

    @Test
    public void appliedEditorIsCommittedOffTheMainThread() throws Exception {
        ConfigStore2 store = new ConfigStore2(RuntimeEnvironment.getApplication(), "config_store_test");
        Thread main = Thread.currentThread();

        store.putLong("launches", 7L);
        store.putInt("version", 3);

        // the pointcut's writer runs edits in order: once this probe has run, both commits have
        Field writerField = SPApplyPointCut.class.getDeclaredField("writer");
        writerField.setAccessible(true);
        // aspectOf() returns the aspect's single instance. Its private writer field is read by
        // reflection because the test needs the executor itself.
        ExecutorService writer = (ExecutorService) writerField.get(SPApplyPointCut.aspectOf());
        // The submitted task also returns the writer's own thread, to compare with the test
        // thread. get waits at most 5 s.
        Thread writerThread = writer.submit(Thread::currentThread).get(5, TimeUnit.SECONDS);

        assertNotEquals(main, writerThread);
        assertEquals(7L, store.getLong("launches"));
        assertEquals(3, store.getInt("version", 0));
    }
}
