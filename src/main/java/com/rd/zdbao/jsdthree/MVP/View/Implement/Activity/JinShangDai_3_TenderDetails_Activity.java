/*
 * Shows one tender's details and decides what its bottom button does. init reads tenderId from the
 * intent, builds three tab pages and starts the detail request. Each response's "borrow" object is
 * parsed into a tender bean, and setDataView fills the figures and either runs a pre-sale
 * countdown or lets upThirdPartyOpen pick the button state. That state is kept in nextButStatus,
 * which onClick and action read when the button is tapped. The detail is requested again on resume
 * with a sale start time, on a RESULT_OK activity result, on an EventBus message and when the
 * countdown ends; EventBus registration happens in onResume and is removed in onDestroy.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseActivity;
import com.rd.zdbao.jsdthree.CustomView.JinShangDai_3_RushBuyCountDownTimerView;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Tender_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.EventBus.JinShangDai_3_TenderList_TenderDetails_EventBus;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment.JinShangDai_3_Fra_BaseAgentWebX5_View;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment.JinShangDai_3_TenderDetailsInvestment_Fragment;
import com.rd.zdbao.jsdthree.R;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_SharePer_UserInfo;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_Textutils;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_Tools;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * nextButStatus 点击bottom led按钮判断
 * -1  初始默认状态，什么都不做
 *  0  去投标，界面操作
 *  1  需要第三方
 *  2  需要设置支付密码
 *  3  需要登录
 *  4  请等待认证
 *  5  需要上传图片
 *  6  已售罄
 * */
public class JinShangDai_3_TenderDetails_Activity extends JinShangDai_3_Module_BaseActivity {
    /**
     * Last bean parsed from the server, stays null until a response is parsed; the calculator
     * branch of onClick reads its apr, time limit and time type from it.
     */
    JinShangDai_3_Tender_Bean tenderBean;
    TextView tenderBarAll, tenderBarResidue, tenderYield, tenderBegin, tenderDeadline, tenderHint;
    TextView nextBut;
    JinShangDai_3_RushBuyCountDownTimerView downTimeView;
    private String tenderId;
    private String isNomalTender;
    private String borrowType;
    ViewPager tabViewPager;
    FragmentManager fragmentManager;
    TabLayout desTabLayout;
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;
    ProgressBar tenderProgress;
    /**
     * 1 when the stored third-party flag is true, else 0; recomputed in upThirdPartyOpen from the
     * stored user info each time the button state is chosen.
     */
    private int thirdPartyOpen;
    //初始化type = 0；
    private int type = 0;
    /**
     * Set by setDataView once a bean has been shown, so onResume knows there is data to redraw.
     */
    private boolean isSetData = false;
    /**
     * Button state as listed in the class header; written by upThirdPartyOpen and set to -1 while
     * a sale start time is pending, read by onClick and action.
     */
    private int nextButStatus = -1;
    /**
     * Frame behind the bottom button, switched to the sold-out color when the tender is sold out.
     */
    private FrameLayout activityTenderDetails_bottom_textBackGround;

