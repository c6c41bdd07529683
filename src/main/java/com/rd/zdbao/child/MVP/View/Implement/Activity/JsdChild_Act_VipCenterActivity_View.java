/*
 * Shows a member center screen with a header (points, avatar, nickname, tier label, level badge),
 * a paged grid of privilege entries and two buttons that route elsewhere. init sizes the header
 * and asks the presenter for user info and privileges, and the results come back through
 * setVipUserInfoData and setVipPrivilege. The view fields are looked up in initMyView, so it must
 * run before init, setListeners and either callback, since those all dereference them.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.CircleImageView;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_VipCenterActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRight;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserVipInfoBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_Act_VipCenterActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://jsdChild/VipCenterActivity")
public class JsdChild_Act_VipCenterActivity_View extends JsdChild_BaseActivity<JsdChild_Act_VipCenterActivity_Contract.Presenter,
        JsdChild_Act_VipCenterActivity_Presenter> implements JsdChild_Act_VipCenterActivity_Contract.View {


    private LinearLayout vip_center_lay;//内嵌buttomlayout
    private TextView vip_center_score,vip_center_user_name,vip_center_user_levle;//积分//用户名//用户等级
    private CircleImageView vip_center_user_icon;//用户头像
    private ImageView vip_level_image;//等级图标
    private TextView vip_center_buy_btn;//立即购买会员按钮
    /**
     * Both grid values are passed unchanged to setMenuViewPager; being static and non-final, they
     * are shared by every instance of this screen.
     */
    private static int mMenuPagerNum = 5;
    private static int mMenuColumn = 5;
    /**
     * Rebuilt from scratch on each setVipPrivilege call, in the same order as the privileges it
     * receives.
     */
    private List<HomeMenuBean> myRigthMenuList;
    private MenuView tequan_menuView;
    private TextView vip_center_invest_btn;//去投资按钮

    @Override
    protected void initMyView() {
        vip_center_lay=(LinearLayout)findViewById(R.id.vip_center_lay);
        vip_center_score=(TextView)findViewById(R.id.vip_center_score);
        vip_center_user_icon=(CircleImageView)findViewById(R.id.vip_center_user_icon);
        vip_level_image=(ImageView)findViewById(R.id.vip_level_image);
        vip_center_user_name=(TextView)findViewById(R.id.vip_center_user_name);
        vip_center_buy_btn=(TextView)findViewById(R.id.vip_center_buy_btn);
        // The background comes from ViewUtils, given the x30 dimension, 1 and the same yellow
        // color for both color arguments.
        vip_center_buy_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable
                (context.getResources().getDimension(R.dimen.x30),1,
                        context.getResources().getColor(R.color.shape_rectangle_yellow),
                        context.getResources().getColor(R.color.shape_rectangle_yellow)));
        vip_center_user_levle=(TextView)findViewById(R.id.vip_center_user_levle);
        tequan_menuView=(MenuView)findViewById(R.id.tequan_menuView);
        vip_center_invest_btn=(TextView)findViewById(R.id.vip_center_invest_btn);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_vip_center_layout);
    }

    @Override
    protected void init() {
        initViewInfo();
        // The two requests are sent back to back, and neither callback depends on the other, so
        // their results may arrive in either order.
        mPresenter.requestVipUserInfo(mPresenter.getVipUserInfo_Params());
        mPresenter.requestVipPrivilege(mPresenter.getVipPrivilege_Params());
    }
    /**
     * 初始化页面信息
     */
    private void initViewInfo() {
        int WindowWidth=WindowUtils.getWindowWidth(context);
        LinearLayout.LayoutParams mParam=(LinearLayout.LayoutParams)vip_center_lay.getLayoutParams();
        // The header height is 47.5% of the window width, so a 1080 px wide window gives 1080 ×
        // 0.475 = 513 px, with any fraction dropped by the cast. The cast above requires the
        // header's parent to be a LinearLayout.
        mParam.height=(int)(WindowWidth*0.475);
        vip_center_lay.setLayoutParams(mParam);
    }

    @Override
    protected void setListeners() {
        vip_center_buy_btn.setOnClickListener(this);
        vip_center_invest_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first, then the branches below match only the two buttons
        // registered in setListeners.
        super.onClick(v);
        if(v.getId()==R.id.vip_center_buy_btn){
            //跳转到会员页面
            Bundle mBundle = new Bundle();
            // Both routes pass systemLevel 4, but only the invest branch closes this page
            // afterwards, so after the buy route this screen stays underneath.
            mBundle.putInt("systemLevel", 4);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/VipActivity", mBundle);

        }else if(v.getId()==R.id.vip_center_invest_btn){
            //跳转到投资列表并关闭当前页面
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", 4);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestmentTenderCreditListActivity", mBundle);
            FinishA();
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("会员中心",R.color.white,R.color.app_text_normal_color,true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * 用户信息数据
     * @param vipUserInfoData
     */
    @Override
    public void setVipUserInfoData(UserVipInfoBean vipUserInfoData) {
        // A null bean leaves every header view as it was.
        if (vipUserInfoData!=null) {
            // Concatenating with "" yields a String, so the CharSequence overload of setText is
            // used whatever type the score has.
            vip_center_score.setText(""+vipUserInfoData.getUsableScore());
            ImageLoaderUtils.getInstance(context).displayImage(vipUserInfoData.getHeadPortrait(), vip_center_user_icon);
            vip_center_user_name.setText(vipUserInfoData.getNickName());
            // Only tiers 1 and 2 set a label, so any other value keeps the label's previous text.
            if(vipUserInfoData.getUserVip().getVipType()==1){
                vip_center_user_levle.setText("普通会员");
            }else if(vipUserInfoData.getUserVip().getVipType()==2){
                vip_center_user_levle.setText("超级会员");
            }
            // The launcher icon is passed twice as fallback drawables for the level badge.
            ImageLoaderUtils.getInstance(context).displayImage(vipUserInfoData.getUserVip().getVipLevelImg(),vip_level_image,
                    R.mipmap.icon_launcher,R.mipmap.icon_launcher);


        }
    }
    /**
     * 会员特权数据
     * @param vipRight
     */
    @Override
    public void setVipPrivilege(final List<UserInfo_Bean_VipRight> vipRight ) {
        // A null list leaves the grid and its listeners untouched.
        if (vipRight != null) {
            tequan_menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
                @Override
                public void configItemText(TextView textView) {
                }
                @Override
                public void configItemImage(ImageView imageView, String url) {
                    // Each item's image is loaded from the url that MenuView hands to this
                    // listener.
                    ImageLoaderUtils.getInstance(context).displayImage(url, imageView);
                }
            });
            tequan_menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
                @Override
                public void UrlSkip(String... info) {
                    Bundle bundle = new Bundle();
                    // UrlSkip needs at least two values: the first is forwarded as "url" and the
                    // second as "barname" to the web view route.
                    bundle.putString("barname", info[1]);
                    bundle.putString("url", info[0]);
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                }
            });
            myRigthMenuList = new ArrayList<>();
            // Each privilege maps one to one onto a menu item (title, app picture, app link), so
            // an empty list produces an empty menu.
            for(int i=0;i<vipRight.size();i++){
                HomeMenuBean menuBean=new HomeMenuBean();
                UserInfo_Bean_VipRight rightBean=vipRight.get(i);
                menuBean.setMenu_title(rightBean.getTitle());
                menuBean.setMenu_icon(rightBean.getAppPic());
                menuBean.setMenu_url(rightBean.getAppLink());
                myRigthMenuList.add(menuBean);
            }
            tequan_menuView.setGridViewVerticalSpacing(0);
            tequan_menuView.setMenuViewPager(myRigthMenuList, mMenuPagerNum, mMenuColumn);
        }

    }
}
