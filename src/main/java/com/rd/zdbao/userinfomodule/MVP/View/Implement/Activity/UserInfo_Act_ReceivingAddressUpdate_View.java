/*
 * Edits a single receiving address whose id arrives in the bundle under "id" from the address list
 * screen. init uses that id to request the address, so getBundleValues must have stored it first.
 * The presenter fills the form through setAddressInfo. Save sends the form views to the
 * presenter's isCheck, and delete asks for confirmation before calling requestDeleteAddress. Both
 * saveSuccess and deleteSuccess close the screen.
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
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.CustomView.Common_DialogAreaWheel;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ReceivingAddressUpdate_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ReceivingAddressUpdate_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.Textutils;

/**
 * 收货地址 - 编辑地址
 */

@SuppressWarnings("ALL")
@Route(
        value = "JinShangDaiRoute://userInfo/ReceivingAddressUpdateActivity",
        interceptors = "JinShangDaiRoute://userInfo"
)
public class UserInfo_Act_ReceivingAddressUpdate_View extends UserInfo_BaseActivity<UserInfo_Act_ReceivingAddressUpdate_Contract.Presenter,UserInfo_Act_ReceivingAddressUpdate_Presenter> implements UserInfo_Act_ReceivingAddressUpdate_Contract.View {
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


    private TextView addAddress_delete;
    /**
     * Saved-address count passed from the list screen under "counts". It defaults to 0.
     */
    private int counts=0;
    /**
     * Server id of the address being edited. It is passed to requestAddressInfo, isCheck and
     * requestDeleteAddress.
     */
    private String id_2;

    @Override
    protected void initMyView() {
        addAddress_username = (ClearEditText) findViewById(R.id.addAddress_username);
        addAddress_phone = (ClearEditText) findViewById(R.id.addAddress_phone);
        addAddress_identifyingcode = (ClearEditText) findViewById(R.id.addAddress_identifyingcode);
        addAddress_getCode = (TextView) findViewById(R.id.addAddress_getCode);
        addAddress_district_layout = (LinearLayout)findViewById(R.id.addAddress_district_layout);
        addAddress_district = (TextView) findViewById(R.id.addAddress_district);
        addAddress_street = (ClearEditText) findViewById(R.id.addAddress_street);
        zipcode =(ClearEditText)findViewById(R.id.zipcode);
        addAddress_default = (CheckBox)findViewById(R.id.addAddress_default);
        addAddress_default_btn = (LinearLayout)findViewById(R.id.addAddress_default_btn);
        addAddress_delete = (TextView)findViewById(R.id.addAddress_delete);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_receiving_address_update_layout);

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // If the bundle is null, counts stays 0 and id_2 stays null.
        if (mBundle != null) {
            counts = mBundle.getInt("counts");
            id_2=mBundle.getString("id");
        }
    }

    @Override
    protected void init() {
        //给获取验证码按钮加下划线
        initGetCodeView();

        //继续倒计时
        mPresenter.continueCountDownTimer(addAddress_getCode, Common_PublicMsg.millisInFuture);
        //获取地址信息
        mPresenter.requestAddressInfo(id_2);

    }

    private void initGetCodeView() {
        // The underline covers the view's whole current text, from 0 to its length, so that text
        // must already be in place when init runs.
        SpannableString content = new SpannableString(Textutils.getEditText(addAddress_getCode));
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(addAddress_getCode).length(), 0);
        addAddress_getCode.setText(content);

    }

    @Override
    protected void setListeners() {
        //获取验证码
        addAddress_getCode.setOnClickListener(this);
        //选择区域
        addAddress_district_layout.setOnClickListener(this);
        //确认保存
        addAddress_default_btn.setOnClickListener(this);
        //删除
        addAddress_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.addAddress_getCode) {
            //获取手机验证码
            mPresenter.getMessageCode(addAddress_getCode);
        } else if (v.getId() == R.id.addAddress_district_layout) {
            //选择省市区
            Common_DialogAreaWheel dialogAreaWheel = new Common_DialogAreaWheel(context, addAddress_district, R.style.dialog_area_stytle,"");
            dialogAreaWheel.showDialog();
        } else if (v.getId() == R.id.addAddress_default_btn) {
            //确认保存地址
            //检验信息是否完整，满足条件，就发送请求，返回结果。
            mPresenter.isCheck(addAddress_username,addAddress_phone,addAddress_identifyingcode,addAddress_district,addAddress_street,zipcode,addAddress_default,id_2);
        }else if(v.getId()==R.id.addAddress_delete){
            //删除该地址
            Common_CustomDialogBuilder dialogBuilder=new Common_CustomDialogBuilder(context);
            // "确定" is button 1, the only button wired below, and it triggers the delete.
            final NiftyDialogBuilder dialog=dialogBuilder.showDialog("示例平台","您确定要删除吗？",R.color.app_text_gray1,true,"确定",R.color.app_color,"取消",R.color.app_text_gray2);
            dialog.setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.requestDeleteAddress(id_2);
                    // The dialog is dismissed right after the request is issued. The screen closes
                    // later, in deleteSuccess.
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("收货地址", R.color.white, R.color.app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void saveSuccess() {

        FinishA();

    }
    @Override
    public void setAddressInfo(UserInfo_Bean_AddressInfo addressInfo) {
        if(addressInfo!=null){
            addAddress_username.setText(addressInfo.getName());
            addAddress_phone.setText(addressInfo.getPhone());
            // The shown district joins the three names with no separator, for example province +
            // city + county.
            addAddress_district.setText(addressInfo.getProvinceName()+addressInfo.getCityName()+addressInfo.getCountyName());
            // The tag stores ids with names as
            // "provinceId,provinceName;cityId,cityName;countyId,countyName". Example:
            // "1,A;2,B;3,C".
            addAddress_district.setTag(addressInfo.getProvinceId()+","+addressInfo.getProvinceName()+";"+addressInfo.getCityId()+","+addressInfo.getCityName()+";"+addressInfo.getCountyId()+","+addressInfo.getCountyName());
            addAddress_street.setText(addressInfo.getDetailAddress());
            zipcode.setText(addressInfo.getZipCode());
            // When isDefault is "1", the checkbox is checked and disabled so it cannot be
            // unchecked here. Any other value leaves it unchecked and editable.
            if(addressInfo.getIsDefault().equals("1")){
                addAddress_default.setChecked(true);
                addAddress_default.setEnabled(false);
            }else {
                addAddress_default.setChecked(false);
                addAddress_default.setEnabled(true);

            }
        }

    }

    @Override
    public void deleteSuccess() {
        FinishA();

    }

}
