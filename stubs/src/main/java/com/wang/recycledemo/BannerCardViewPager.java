/*
 * Stand-in for com.wang.recycledemo's BannerCardViewPager (the banner library is not served): the
 * card form of the banner, whose pages leave the edges of their neighbours in view (the pager is
 * inset and does not clip to its padding; the gap is the page margin). Built from
 * Banner_ViewPager_Bean entries; the ConfigItemListener loads each image, dots come from setDots,
 * and a click calls the UrlSkipListener with the entry's link and its title (none, so "").
 */
package com.wang.recycledemo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

public class BannerCardViewPager extends BannerBaseLayout {

    public interface UrlSkipListener {
        void UrlSkip(String... urlInfo);
    }

    public interface ConfigItemListener {
        void configItemImage(ImageView childImageView, String ImgUrl);
    }

    private UrlSkipListener mUrlSkipListener;
    private ConfigItemListener mConfigItemListener;

    public BannerCardViewPager(Context context) {
        this(context, null);
    }

    public BannerCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoScrollViewPager pager = getAutoScrollViewPager();
        pager.setClipToPadding(false);
        pager.setPadding(dp(24), 0, dp(24), 0);
        pager.setPageMargin(dp(8));
    }

    public void setOnUrlSkipListener(UrlSkipListener urlSkipListener) {
        mUrlSkipListener = urlSkipListener;
    }

    public void setOnConfigItemListener(ConfigItemListener configItemListener) {
        mConfigItemListener = configItemListener;
    }

    /** Drawables of the current page's dot and of the others. */
    public void setDots(int selectedRes, int normalRes) {
        setDotResources(selectedRes, normalRes);
    }

    public void setBannerCardViewPager(List<Banner_ViewPager_Bean> data) {
        setData(data);
    }

    @Override
    void configImage(ImageView imageView, String imageUrl) {
        if (mConfigItemListener != null) {
            mConfigItemListener.configItemImage(imageView, imageUrl);
        } else {
            BannerImages.display(imageUrl, imageView);
        }
    }

    @Override
    void itemClicked(Banner_ViewPager_Bean bean) {
        if (mUrlSkipListener != null) {
            mUrlSkipListener.UrlSkip(bean.getGoods_detail(), "");
        }
    }
}
