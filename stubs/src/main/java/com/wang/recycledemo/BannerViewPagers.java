/*
 * Stand-in for com.wang.recycledemo's BannerViewPagers (the banner library is not served): a
 * banner of full-width image pages built from Banner_ViewPager_Bean entries. The
 * ConfigItemListener loads each image; a click on a page calls the UrlSkipListener with the
 * entry's link and its title (the entries carry none, so ""). Loops and auto-scrolls unless told
 * otherwise.
 */
package com.wang.recycledemo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

public class BannerViewPagers extends BannerBaseLayout {

    public interface UrlSkipListener {
        void UrlSkip(String... urlInfo);
    }

    public interface ConfigItemListener {
        void configItemImage(ImageView childImageView, String ImgUrl);
    }

    private UrlSkipListener mUrlSkipListener;
    private ConfigItemListener mConfigItemListener;

    public BannerViewPagers(Context context) {
        this(context, null);
    }

    public BannerViewPagers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnUrlSkipListener(UrlSkipListener urlSkipListener) {
        mUrlSkipListener = urlSkipListener;
    }

    public void setOnConfigItemListener(ConfigItemListener configItemListener) {
        mConfigItemListener = configItemListener;
    }

    /** Whether the pages run on past the last entry back to the first; applies to the next data. */
    public void setInfiniteLoop(boolean infiniteLoop) {
        setLoop(infiniteLoop);
    }

    public void setBannerViewPager(List<Banner_ViewPager_Bean> data) {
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
