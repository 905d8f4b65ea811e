/*
 * Checks NonScrollGridView's measure and layout with columnCount 3 set through an attribute set.
 * Five cells 50 pixels high are added and one is set GONE. The test expects the remaining cells to
 * be placed row by row, with the gone cell taking no slot.
 */
package com.ju.cai.calendar.cn.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import com.ju.cai.calendar.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NonScrollGridViewTest {

    @Test
    public void visibleChildrenFillRowsOfTheColumnCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NonScrollGridView grid = new NonScrollGridView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.columnCount, "3").build());
        View[] cells = new View[5];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new View(activity);
            grid.addView(cells[i], new NonScrollGridView.GridLayoutParams(-2, 50));
        }
        // Because cell 1 takes no slot, cell 2 moves into column 1 and cell 4 wraps to the second
        // row.
        cells[1].setVisibility(View.GONE);

        grid.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());

        // Four visible cells in 3 columns make 2 rows, and 2 × 50 = 100, which is within the 1000
        // AT_MOST bound.
        assertEquals(100, grid.getMeasuredHeight());
        int[][] expected = {{0, 0}, {100, 0}, {200, 0}, {0, 50}};
        int[] visible = {0, 2, 3, 4};
        for (int i = 0; i < visible.length; i++) {
            View cell = cells[visible[i]];
            assertEquals(expected[i][0], cell.getLeft());
            assertEquals(expected[i][1], cell.getTop());
            // The exact width of 300 over 3 columns gives 100 per cell, although each cell asked
            // for wrap_content (-2).
            assertEquals(100, cell.getWidth());
        }
    }
}