    @Override
    public void onClick(View v) {
        // Clicks other than the calculator and the bottom button are left to the base class.
        super.onClick(v);
        Bundle bundle = new Bundle();
        int id = v.getId();
        if (id == R.id.activityTenderDetails_bottom_calc) { //计算器
            // 自定义计算器
            bundle.putString("id", String.valueOf(Integer.valueOf(tenderId)));
            bundle.putString("apr", String.valueOf(tenderBean.getApr()));
            bundle.putString("timeLimit", String.valueOf(tenderBean.getTimeLimit()));
            bundle.putString("borrowTimeType", String.valueOf(tenderBean.getBorrowTimeType()));
            bundle.putString("currentSystem", "3");
            // Opens the calculator screen by route, passing the tender's rate, term and term unit
            // as strings.
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/tenderCalculateActivity", bundle);
        } else if (id == R.id.activityTenderDetails_bottom_nextBut) {
            // Any state other than 0 (ready to invest) goes to action for login or verification
            // handling; in state 0 the purchase screen opens with the tender id, except when the
            // tender type is 114.
            if (nextButStatus != 0) {
                action();
            } else if (type != 114) {
                Intent intent = new Intent(this, JinShangDai_3_TenderDetails_RushToPurchase_Activity.class);
                intent.putExtra("tenderId", tenderId);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initMyView() {
        desTabLayout = (TabLayout) findViewById(R.id.desTabLayout);
        tabViewPager = (ViewPager) findViewById(R.id.tabViewPager);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_3_activity_tender_details);
    }

    @Override
    protected void init() {
        // Only a launch through a component whose class name ends in ".alias" prints the intent
        // data.
        if (getIntent().getComponent().getClassName().endsWith(".alias")) {
            System.out.println("==" + getIntent().getData());
            if (getIntent().getData().toString().contains("&")) {
            }
        }
        // A null or empty tenderId shows a warning toast and closes the screen; otherwise the
        // extras are read, the views are bound (which starts the first request) and the tabs are
        // built.
        tenderId = getIntent().getStringExtra("tenderId");
        if (tenderId != null && !tenderId.equals("")) {
            isNomalTender = getIntent().getStringExtra("isNomalTender");
            borrowType = getIntent().getStringExtra("borrowType");
            initView();
            initViewPagerIndicatorView();
        } else {
            ToastUtils.WarnImageToast(context, "tenderId is null");
            finish();
        }
    }

    public void initViewPagerIndicatorView() {
        // The null check keeps the tabs from being built a second time if this method is called
        // again.
        if (mIndicatorViewPagerAdapter == null) {
            //  Fragment 1  产品介绍
            //  Fragment 2  风险控制
            //  Fragment 3  投资列表
            String[] title = new String[]{"产品介绍", "风险控制", "投资列表"};
            List<Fragment> mFragmentList = new ArrayList<Fragment>();
            //  Fragment 1  产品介绍
            Bundle bundle1 = new Bundle();
            // The first page's URL carries the tender id, the isNomalTender extra as "type" and
            // the borrow type as query parameters; the same values also go in the bundle.
            String url = Common_WeiXinHttpPath.JSD_3_DETAILS_PRO + "&tenderId=" + tenderId + "&type=" + isNomalTender + "&borrowType=" + borrowType;
            bundle1.putString("url", url);
            bundle1.putString("tenderId", tenderId);
            bundle1.putString("type", isNomalTender);
            bundle1.putString("borrowType", borrowType);
            mFragmentList.add(new JinShangDai_3_Fra_BaseAgentWebX5_View(bundle1));
            //  Fragment 2  风险控制
            Bundle bundle2 = new Bundle();
            // The risk page gets a fixed URL with no tender parameters.
            bundle2.putString("url", Common_WeiXinHttpPath.JSD_3_DETAILS_DAN);
            mFragmentList.add(new JinShangDai_3_Fra_BaseAgentWebX5_View(bundle2));
            //  Fragment 3  投资列表
            mFragmentList.add(JinShangDai_3_TenderDetailsInvestment_Fragment.newInstance(tenderId));
            // The adapter pairs the three fragments with the three titles in the same order.
            mIndicatorViewPagerAdapter = new Common_TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, title);
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The offscreen limit equals the page count (3), so no page is destroyed when
            // switching tabs and the web pages are not reloaded.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            desTabLayout.setupWithViewPager(tabViewPager);
            //动态设置TabLayout的Divider属性
            LinearLayout linearLayout = (LinearLayout) desTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding((int) getResources().getDimension(R.dimen.x20));
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("标详情", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * Binds every view that setDataView writes to, and only then sends the first request, so the
     * response always finds its views ready.
     */
    private void initView() {
        //背景调节颜色
        activityTenderDetails_bottom_textBackGround = (FrameLayout) findViewById(R.id.activityTenderDetails_bottom_textBackGround);
        //计算器
        findViewById(R.id.activityTenderDetails_bottom_calc).setOnClickListener(this);
        //下一步
        nextBut = (TextView) findViewById(R.id.activityTenderDetails_bottom_nextBut);
        nextBut.setOnClickListener(this);
        //计时器
        downTimeView = (JinShangDai_3_RushBuyCountDownTimerView) findViewById(R.id.activityTenderDetails_bottom_downTime);
        tenderYield = (TextView) findViewById(R.id.activityTenderDetails_tenderYield); //收益
        tenderBegin = (TextView) findViewById(R.id.activityTenderDetails_tenderBegin); //起点
        tenderDeadline = (TextView) findViewById(R.id.activityTenderDetails_tenderDeadline); //期限
        tenderProgress = (ProgressBar) findViewById(R.id.activityTenderDetails_tenderProgressBar); //进度条
        tenderBarAll = (TextView) findViewById(R.id.activityTenderDetails_tenderProgressBarAll); //借款总额
        tenderBarResidue = (TextView) findViewById(R.id.activityTenderDetails_tenderProgressBarResidue); //剩余可投
        tenderHint = (TextView) findViewById(R.id.activityTenderDetails_tenderHint); //计息方式、还款方式
        requestData(tenderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so registration is checked first to avoid
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // isSetData becomes true only after a successful setDataView. Resuming after login or
        // setting a password then redraws the button from current user state without a new
        // request, unless a sale start time is set, which needs a fresh server time.
        if (tenderBean != null && isSetData) {
            if (tenderBean.getFixedTime() != null && !tenderBean.getFixedTime().equals("")) {
                requestData(tenderId);
            } else {
                setDataView(tenderBean);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setDataView(JinShangDai_3_Tender_Bean tenderBean) {
        // A null bean (failed request or unparseable response) closes the screen.
        if (tenderBean == null) {
            finish();
            return;
        }
        JinShangDai_3_Textutils textutils = new JinShangDai_3_Textutils();
        isSetData = true;
        this.tenderBean = tenderBean;
        // The tender type is kept so onClick can tell whether a type-114 tender may open the
        // purchase screen.
        type = tenderBean.getType();
        //标题
        tvMainTitle.setText(tenderBean.getName());
        //收益
        tenderYield.setText(tenderBean.getApr() + "");
        //起点
        tenderBegin.setText(textutils.format(tenderBean.getLowestAccount()) + "元起投");
        // 期限
        // 1 按天计(timeLimit天)，否则按月计
        if (tenderBean.getBorrowTimeType() == 1) {
            tenderDeadline.setText("期限" + tenderBean.getTimeLimit() + "天");
        } else {
            tenderDeadline.setText("期限" + tenderBean.getTimeLimit() + "个月");
        }
        /*
        * 进度条  借款 总额、剩余可投
        * */
        tenderBarAll.setText("借款金额" + textutils.format(tenderBean.getAccount()) + "元");
        // 剩余可投
        double residue = tenderBean.getAccount() - tenderBean.getAccountYes();
        if (residue > 0) {
            tenderBarResidue.setText("剩余可投：" + textutils.format(residue) + "元");
        } else {
            tenderBarResidue.setText("剩余可投：" + textutils.format(residue) + "元");
        }
        // The transfer time text is appended after two spaces only when the server sent a
        // non-empty value.
        String zhaizhuan = "";
        if (tenderBean.getSwingOutTimeStr() == null || "".equals(tenderBean.getSwingOutTimeStr())) {
        } else {
            zhaizhuan = tenderBean.getSwingOutTimeStr();
        }
        tenderHint.setText(tenderBean.getInterestWayStr() + "," + tenderBean.getRepayStr() + "  " + zhaizhuan);
        tenderProgress.setProgress(tenderBean.getScales());
        boolean payPwd;
        // Read from stored user info each time, so returning from verification or password setup
        // shows the new state.
        int thirdPartyOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen() ? 1 : 0;
        boolean thirdPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
        payPwd = thirdPwd ? true : false;
        //这个获取的是服务器开抢时间
        if (tenderBean.getFixedTime() != null && !tenderBean.getFixedTime().equals("")) {
            try {
                // While the sale has not started the button does nothing, because action ignores
                // state -1.
                nextButStatus = -1;
                // Difference between the server's current time and the sale start time; time[0] is
                // used as hours, time[1] and time[2] go to the countdown with it.
                int[] time = JinShangDai_3_Tools.getTimeDifference(tenderBean.getCurrentTime(), JinShangDai_3_Tools.getTimesTamp(tenderBean.getFixedTime()));
                if (time != null) {
                    // More than 24 hours shows whole days with integer division, so 50 hours shows
                    // "2天后开售"; 24 hours or less runs the countdown instead.
                    if (time[0] > 24) {
                        int day = time[0] / 24;
                        nextBut.setText(day + "天后开售");
                        nextBut.setVisibility(View.VISIBLE);
                        downTimeView.setVisibility(View.GONE);
                    } else {
                        downTimeView.setTime(time[0], time[1], time[2]);
                        downTimeView.start();
                        downTimeView.setContentTxt("距离投标还剩");
                        nextBut.setVisibility(View.GONE);
                        downTimeView.setVisibility(View.VISIBLE);
                        downTimeView.setOnCountDownListener(new JinShangDai_3_RushBuyCountDownTimerView.OnCountDownListener() {
                            @Override
                            public void isCountDownListener(boolean result) {
                                // When the countdown reports true the detail is requested again,
                                // so the button is redrawn from fresh server data.
                                if (result)
                                    requestData(tenderId);
                            }
                        });
                        return;
                    }
                } else {
                    nextButTxt(thirdPartyOpen, payPwd);
                }
            } catch (Exception e) {
                e.printStackTrace();
                nextButTxt(thirdPartyOpen, payPwd);
            }
        } else {
            nextButTxt(thirdPartyOpen, payPwd);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void nextButTxt(int thirdPartyOpen, boolean payPwd) {
        // upThirdPartyOpen recomputes this flag from stored user info before choosing the state.
        this.thirdPartyOpen = thirdPartyOpen;
        upThirdPartyOpen();
        // Hides any countdown from an earlier pre-sale display and shows the button.
        downTimeView.setVisibility(View.GONE);
        nextBut.setVisibility(View.VISIBLE);
    }

    private void requestData(String id) {
        Map<String, Object> params = new HashMap<>();
        // The tender id is the only request parameter.
        params.put("id", id);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_INVEST_BORROW_DETAIL_LIST, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean result, String msg, Common_RequestBean request_bean) {
                if (result) {
                    // A success with no data leaves the screen as it is.
                    if (request_bean.getData() != null) {
                        try {
                            // The bean is parsed from the "borrow" field inside the response data;
                            // a parse error falls to the catch and closes the screen.
                            JinShangDai_3_Tender_Bean tenderBean = JSONObject.parseObject(JSONObject.parseObject(request_bean.getData().toString()).getString("borrow"), JinShangDai_3_Tender_Bean.class);
                            setDataView(tenderBean);
                        } catch (Exception e) {
                            setDataView(null);
                            e.printStackTrace();
                        }
                    }
                } else {
                    System.out.println("请求失败" + msg);
                    // A failed request closes the screen through setDataView(null).
                    setDataView(null);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a new request, so a cancelled screen leaves the shown data
        // unchanged.
        if (resultCode == RESULT_OK) {
            requestData(tenderId);
        }
    }

    /*底部状态按钮*/
    private void action() {
        // User id is read fresh on each tap, so logging in elsewhere takes effect at once.
        String uid = mBusinessApplicationInterface.getUseInfoVo().getUserId();
        if (nextButStatus == -1) {
            //什么都不做
        } else {
            // Any non-initial state with no user id opens the login route with 10011, whatever the
            // stored state says.
            if (uid == null || uid.equals("")) {
                // 这里需要先登录
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
            } else {
                if (nextButStatus == 1 || nextButStatus == 5 || nextButStatus == 4) {
                    // Of the verification states, only 4 (review pending) shows a message here.
                    if (nextButStatus == 4) {
                        ToastUtils.RightImageToast(context, "实名信息认证审核中，请通过后再进行此操作");
                        //需要等待认证
                    }
                } else if (nextButStatus == 2) {
                    //需要设置支付密码
                }
            }
        }
    }

    //获取第三方支付状态
    private void upThirdPartyOpen() {
        // Checks run in order: login, then third-party account, then transaction password, then
        // sale status; the first unmet condition decides the state and the button text.
        thirdPartyOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen() ? 1 : 0;
        boolean thirdPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
        boolean payPwd = thirdPwd ? true : false;
        String userId = mBusinessApplicationInterface.getUseInfoVo().getUserId();
        if (userId == null || userId.equals("")) {
            nextButStatus = 3;
            nextBut.setText("请登录");
        } else if (thirdPartyOpen != 1) {
            // The stored third-party step picks the state: "checkInfo" gives 4, "uploadPictures"
            // gives 5, and an empty, null or any other value gives 1.
            String toOpen = JinShangDai_3_SharePer_UserInfo.getInstance().getThirdPartyToOpen();
            if (toOpen == null || toOpen.equals("")) {
                nextButStatus = 1;
                nextBut.setText("请先实名认证");
            } else if (toOpen.equals("checkInfo")) {
                nextButStatus = 4;
                nextBut.setText("请先实名认证");
            } else if (toOpen.equals("uploadPictures")) {
                nextButStatus = 5;
                nextBut.setText("请先实名认证");
            } else {
                nextButStatus = 1;
                nextBut.setText("请先实名认证");
            }
        } else if (payPwd != true) {
            nextButStatus = 2;
            nextBut.setText("设置交易密码");
        } else {
            // With all user checks passed, the server's sale status text is shown on the button;
            // "已售罄" gives state 6 and the sold-out background, any other text gives state 0.
            String borrowStatusStr = tenderBean.getBorrowStatusStr();
            if (borrowStatusStr.equals("已售罄")) {
                nextButStatus = 6;  //此时已售罄
                activityTenderDetails_bottom_textBackGround.setBackgroundResource(R.color.JinShangDai_3_yishouqin_background);
            } else {
                nextButStatus = 0;  //可以投标
            }
            nextBut.setText(borrowStatusStr);
        }
    }

/*收到通知后重新请求标详情*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(JinShangDai_3_TenderList_TenderDetails_EventBus eventBus) {
        // Runs on the main thread; only an event whose isReceive is true triggers a new detail
        // request.
        if (eventBus.isReceive()) {
            requestData(tenderId);
        }
    }
}
