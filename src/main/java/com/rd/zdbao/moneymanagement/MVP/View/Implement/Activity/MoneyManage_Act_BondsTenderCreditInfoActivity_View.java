/*
 * Read-only screen for one credit's holder information. It requires the creditId and borrowType
 * extras, asks the presenter for the credit, and fills in the creditor name, the amount and a
 * third figure when setDataInfo receives the result. borrowType picks that third figure in two
 * places that must agree: init sets its label and setDataInfo sets its value. Types 113 and 115
 * show copies, and any other type shows waiting interest.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderCreditInfoActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderCreditInfo;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderCreditInfoActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

@Route(value = {"JinShangDaiRoute://moneyManagement/bondsTenderCreditInfoActivity"})
public class MoneyManage_Act_BondsTenderCreditInfoActivity_View extends MoneyManagement_BaseActivity<
        MoneyManage_Act_BondsTenderCreditInfoActivity_Contract.Presenter,
        MoneyManage_Act_BondsTenderCreditInfoActivity_Presenter
        > implements
        MoneyManage_Act_BondsTenderCreditInfoActivity_Contract.View {

    private TextView tvCreditInfoCopies;
    private TextView tvCreditInfoWaitAccount;
    private TextView tvCreditInfoCreditor;
    private String creditId;
    private TextView tvCreditInfoCopiesText;
    private String borrowType;

    @Override
    protected void initMyView() {
        tvCreditInfoCopiesText = (TextView) findViewById(R.id.tvCreditInfoCopiesText);
        tvCreditInfoCreditor = (TextView) findViewById(R.id.tvCreditInfoCreditor);
        tvCreditInfoWaitAccount = (TextView) findViewById(R.id.tvCreditInfoWaitAccount);
        tvCreditInfoCopies = (TextView) findViewById(R.id.tvCreditInfoCopies);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_bonds_tender_creditinfo_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // Both extras are required. borrowType is read only once creditId is present, and a
        // missing or empty value for either shows a toast and finishes the screen.
        creditId = mBundle.getString("creditId", "");
        if (TextUtils.isEmpty(creditId)) {
            ToastUtils.WarnImageToast(context, "creditId is null");
            FinishA();
        } else {
            borrowType = mBundle.getString("borrowType", "");
            if (TextUtils.isEmpty(borrowType)) {
                ToastUtils.WarnImageToast(context, "borrowType is null");
                FinishA();
            }
        }
    }

    @Override
    protected void init() {
        // Asynchronous: the label below is set now, and its value arrives later in setDataInfo.
        mPresenter.requestCreditInfo(creditId);
        if (borrowType.equals("113") || borrowType.equals("115"))
            tvCreditInfoCopiesText.setText("持有份数(份)");
        else
            tvCreditInfoCopiesText.setText("待收利息(元)");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("债权信息", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setDataInfo(MoneyManage_Bean_BondsTenderCreditInfo creditInfoBean) {
        // A null result closes the screen without touching the views.
        if (creditInfoBean == null) {
            FinishA();
            return;
        }
        // DOWN truncates to two decimals: an account of 1234.567 shows as 1234.56.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        tvCreditInfoCreditor.setText(creditInfoBean.getUserName());
        tvCreditInfoWaitAccount.setText(""+df.format(creditInfoBean.getAccount()));
        // Must match the label chosen in init; both of these values are shown without the
        // two-decimal format.
        if (borrowType.equals("113") || borrowType.equals("115"))
            tvCreditInfoCopies.setText(""+creditInfoBean.getCopies());
        else
            tvCreditInfoCopies.setText(""+creditInfoBean.getWaitInsterest());
    }
}
