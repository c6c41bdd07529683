/*
 * Lets the user enter or edit an emergency contact's name, mobile and relationship, with an SMS
 * code row shown or hidden depending on the entry path. getBundleValues reads systemLevel and
 * isSetEmergencyContact, and init uses them to decide whether the code row is visible and which
 * presenter loads run. Both the code button and the save button go to the presenter's checkParams,
 * differing only in the last flag. The relationship picker is built at runtime as two radio-group
 * columns. It stores the chosen name as the text of mContactRelationShip and the chosen value as
 * its tag, and that tag later drives which button is preselected.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_EmergencyContactActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_EmergencyContactActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactRelationShipBean;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.List;

/**
 * 紧急联系人设置界面
 */
@Route(value = "JinShangDaiRoute://jsdChild/EmergencyContactActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_EmergencyContactActivity extends JsdChild_BaseActivity<JsdChild_EmergencyContactActivity_Contract.Presenter, JsdChild_EmergencyContactActivity_Presenter>
        implements JsdChild_EmergencyContactActivity_Contract.View, View.OnClickListener {

    /**
     * -1 marks a level that was missing from the bundle; getBundleValues closes the page when it
     * sees it.
     */
    private int systemLevel = -1;
    /**
     * True when the bundle says a contact is already set; in init it keeps the code row visible
     * and limits the contact-info load to level 4.
     */
    private boolean isSetEmergencyContact;
    private ClearEditText mSmgCode;
    private TextView mContactRelationShip;
    private LinearLayout mSmgCodeLay;
    private LinearLayout mEtContactsRelationshipLay;
    private TextView mGetSmgCode;
    private ClearEditText mContactName;
    private ClearEditText mContactMobile;

    /*关系选中的value*/
    private String relationShipValueTag;
    private Button mSaveBtn;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        // A missing systemLevel closes the page, since every presenter call here takes the level
        // as an argument.
        if (-1 == systemLevel) {
            FinishA();
        }
        isSetEmergencyContact = mBundle.getBoolean("isSetEmergencyContact", false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_emergency_contect);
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
        // Four cases, e.g. set=true and level=4 shows the code row and loads contact info;
        // set=true and another level shows it without loading; set=false and level=4 hides it;
        // set=false and another level shows it. Contact info is loaded in both set=false cases.
        if (isSetEmergencyContact) {
            mSmgCodeLay.setVisibility(View.VISIBLE);
            // Gives the code button and Common_PublicMsg.millisInFuture to the presenter's
            // countdown whenever the code row is made visible.
            mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
            //如果是4.0版本进入，则获取紧急联系人接口，如果不是4.0版本进入，则不用获取
            if (systemLevel == 4) {
                mPresenter.getContactInfo(systemLevel);
            }
        } else {
            //4.0版本隐藏验证码，非4.0版本显示验证码
            if (systemLevel == 4) {
                mSmgCodeLay.setVisibility(View.GONE);
            } else {
                mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
                mSmgCodeLay.setVisibility(View.VISIBLE);
            }
            mPresenter.getContactInfo(systemLevel);
        }
        // The relationship list is requested in every case; the row only becomes clickable once
        // setHasGetShipBeans(true) arrives.
        mPresenter.getContactRelationShip(systemLevel);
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

        //选择紧急联系人关系
        if (R.id.contactRelationShipLay == v.getId()) {
            showRelationShipDialog(mPresenter.getCommonContactRelationShipBeans());
        }
        //获取验证码
        else if (R.id.getSmgCode == v.getId()) {
            // The trailing true asks checkParams to validate the fields for a code request; the
            // save branch below passes false for submission.
            mPresenter.checkParams(systemLevel, mContactName, mContactMobile,
                    mContactRelationShip, mSmgCode, isSetEmergencyContact, true);
        }
        //保存
        else if (R.id.saveBtn == v.getId()) {
            mPresenter.checkParams(systemLevel, mContactName, mContactMobile,
                    mContactRelationShip, mSmgCode, isSetEmergencyContact, false);
        }
    }

    private void showRelationShipDialog(List<Common_ContactRelationShipBean> commonContactRelationShipBeans) {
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

        // One params object is shared by both column containers: width 0 with weight 1 splits the
        // dialog's container into two equal columns.
        LinearLayout.LayoutParams rg_container_parms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        rg_container_parms.weight = 1;
        LinearLayout ll_rg_container1 = new LinearLayout(this);
        ll_rg_container1.setGravity(Gravity.CENTER);
        ll_rg_container1.setLayoutParams(rg_container_parms);
        container.addView(ll_rg_container1);

        LinearLayout ll_rg_container2 = new LinearLayout(this);
        ll_rg_container2.setGravity(Gravity.CENTER);
        ll_rg_container2.setLayoutParams(rg_container_parms);
        container.addView(ll_rg_container2);

        RelativeLayout.LayoutParams rgparms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RadioGroup rg1 = new RadioGroup(this);
        rg1.setLayoutParams(rgparms);
        ll_rg_container1.addView(rg1);

        final RadioGroup rg2 = new RadioGroup(this);
        rg2.setLayoutParams(rgparms);
        ll_rg_container2.addView(rg2);

        // Odd indices go into rg1 (first column) and even indices into rg2 (second column), and
        // each button is wired to clear the opposite group. For five relations, indices 0 to 4,
        // rg1 gets 1 and 3 while rg2 gets 0, 2 and 4.
        int size = commonContactRelationShipBeans.size();
        for (int i = 0; i < size; i++) {
            String relation = commonContactRelationShipBeans.get(i).getName();
            String tag = commonContactRelationShipBeans.get(i).getValue();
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

        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rg1 is read before rg2, so if both groups held a checked button, the rg2 choice
                // would overwrite the text and tag.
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
                // The dialog stays open until the relationship text is non-empty, so confirming
                // with nothing ever chosen does nothing.
                if (CheckUtils.checkStringNoNull(mContactRelationShip.getText().toString())) {
                    dialogBuilder.dismiss();
                }
            }
        });
    }

    /**
     * Prepares one dialog button. Its id is the list index, which the confirm handler looks up
     * inside its group, and its tag is the relationship value. A click on it clears the group
     * passed in, which is always the other column, so at most one choice stays checked across both
     * columns.
     */
    private void setRadioBtn(RadioButton rb, final RadioGroup rg, String relation, String tag, int id) {
        rb.setTag(tag);
        rb.setId(id);
        // Reads the tag only when the relationship text is non-empty, so a relationship filled by
        // setContactInfo or an earlier dialog is preselected when the dialog reopens.
        if (CheckUtils.checkStringNoNull(mContactRelationShip.getText().toString())) {
            relationShipValueTag = mContactRelationShip.getTag().toString();
        }
        rb.setText(relation);
        if (CheckUtils.checkStringNoNull(relationShipValueTag)) {
            if (relationShipValueTag.equals(tag)) {
                rb.setChecked(true);
            }
        }
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rg.clearCheck();
            }
        });
    }

    /**
     * 设置紧急联系人信息
     * @param commonContactInfoBean
     */
    @Override
    public void setContactInfo(Common_ContactInfoBean commonContactInfoBean) {
        // Fills the form from the loaded contact. The relationship's value goes into the tag that
        // setRadioBtn and the save path read, not only its display name.
        mContactName.setText(commonContactInfoBean.getSecondContactRealname());
        mContactMobile.setText(commonContactInfoBean.getSecondContactPhone());
        mContactRelationShip.setText(commonContactInfoBean.getName());
        mContactRelationShip.setTag(commonContactInfoBean.getValue());
    }

    /**
     * 监听关系是否初始化成功，才监听点击事件
     * @param hasGetShipBeans
     */
    @Override
    public void setHasGetShipBeans(boolean hasGetShipBeans) {
        if (hasGetShipBeans) {
            // Attaching the listener only on success keeps the relationship dialog from opening
            // with an unloaded list.
            mEtContactsRelationshipLay.setOnClickListener(this);
        }
    }

    /**
     * 提供获取验证码按钮
     * @return
     */
    @Override
    public TextView getCodeBtn() {
        // Exposes the code button through the contract so it can be reached outside this class.
        return mGetSmgCode;
    }

    /**
     * 设置提交状态
     * @param isSubmitSuccess
     * @param msg
     */
    @Override
    public void setSubmitSuccess(boolean isSubmitSuccess, String msg) {
        // The message is shown on both outcomes; only success closes the page, so after a failure
        // the user keeps the typed values.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        if (isSubmitSuccess) {
            FinishA();
        }
    }
}
