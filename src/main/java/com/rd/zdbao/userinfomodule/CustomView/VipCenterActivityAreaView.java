/*
 * Shows a paged strip of activity ads. The list is cut into pages of up to three ads, and each
 * page is inflated with one large left image and two stacked right images, sized from the screen
 * width, plus optional radio-button dots that follow the current page. Image loading and click
 * handling are handed to ConfigItemListener and UrlSkipListener. Both must be set before
 * setActivityViewPager; otherwise pages keep their sizing but get no images or clicks. Page
 * changes reach the dots through MenuPageChangeListener.
 */
package com.rd.zdbao.userinfomodule.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.customview.lib.WrapContentHeightViewPager;
import com.rd.zdbao.userinfomodule.Adapter.MyViewPagerAdapter;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.AdBean;
import com.rd.zdbao.userinfomodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心VipCenterActivity的活动区域
 *
 */
public class VipCenterActivityAreaView extends LinearLayout {

    /*个人中心*/
    /**
     * 活动区域
     */
    private WrapContentHeightViewPager menuViewPager;
    /**
     * 活动区域点图标
     */
    private LinearLayout dotLay;
    /**
     * Holds one RadioButton per page, added in page order so that child index equals page index;
     * it is emptied and refilled on each setActivityViewPager call.
     */
    private RadioGroup dotMenuPagerGroupButtons;

    private Context context;
    /**
     * Ads per page; initPageView's switch only fills layouts holding one, two or three items.
     */
    private int viewPagerNum = 3;// 用于设置每个页面显示个数
    /**
     * Index of the last selected page, written by MenuPageChangeListener.
     */
    private int currentItem = 0;
    /**
     * Setting this or urlSkipListener after pages are built does not rebuild them;
     * setActivityViewPager must run again.
     */
    private ConfigItemListener configItemListener;
    private UrlSkipListener urlSkipListener;

    public VipCenterActivityAreaView(Context context) {
        super(context);
        this.initView(context);
    }

