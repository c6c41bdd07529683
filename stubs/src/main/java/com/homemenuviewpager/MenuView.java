/*
 * Stand-in for com.homemenuviewpager's MenuView (the menu library is not served): a paged grid
 * menu. setMenuViewPager splits the HomeMenuBean entries into pages of a given size, each page a
 * GridView with the given number of columns whose cells show the icon over the title; a row of
 * RadioButtons under the pages marks the current page when there is more than one. The
 * ConfigItemListener loads the icon urls and styles the titles; a click on a cell calls the
 * UrlSkipListener with the entry's link and title.
 */
package com.homemenuviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends LinearLayout {

    public interface UrlSkipListener {
        void UrlSkip(String... urlInfo);
    }

    public interface ConfigItemListener {
        void configItemImage(ImageView childImageView, String ImgUrl);

        void configItemText(TextView textView);
    }

    private final MenuPager mViewPager;
    private final RadioGroup mRadioGroup;
    private final List<GridView> mPages = new ArrayList<>();

    private UrlSkipListener mUrlSkipListener;
    private ConfigItemListener mConfigItemListener;
    private int mRadioButtonDrawable;
    private int mGridViewBackgroundColor;
    private int mVerticalSpacing;
    private int mHorizontalSpacing;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new MenuPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRadioGroup = new RadioGroup(context);
        mRadioGroup.setOrientation(HORIZONTAL);
        mRadioGroup.setGravity(Gravity.CENTER);
        LayoutParams groupParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        groupParams.topMargin = dp(4);
        groupParams.bottomMargin = dp(4);
        addView(mRadioGroup, groupParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < mRadioGroup.getChildCount()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }
        });
    }

    public void setOnUrlSkipListener(UrlSkipListener urlSkipListener) {
        mUrlSkipListener = urlSkipListener;
    }

    public void setOnConfigItemListener(ConfigItemListener configItemListener) {
        mConfigItemListener = configItemListener;
    }

    /** Drawable resource (checked/unchecked states) of the page indicator buttons. */
    public void setRadioButtonDrawable(int drawableRes) {
        mRadioButtonDrawable = drawableRes;
    }

    /** Colour resource behind the grid cells, seen through the spacing. */
    public void setGridViewBackgroundColor(int colorRes) {
        mGridViewBackgroundColor = colorRes;
    }

    public void setGridViewVerticalSpacing(int spacing) {
        mVerticalSpacing = spacing;
    }

    public void setGridViewHorizontalSpacing(int spacing) {
        mHorizontalSpacing = spacing;
    }

    /**
     * Builds the pages: pageSize entries per page, columns cells per row. The styling set before
     * this call applies.
     */
    public void setMenuViewPager(List<HomeMenuBean> menuList, int pageSize, int columns) {
        mPages.clear();
        mRadioGroup.removeAllViews();
        final List<HomeMenuBean> entries = menuList == null ? new ArrayList<HomeMenuBean>() : new ArrayList<>(menuList);
        int size = pageSize > 0 ? pageSize : Math.max(entries.size(), 1);
        for (int from = 0; from < entries.size(); from += size) {
            List<HomeMenuBean> pageEntries = entries.subList(from, Math.min(from + size, entries.size()));
            mPages.add(buildPage(pageEntries, columns > 0 ? columns : 1));
        }
        if (mPages.size() > 1) {
            for (int i = 0; i < mPages.size(); i++) {
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setClickable(false);
                if (mRadioButtonDrawable != 0) {
                    button.setButtonDrawable(mRadioButtonDrawable);
                }
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mRadioGroup.addView(button, params);
            }
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            mRadioGroup.setVisibility(VISIBLE);
        } else {
            mRadioGroup.setVisibility(GONE);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GridView page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.requestLayout();
    }

    private GridView buildPage(final List<HomeMenuBean> pageEntries, int columns) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(columns);
        grid.setVerticalSpacing(mVerticalSpacing);
        grid.setHorizontalSpacing(mHorizontalSpacing);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setSelector(new android.graphics.drawable.ColorDrawable(0));
        if (mGridViewBackgroundColor != 0) {
            grid.setBackgroundColor(getResources().getColor(mGridViewBackgroundColor));
        }
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pageEntries.size();
            }

            @Override
            public Object getItem(int position) {
                return pageEntries.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindCell(convertView, pageEntries.get(position));
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMenuBean bean = pageEntries.get(position);
                if (mUrlSkipListener != null) {
                    mUrlSkipListener.UrlSkip(bean.getMenu_url(), bean.getMenu_title());
                }
            }
        });
        return grid;
    }

    private View bindCell(View convertView, HomeMenuBean bean) {
        LinearLayout cell;
        ImageView icon;
        TextView title;
        if (convertView == null) {
            cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, dp(10), 0, dp(10));
            icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(icon, new LayoutParams(dp(36), dp(36)));
            title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(6);
            cell.addView(title, titleParams);
        } else {
            cell = (LinearLayout) convertView;
            icon = (ImageView) cell.getChildAt(0);
            title = (TextView) cell.getChildAt(1);
        }
        title.setText(bean.getMenu_title());
        if (bean.getMenuResource_icon() != 0) {
            icon.setImageResource(bean.getMenuResource_icon());
        } else {
            icon.setImageDrawable(null);
            if (mConfigItemListener != null) {
                mConfigItemListener.configItemImage(icon, bean.getMenu_icon());
            }
        }
        if (mConfigItemListener != null) {
            mConfigItemListener.configItemText(title);
        }
        return cell;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A ViewPager as high as its highest page. */
    private class MenuPager extends ViewPager {

        MenuPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int height = 0;
                for (GridView page : mPages) {
                    // AT_MOST lets a GridView measure all of its rows.
                    page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
                    height = Math.max(height, page.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                        MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
