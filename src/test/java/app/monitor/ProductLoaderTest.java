/*
 * Checks under Robolectric that loading with no stored product reports none: a callback registered
 * before the load is never called, and hasProduct stays false.
 */
package app.monitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gbmx.aw.bean.Product;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductLoaderTest {

    @Test
    public void missingProductReportsNone() {
        List<Product> loaded = new ArrayList<>();
        ProductLoader.addCallback(loaded::add);

        ProductLoader.loadProduct(RuntimeEnvironment.getApplication());
        // Idling the main looper first runs anything loadProduct posted there, so the assertions
        // see its finished outcome.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ProductLoader.hasProduct());
        assertTrue(loaded.isEmpty());
    }
}
