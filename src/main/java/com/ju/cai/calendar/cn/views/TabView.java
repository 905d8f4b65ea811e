/*
 * Shows a tab made of an icon and a label inflated from view_tab, switching the icon and text
 * colour when its selection changes. initViews loads both colours once, setImage records both icon
 * ids and shows the unselected one, and setSelected picks from the stored pairs, so setImage
 * should come first because the ids start at 0. findViewCached serves every child lookup from a
 * lazily built map from id to view.
 */
package com.ju.cai.calendar.cn.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ju.cai.calendar.cn.R;

import java.util.HashMap;

public final class TabView extends FrameLayout {
    private int selectedTextColor;
    private int unselectedTextColor;
    private int selectedImage;
    private int unselectedImage;
    private HashMap viewCache;

    private final void initViews(Context context) {
        // Inflates the layout into this frame, so iv_tab and tv_tab become its descendants.
        LayoutInflater.from(context).inflate(R.layout.view_tab, (ViewGroup) this);
        this.selectedTextColor = context.getResources().getColor(R.color.tab_text_selected_color);
        this.unselectedTextColor = context.getResources().getColor(R.color.tab_text_unselect_color);
    }

    public final void setImage(int unselectedImage, int selectedImage) {
        this.unselectedImage = unselectedImage;
        this.selectedImage = selectedImage;
        ((ImageView) this.findViewCached(R.id.iv_tab)).setImageResource(unselectedImage);
    }

    public final void setText(int resId) {
        ((TextView) this.findViewCached(R.id.tv_tab)).setText(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        ((ImageView) this.findViewCached(R.id.iv_tab)).setImageResource(selected ? this.selectedImage : this.unselectedImage);
        ((TextView) this.findViewCached(R.id.tv_tab)).setTextColor(selected ? this.selectedTextColor : this.unselectedTextColor);
    }

    public View findViewCached(int id) {
        HashMap cache = this.viewCache;
        if (cache == null) {
            this.viewCache = cache = new HashMap();
        }
        // A null result is stored too, but a null hit counts as a miss, so the search repeats on
        // the next call.
        View cached = (View) cache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            cache.put(id, view);
        }
        return view;
    }

    public TabView(Context context) {
        super(context);
        this.initViews(context);
    }
}
