/*
 * Shows the original investment record behind a credit. It requests the tender record for the
 * creditId extra and, when setDataList receives it, fills in the hidden investor name, a source
 * icon chosen from the tender type, the amount and the investment time. A missing or empty
 * creditId closes the screen before any request.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderInvestListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderInvestList;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderInvestListActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

@Route(value = {"JinShangDaiRoute://moneyManagement/bondsTenderInvestListActivity"})
public class MoneyManage_Act_BondsTenderInvestListActivity_View extends MoneyManagement_BaseActivity<
        MoneyManage_Act_BondsTenderInvestListActivity_Contract.Presenter,
        MoneyManage_Act_BondsTenderInvestListActivity_Presenter
        > implements
        MoneyManage_Act_BondsTenderInvestListActivity_Contract.View {

    private TextView credit_planner;
    private ImageView credit_source;
    private TextView credit_userable_money;
    private TextView credit_invest_time;
    private String creditId;

    @Override
    protected void initMyView() {
        credit_planner = (TextView) findViewById(R.id.credit_planner);
        credit_source = (ImageView) findViewById(R.id.credit_source);
        credit_userable_money = (TextView) findViewById(R.id.credit_userable_money);
        credit_invest_time = (TextView) findViewById(R.id.credit_invest_time);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_bonds_tender_investlist_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        creditId = mBundle.getString("creditId", "");
        if (TextUtils.isEmpty(creditId)) {
            ToastUtils.WarnImageToast(context, "creditId is null");
            FinishA();
        }
    }

    @Override
    protected void init() {
        // Asynchronous: the result comes back through setDataList, and a null result leaves the
        // views unchanged.
        mPresenter.requestTenderList(creditId);

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("原始投资", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setDataList(MoneyManage_Bean_BondsTenderInvestList tenderLists) {
        if (tenderLists != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            credit_planner.setText(tenderLists.getHideTenderUserName());
            String type = tenderLists.getTenderType();
            // An empty or null type leaves the image view untouched.
            if (!TextUtils.isEmpty(type)) {
                // Type 1 uses the auto icon, 8 the onkey icon, 2 and 3 the pc icon, 4, 5 and 7 the
                // phone icon, and 6 the wx icon; any other number leaves the image unchanged.
                int typeSource = Integer.valueOf(type);
                if (typeSource == 1) {
                    credit_source.setImageResource(R.drawable.drawable_svg_icon_devicestage_auto);
                } else if (typeSource == 8) {
                    credit_source.setImageResource(R.drawable.drawable_svg_icon_devicestage_onkey);

                } else if (typeSource == 3 || typeSource == 2) {
                    credit_source.setImageResource(R.drawable.drawable_svg_icon_devicestage_pc);
                } else if (typeSource == 4 || typeSource == 5 || typeSource == 7) {
                    credit_source.setImageResource(R.drawable.drawable_svg_icon_devicestage_phone);
                } else if (typeSource == 6) {
                    credit_source.setImageResource(R.drawable.drawable_svg_icon_devicestage_wx);
                }
            }
            // The amount is truncated to two decimals, so 500.129 shows as 500.12.
            credit_userable_money.setText(""+df.format(tenderLists.getMoney()));
            try {
                // A time of the form "A B" shows B on the first line and A on the second. Without
                // a space, index 1 is out of range, and a null time fails the split; both cases
                // land in the catch, which shows the raw value.
                String[] addTimeString = tenderLists.getAddTime().split(" ");
                credit_invest_time.setText(addTimeString[1] + "\n" + addTimeString[0]);
            } catch (Exception e) {
                credit_invest_time.setText(tenderLists.getAddTime());
            }
        }
    }
}
