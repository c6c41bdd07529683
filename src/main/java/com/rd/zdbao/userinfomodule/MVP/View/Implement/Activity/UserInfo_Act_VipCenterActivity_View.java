/*
 * Builds the VIP center screen. It sizes the header and the ad strip from the window width, then
 * asks the presenter for the member profile, the privilege list and two ad areas, whose results
 * come in through setVipUserInfoData, setVipPrivilege and setActivityArea. The bottom area's ad
 * links and names are kept in fields so that later clicks on the left and right images can open
 * them in the interaction web view. Three radio buttons swap task fragments into one container.
 * isFirstCheck links initTaskArea with onResume so the tab picked during setup is not refreshed
 * again on the next resume.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.CircleImageView;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_InvestmentIndex_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Public.Common_Main_PublicCode;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.CustomView.VipCenterActivityAreaView;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_VipCenterActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.AdBean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRight;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipUser;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_VipCenterActivity_Presenter;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_VipDaily_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_VipInvest_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_VipNewer_View;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(
        value = {"JinShangDaiRoute://userInfo/VipCenterActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"}
)
public class UserInfo_Act_VipCenterActivity_View extends UserInfo_BaseActivity<UserInfo_Act_VipCenterActivity_Contract.Presenter, UserInfo_Act_VipCenterActivity_Presenter> implements UserInfo_Act_VipCenterActivity_Contract.View, CompoundButton.OnCheckedChangeListener {

    private ImageView vip_center_left_ad, vip_center_right_ad;
    private LinearLayout vip_center_lay, vip_center_ad_lay;
    private SmartRefreshLayout refreshLayout;
    private TextView vip_center_score, vip_center_buy_btn, vip_center_user_name, vip_center_user_levle, vip_center_invest_btn;
    private CircleImageView vip_center_user_icon;
    private MenuView tequan_menuView;
    // Both values are passed unchanged to setMenuViewPager along with the privilege list. Being
    // static, they are shared by every instance of this screen.
    private static int mMenuPagerNum = 5;
    private static int mMenuColumn = 5;
    private List<HomeMenuBean> myRigthMenuList;
    private VipCenterActivityAreaView vip_center_activity_area;
    private RadioButton vip_center_daily_task, vip_center_new_task, vip_center_invest_task;
    private FrameLayout vip_center_task_lay;
    private UserInfo_Fragment_VipDaily_View mDailyFragment;
    private UserInfo_Fragment_VipNewer_View mNewFragment;
    private UserInfo_Fragment_VipInvest_View mInvestFragment;
    // Written only by the bottom ad area in setActivityArea. Until then, clicks on the left and
    // right images see these initial values, and the checkStringNoNull test decides whether
    // anything opens.
    private String leftAdUrl = "", rightAdUrl = "";
    private String leftAdName = "", rightAdName = "";
    // Ad position ids. Each is passed to requestActivityArea with its params, and setActivityArea
    // tells the two areas apart by testing whether nid contains one of them, not by equality.
    private static final String adNid_center = "vipCenterAd";
    private static final String adNid_bottom = "vipButtomAd";
    private ImageView vip_level_image;

    @Override
    protected void initMyView() {
        vip_center_lay = (LinearLayout) findViewById(R.id.vip_center_lay);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        vip_center_score = (TextView) findViewById(R.id.vip_center_score);
        vip_center_user_icon = (CircleImageView) findViewById(R.id.vip_center_user_icon);
        vip_level_image = (ImageView) findViewById(R.id.vip_level_image);

        vip_center_user_name = (TextView) findViewById(R.id.vip_center_user_name);
        vip_center_buy_btn = (TextView) findViewById(R.id.vip_center_buy_btn);
        // The background is built in code from the x30 dimension and the yellow shape colour,
        // which is given in both colour arguments.
        vip_center_buy_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x30), 1, context.getResources().getColor(R.color.shape_rectangle_yellow), context.getResources().getColor(R.color.shape_rectangle_yellow)));
        vip_center_user_levle = (TextView) findViewById(R.id.vip_center_user_levle);
        tequan_menuView = (MenuView) findViewById(R.id.tequan_menuView);
        vip_center_activity_area = (VipCenterActivityAreaView) findViewById(R.id.vip_center_activity_area);
        vip_center_daily_task = (RadioButton) findViewById(R.id.vip_center_daily_task);
        vip_center_new_task = (RadioButton) findViewById(R.id.vip_center_new_task);
        vip_center_invest_task = (RadioButton) findViewById(R.id.vip_center_invest_task);
        vip_center_task_lay = (FrameLayout) findViewById(R.id.vip_center_task_lay);
        vip_center_ad_lay = (LinearLayout) findViewById(R.id.vip_center_ad_lay);
        vip_center_left_ad = (ImageView) findViewById(R.id.vip_center_left_ad);
        vip_center_right_ad = (ImageView) findViewById(R.id.vip_center_right_ad);
        vip_center_invest_btn = (TextView) findViewById(R.id.vip_center_invest_btn);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_vip_center_layout);
    }

    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    @Override
    protected void init() {
        // The shared user presenter is created here and is used only by the buy button, to check
        // real-name banking status and show its dialog.
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        initViewInfo();
        initActivityArea();
        // The setters below each write to their own views and fields, so none of them needs
        // another request's data to arrive first.
        mPresenter.requestVipUserInfo(mPresenter.getVipUserInfo_Params());
        mPresenter.requestVipPrivilege(mPresenter.getVipPrivilege_Params());
        mPresenter.requestActivityArea(mPresenter.getActivityArea_Params(adNid_center), adNid_center);//中间的活动区
        mPresenter.requestActivityArea(mPresenter.getActivityArea_Params(adNid_bottom), adNid_bottom);//下面的活动区
        // Registers the tab listeners and selects the daily tab, which loads its fragment at once
        // through onCheckedChanged.
        initTaskArea();
    }

    private void initViewInfo() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vip_center_lay.getLayoutParams();
        // The header is 47.5% of the window width as tall, so a 1080-pixel-wide window gives 513
        // pixels.
        params.height = (int) (WindowWidth * 0.475);
        vip_center_lay.setLayoutParams(params);

        //上拉加载、下拉刷新不可用
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        int windowWidth = WindowUtils.getWindowWidth(this);
        // The ad strip spans the full width and is 21.4% of it as tall: 1080 pixels wide gives
        // 231.12, truncated to 231.
        int adLayHeight = (int) (windowWidth * 0.214);
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) vip_center_ad_lay.getLayoutParams();
        imgParams.height = adLayHeight;
        imgParams.width = windowWidth;
        vip_center_ad_lay.setLayoutParams(imgParams);
    }

    @Override
    protected void setListeners() {
        // The activity itself is the click listener, so each of these views is dispatched through
        // onClick below.
        vip_center_buy_btn.setOnClickListener(this);
        vip_center_left_ad.setOnClickListener(this);
        vip_center_right_ad.setOnClickListener(this);
        vip_center_invest_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the id checks below pick the action. Ids that
        // match none of them do nothing more here.
        super.onClick(v);
        if (v.getId() == R.id.vip_center_buy_btn) {
            //购买VIP
            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {

                @Override
                public void requestListener(boolean thirdPartyStatus) {
                    // A true status opens the member page. Otherwise the shared presenter shows
                    // its dialog for opening the third-party account, and the member page is not
                    // opened.
                    if (thirdPartyStatus) {
                        //前往[我的会员]
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/MyVipActivity");
                    } else {
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                    }

                }
            });

        } else if (v.getId() == R.id.vip_center_left_ad) {
            //左侧活动区
            if (Textutils.checkStringNoNull(leftAdUrl)) {
                // The left and right ads use the same web view route, with the stored name as
                // barname and the stored link as url. Nothing opens if the link check fails.
                Bundle bundle = new Bundle();
                bundle.putString("barname", leftAdName);
                bundle.putString("url", leftAdUrl);
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
            }
        } else if (v.getId() == R.id.vip_center_right_ad) {
            //右侧活动区
            if (Textutils.checkStringNoNull(rightAdUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("barname", rightAdName);
                bundle.putString("url", rightAdUrl);
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
            }
        } else if (v.getId() == R.id.vip_center_invest_btn) {
            //去投资
            getIntentTool().intent_destruction_other_activity_RouterTo(context, "JinShangDaiRoute://moneyManagement/mainActivity?tab=" + Common_Main_PublicCode.MoneyManagement_TAB_INVESTMENT.toString());
            // A sticky post keeps the event after delivery, so a subscriber that registers after
            // this call still receives it. The activity then finishes.
            EventBus.getDefault().postSticky(new Common_InvestmentIndex_EventBus("网贷"));
            FinishA();
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("会员中心", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh is skipped while isFirstCheck is still true, right after setup has created
        // the daily fragment. Later resumes refresh only the checked tab's fragment, and skip it
        // if that field is null.
        if (!isFirstCheck) {
            if (vip_center_daily_task.isChecked()) {
                if (mDailyFragment != null)
                    mDailyFragment.updateView();
            } else if (vip_center_new_task.isChecked()) {
                if (mNewFragment != null)
                    mNewFragment.updateView();
            } else if (vip_center_invest_task.isChecked()) {
                if (mInvestFragment != null)
                    mInvestFragment.updateView();
            }
        }
        // The flag is cleared on every resume, so the skip happens at most once after each setup.
        isFirstCheck = false;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setVipUserInfoData(UserInfo_Bean_VipUser vipUserInfoData) {
        if (vipUserInfoData != null) {
            vip_center_score.setText(vipUserInfoData.getUsableScore());
            ImageLoaderUtils.getInstance(context).displayImage(vipUserInfoData.getHeadPortrait(), vip_center_user_icon);
            vip_center_user_name.setText(vipUserInfoData.getNickName());
            // Type 1 shows ordinary member and type 2 super member. Any other type leaves the
            // level text as it was.
            if (vipUserInfoData.getUserVip().getVipType().equals("1")) {
                vip_center_user_levle.setText("普通会员");
            } else if (vipUserInfoData.getUserVip().getVipType().equals("2")) {
                vip_center_user_levle.setText("超级会员");
            }
            ImageLoaderUtils.getInstance(context).displayImage(vipUserInfoData.getUserVip().getVipLevelImg(), vip_level_image);
        }
    }

    @Override
    public void setVipPrivilege(List<UserInfo_Bean_VipRight> vipRight) {
        if (vipRight != null) {

            // Item images go through the shared image loader, and the empty text hook leaves item
            // text as the menu view sets it.
            tequan_menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
                @Override
                public void configItemText(TextView textView) {

                }

                @Override
                public void configItemImage(ImageView imageView, String imageUrl) {
                    ImageLoaderUtils.getInstance(context).displayImage(imageUrl, imageView);
                }
            });

            tequan_menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
                @Override
                public void UrlSkip(String... urlInfo) {
                    // urlInfo[0] becomes the web view url and urlInfo[1] its title, so this reads
                    // two values from every skip call.
                    Bundle bundle = new Bundle();
                    bundle.putString("barname", urlInfo[1]);
                    bundle.putString("url", urlInfo[0]);
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                }
            });

            //菜单的设置
            myRigthMenuList = new ArrayList<>();
            // Each privilege maps its title, app picture and app link onto one menu bean, keeping
            // the list order. An empty list still reaches setMenuViewPager.
            for (int i = 0; i < vipRight.size(); i++) {
                HomeMenuBean menuBean = new HomeMenuBean();
                UserInfo_Bean_VipRight rightBean = vipRight.get(i);
                menuBean.setMenu_title(rightBean.getTitle());
                menuBean.setMenu_icon(rightBean.getAppPic());
                menuBean.setMenu_url(rightBean.getAppLink());
                myRigthMenuList.add(menuBean);
            }
            tequan_menuView.setGridViewVerticalSpacing(0);
            tequan_menuView.setMenuViewPager(myRigthMenuList, mMenuPagerNum, mMenuColumn);

        }
    }

    @Override
    public void setActivityArea(String nid, List<AdBean> addList) {
        // Null or empty lists and a null nid are ignored. A nid containing both ids would update
        // both areas.
        if (addList != null && addList.size() > 0 && nid != null) {
            if (nid.contains(adNid_center)) {//中间的活动区
                L.e("aaaaaa", "" + addList.size());
                // The center area gets the whole list for its pager.
                vip_center_activity_area.setActivityViewPager(addList, true);
            }
            // The bottom area needs at least two ads and uses only the first two, as left and
            // right. With only one ad, the strip keeps its earlier images and links.
            if (nid.contains(adNid_bottom) && addList != null && addList.size() > 1) {//下面的活动区
                AdBean adBeanLeft = addList.get(0);
                if (adBeanLeft != null) {
                    ImageLoaderUtils.getInstance(context).displayImage(adBeanLeft.getWapAdImagePath(), vip_center_left_ad);
                    leftAdUrl = adBeanLeft.getApkAdPath();
                    leftAdName = adBeanLeft.getAdName();
                }
                AdBean adBeanRight = addList.get(1);
                ImageLoaderUtils.getInstance(context).displayImage(adBeanRight.getWapAdImagePath(), vip_center_right_ad);
                rightAdUrl = adBeanRight.getApkAdPath();
                rightAdName = adBeanRight.getAdName();
            }
        }
    }

    private void initActivityArea() {
        // Clicks in the activity area open the web view only when the first url value is non-null
        // and non-empty. The ad name becomes the page title.
        vip_center_activity_area.setOnConfigItemListener(new VipCenterActivityAreaView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl, int position) {
                ImageLoaderUtils.getInstance(context).displayImage(imageUrl, imageView);
            }
        });
        vip_center_activity_area.setOnUrlSkipListener(new VipCenterActivityAreaView.UrlSkipListener() {
            @Override
            public void UrlSkip(int position, String adName, String... urlInfo) {
                if (urlInfo != null && urlInfo.length > 0) {
                    String skipUrl = urlInfo[0];
                    if (skipUrl != null && !skipUrl.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("barname", adName);
                        bundle.putString("url", skipUrl);
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FragmentManager manager = getSupportFragmentManager();//fragment管理器
        FragmentTransaction transaction = manager.beginTransaction();//开始一个事务
        // Only the newly checked button acts. The button losing its check also calls in with false
        // and is ignored, so each switch runs a single transaction.
        if (isChecked) {
            if (buttonView.getId() == R.id.vip_center_daily_task) {
                // A new fragment is made on every selection and replaces whatever the container
                // holds. The field keeps it so onResume can refresh it.
                mDailyFragment = UserInfo_Fragment_VipDaily_View.newInstance();
                transaction.replace(R.id.vip_center_task_lay, mDailyFragment);
            } else if (buttonView.getId() == R.id.vip_center_new_task) {
                mNewFragment = UserInfo_Fragment_VipNewer_View.newInstance();
                transaction.replace(R.id.vip_center_task_lay, mNewFragment);
            } else if (buttonView.getId() == R.id.vip_center_invest_task) {
                mInvestFragment = UserInfo_Fragment_VipInvest_View.newInstance();
                transaction.replace(R.id.vip_center_task_lay, mInvestFragment);
            }
            // Committing with state loss allowed avoids an exception if the selection happens
            // after the activity state was saved, though the change may then be lost on restore.
            transaction.commitAllowingStateLoss();//提交事务
        }
    }

    // True only between initTaskArea and the next onResume.
    private boolean isFirstCheck = false;

    private void initTaskArea() {
        vip_center_daily_task.setOnCheckedChangeListener(this);
        vip_center_new_task.setOnCheckedChangeListener(this);
        vip_center_invest_task.setOnCheckedChangeListener(this);
        // The listeners are set above before this call. Without them, checking the daily tab would
        // not load its fragment.
        vip_center_daily_task.setChecked(true);
        isFirstCheck = true;//写到这里只是不让代码执行onResume
    }

}
