/*
 * Form for adding a delivery address with name, phone, SMS code, district, street, zip code and a
 * default flag. getBundleValues reads how many addresses already exist. init uses that count to
 * decide whether the default box can be changed. It also underlines the get-code text and asks the
 * presenter to continue the code countdown on that view. Clicks request an SMS code, open a
 * district picker, or pass every field to the presenter's isCheck. saveSuccess closes the screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.CustomView.Common_DialogAreaWheel;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ReceivingAddressAdd_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ReceivingAddressAdd_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.Textutils;

/**
 * 添加收货地址
 */

@Route(value = "JinShangDaiRoute://userInfo/ReceivingAddressAddActivity",interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_ReceivingAddressAdd_View extends UserInfo_BaseActivity<UserInfo_Act_ReceivingAddressAdd_Contract.Presenter,UserInfo_Act_ReceivingAddressAdd_Presenter> implements UserInfo_Act_ReceivingAddressAdd_Contract.View {

    private ClearEditText addAddress_username;
    private ClearEditText addAddress_phone;
    private ClearEditText addAddress_identifyingcode;
    private TextView addAddress_getCode;
    private LinearLayout addAddress_district_layout;
    private TextView addAddress_district;
    private ClearEditText addAddress_street;
    private ClearEditText zipcode;
    private CheckBox addAddress_default;
    private LinearLayout addAddress_default_btn;
    /**
     * Number of existing addresses passed in by the caller under the key "counts"; it stays 0 when
     * no bundle arrives.
     */
    private int counts = 0;

    @Override
    protected void initMyView() {
        addAddress_username = (ClearEditText) findViewById(R.id.addAddress_username);
        addAddress_phone = (ClearEditText) findViewById(R.id.addAddress_phone);
        addAddress_identifyingcode = (ClearEditText) findViewById(R.id.addAddress_identifyingcode);
        addAddress_getCode = (TextView) findViewById(R.id.addAddress_getCode);
        addAddress_district_layout = (LinearLayout) findViewById(R.id.addAddress_district_layout);
        addAddress_district = (TextView) findViewById(R.id.addAddress_district);
        addAddress_street = (ClearEditText) findViewById(R.id.addAddress_street);
        zipcode = (ClearEditText) findViewById(R.id.zipcode);
        addAddress_default = (CheckBox) findViewById(R.id.addAddress_default);
        addAddress_default_btn = (LinearLayout) findViewById(R.id.addAddress_default_btn);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_receiving_address_add_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a caller that omits "counts" is
            // treated as having no addresses.
            counts =mBundle.getInt("counts");
        }
    }

    @Override
    protected void init() {
        initGetCodeView();
        // The get-code view and Common_PublicMsg.millisInFuture are handed to the presenter, which
        // owns the countdown logic.
        mPresenter.continueCountDownTimer(addAddress_getCode, Common_PublicMsg.millisInFuture);

        // With no existing addresses the new one is forced to be the default: the box is checked
        // and disabled. Otherwise it starts unchecked and the user may tick it.
        if (counts == 0) {
            addAddress_default.setChecked(true);
            addAddress_default.setEnabled(false);
        }else {
            addAddress_default.setChecked(false);
            addAddress_default.setEnabled(true);
        }
    }

    private void initGetCodeView() {
        // The underline covers the view's current text from index 0 to its full length, so the
        // span follows whatever text the layout set.
        SpannableString content = new SpannableString(Textutils.getEditText(addAddress_getCode));
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(addAddress_getCode).length(), 0); //对TextView设置下划线

        addAddress_getCode.setText(content);
    }

    @Override
    protected void setListeners() {
        addAddress_getCode.setOnClickListener(this);
        addAddress_district_layout.setOnClickListener(this);
        addAddress_default_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.addAddress_getCode) {
            mPresenter.getMessageCode(addAddress_getCode);
        }else if (v.getId() == R.id.addAddress_district_layout) {
            // The area wheel dialog is given addAddress_district, the TextView it writes the
            // chosen district into, and it is shown at once.
            Common_DialogAreaWheel dialogAreaWheel = new Common_DialogAreaWheel(context, addAddress_district, R.style.dialog_area_stytle, "");
            dialogAreaWheel.showDialog();
        }else if (v.getId() == R.id.addAddress_default_btn) {
            //保存地址
            mPresenter.isCheck(addAddress_username,addAddress_phone,addAddress_identifyingcode,addAddress_district,addAddress_street,zipcode,addAddress_default);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("收货地址",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void saveSuccess() {
        // Called after a successful save; closing the screen returns the user to the previous
        // page.
        FinishA();
    }
}
