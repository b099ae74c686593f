package com.pelvatia.mobile.core.ui.viewpager;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager adapter over items: each page is the view that {@link #getView} makes for the item
 * at its position, added to the pager while the page is alive.
 */
public abstract class BasePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public abstract Object getItem(int position);

    public abstract View getView(Object item, View convertView, ViewGroup parent);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(getItem(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        return view == item;
    }
}