    public VipCenterActivityAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public VipCenterActivityAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Every constructor routes here. Inflating with attachToRoot true makes the layout's views
     * children of this LinearLayout, so findViewById can find them directly.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.userinfo_viewpager_vip_center_activity, this, true);
        menuViewPager = (WrapContentHeightViewPager) findViewById(R.id.activityViewPager);
        dotLay = (LinearLayout) findViewById(R.id.dotLay);
        dotMenuPagerGroupButtons = (RadioGroup) findViewById(R.id.dotMenuPagerGroupButtons);

    }

    /**
     * Same as the two-argument form with dots shown.
     */
    public void setActivityViewPager(List<AdBean> pageList) {
        setActivityViewPager(pageList, true);
    }

    public void setActivityViewPager(List<AdBean> pageList, boolean isShowDot) {

        // Dot visibility is applied before the empty check. A null or empty list therefore still
        // toggles the dots but leaves the previous pages and adapter in place.
        if (!isShowDot) {
            dotLay.setVisibility(GONE);
        } else {
            dotLay.setVisibility(VISIBLE);
        }
        if (pageList == null || pageList.size() <= 0) {
            return;
        }
        if (menuViewPager.getChildCount() > 0) {
            menuViewPager.removeAllViews();
        }
        // 清空viewpager之前的指示器图标
        dotMenuPagerGroupButtons.removeAllViews();

        // Page count is the ceiling of size over viewPagerNum. Seven ads give 7/3 = 2 with
        // remainder 1, so 3 pages (3, 3, 1); six give 2 pages; two give 1 page. Because size is at
        // least 1 here, one branch always matches.
        int countViewPaget = 0;
        // 如果需要显示的活动图标个数小于viewPagerNum
        if (pageList.size() / viewPagerNum == 0) {
            // 固定显示1页
            countViewPaget = 1;
        }
        // 如果需要显示的活动图标个数正好是viewPagerNum的整数倍
        else if (pageList.size() / viewPagerNum > 0 && pageList.size() % viewPagerNum == 0) {
            // 动态获取一共要显示的页数
            countViewPaget = pageList.size() / viewPagerNum;
        }
        // 如果需要显示的活动图标个数大于viewPagerNum，且不能被viewPagerNum整除
        else if (pageList.size() / viewPagerNum > 0 && pageList.size() % viewPagerNum > 0) {
            // 多余元素不足viewPagerNum，则作为最后一页展示
            countViewPaget = pageList.size() / viewPagerNum + 1;
        }
        // Density turns dp into pixels: each dot is 12 by 20 dp, which at density 2 is 24 by 40
        // px.
        float density = context.getResources().getDisplayMetrics().density;

        // One LayoutParams instance is shared by every dot button.
        RadioGroup.LayoutParams params_rb = new RadioGroup.LayoutParams((int) (12 * density), (int) (20 * density));
        List<View> viewPagerList = new ArrayList<View>();
        /*创建ViewPager*/
        for (int i = 0; i < countViewPaget; i++) {
            // 每一页放入的图标集合
            List<AdBean> pagerViewList = new ArrayList<AdBean>();
            // 如果不是最后一页，就以viewPagerNum个循环
            if (i < countViewPaget - 1) {
                // Full pages take a contiguous block of indices; page 1 takes items 3, 4 and 5.
                for (int k = i * viewPagerNum; k < viewPagerNum * i + viewPagerNum; k++) {
                    pagerViewList.add(pageList.get(k));
                }

            } else {
                // 如果是最后一页，则放余下的几个图标
                for (int k = i * viewPagerNum; k < pageList.size(); k++) {
                    // The last page takes whatever remains; with seven ads, page 2 holds only item
                    // 6.
                    pagerViewList.add(pageList.get(k));
                }
            }

            /*每一个viewPagerList中初始化一个ViewPager对应的View*/
            View pageView = initPageView(pagerViewList);
            viewPagerList.add(pageView);

           /* 只有一页不需要配置viewpager点图标*/
            if (countViewPaget <= 1) {
                // With a single page the loop ends after building it, so no dots are added.
                break;
            }

            /**
             * 增加指示器小圆点
             */
            if (isShowDot) {
                RadioButton dotButton = new RadioButton(context);
                // Both the id and the tag equal the page index.
                dotButton.setId(i);
                dotButton.setGravity(Gravity.CENTER_VERTICAL);
                if (i == 0) {
                    // The first dot starts checked, matching setCurrentItem(0) below.
                    dotButton.setChecked(true);
                }
                dotButton.setButtonDrawable(R.drawable.home_menu_pager_dot_bgs);
                dotButton.setTag(i);
                dotMenuPagerGroupButtons.addView(dotButton, params_rb);
            }
        }

        MyViewPagerAdapter viewPageerAdapter = new MyViewPagerAdapter(viewPagerList);
        menuViewPager.setAdapter(viewPageerAdapter);
        menuViewPager.setCurrentItem(0);
        // An offscreen limit equal to the page count keeps every page alive, so pages are not
        // destroyed and re-inflated while swiping.
        menuViewPager.setOffscreenPageLimit(countViewPaget);
        // A fresh listener is attached on each call; its oldPosition starts at 0, matching the
        // initial page.
        menuViewPager.setOnPageChangeListener(new MenuPageChangeListener(isShowDot));
    }

    /**
     * 初始化page页
     *
     * @param pagerViewList
     * @return
     */

    @SuppressLint("NewApi")
    private View initPageView(List<AdBean> pagerViewList) {
        // The page is inflated without a parent. The casts below rely on the layout XML placing
        // leftImg in a LinearLayout and the right images in a RelativeLayout; any other parent
        // type would throw ClassCastException.
        View pageView = View.inflate(context, R.layout.userinfo_item_vip_center_activity, null);


        ImageView leftImg = (ImageView) pageView.findViewById(R.id.leftImg);
        int windowWidth = getWindowWidth(context);
        // Sizes are fractions of the screen width. On a 1080 px screen the left image is 515 by
        // 423 px, and each right image is 515 by 205 px, so the two right images stack to 410 px.
        int leftImgHeight = (int) (windowWidth * 0.392);
        int leftImgWidth = (int) (windowWidth * 0.477);

        LinearLayout.LayoutParams leftImgParams = (LinearLayout.LayoutParams) leftImg.getLayoutParams();
        leftImgParams.height = leftImgHeight;
        leftImgParams.width = leftImgWidth;
        leftImg.setLayoutParams(leftImgParams);
        leftImg.setAdjustViewBounds(true);


        ImageView rightImgTop = (ImageView) pageView.findViewById(R.id.rightImgTop);
        int rightImgTopHeight = (int) (windowWidth * 0.19);
        int rightImgTopWidth = (int) (windowWidth * 0.477);
        RelativeLayout.LayoutParams rightImgTopParams = (RelativeLayout.LayoutParams) rightImgTop.getLayoutParams();
        rightImgTopParams.height = rightImgTopHeight;
        rightImgTopParams.width = rightImgTopWidth;
        rightImgTop.setLayoutParams(rightImgTopParams);
        rightImgTop.setAdjustViewBounds(true);

        ImageView rightImgBottom = (ImageView) pageView.findViewById(R.id.rightImgBottom);
        int rightImgBottomHeight = (int) (windowWidth * 0.19);
        int rightImgBottomWidth = (int) (windowWidth * 0.477);
        RelativeLayout.LayoutParams rightImgBottomParams = (RelativeLayout.LayoutParams) rightImgBottom.getLayoutParams();
        rightImgBottomParams.height = rightImgBottomHeight;
        rightImgBottomParams.width = rightImgBottomWidth;
        rightImgBottom.setLayoutParams(rightImgBottomParams);
        rightImgBottom.setAdjustViewBounds(true);

        RelativeLayout rightImgLay = (RelativeLayout) pageView.findViewById(R.id.rightImgLay);


        // Each early return still yields a sized page, but with no images or click handlers.
        if (pagerViewList == null || pagerViewList.size() <= 0) {
            return pageView;
        }
        if (configItemListener == null) {
            return pageView;
        }
        if (urlSkipListener == null) {
            return pageView;
        }
        // The slot layout is chosen by how many ads this page holds: one fills only the left
        // image, two add the top right image, and three fill all three slots.
        switch (pagerViewList.size()) {
            case 1:
                //如果只有一个元素
                /*左侧*/
                leftImg.setVisibility(VISIBLE);
                // Captured as final by the click listener. On click, the listener receives the
                // slot index, the ad name and the apk path as the single varargs element.
                final AdBean leftImgBean = pagerViewList.get(0);
                configItemListener.configItemImage(leftImg, leftImgBean.getWapAdImagePath(), 0);
                leftImg.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        urlSkipListener.UrlSkip(0, leftImgBean.getAdName(), leftImgBean.getApkAdPath());
                    }
                });
                /*右部*/
                rightImgLay.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //如果有2个
                /*左侧*/
                leftImg.setVisibility(View.VISIBLE);
                final AdBean _leftImgBean = pagerViewList.get(0);
                configItemListener.configItemImage(leftImg, _leftImgBean.getWapAdImagePath(), 0);
                leftImg.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        urlSkipListener.UrlSkip(0, _leftImgBean.getAdName(), _leftImgBean.getApkAdPath());
                    }
                });

                /*右部*/
                rightImgTop.setVisibility(View.VISIBLE);
                final AdBean rightImgTopBean = pagerViewList.get(1);
                configItemListener.configItemImage(rightImgTop, rightImgTopBean.getWapAdImagePath(), 1);

                rightImgTop.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        urlSkipListener.UrlSkip(1, rightImgTopBean.getAdName(), rightImgTopBean.getApkAdPath());


                    }
                });
                // Only two ads, so the bottom slot keeps its space but shows nothing.
                rightImgBottom.setVisibility(View.INVISIBLE);

                break;
            case 3:
                //如果有3个
                /*左侧*/
                leftImg.setVisibility(View.VISIBLE);
                final AdBean _leftImgBean1 = pagerViewList.get(0);
                configItemListener.configItemImage(leftImg, _leftImgBean1.getWapAdImagePath(), 0);
                leftImg.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        urlSkipListener.UrlSkip(0, _leftImgBean1.getAdName(), _leftImgBean1.getApkAdPath());
                    }
                });
               /*右侧-上*/
                rightImgTop.setVisibility(View.VISIBLE);
                final AdBean rightImgTopBean1 = pagerViewList.get(1);
                configItemListener.configItemImage(rightImgTop, rightImgTopBean1.getWapAdImagePath(), 1);

                rightImgTop.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        urlSkipListener.UrlSkip(1, rightImgTopBean1.getAdName(), rightImgTopBean1.getApkAdPath());
                    }
                });
                /*右侧-下*/
                rightImgBottom.setVisibility(View.VISIBLE);
                final AdBean rightImgBottomBean1 = pagerViewList.get(2);
                configItemListener.configItemImage(rightImgBottom, rightImgBottomBean1.getWapAdImagePath(), 2);

                rightImgBottom.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        urlSkipListener.UrlSkip(2, rightImgBottomBean1.getAdName(), rightImgBottomBean1.getApkAdPath());
                    }
                });
                break;
            // Not reached while viewPagerNum is 3, since pages never hold more than three items.
            default:
                break;
        }


        return pageView;
    }

    /**
     * 获取当前手机屏幕的宽度
     *
     * @param context
     * @return 屏幕宽度
     */
    public int getWindowWidth(Context context) {
        // Takes the pixel width of the default display; only the width is returned.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }

    /**
     * 设置接口配置指定位置的图标
     */
    public interface ConfigItemListener {

        /**
         * @param iv       图标
         * @param path     图片路径
         * @param position 位置
         */
        public void configItemImage(ImageView iv, String path, int position);
    }

    /**
     * 设置接口配置指定位置的图标
     *
     * @param configItemListener
     */
    public void setOnConfigItemListener(ConfigItemListener configItemListener) {
        // Stored for use by later setActivityViewPager calls.
        this.configItemListener = configItemListener;
    }

    /**
     * 设置接口配置指定位置的图标的跳转路径走向
     */
    public interface UrlSkipListener {

        /**
         * @param position   位置
         * @param type       广告名称
         * @param apkAdPaths 跳转路径
         */
        public void UrlSkip(int position, String type, String... apkAdPaths);
    }

    public void setOnUrlSkipListener(UrlSkipListener urlSkipListener) {
        // Read by the click handlers built in initPageView, which also require it to be non-null.
        this.urlSkipListener = urlSkipListener;
    }

    // viewpager的页面切换监听
    private class MenuPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The page selected before the current one, so its dot can be unchecked.
         */
        private int oldPosition = 0;
        boolean isShowDot;

        public MenuPageChangeListener(boolean isShowDot) {
            this.isShowDot = isShowDot;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;

            if (isShowDot) {
                // Dots are looked up by child position, which equals page index because they were
                // added in page order.
                RadioButton old = (RadioButton) (dotMenuPagerGroupButtons.getChildAt(oldPosition));
                old.setChecked(false);

                RadioButton current = (RadioButton) (dotMenuPagerGroupButtons.getChildAt(position));
                current.setChecked(true);
            }

            // Remembered so the next selection can uncheck this dot.
            oldPosition = position;
        }
    }

}
