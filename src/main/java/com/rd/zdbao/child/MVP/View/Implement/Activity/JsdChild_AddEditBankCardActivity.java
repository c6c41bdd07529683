/*
 * Lets the user add a bank card or edit an existing one, then confirm the change with an SMS code.
 * getBundleValues reads the mode flags and an optional card bean. init fills the form from the
 * stored real name (add mode), from the passed bean (edit at level 4), or by asking the presenter
 * to load the card. Bank, province and city choices use two bottom dialogs, and their lists arrive
 * through setGetBankInfoSuccess, setGetProvinceSuccess and setGetCitySuccess. Each choice is kept
 * as display text plus a view tag. The code and confirm clicks hand the views themselves to the
 * presenter's checkParams, and a successful save posts an EventBus event and closes the screen.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Adapter.BankCardInfoAdapter;
import com.rd.zdbao.child.Adapter.CityAdapter;
import com.rd.zdbao.child.Adapter.ProvinceAdapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_AddEditBankCardActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.AreaBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BankCardInfoBean;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.AddEditBankCardSuccessBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_AddEditBankCardActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.utlis.lib.ToastUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加或者修改银行卡
 */
@Route(value = "JinShangDaiRoute://jsdChild/AddEditBankCardActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_AddEditBankCardActivity extends JsdChild_BaseActivity<JsdChild_AddEditBankCardActivity_Contract.Presenter, JsdChild_AddEditBankCardActivity_Presenter>
        implements JsdChild_AddEditBankCardActivity_Contract.View, View.OnClickListener {

    // True for adding a card. False for editing, which locks the bank chooser and the card number
    // field and preselects the card's values in the lists.
    private boolean isAddBankCard;

    private TextView mUserName, mBankCardName, mBankCardArea, mGetSmgCode, mConfirmBtn;
    private EditText mBankCardNum, mBankCardInfo, mSmgCode;
    private LinearLayout mChooseBankLay, mChooseBankCardAreaLay;
    private RecyclerView mRecyclerView, mProvinceRecyclerView, mCityRecyclerView;
    private Dialog selectDialog, areaDialog;

    // -1 means the bundle had no level, and the screen closes. Level 4 makes edit mode use the
    // passed card bean instead of a request.
    private int systemLevel = -1;
    private Common_UserBankCardInfoBean receiveBankCardInfoBean;// 传入的银行卡信息，systemLevel 为 4 时使用

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The -1 default tells a missing extra apart from any real level.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel)
            FinishA();
        isAddBankCard = mBundle.getBoolean("isAddBankCard", false);
        // May be null. init and onClick both check it before use.
        receiveBankCardInfoBean = mBundle.getParcelable("bankBean");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_add_edit_bank_card);
    }

    @Override
    protected void initMyView() {
        // Both dialogs inflate their own layouts, so they exist before any click or list callback
        // can show them.
        initAreaDialog();
        initSelectBankDialog();

        mUserName = (TextView) findViewById(R.id.userName);
        mBankCardName = (TextView) findViewById(R.id.bankCardName);
        mChooseBankLay = (LinearLayout) findViewById(R.id.chooseBankLay);

        mBankCardNum = (EditText) findViewById(R.id.bankCardNum);
        mBankCardInfo = (EditText) findViewById(R.id.bankCardInfo);
        mBankCardArea = (TextView) findViewById(R.id.bankCardArea);
        mChooseBankCardAreaLay = (LinearLayout) findViewById(R.id.chooseBankCardAreaLay);

        mSmgCode = (EditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mConfirmBtn = (TextView) findViewById(R.id.confirmBtn);
    }

    @Override
    protected void init() {
        if (isAddBankCard) {
            // In add mode only the holder name is filled, from stored user info; every other field
            // starts empty.
            mUserName.setText(JsdChild_SharePer_UserInfo.getInstance().getRealName());
            mConfirmBtn.setText("添加");
        } else {// 修改银行卡
            mConfirmBtn.setText("修改");
            // At level 4 the bean from the bundle fills the form directly. If it is null, the edit
            // form stays empty.
            if (systemLevel == 4) {
                if (receiveBankCardInfoBean != null)
                    setUserBankCardInfo(receiveBankCardInfoBean);
            } else {
                mPresenter.requestUserBankCardInfo(systemLevel);
            }

            // Together with setListeners skipping the bank listener in edit mode, this keeps an
            // edited card's bank and number fixed.
            mChooseBankLay.setClickable(false);
            mBankCardNum.setFocusable(false);
            mBankCardNum.setEnabled(false);
        }
        // Gives the code button and the shared duration to the presenter's countdown each time the
        // screen starts.
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        // The bank chooser only gets a click listener in add mode.
        if (isAddBankCard)
            mChooseBankLay.setOnClickListener(this);
        mChooseBankCardAreaLay.setOnClickListener(this);
        mGetSmgCode.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(isAddBankCard ? "添加银行卡" : "修改银行卡", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.chooseBankLay == v.getId()) {// 选择开户行
            // Lists load lazily. If the presenter already holds the bank list the dialog opens at
            // once; otherwise the request's result reaches setGetBankInfoSuccess, which opens it.
            if (mPresenter.isGetBankInfo()) {
                showSelectBankDialog();
            } else {
                mPresenter.requestBankListInfo(systemLevel);
            }
        } else if (R.id.chooseBankCardAreaLay == v.getId()) {// 选择所在地区
            if (mPresenter.isGetProvince()) {
                showChooseAreaDialog();
            } else {
                // Passing -1 rather than a province id, as the province clicks do, asks for the
                // top-level province list.
                mPresenter.requestAreaListInfo(-1, systemLevel);
            }
        } else if (R.id.getSmgCode == v.getId()) {
            // The boolean true marks a code request, while the confirm branch passes false. Both
            // branches send the same views, so the tags set by the dialogs go along with them.
            mPresenter.checkParams(mUserName, mBankCardName, mBankCardNum, mBankCardInfo, mBankCardArea, mSmgCode, isAddBankCard, true, systemLevel);
            // At level 4 in edit mode, the card id comes from the passed bean and is given to the
            // presenter after the check call.
            if (systemLevel == 4 && !isAddBankCard && receiveBankCardInfoBean != null)
                mPresenter.setEditBankId(receiveBankCardInfoBean.getId());
        } else if (R.id.confirmBtn == v.getId()) {
            mPresenter.checkParams(mUserName, mBankCardName, mBankCardNum, mBankCardInfo, mBankCardArea, mSmgCode, isAddBankCard, false, systemLevel);
            if (systemLevel == 4 && !isAddBankCard && receiveBankCardInfoBean != null)
                mPresenter.setEditBankId(receiveBankCardInfoBean.getId());
        }
    }

    // Stays null until the first bank list arrives. Its null state decides between building the
    // adapter and replacing its data.
    private BankCardInfoAdapter mAdapter;

    // ***********关于选择银行对话框逻辑********************
    private void initSelectBankDialog() {
        // A full-width dialog anchored to the bottom, closed by touching outside it.
        selectDialog = new Dialog(context, R.style.dialog_select_bank);
        View view = LayoutInflater.from(context).inflate(R.layout.jsdchild_dialog_bank_select, null);
        ((TextView) view.findViewById(R.id.bankCardTitle)).setText("请选择开户行");
        mRecyclerView = (RecyclerView) view.findViewById(R.id.bankCardRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        Window window = selectDialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.popup_anim_style);
        selectDialog.setCanceledOnTouchOutside(true);
    }

    private void showSelectBankDialog() {
        selectDialog.show();
    }

    @Override
    public TextView getCodeBtn() {
        return mGetSmgCode;
    }

    @Override
    public void setGetBankInfoSuccess(boolean isSucc, List<BankCardInfoBean> bankCardInfoBeans) {
        // The first list builds the adapter, preselection and click listener; later lists only
        // swap the data.
        if (mAdapter == null) {
            mAdapter = new BankCardInfoAdapter(context, bankCardInfoBeans, R.layout.jsdchild_item_dialog_bank_select);
            // In edit mode the row whose value equals the card's bank code is highlighted. With no
            // match, no row is highlighted.
            if (!isAddBankCard) {
                Common_UserBankCardInfoBean commonUserBankCardInfoBean = mPresenter.getUserBankCardInfoBean();
                if (commonUserBankCardInfoBean != null) {
                    for (int i = 0; i < bankCardInfoBeans.size(); i++) {
                        String value = bankCardInfoBeans.get(i).getValue();
                        if (value.equals(commonUserBankCardInfoBean.getBank())) {
                            mAdapter.setCurrentPosition(i);
                            break;
                        }
                    }
                }
            }
            mAdapter.setOnItemClickListener(new OnItemClickListener<BankCardInfoBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<BankCardInfoBean> mData) {
                    mAdapter.setCurrentPosition(position);
                    BankCardInfoBean bankCardInfoBean = mData.get(position);
                    mBankCardName.setText(bankCardInfoBean.getName());
                    // The text holds the bank's display name and the tag holds its code value; the
                    // tag is what identifies the bank.
                    mBankCardName.setTag(bankCardInfoBean.getValue());
                    mAdapter.notifyDataSetHasChanged();
                    selectDialog.dismiss();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceAll(bankCardInfoBeans);
        }
        // Opens the dialog, which completes the chooser click that asked for the list.
        showSelectBankDialog();
    }

    // ***********关于选择地区对话框逻辑********************
    private void initAreaDialog() {
        // A two-column area picker, one column for provinces and one for cities.
        areaDialog = new Dialog(this, R.style.dialog_select_bank);
        View view = LayoutInflater.from(this).inflate(R.layout.jsdchild_dialog_area, null);
        mProvinceRecyclerView = (RecyclerView) view.findViewById(R.id.provinceRecyclerView);
        mProvinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mCityRecyclerView = (RecyclerView) view.findViewById(R.id.cityRecyclerView);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        RecyclerView areaRecyclerView = (RecyclerView) view.findViewById(R.id.areaRecyclerView);
        // The third column is hidden, so the area choice stops at city level.
        areaRecyclerView.setVisibility(View.GONE);

        Window window = areaDialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.popup_anim_style);
        areaDialog.setCanceledOnTouchOutside(true);
    }

    private void showChooseAreaDialog() {
        areaDialog.show();
    }

    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    // The province half of the area, reused by each later city pick. It is set by a province click
    // or by setUserBankCardInfo.
    private String mProvinceName, mProvinceTag;

    @Override
    public void setGetProvinceSuccess(boolean isGetProvinceSuccess, List<AreaBean> areaBeans) {
        // A failed or empty province list is ignored, and the dialog does not open.
        if (isGetProvinceSuccess && (areaBeans != null && areaBeans.size() > 0)) {
            if (mProvinceAdapter == null) {
                mProvinceAdapter = new ProvinceAdapter(context, areaBeans, R.layout.jsdchild_item_dialog_area_select);
                // In edit mode the card's province is highlighted and its cities are requested at
                // once, so the city column fills and can preselect too. getProvince must hold a
                // decimal integer string, since parseInt throws otherwise.
                if (!isAddBankCard) {
                    Common_UserBankCardInfoBean commonUserBankCardInfoBean = mPresenter.getUserBankCardInfoBean();
                    if (commonUserBankCardInfoBean != null) {
                        for (int i = 0; i < areaBeans.size(); i++) {
                            int id = areaBeans.get(i).getId();
                            if (id == Integer.parseInt(commonUserBankCardInfoBean.getProvince())) {
                                mProvinceAdapter.setCurrentPosition(i);
                                mPresenter.requestAreaListInfo(id, systemLevel);
                                break;
                            }
                        }
                    }
                }
                mProvinceAdapter.setOnItemClickListener(new OnItemClickListener<AreaBean>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<AreaBean> mData) {
                        mProvinceAdapter.setCurrentPosition(position);
                        AreaBean areaBean = mData.get(position);
                        // Picking a province resets the text and tag to that province alone. A
                        // later city pick joins its city to this province. Example: province "浙江" with id 33, then
                        // city "杭州" with id 3301, gives the text "浙江杭州" and the tag "33-3301".
                        mBankCardArea.setText(areaBean.getName());
                        int id = areaBean.getId();
                        mBankCardArea.setTag(id);
                        mProvinceName = areaBean.getName();
                        mProvinceTag = String.valueOf(id);
                        if (mCityAdapter != null) {
                            // The city list is about to be replaced for the new province, so any
                            // old city highlight is dropped.
                            mCityAdapter.setCurrentPosition(-1);// city清除选中状态
                        }
                        mProvinceAdapter.notifyDataSetHasChanged();
                        // The dialog stays open here; it only closes once a city is picked.
                        mPresenter.requestAreaListInfo(id, systemLevel);
                    }
                });
                mProvinceRecyclerView.setAdapter(mProvinceAdapter);
            } else {
                mProvinceAdapter.replaceAll(areaBeans);
            }
            showChooseAreaDialog();
        }
    }

    @Override
    public void setGetCitySuccess(boolean isGetCitySuccess, List<AreaBean> areaBeans) {
        // Empty or failed city lists are ignored. The dialog is not opened here, because cities
        // fill a column of the dialog already on screen.
        if (isGetCitySuccess && (areaBeans != null && areaBeans.size() > 0)) {
            if (mCityAdapter == null) {
                mCityAdapter = new CityAdapter(context, areaBeans, R.layout.jsdchild_item_dialog_area_select);
                if (!isAddBankCard) {
                    Common_UserBankCardInfoBean commonUserBankCardInfoBean = mPresenter.getUserBankCardInfoBean();
                    if (commonUserBankCardInfoBean != null) {
                        for (int i = 0; i < areaBeans.size(); i++) {
                            int id = areaBeans.get(i).getId();
                            // Preselection runs only when this adapter is first built, so city
                            // lists loaded later for other provinces start with no highlight.
                            // getCity must parse as an integer.
                            if (id == Integer.parseInt(commonUserBankCardInfoBean.getCity())) {
                                mCityAdapter.setCurrentPosition(i);
                                break;
                            }
                        }
                    }
                }
                mCityAdapter.setOnItemClickListener(new OnItemClickListener<AreaBean>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<AreaBean> mData) {
                        mCityAdapter.setCurrentPosition(position);
                        AreaBean areaBean = mData.get(position);
                        // This joins the city to the province kept by a province pick or by
                        // setUserBankCardInfo.
                        mBankCardArea.setText(mProvinceName + areaBean.getName());
                        mBankCardArea.setTag(mProvinceTag + "-" + areaBean.getId());
                        mCityAdapter.notifyDataSetHasChanged();
                        // Picking a city completes the area value, so the dialog closes.
                        areaDialog.dismiss();
                    }
                });
                mCityRecyclerView.setAdapter(mCityAdapter);
            } else {
                mCityAdapter.replaceAll(areaBeans);
            }
        }
    }

    @Override
    public void setUserBankCardInfo(Common_UserBankCardInfoBean commonUserBankCardInfoBean) {
        // A null bean leaves the form untouched.
        if (commonUserBankCardInfoBean != null) {
            mUserName.setText(commonUserBankCardInfoBean.getUserName());
            mBankCardName.setText(commonUserBankCardInfoBean.getBankName());
            mBankCardName.setTag(commonUserBankCardInfoBean.getBank());
            // Shows the number from getHideBankNo; in edit mode this field is locked, so the user
            // cannot edit it.
            mBankCardNum.setText(commonUserBankCardInfoBean.getHideBankNo());
            mBankCardInfo.setText(commonUserBankCardInfoBean.getBranch());

            // The text is province name plus city name, and the tag is "provinceId-cityId", the
            // same shape a city pick produces. Example: province "33" and city "3301" give the tag
            // "33-3301".
            mBankCardArea.setText(commonUserBankCardInfoBean.getProvinceStr() + commonUserBankCardInfoBean.getCityStr());
            mProvinceName = commonUserBankCardInfoBean.getProvinceStr();
            mProvinceTag = commonUserBankCardInfoBean.getProvince();
            mBankCardArea.setTag(commonUserBankCardInfoBean.getProvince() + "-" + commonUserBankCardInfoBean.getCity());
        }
    }

    @Override
    public void setAddEditBankCardSuccess(boolean isAddEditBankCardSuccess, String msg) {
        // The message is shown whether the save succeeded or failed; the screen only closes on
        // success.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        if (isAddEditBankCardSuccess) {
            String type;
            if (isAddBankCard) {
                type = "add";
            } else {
                type = "update";
            }
            // Carries "add" or "update" and a target screen name, so any subscriber can tell which
            // kind of change happened.
            EventBus.getDefault().post(new AddEditBankCardSuccessBean(type, "JsdChild_SelectBankListActivity"));
            FinishA();
        }
    }

}
