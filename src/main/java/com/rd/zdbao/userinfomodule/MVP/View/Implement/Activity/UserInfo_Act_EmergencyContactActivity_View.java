/*
 * Drives the emergency-contact form, in which the user enters a name, a mobile number and a
 * relationship, and optionally an SMS code, then sends the form through the presenter. The launch
 * bundle decides whether the SMS-code row is shown and whether a running countdown on the get-code
 * button is resumed. The presenter loads the saved contact and the list of relationship options.
 * The relationship row only becomes clickable once the presenter reports the options as loaded.
 * The chosen relationship's value travels as the tag of the relationship TextView: the two-column
 * radio dialog reads it to preselect an option and writes it back on confirm.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactRelationShipBean;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_EmergencyContactActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_EmergencyContactActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.List;

@Route(value = "JinShangDaiRoute://userInfo/EmergencyContactActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_EmergencyContactActivity_View extends UserInfo_BaseActivity<UserInfo_Act_EmergencyContactActivity_Contract.Presenter, UserInfo_Act_EmergencyContactActivity_Presenter> implements UserInfo_Act_EmergencyContactActivity_Contract.View, View.OnClickListener {
    private ClearEditText mContactName;
    private ClearEditText mContactMobile;
    private TextView mContactRelationShip;
    private LinearLayout mEtContactsRelationshipLay;
    private ClearEditText mSmgCode;
    private TextView mGetSmgCode;
    private LinearLayout mSmgCodeLay;
    private Button mSaveBtn;
    // Relationship value used to preselect a radio option; it is refreshed from the relationship
    // TextView's tag only when that view has text, so otherwise it keeps the value from an earlier
    // dialog.
    private String relationShipValueTag;

    private boolean isSetEmergencyContact;//是否已设置过紧急联系人

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing extra counts as not yet set, which hides the SMS-code row in init.
        isSetEmergencyContact = mBundle.getBoolean("isSetEmergencyContact", false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_emergency_contect);
    }

    @Override
    protected void initMyView() {
        mContactName = (ClearEditText) findViewById(R.id.contactName);
        mContactMobile = (ClearEditText) findViewById(R.id.contactMobile);
        mContactRelationShip = (TextView) findViewById(R.id.contactRelationShip);
        mEtContactsRelationshipLay = (LinearLayout) findViewById(R.id.contactRelationShipLay);
        mSmgCode = (ClearEditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mSmgCodeLay = (LinearLayout) findViewById(R.id.smgCodeLay);
        mSaveBtn = (Button) findViewById(R.id.saveBtn);
    }

    @Override
    protected void init() {
        // Only for an existing contact is the SMS row shown and the get-code countdown resumed;
        // the saved contact is requested in both branches.
        if (isSetEmergencyContact) {
            mSmgCodeLay.setVisibility(View.VISIBLE);
            mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
            mPresenter.getContactInfo();
        } else {
            mSmgCodeLay.setVisibility(View.GONE);
            mPresenter.getContactInfo();
        }

        // The options loaded here later reach setHasGetShipBeans, which is what enables opening
        // the relationship dialog.
        mPresenter.getContactRelationShip();
    }

    @Override
    protected void setListeners() {
        mGetSmgCode.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("紧急联系人", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.contactRelationShipLay == v.getId()) {
            // This id only arrives here after setHasGetShipBeans(true) has attached the listener,
            // so the option list has been loaded.
            showRelationShipDialog(mPresenter.getCommonContactRelationShipBeans());
        } else if (R.id.getSmgCode == v.getId()) {
            // Requesting a code and saving go through the same check; only the final flag differs
            // (true here, false for save).
            mPresenter.checkParams(mContactName, mContactMobile, mContactRelationShip, mSmgCode, isSetEmergencyContact, true);
        } else if (R.id.saveBtn == v.getId()) {
            mPresenter.checkParams(mContactName, mContactMobile, mContactRelationShip, mSmgCode, isSetEmergencyContact, false);
        }
    }

    //联系人关系选择弹出框，选项分两列显示
    private void showRelationShipDialog(final List<Common_ContactRelationShipBean> commonContactRelationShipBeans) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_contact_relation_ship);
        ImageView mCancelBtn = (ImageView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        LinearLayout container = (LinearLayout) dialogBuilder.findViewById(R.id.container);
        // A width of 0 with weight 1 on both columns splits the container into two equal halves.
        LinearLayout.LayoutParams rg_container_parms = new LinearLayout.LayoutParams(0, -1);
        rg_container_parms.weight = 1.0f;
        LinearLayout ll_rg_container1 = new LinearLayout(this);
        ll_rg_container1.setGravity(17);
        ll_rg_container1.setLayoutParams(rg_container_parms);
        container.addView(ll_rg_container1);

        LinearLayout ll_rg_container2 = new LinearLayout(this);
        ll_rg_container2.setGravity(17);
        ll_rg_container2.setLayoutParams(rg_container_parms);
        container.addView(ll_rg_container2);

        RelativeLayout.LayoutParams rgparms = new RelativeLayout.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        final RadioGroup rg1 = new RadioGroup(this);
        rg1.setLayoutParams(rgparms);
        ll_rg_container1.addView(rg1);

        final RadioGroup rg2 = new RadioGroup(this);
        rg2.setLayoutParams(rgparms);
        ll_rg_container2.addView(rg2);

        String relation;
        String tag;
        // An empty list leaves both groups empty, so confirm can dismiss only if a relationship
        // was already shown.
        int size = commonContactRelationShipBeans.size();
        for (int i = 0; i < size; i++) {
            relation = commonContactRelationShipBeans.get(i).getName();
            tag = commonContactRelationShipBeans.get(i).getValue();
            RadioButton rb = (RadioButton) View.inflate(this, R.layout.jsdchild_contact_relation_ship_radio_button, null);
            //点击某一列的按钮时清除另一列的选中状态
            if (i % 2 == 1) {
                setRadioBtn(rb, rg2, relation, tag, i);

                rg1.addView(rb);
            } else if (i % 2 == 0) {
                setRadioBtn(rb, rg1, relation, tag, i);
                rg2.addView(rb);
            }
        }

        final TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both groups are read in turn. If both somehow held a check, rg2's choice would
                // overwrite rg1's because it is read second.
                int checkedId = rg1.getCheckedRadioButtonId();
                if (checkedId != -1) {
                    RadioButton rb = (RadioButton) rg1.findViewById(checkedId);
                    mContactRelationShip.setText(rb.getText().toString());
                    mContactRelationShip.setTag(rb.getTag().toString());
                }
                checkedId = rg2.getCheckedRadioButtonId();
                if (checkedId != -1) {
                    RadioButton rb = (RadioButton) rg2.findViewById(checkedId);
                    mContactRelationShip.setText(rb.getText().toString());
                    mContactRelationShip.setTag(rb.getTag().toString());
                }

                // The dialog stays open until the relationship TextView has text, so confirming
                // with nothing picked and nothing already set does nothing.
                if (CheckUtils.checkStringNoNull(mContactRelationShip.getText().toString())) {
                    dialogBuilder.dismiss();
                }
            }
        });
    }

    private void setRadioBtn(RadioButton rb, final RadioGroup rg, String relation, String tag, int id) {
        rb.setTag(tag);
        // The list index becomes the view id. It starts at 0, which differs from -1, the value
        // getCheckedRadioButtonId returns for no selection.
        rb.setId(id);

        // Takes the currently displayed choice's value, either from setContactInfo or from an
        // earlier confirm, so that the dialog reopens with it checked.
        if (CheckUtils.checkStringNoNull(mContactRelationShip.getText().toString())) {
            relationShipValueTag = mContactRelationShip.getTag().toString();
        }
        rb.setText(relation);
        if (CheckUtils.checkStringNoNull(relationShipValueTag) && relationShipValueTag.equals(tag)) {
            rb.setChecked(true);
        }

        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks the other column's group so that only one button across both columns
                // stays selected. The clicked button's own group checks it as usual.
                rg.clearCheck();
            }
        });
    }


    @Override
    public void setContactInfo(Common_ContactInfoBean commonContactInfoBean) {
        mContactName.setText(commonContactInfoBean.getSecondContactRealname());
        mContactMobile.setText(commonContactInfoBean.getSecondContactPhone());
        mContactRelationShip.setText(commonContactInfoBean.getName());
        // The relationship value is kept as the tag; the dialog compares it with each option's
        // value to preselect one.
        mContactRelationShip.setTag(commonContactInfoBean.getValue());
    }

    @Override
    public void setHasGetShipBeans(boolean hasGetShipBeans) {
        // With false the layout gets no listener, so the dialog cannot open with an empty option
        // list.
        if (hasGetShipBeans) {
            mEtContactsRelationshipLay.setOnClickListener(this);
        }
    }

    @Override
    public TextView getCodeBtn() {
        // Gives the presenter the get-code TextView, as the contract requires.
        return mGetSmgCode;
    }

    @Override
    public void setSubmitSuccess(boolean isSubmitSuccess, String msg) {
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        // The message is toasted on failure as well. The screen closes only on success.
        if (isSubmitSuccess) {
            FinishA();
        }
    }
}
