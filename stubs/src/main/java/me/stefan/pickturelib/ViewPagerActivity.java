/*
 * Stand-in for me.stefan.pickturelib's ViewPagerActivity (the picture picker library is not
 * served): a plain Activity, built in code, paging full screen through the pictures of
 * Constant.VIEW_PAGER_PATH from Constant.VIEW_PAGER_POS, with "n/N" on top. With the extra
 * "isShowDelete" it offers 删除, which drops the shown picture and posts a
 * Pickture_DeleteImageEventBus with its path (closing when none are left). Tapping a picture
 * closes the viewer.
 */
package me.stefan.pickturelib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import me.stefan.pickturelib.constant.Constant;
import me.stefan.pickturelib.eventBus.Pickture_DeleteImageEventBus;
import me.stefan.pickturelib.widget.LocalImage;

public class ViewPagerActivity extends Activity {

    private final ArrayList<String> mPaths = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mIndexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int position = 0;
        boolean showDelete = false;
        if (extras != null) {
            ArrayList<String> paths = extras.getStringArrayList(Constant.VIEW_PAGER_PATH);
            if (paths != null) {
                mPaths.addAll(paths);
            }
            position = extras.getInt(Constant.VIEW_PAGER_POS, 0);
            showDelete = extras.getBoolean("isShowDelete", false);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(new PicturesAdapter());
        root.addView(mViewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        mIndexText = new TextView(this);
        mIndexText.setTextColor(Color.WHITE);
        mIndexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bar.addView(mIndexText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (showDelete) {
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            bar.addView(delete, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(bar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        setContentView(root);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        if (position >= 0 && position < mPaths.size()) {
            mViewPager.setCurrentItem(position, false);
        }
        showIndex();
    }

    private void deleteCurrent() {
        if (mPaths.isEmpty()) {
            finish();
            return;
        }
        int current = mViewPager.getCurrentItem();
        String path = mPaths.remove(current);
        EventBus.getDefault().post(new Pickture_DeleteImageEventBus(path));
        if (mPaths.isEmpty()) {
            finish();
            return;
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        showIndex();
    }

    private void showIndex() {
        mIndexText.setText(mPaths.isEmpty() ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mPaths.size());
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PicturesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds the pages after a delete.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LocalImage.display(mPaths.get(position), imageView, getResources().getDisplayMetrics().widthPixels);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
