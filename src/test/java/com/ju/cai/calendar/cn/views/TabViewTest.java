/*
 * Checks that TabView shows its text and that setSelected swaps both the icon and the label
 * colour, then swaps them back. Robolectric's drawable shadow reports which resource each drawable
 * was created from, and that is how the shown icon is identified.
 */
package com.ju.cai.calendar.cn.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ju.cai.calendar.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabViewTest {

    @Test
    public void selectionSwapsIconAndTextColour() {
        Context context = RuntimeEnvironment.getApplication();
        TabView tab = new TabView(context);
        tab.setImage(android.R.drawable.star_off, android.R.drawable.star_on);
        tab.setText(R.string.app_name);
        ImageView icon = tab.findViewById(R.id.iv_tab);
        TextView label = tab.findViewById(R.id.tv_tab);
        assertEquals(context.getString(R.string.app_name), label.getText().toString());
        // The first setImage argument is the icon shown while the tab is not selected.
        assertEquals(android.R.drawable.star_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tab.setSelected(true);
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(context.getColor(R.color.tab_text_selected_color), label.getCurrentTextColor());

        // Deselecting has to restore both the icon and the colour, not only the selected state.
        tab.setSelected(false);
        assertEquals(android.R.drawable.star_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(context.getColor(R.color.tab_text_unselect_color), label.getCurrentTextColor());
    }
}
