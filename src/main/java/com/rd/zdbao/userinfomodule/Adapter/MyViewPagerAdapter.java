/*
 * PagerAdapter over a fixed list of prebuilt Views, where each page is the view itself, used as
 * its own key. instantiateItem attaches the view at a position to the pager and destroyItem
 * removes that same view, so each view must have no other parent while it is shown.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的适配器：每一页是列表中对应位置的View。
 */
public class MyViewPagerAdapter extends PagerAdapter {

    /**
     * Changing this list after setting the adapter needs notifyDataSetChanged; a shrunken list
     * makes destroyItem's get(position) throw.
     */
    private List<View> mListViews;

    public MyViewPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListViews.get(position);
        // Added at index 0 of the container; the pager positions pages itself, so this index does
        // not decide where the page appears.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem and destroyItem are never reached
        // with it.
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, which works only because instantiateItem returns the View itself as the
        // key.
        return view == object;
    }
}
