/*
 * Builds a personal-center screen: it inflates the layout, finds and styles its views, and then
 * lets a presenter fill three menu grids and the user panel through the contract callbacks below.
 * A swipe-to-refresh control drives reloads. Each pull calls the presenter's initPresenter, and
 * the presenter later answers through setUserInfoView and closeRefresh. onResume starts that
 * refresh on its own when the last load is over 30 seconds old or the application's user name
 * differs from the one last shown. Menu taps and button clicks go to URLs, router paths or dialogs
 * through two helper objects created in init; init and setListeners use views that initMyView
 * finds, so it must run first.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customview.lib.CircleImageView;
import com.homemenuviewpager.HomeMenuBean;
import com.rd.zdbao.commonmodule.CustomView.Common_MySwipeRefreshLayout;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_MyInfo_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_MyInfo_Presenter;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_MainActivity_View;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述：个人中心
 */
public class MoneyManage_Fra_MyInfo_View extends MoneyManagement_BaseFragment<MoneyManage_Fra_MyInfo_Contract.Presenter, MoneyManage_Fra_MyInfo_Presenter> implements MoneyManage_Fra_MyInfo_Contract.View {
    private Common_MySwipeRefreshLayout mSwipeRefreshLayout;
    private Common_UserInfoBean userInfo;
    /**
     * Milliseconds of the last auto-refresh or successful user load; starting at 0 makes the first
     * onResume refresh, since 0 is always below now minus 30000.
     */
    private long isUpdateTime = 0;
    /**
     * Starts empty and holds the user name last shown, so onResume can spot a switch to another
     * account.
     */
    private String currentUserName = "";
    private GridView financeMenu;
    private GridView thirdServiceMenu;
    /**
     * Always two decimals and no grouping, so a usable balance of 1234.5 shows as "1234.50" and 3
     * shows as "3.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    CircleImageView userIconImg;//头像
    TextView nickNameTxt;//昵称
    ImageView userLevelImg;//会员等级
    TextView userInfoTelTxt;//手机号
    TextView chargeButTxt;//充值按钮
    TextView useableMoneyTxt;//可用余额
    TextView systemLevel;//平台等级水平
    TextView oldVersInfoBut;//进入老版本
    TextView user_info_setting;//进入设置
    GridView userBaseFunctionMenu;//个人基础功能
    LinearLayout thirdServiceTitleLay;//合作服务标题

    /**
     * Both helpers stay null until init runs, and every click and menu handler below depends on
     * them.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    /**
     * The argument string is stored under the key "Arguments" in the fragment's bundle.
     */
    public static Fragment newInstance(String args) {
        MoneyManage_Fra_MyInfo_View fragment = new MoneyManage_Fra_MyInfo_View();
        Bundle bundle = new Bundle();
        bundle.putString("Arguments", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initMyView() {
        mSwipeRefreshLayout = (Common_MySwipeRefreshLayout) public_view.findViewById(R.id.myinfo_swipeRefreshLayout);
        // The spinner cycles through these four colors while a refresh is running.
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        userIconImg = (CircleImageView) public_view.findViewById(R.id.user_info_userIcon);

        systemLevel = (TextView) public_view.findViewById(R.id.systemLevel);
        // Gives the platform-level label a rounded background, passing the same accent color for
        // both color arguments.
        systemLevel.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(com.rd.zdbao.child.R.dimen.x50), 1, getResources().getColor(com.rd.zdbao.child.R.color.colorAccent2), getResources().getColor(com.rd.zdbao.child.R.color.colorAccent2)));

        nickNameTxt = (TextView) public_view.findViewById(R.id.user_info_nickName);
        userLevelImg = (ImageView) public_view.findViewById(R.id.user_info_Level);
        userInfoTelTxt = (TextView) public_view.findViewById(R.id.user_info_tel);

        chargeButTxt = (TextView) public_view.findViewById(R.id.user_info_charge_btn);
        // The recharge button gets the same kind of rounded background, this time yellow with a
        // smaller radius.
        chargeButTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x30), 1, getResources().getColor(R.color.shape_rectangle_yellow), getResources().getColor(R.color.shape_rectangle_yellow)));

        useableMoneyTxt = (TextView) public_view.findViewById(R.id.user_useable_money);
        thirdServiceTitleLay = (LinearLayout) public_view.findViewById(R.id.thirdServiceTitleLay);

        user_info_setting = (TextView) public_view.findViewById(R.id.user_info_setting);
        oldVersInfoBut = (TextView) public_view.findViewById(R.id.user_info_oldVersInfo);
        // Unlike the other buttons, this one passes white and transparent as its two colors.
        oldVersInfoBut.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x10), 1, getResources().getColor(R.color.white), getResources().getColor(R.color.transparent)));

        userBaseFunctionMenu = (GridView) public_view.findViewById(R.id.user_base_function);

        financeMenu = (GridView) public_view.findViewById(R.id.user_my_finance);
        thirdServiceMenu = (GridView) public_view.findViewById(R.id.user_third_service);

        // The customer-service text is built by putting the kf_mobile string into the
        // user_cooperative_telephone format string.
        TextView thirdServicePhoneTxt = (TextView) public_view.findViewById(R.id.thirdServicePhoneTxt);
        //设置客服电话源
        thirdServicePhoneTxt.setText(String.format(getResources().getString(R.string.user_cooperative_telephone), getResources().getString(R.string.kf_mobile)));

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_myinfo_layout, null);
    }

    @Override
    protected void init() {
        //修改mSwipeRefreshLayout状态栏
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // Pads the refresh layout by the status-bar height so the content starts below the status
        // bar; setTitleBar applies the same padding again.
        mSwipeRefreshLayout.setPadding(0, StatusHeight, 0, 0);

        // Created here, after the views exist and before any listener can fire.
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();

        //功能菜单
        mPresenter.initMenuViewManageData();
        //基础功能菜单
        mPresenter.initUserBaseFunctionMenu();
        // Places the settings icon to the left of the settings text.
        user_info_setting.setCompoundDrawables(ViewUtils.getDrawableSvg(context, com.rd.zdbao.commonmodule.R.drawable.drawable_svg_icon_setting), null, null, null);
    }

    @Override
    public void onResume() {
        // Navigation index 4 selects app_color and any other index selects the white-toolbar
        // color; it is set before super.onResume() runs, so it is already in place at that point.
        if (((MoneyManagement_Act_MainActivity_View) getActivity()).getNavigationItemIndex() == 4) {//底部
            systemBarTintManagerColor = R.color.app_color;
        } else {
            systemBarTintManagerColor = R.color.act_systemBarColor_whiteToolBar;
        }
        super.onResume();
        L.e("infoFragment", "onResume - " + ((MoneyManagement_Act_MainActivity_View) getActivity()).getNavigationItemIndex());


        // Example: last load at 10:00:00 and a resume at 10:00:20 gives 20000 ms, under 30000, so
        // there is no refresh unless the user changed; a resume at 10:00:40 refreshes. If the
        // application holds no user info, only the time test applies.
        if (isUpdateTime < (System.currentTimeMillis() - 30000)//刷新
                || (MoneyManagement_Application_Utils.getApplication().getUseInfoVo() != null && !currentUserName.equals(MoneyManagement_Application_Utils.getApplication().getUseInfoVo().getUserName()))) {
            mSwipeRefreshLayout.autoRefresh();
            // Stamping the time here means repeated resumes within 30 seconds don't start the
            // refresh again while one is still loading.
            isUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void setListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every pull reloads all data; the spinner keeps turning until the presenter calls
                // closeRefresh.
                mPresenter.initPresenter();
            }
        });
        // All five clickable views are handled by this fragment's onClick.
        userIconImg.setOnClickListener(this);
        chargeButTxt.setOnClickListener(this);
        oldVersInfoBut.setOnClickListener(this);
        thirdServiceTitleLay.setOnClickListener(this);
        user_info_setting.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        //修改mSwipeRefreshLayout状态栏
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        mSwipeRefreshLayout.setPadding(0, StatusHeight, 0, 0);

        L.e("setTitleBar");
        // Here the bar color is always forced to app_color, whatever the navigation index.
        systemBarTintManagerColor = R.color.app_color;
    }

    @Override
    public void setUserBaseFunctionMenu(final List<HomeMenuBean> menuBeanList) {
        /**
         * 基础功能菜单
         */
        userBaseFunctionMenu.setAdapter(new SuperAdapter<HomeMenuBean>(context, menuBeanList, R.layout.moneymanage_item_fragment_myinfo_grid_basefunction) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final HomeMenuBean item) {
                holder.setText(R.id.fragment_myinfo_item_name, item.getMenu_title());
                holder.setImageResource(R.id.fragment_myinfo_item_img, item.getMenuResource_icon());
            }
        });
        userBaseFunctionMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list handed to the adapter; an item whose URL is
                // null or empty does nothing when tapped.
                HomeMenuBean menuBean = menuBeanList.get(position);
                if (Textutils.checkStringNoNull(menuBean.getMenu_url())) {
                    mCommonProjectUtilInterface.urlIntentJudge(context, menuBean.getMenu_url(), menuBean.getMenu_title());
                }
            }
        });
    }

    @Override
    public void setMenuViewManageData(final List<HomeMenuBean> menuBeanList) {
        financeMenu.setAdapter(new SuperAdapter<HomeMenuBean>(context, menuBeanList, R.layout.moneymanage_item_fragment_myinfo_grid) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final HomeMenuBean item) {
                holder.setText(R.id.fragment_myinfo_item_name, item.getMenu_title());
                holder.setImageResource(R.id.fragment_myinfo_item_img, item.getMenuResource_icon());
                // Only the eighth item (position 7) shows the new badge. Every other position
                // hides it explicitly, because the grid reuses item views and a reused view could
                // otherwise keep a visible badge.
                if (layoutPosition == 7) {
                    holder.setVisibility(R.id.fragment_myinfo_item_mark, View.VISIBLE);
                    holder.setImageResource(R.id.fragment_myinfo_item_mark, R.drawable.drawable_svg_icon_myinfo_new);
                } else {
                    holder.setVisibility(R.id.fragment_myinfo_item_mark, View.GONE);
                }
            }
        });
        financeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMenuBean menuBean = menuBeanList.get(position);
                if (Textutils.checkStringNoNull(menuBean.getMenu_url())) {
                    // The second item (position 1) first asks the presenter for the participation
                    // status, which comes back through setInvestManagePartStatus; every other item
                    // opens its URL directly.
                    if (position == 1) {
                        mPresenter.requestInvestManagePartStatus(menuBean.getMenu_url(), menuBean.getMenu_title());
                    } else {
                        mCommonProjectUtilInterface.urlIntentJudge(context, menuBean.getMenu_url(), menuBean.getMenu_title());
                    }
                }
            }
        });
    }

    @Override
    public void setUserInfoView(Common_UserInfoBean userInfo) {
        // A null bean leaves the earlier texts, time stamp and user name unchanged and only hides
        // the level icon.
        if (userInfo != null) {
            this.userInfo = userInfo;
            // Recording the time and name here makes the next onResume compare against this load.
            isUpdateTime = System.currentTimeMillis();
            currentUserName = userInfo.getUserName();
            ImageLoaderUtils.getInstance(context).displayImage(userInfo.getHeadPortrait(), userIconImg, R.mipmap.icon_launcher, R.mipmap.icon_launcher);//加载头像
            nickNameTxt.setText(userInfo.getNickName());
            userInfoTelTxt.setText(userInfo.getMobilePhone());
            useableMoneyTxt.setText(decimalFormat.format(Double.valueOf(userInfo.getUsableAccount())));

            userLevelImg.setVisibility(View.VISIBLE);
            // Type 1 shows the common icon, type 2 the super icon, and any other value hides the
            // icon.
            int memberLevel = userInfo.getVipType();
            if (memberLevel == 1) {//普通会员
                userLevelImg.setImageResource(R.drawable.icon_vip_common);
            } else if (memberLevel == 2) {//高级会员
                userLevelImg.setImageResource(R.drawable.icon_vip_super);
            } else {
                userLevelImg.setVisibility(View.GONE);
            }
        } else {
            userLevelImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMenuViewPagerData(final List<HomeMenuBean> thirdServiceList) {
        // This grid binds only titles; its icons and badge keep whatever the item layout defines.
        thirdServiceMenu.setAdapter(new SuperAdapter<HomeMenuBean>(context, thirdServiceList, R.layout.moneymanage_item_fragment_myinfo_grid) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final HomeMenuBean item) {
                holder.setText(R.id.fragment_myinfo_item_name, item.getMenu_title());
            }
        });

        thirdServiceMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMenuBean menuBean = thirdServiceList.get(position);
                if (Textutils.checkStringNoNull(menuBean.getMenu_url())) {
                    mCommonProjectUtilInterface.urlIntentJudge(context, menuBean.getMenu_url(), menuBean.getMenu_title());
                }
            }
        });
    }

    @Override
    public void isShowOldVersBut(boolean isShow) {
        // False does nothing; true asks the presenter to show the old-version dialog on the root
        // view.
        if (isShow) {
            mPresenter.showOldVersDialog(public_view);
        }
    }

    @Override
    public void closeRefresh() {
        // Stops the spinner that a pull or onResume's autoRefresh started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setInvestManagePartStatus(String isPart, String menuUrl, String menuTitle) {
        // The status is added as a query parameter, so the URL "invest" with isPart "1" opens
        // "invest?isPart=1".
        mCommonProjectUtilInterface.urlIntentJudge(context, menuUrl + "?isPart=" + isPart, menuTitle);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the chain below then matches the view id.
        super.onClick(v);
        if (v.getId() == R.id.user_info_userIcon) {//头像
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/AccountInfoActivity");
        } else if (v.getId() == R.id.user_info_charge_btn) {//充值
            // Recharge opens only when the third-party account check reports true; otherwise a
            // dialog offers to open that account.
            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                @Override
                public void requestListener(boolean thirdPartyStatus) {
                    if (thirdPartyStatus) {
                        // Navigates through the intentTool field and mBundle, where the other
                        // branches call getIntentTool().
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity", mBundle);
                    } else {
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                    }
                }
            });
        } else if (v.getId() == R.id.thirdServiceTitleLay) {//联系客服
            // Tapping the cooperative-services title opens the contact-service dialog, not a page.
            mCommonProjectUtilInterface.showContactServiceDialog(context);
        } else if (v.getId() == R.id.user_info_setting) {//设置
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/settingActivity");
        } else if (v.getId() == R.id.user_info_oldVersInfo) {//老版本信息
            L.e("aaaa", "aaaaaa");
            // Asks the presenter to load the old-version info.
            mPresenter.requestOldVersInfo();
        }
    }
}
