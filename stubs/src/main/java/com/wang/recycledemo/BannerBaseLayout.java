/*
 * Shared part of the stand-ins for com.wang.recycledemo's banners (the banner library is not
 * served): a vertical LinearLayout holding the banner area (a RelativeLayout sized by
 * setBannerLayoutParams) with an AutoScrollViewPager of one ImageView per Banner_ViewPager_Bean
 * and, at its bottom, a tag bar (RelativeLayout) with a page title ("1/3") on the left and the
 * page dots (the tag layout) on the right. The subclasses load the images and report clicks.
 */
package com.wang.recycledemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

abstract class BannerBaseLayout extends LinearLayout {

    /** Pages offered per entry while looping, so the user can swipe on in both directions. */
    private static final int LOOP_FACTOR = 1000;

    private final RelativeLayout mBannerParent;
    private final AutoScrollViewPager mViewPager;
    private final RelativeLayout mTagBar;
    private final TextView mTagTitle;
    private final LinearLayout mTagLayout;

    private final List<Banner_ViewPager_Bean> mData = new ArrayList<>();
    private boolean mInfiniteLoop = true;
    private int mDotSelectedRes;
    private int mDotNormalRes;

    BannerBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mBannerParent = new RelativeLayout(context);
        addView(mBannerParent, new LayoutParams(LayoutParams.MATCH_PARENT, dp(160)));

        mViewPager = new AutoScrollViewPager(context);
        mBannerParent.addView(mViewPager, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        mTagBar = new RelativeLayout(context);
        mTagBar.setBackgroundColor(0x66000000);
        mTagBar.setPadding(dp(8), dp(4), dp(8), dp(4));
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mBannerParent.addView(mTagBar, barParams);

        mTagTitle = new TextView(context);
        mTagTitle.setTextColor(Color.WHITE);
        mTagTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTagBar.addView(mTagTitle, titleParams);

        mTagLayout = new LinearLayout(context);
        mTagLayout.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tagParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTagBar.addView(mTagLayout, tagParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTag(position);
            }
        });
    }

    /** Loads the entry's image into the page's ImageView. */
    abstract void configImage(ImageView imageView, String imageUrl);

    /** Reports a click on an entry. */
    abstract void itemClicked(Banner_ViewPager_Bean bean);

    public void setBannerLayoutParams(LinearLayout.LayoutParams params) {
        mBannerParent.setLayoutParams(params);
    }

    public LinearLayout getBannerTagLayout() {
        return mTagLayout;
    }

    public void setBannerTagTitleVisibility(int visibility) {
        mTagTitle.setVisibility(visibility);
    }

    public void setBannerDotsVisibility(int visibility) {
        mTagLayout.setVisibility(visibility);
    }

    public AutoScrollViewPager getAutoScrollViewPager() {
        return mViewPager;
    }

    public void stopAutoScroll() {
        mViewPager.stopAutoScroll();
    }

    void setLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
    }

    void setDotResources(int selectedRes, int normalRes) {
        mDotSelectedRes = selectedRes;
        mDotNormalRes = normalRes;
        buildDots();
    }

    /** Shows the entries, from the first one, and restarts auto scroll if it is on. */
    void setData(List<Banner_ViewPager_Bean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        buildDots();
        final boolean loop = mInfiniteLoop && mData.size() > 1;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop ? mData.size() * LOOP_FACTOR : mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Banner_ViewPager_Bean bean = mData.get(position % mData.size());
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClicked(bean);
                    }
                });
                configImage(imageView, bean.getGoods_image());
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int start = loop ? mData.size() * (LOOP_FACTOR / 2) : 0;
        mViewPager.setCurrentItem(start, false);
        showTag(start);
        mViewPager.restartAutoScroll();
    }

    private void buildDots() {
        mTagLayout.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mTagLayout.addView(dot, params);
        }
        if (mData.size() > 0) {
            showTag(mViewPager.getCurrentItem());
        }
    }

    private void showTag(int position) {
        if (mData.isEmpty()) {
            mTagTitle.setText("");
            return;
        }
        int index = position % mData.size();
        mTagTitle.setText((index + 1) + "/" + mData.size());
        for (int i = 0; i < mTagLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mTagLayout.getChildAt(i);
            int res = i == index ? mDotSelectedRes : mDotNormalRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable oval = new GradientDrawable();
                oval.setShape(GradientDrawable.OVAL);
                oval.setColor(i == index ? Color.WHITE : 0x88FFFFFF);
                oval.setSize(dp(6), dp(6));
                dot.setImageDrawable(oval);
            }
        }
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
