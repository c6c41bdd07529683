/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of titles, with the title
 * at index i belonging to fragment i.
 */
package com.rd.zdbao.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 类的用途：标签页（TabLayout + ViewPager）的Fragment适配器，标题与Fragment按下标一一对应
 */
public class Common_TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private String[] mTitles;

    public Common_TabFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no matching title, or a null title array, shows an empty tab label.
        return (mTitles != null && position < mTitles.length) ? mTitles[position] : "";
    }
}
