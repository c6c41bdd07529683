/*
 * Recharge-success screen: init reads the amount from the intent extra rechargeMoney, shows it,
 * and wires the two text buttons to this activity's onClick. Each button routes on with
 * systemLevel set to 3 and then calls FinishA.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseActivity;
import com.rd.zdbao.jsdthree.R;

/**
 * 充值成功界面
 */
public class JinShangDai_3_Pay_Success_Activity extends JinShangDai_3_Module_BaseActivity {

	private TextView recharge_account_number;
	private TextView checkDetail;
	private TextView rushInvestment;
	private String rechargeMoney;
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Built before checking which view was clicked, so both routes receive the same bundle;
		// clicks on other views fall through without navigating.
		Bundle mBundle = new Bundle();
		mBundle.putInt("systemLevel",3);
		
		if(v.getId() == R.id.checkDetail)
		{
			//查看详情
			intentTool.intent_RouterTo(context,"JinShangDaiRoute://jsdChild/FundManageActivity",mBundle);
			FinishA();
		}else if(v.getId() == R.id.rushInvestment)
		{
			//立即投资
			intentTool.intent_RouterTo(context,"JinShangDaiRoute://jsdThree/investmentActivity",mBundle);
			FinishA();
		}
	}

	@Override
	protected void initMyView() {

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.jinshangdai_3_activity_pay_success);
	}

	@Override
	protected void init() {
		// Must run before initView, which writes this value into the amount text view; initAction
		// comes last because it needs the views found by initView.
		rechargeMoney = getIntent().getStringExtra("rechargeMoney");
		initView();
		initAction();
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void setTitleBar() {
		setActionbarBar("充值成功", R.color.white, R.color.app_text_normal_color, true, true);
	}



	@Override
	protected void getData() {

	}
	private void initView() {
		recharge_account_number = (TextView) findViewById(R.id.recharge_account_number);
		recharge_account_number.setText(rechargeMoney);
		checkDetail = (TextView) findViewById(R.id.checkDetail);
		rushInvestment = (TextView) findViewById(R.id.rushInvestment);
	}

	private void initAction() {
		checkDetail.setOnClickListener(this);
		rushInvestment.setOnClickListener(this);
	}
}
