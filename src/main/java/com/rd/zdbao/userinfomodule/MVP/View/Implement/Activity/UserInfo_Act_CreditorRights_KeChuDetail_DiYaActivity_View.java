/*
 * Shows the transfer details of one creditor right and lets the user sell it at a chosen discount.
 * The screen reads creditId and type from the launch bundle, and init asks the presenter for the
 * detail, which comes back through setDetailData. That method fills the views, caches the bean and
 * asks for the discount list. setDisListData then picks the first discount and asks the presenter
 * to recompute prices, which setNewPriceData displays; the discount dialog repeats that
 * recomputation for a new choice. The sell button sends the cached detail's id with the selected
 * discount, and setCreditSellResult closes the screen on success.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_DialogCreditDisAdapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditKeChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditOperation;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered under this router path, so other modules open it by URI; navigation passes through
 * the listed interceptor first.
 */
@Route(value = "JinShangDaiRoute://userInfo/CreditRightsKeChuDetailDiYaActivity",interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Contract.Presenter,UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Presenter>
        implements UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Contract.View,View.OnClickListener {
    public Toolbar credit_simpleToolbar;
    public TextView actionbar_btn_left;
    TextView actionbar_tv_name;
    ImageView actionbar_img_logo;

    RelativeLayout credit_info_kezhuanchu_xishu_lay_diya;
    TextView credit_info_kezhuanchu_id_diya;
    LinearLayout credit_info_kezhuanchu_id_lay_diya;
    TextView credit_info_kezhuanchu_jiazhi_diya;
    TextView credit_info_kezhuanchu_benjin_diya;
    TextView credit_info_kezhuanchu_nianlilv_diya;
    TextView credit_info_kezhuanchu_fenshu_diya;
    TextView  credit_info_kezhuanchu_xishu_diya;
    TextView credit_info_kezhuanchu_jiage_diya;
    TextView credit_info_kezhuanchu_zongjiage_diya;
    TextView credit_info_kezhuanchu_feiyong_diya;
    TextView credit_info_kezhuanchu_shourujine_diya;
    CheckBox credit_info_kezhuanchu_xieyi_check_diya;
    TextView  credit_info_kezhuanchu_xieyi_diya;
    TextView  credit_info_zhuanrang_but_diya;
    // Both creditId and type come from the bundle and are required; type is also sent as
    // borrowType in the protocol URL.
    private String creditId;
    private String type;
    UserInfo_Bean_CreditKeChuDetail keChuDetailBean;
    private List<String> creditDistList=new ArrayList<>();//折扣率列表
    // Starts at 1.00, so the first detail render shows "100%" until the discount list replaces it
    // with its first entry.
    private double selectCreditDis=1.00;//选中的折扣率
    private int selectCreditDisPosition=0;//选中的折扣率位置
    // Passed as the second argument of requestCreditSell; no code in this class changes it.
    double zhuanchu=101.00;
    @Override
    protected void initMyView() {
        credit_simpleToolbar=(Toolbar) findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left=(TextView) findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name=(TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo=(ImageView) findViewById(R.id.actionbar_img_logo);
        credit_info_kezhuanchu_id_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_id_diya);
        credit_info_kezhuanchu_id_lay_diya=(LinearLayout) findViewById(R.id.credit_info_kezhuanchu_id_lay_diya);
        credit_info_kezhuanchu_jiazhi_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_jiazhi_diya);
        credit_info_kezhuanchu_benjin_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_benjin_diya);
        credit_info_kezhuanchu_nianlilv_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_nianlilv_diya);
        credit_info_kezhuanchu_fenshu_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_fenshu_diya);
        credit_info_kezhuanchu_xishu_lay_diya=(RelativeLayout) findViewById(R.id.credit_info_kezhuanchu_xishu_lay_diya);
        credit_info_kezhuanchu_xishu_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_xishu_diya);
        credit_info_kezhuanchu_jiage_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_jiage_diya);
        credit_info_kezhuanchu_zongjiage_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_zongjiage_diya);
        credit_info_kezhuanchu_feiyong_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_feiyong_diya);
        credit_info_kezhuanchu_shourujine_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_shourujine_diya);
        credit_info_kezhuanchu_xieyi_check_diya=(CheckBox) findViewById(R.id.credit_info_kezhuanchu_xieyi_check_diya);
        credit_info_kezhuanchu_xieyi_diya=(TextView) findViewById(R.id.credit_info_kezhuanchu_xieyi_diya);
        credit_info_zhuanrang_but_diya=(TextView) findViewById(R.id.credit_info_zhuanrang_but_diya);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle!=null){
            creditId=mBundle.getString("creditId");
            type=mBundle.getString("type");
            if (creditId==null || creditId.equals("")){
                ToastUtils.WarnImageToast(context,"creditId is null");
                FinishA();
            }else if (type==null || type.equals("")){
                ToastUtils.WarnImageToast(context,"type is null");
                FinishA();
            }

        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_kechu_detail_diya_layout);
    }

    @Override
    protected void init() {
        // Starts the load chain: the detail arrives in setDetailData, which in turn triggers the
        // discount-list and price requests.
        mPresenter.requestCreditDetail(creditId,type);
    }

    @Override
    protected void setListeners() {
        actionbar_btn_left.setOnClickListener(this);
        credit_info_kezhuanchu_xieyi_diya.setOnClickListener(this);
        credit_info_zhuanrang_but_diya.setOnClickListener(this);
        credit_info_kezhuanchu_xishu_lay_diya.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to the
        // vector's minimum size first, or the back arrow would have zero size.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.actionbar_btn_left){
            FinishA();
        }else if (v.getId()==R.id.credit_info_kezhuanchu_xieyi_diya){
            Bundle bundle=new Bundle();
            // The protocol page differs by borrow type, so the launch type is appended as
            // borrowType before the web view route is opened.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL+"&borrowType="+type);
            bundle.putString("barname","债权转让及受让协议");
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView",bundle);
        }else if (v.getId()==R.id.credit_info_zhuanrang_but_diya){
            if (credit_info_kezhuanchu_xieyi_check_diya.isChecked()){
                // keChuDetailBean is assigned only in setDetailData, so this branch does nothing
                // until the detail has loaded.
                if (keChuDetailBean==null){
                    return;
                }
                // The sale is keyed by the detail's id, and the discount goes as a string such as
                // "0.95".
                String tenderId=keChuDetailBean.getDetail().getId();
                mPresenter.requestCreditSell(tenderId,zhuanchu,""+selectCreditDis);
            }else {
                ToastUtils.WarnImageToast(context,"请勾选债权转让协议");
            }
        }else if (v.getId()==R.id.credit_info_kezhuanchu_xishu_lay_diya){
            showCreditDisDialog();
        }
    }

    @Override
    public void setDetailData(UserInfo_Bean_CreditKeChuDetail keChuDetail) {
        if (keChuDetail!=null && !"".equals(keChuDetail)){
            keChuDetailBean=keChuDetail;//缓存
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Truncates toward zero with no decimals; used for the discount percentage, so 0.955
            // becomes 95.5 after moving the point and is shown as "95%".
            DecimalFormat df2= new DecimalFormat("######0");
            df2.setRoundingMode(RoundingMode.DOWN);
            // The title is the borrow name. Each known credit level maps to its badge. An
            // unrecognised non-empty level keeps whatever image the view already has, but still
            // makes it visible.
            actionbar_tv_name.setText(keChuDetail.getBorrow().getName());
            String creditLevel=keChuDetailBean.getBorrow().getCreditLevel();//信用等级
            if (creditLevel!=null && !creditLevel.equals("")){
                if (creditLevel.equals("A")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_a);
                }else if (creditLevel.equals("AA")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aa);
                }else if (creditLevel.equals("AAA")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aaa);
                }else if (creditLevel.equals("B")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_b);
                }else if (creditLevel.equals("C")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_c);
                }else if (creditLevel.equals("D")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_d);
                }else if (creditLevel.equals("E")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_e);
                }else if (creditLevel.equals("F")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_f);
                }
                actionbar_img_logo.setVisibility(View.VISIBLE);
            }
            // Type 1 shows the tender id with a TID- prefix and type 2 the bought-credit id with a
            // CID- prefix. Any other type leaves the ID text as it was.
            if (keChuDetail.getDetail().getType()==1){
                credit_info_kezhuanchu_id_diya.setText("转让ID："+"TID-"+keChuDetail.getDetail().getTenderId());
            }else if (keChuDetail.getDetail().getType()==2){
                credit_info_kezhuanchu_id_diya.setText("转让ID："+"CID-"+keChuDetail.getDetail().getBuyCreditId());
            }

            credit_info_kezhuanchu_jiazhi_diya.setText(""+BigDecimalUtils.intercept2Decimal(keChuDetail.getDetail().getCreditValue()));
            credit_info_kezhuanchu_benjin_diya.setText(""+BigDecimalUtils.intercept2Decimal(keChuDetail.getDetail().getCipalInterest()));
            credit_info_kezhuanchu_nianlilv_diya.setText(""+BigDecimalUtils.intercept2Decimal(keChuDetail.getDetail().getApr()));
            credit_info_kezhuanchu_fenshu_diya.setText(""+keChuDetail.getDetail().getCreditCopies());
            // On the first load this uses the default 1.00, so the text reads "100%".
            credit_info_kezhuanchu_xishu_diya.setText(df2.format(BigDecimal.valueOf(selectCreditDis).movePointRight(2))+"%");
            // Provisional unit price from the current discount times the credit value, e.g. 1.00 ×
            // 100.00 = 100.00 per share. The presenter's figures replace it in setNewPriceData.
            double zhuanrangJiage=selectCreditDis*keChuDetail.getDetail().getCreditValue();
            credit_info_kezhuanchu_jiage_diya.setText(BigDecimalUtils.intercept2Decimal(zhuanrangJiage)+"元/份");
            credit_info_kezhuanchu_zongjiage_diya.setText(String.valueOf(keChuDetail.getDetail().getTransAllValue())+"元");
            if (keChuDetailBean!=null){
                credit_info_kezhuanchu_feiyong_diya.setText(BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getFee())+"元");
            }
            credit_info_kezhuanchu_shourujine_diya.setText(keChuDetail.getDetail().getProjectedIncome()+"元");
            // Only requested after the detail is cached, so setDisListData can find
            // keChuDetailBean and ask for the recomputed prices.
            mPresenter.requestDisList();
        }
    }

    @Override
    public void setDisListData(List<String> creditDistListData) {
        // Entries are appended, not replaced, so a second delivery adds to the existing list. An
        // empty list makes get(0) throw, and a non-numeric entry makes parseDouble throw.
        creditDistList.addAll(creditDistListData);
        // The first entry becomes the default selection, which matches selectCreditDisPosition
        // starting at 0. The discount text and prices shown on screen are refreshed here.
        selectCreditDis=Double.parseDouble(creditDistList.get(0));
        DecimalFormat df2= new DecimalFormat("######0");
        df2.setRoundingMode(RoundingMode.DOWN);
        credit_info_kezhuanchu_xishu_diya.setText(df2.format(BigDecimal.valueOf(selectCreditDis).movePointRight(2))+"%");
        if (keChuDetailBean!=null){
            // Prices are recomputed by the presenter from the total transfer value, fee, chosen
            // discount and number of copies; the answer comes back through setNewPriceData.
            mPresenter.requestCreditOperation(keChuDetailBean.getDetail().getTransAllValue(),keChuDetailBean.getDetail().getFee(),selectCreditDis,keChuDetailBean.getDetail().getCreditCopies());
        }
    }

    @Override
    public void setNewPriceData(UserInfo_Bean_CreditOperation creditOperation) {
        Textutils textutils=new Textutils();
        // Unit price, total price and income come from the presenter's result. The fee is not part
        // of that result and is re-read from the cached detail.
        credit_info_kezhuanchu_jiage_diya.setText(String.valueOf(creditOperation.getUnitPrice())+"元/份");
        credit_info_kezhuanchu_zongjiage_diya.setText(String.valueOf(creditOperation.getCreditPrice())+"元");
        if (keChuDetailBean!=null){
            credit_info_kezhuanchu_feiyong_diya.setText(BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getFee())+"元");
        }
        credit_info_kezhuanchu_shourujine_diya.setText(String.valueOf(creditOperation.getRevenuePrice())+"元");
    }

    @Override
    public void setCreditSellResult(String msg) {
        // Shows the server message as a success toast and closes the screen, ending the flow.
        ToastUtils.RightImageToast(context,msg);
        FinishA();
    }






    /**
     * 折扣率弹框
     */
    private void showCreditDisDialog(){
        // The dialog lists creditDistList through the adapter, so it only has rows once
        // setDisListData has run.
        View view = LayoutInflater.from(context).inflate(R.layout.userinfo_dialog_credit_dis,null);
        Common_CustomDialogBuilder customDialogBuilder=new Common_CustomDialogBuilder(context);
        DecimalFormat df2= new DecimalFormat("######0");
        df2.setRoundingMode(RoundingMode.DOWN);
        NiftyDialogBuilder niftyDialogBuilder = customDialogBuilder.showDialog(view);
        ListView dialog_credit_dis_list = (ListView) view.findViewById(R.id.dialog_credit_dis_list);
        UserInfo_DialogCreditDisAdapter adapter=new UserInfo_DialogCreditDisAdapter(context,creditDistList);
        dialog_credit_dis_list.setAdapter(adapter);
        // Single-element arrays let the anonymous listeners update values that must be final. They
        // start from the current selection, so confirming without tapping keeps the existing
        // discount.
        final double[] tappedDis={selectCreditDis};
        final int[] tappedPosition={selectCreditDisPosition};
        dialog_credit_dis_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Tapping a row only highlights it. The selection and prices change when the
                // confirm button is pressed.
                tappedDis[0]=Double.valueOf(creditDistList.get(arg2));
                adapter.setSelectNum(arg2);
                tappedPosition[0]=arg2;
            }
        });
        // Highlights the currently committed discount when the dialog opens, matching the seeded
        // tappedPosition.
        adapter.setSelectNum(selectCreditDisPosition);
        TextView dialog_credit_bnt=(TextView)view.findViewById(R.id.dialog_credit_bnt);
        dialog_credit_bnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the tapped row as the selection, refreshes the percentage text and asks
                // the presenter to recompute prices before closing the dialog.
                selectCreditDis=tappedDis[0];
                selectCreditDisPosition=tappedPosition[0];
                credit_info_kezhuanchu_xishu_diya.setText(df2.format(BigDecimal.valueOf(selectCreditDis).movePointRight(2))+"%");
                if (keChuDetailBean!=null){
                    mPresenter.requestCreditOperation(keChuDetailBean.getDetail().getTransAllValue(),keChuDetailBean.getDetail().getFee(),selectCreditDis,keChuDetailBean.getDetail().getCreditCopies());
                }
                niftyDialogBuilder.dismiss();
            }
        });
    }
}
