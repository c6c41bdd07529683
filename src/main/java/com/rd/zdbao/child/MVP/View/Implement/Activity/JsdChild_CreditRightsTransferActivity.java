/*
 * Shows a tabbed screen whose pages and tab titles come from the presenter's fragment adapter, and
 * turns the second tab into a dropdown trigger. The bundle must carry systemLevel or the screen
 * closes. initMyView must run before init, because initViewPagerIndicatorView uses the TabLayout
 * and ViewPager it looks up. Each tab gets a custom view. Tapping the second tab while it is
 * already selected opens a popup list of options from the presenter, and picking one marks it
 * selected and passes its description back to the presenter.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.pop.spinner.PopCommon;
import com.pop.spinner.PopModel;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_CreditRightsTransfer_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_CreditRightsTransfer_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

@Route(value = "JinShangDaiRoute://jsdChild/CreditRightsTransferActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_CreditRightsTransferActivity extends JsdChild_BaseActivity<JsdChild_CreditRightsTransfer_Contract.Presenter, JsdChild_CreditRightsTransfer_Presenter>
        implements JsdChild_CreditRightsTransfer_Contract.View {

    TabLayout desTabLayout;
    ViewPager mTabViewPager;
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;
    // Options for the second tab's popup. They are fetched from the presenter on first use and
    // then kept, so the selected flag set on an item carries over to the next popup.
    List<PopModel> mPopModels;
    private int  systemLevel = -1;
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key also yields -1, so an absent value and an explicit -1 both close the
        // screen.
        systemLevel = mBundle.getInt("systemLevel",-1);
        if(-1 == systemLevel){
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_creditrights_transfer);
    }

    @Override
    protected void initMyView() {
        desTabLayout = (TabLayout) findViewById(R.id.desTabLayout);
        mTabViewPager = (ViewPager) findViewById(R.id.tab_viewPager);
    }

    @Override
    protected void init() {
        initViewPagerIndicatorView();
    }

    @Override
    protected void setListeners() {
        desTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("债权转让", R.color.white, R.color.app_text_normal_color
                , true, true);
    }

    @Override
    protected void getData() {
    }

    // Builds one tab's custom view: the title comes from the adapter's page title and the icon
    // shows only for position 1. Its click handler takes over selection from the default tab
    // click, so mIndicatorViewPagerAdapter must be assigned before this is called.
    private View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.jsdchild_item_custom_tablayout_tabitem_layout, null);
        TextView tv = (TextView) v.findViewById(R.id.tvTitle);
        ImageView img = (ImageView) v.findViewById(R.id.imgIcon);
        LinearLayout layout1 = (LinearLayout) v.findViewById(R.id.lyImgParent);
        tv.setText(mIndicatorViewPagerAdapter.getPageTitle(position));
        if (position == 1) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap on tab 1 just selects it, like any other tab; only a tap while it is
                // already selected opens the popup.
                if (position == 1 && desTabLayout.getTabAt(position).isSelected()) {
                    // The popup is anchored to tab 0's custom view, whose screen coordinates fill
                    // the shared location array.
                    desTabLayout.getTabAt(0).getCustomView().getLocationOnScreen(location); //获取当前位置坐标
                    // Shifts the popup left by a quarter of the anchor's x, so an anchor at x =
                    // 200 gives 200 - 50 = 150.
                    int x = (int) (location[0] - (location[0] * 0.25)); //根据需求取值
                    // Adds tab 0's height to its screen y so the popup's top sits just below that
                    // tab.
                    int y = location[1] + desTabLayout.getTabAt(0).getCustomView().getHeight();
                    if (mPopModels == null) {
                        mPopModels = mPresenter.getPopModels();
                    }
                    PopCommon mPopCommon = new PopCommon((Activity) context, mPopModels, WindowUtils.getWindowWidth(context), new PopCommon.OnPopCommonListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Clears every flag and then sets only the tapped row, so exactly one
                            // item stays selected. This position is the list row and hides the tab
                            // position of the outer method.
                            for (int i = 0; i < mPopModels.size(); i++) {
                                mPopModels.get(i).setSelect(false);
                                if (i == position) {
                                    mPopModels.get(i).setSelect(true);
                                }
                            }

                            // The presenter receives the chosen item's description, not its index.
                            mPresenter.CreditRightsTransferCanFragmentType(mPopModels.get(position).getItemDesc());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }, new PopCommon.ConfigItemListener() {
                        @Override
                        public void configItemImage(PopModel popModel, ImageView imageView, TextView textView) {
                            imageView.setVisibility(View.GONE);
                            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            textView.setPadding((int) context.getResources().getDimension(R.dimen.x30), 0, 0, 0);
                            if (popModel.isSelect()) {
                                textView.setTextColor(getResources().getColor(R.color.app_color));
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.app_text_normal_color));
                            }
                        }
                    });
                    mPopCommon.getParentView().findViewById(R.id.framParent).setBackgroundColor(getResources().getColor(R.color.white));
                    mPopCommon.showPopXY(desTabLayout.getTabAt(0).getCustomView(), x, y);
                } else {
                    TabLayout.Tab tab = desTabLayout.getTabAt(position);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        });
        return v;
    }

    // Output buffer for getLocationOnScreen, overwritten on each popup click.
    int[] location = new int[2];//两个值，第一个值X,第二个值Y


    //region ---Tab
    public void initViewPagerIndicatorView() {
        // The guard makes setup run once; later calls leave the adapter and tabs as they are.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager());
            mTabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The limit equals the page count, so every page is kept alive while tabs switch; with
            // 3 pages the limit is 3.
            mTabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom views can only
            // be attached after this call.
            desTabLayout.setupWithViewPager(mTabViewPager);

            for (int i = 0; i < mIndicatorViewPagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = desTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i));
                }
            }
            mTabViewPager.setCurrentItem(0);

            //设置tablayout 下面横线的宽度
            desTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setUpIndicatorWidth(desTabLayout, (int) getResources().getDimension(R.dimen.x22), (int) getResources().getDimension(R.dimen.x22));
                }
            });
            //set TabLayout Divider
            LinearLayout linearLayout = (LinearLayout) desTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding((int) getResources().getDimension(R.dimen.x20));
        }

    }
    //endregion

}
