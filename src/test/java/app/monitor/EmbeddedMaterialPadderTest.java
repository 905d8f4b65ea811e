/*
 * Checks EmbeddedMaterialPadder on one view with padding 10/11/12/13 and margins 5/6/7/8. For a
 * strip material it zeroes left and right padding and margins but keeps top and bottom. For an
 * embedded material applied next, it puts the left and right values back.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IStripMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A material's container: a banner (strip) runs edge to edge, a native material gets the container's
 * own padding and margins back.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedMaterialPadderTest {

    @Test
    public void stripRunsEdgeToEdgeAndNativeGetsItsInsetsBack() {
        View view = new View(RuntimeEnvironment.getApplication());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 100);
        lp.setMargins(5, 6, 7, 8);
        // Layout params are set first, so applyLayout has margins to change.
        view.setLayoutParams(lp);
        view.setPadding(10, 11, 12, 13);
        EmbeddedMaterialPadder padder = new EmbeddedMaterialPadder();

        // Empty anonymous implementations: the interface each one implements selects the layout.
        padder.applyLayout(view, new IStripMaterial() { });
        FrameLayout.LayoutParams strip = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals("0 11 0 13", view.getPaddingLeft() + " " + view.getPaddingTop() + " "
                + view.getPaddingRight() + " " + view.getPaddingBottom());
        assertEquals("0 6 0 8", strip.leftMargin + " " + strip.topMargin + " " + strip.rightMargin + " "
                + strip.bottomMargin);

        // The same view is reused. Getting 10/12 and 5/7 back after they were zeroed shows the
        // padder keeps the original insets across calls.
        padder.applyLayout(view, new IEmbeddedMaterial() { });
        FrameLayout.LayoutParams embedded = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(10, view.getPaddingLeft());
        assertEquals(12, view.getPaddingRight());
        assertEquals("5 6 7 8", embedded.leftMargin + " " + embedded.topMargin + " " + embedded.rightMargin + " "
                + embedded.bottomMargin);
    }
}
