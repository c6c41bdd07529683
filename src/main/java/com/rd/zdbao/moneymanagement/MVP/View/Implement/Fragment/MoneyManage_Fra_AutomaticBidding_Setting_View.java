/*
 * Drives an automatic-bidding settings screen that holds two panels in one layout: an editable
 * form (lySettingParent) and a read-only summary with on/off controls (lyManagementParent). On
 * start the presenter is asked for system borrow config and for the saved settings; when the
 * settings bean arrives in setAutomaticBiddingSettingInfoData it becomes the shared
 * settingInfoData, picks which panel is visible and fills both. Radio-button clicks write straight
 * into that bean and open range dialogs, and the open button validates the bean plus the typed
 * amount before handing it to the presenter's confirm dialog. Save and update results may open a
 * signing web page, and both results, like the EventBus outcome events, end by reloading the
 * settings from the presenter.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_AutomaticBiddingSetting_TypeList;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseNoToolbarFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_AutomaticBidding_Setting_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SaveResult;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SettingInfo;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_TenderType;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_AutomaticBidding_Setting_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.rd.zdbao.moneymanagement.Util.MoneyManagement_Dialog_AutomaticBidding_Duration;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc   自动投标设置
 */

@SuppressLint("ValidFragment")
public class MoneyManage_Fra_AutomaticBidding_Setting_View extends MoneyManagement_BaseNoToolbarFragment<MoneyManage_Fra_AutomaticBidding_Setting_Contract.Presenter, MoneyManage_Fra_AutomaticBidding_Setting_Presenter> implements MoneyManage_Fra_AutomaticBidding_Setting_Contract.View {
    private int countHttpMethod = 1;

    /**
     * Created lazily by the first save or update result that carries a link, then reused for later
     * ones.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;


    /**
     * Builds the fragment with an argument bundle that holds the given type under the key "type".
     */
    public static Fragment newInstance(String type) {
        MoneyManage_Fra_AutomaticBidding_Setting_View fragment = new MoneyManage_Fra_AutomaticBidding_Setting_View();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All clicks land here. Precondition: settingInfoData must already have been delivered,
     * because every branch except the modify button reads or writes it. Each "Unlimited" button
     * sets its enable flag to "false", resets its values ("" for styles, "0" for bounds) and
     * restores the sibling "Limited" label to "有限制", since that label otherwise shows the chosen
     * range. Each "Limited" button sets the flag to "true" and opens a picker.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rbRepaymentTypeUnlimited) { // 不限制还款类型
            settingInfoData.setBorrowStyleEnable("false");
            settingInfoData.setBorrowStyle("");
            rbRepaymentTypeUnlimited.setChecked(true);
            rbRepaymentTypeLimited.setText("有限制");

        } else if (v.getId() == R.id.rbRepaymentTypeLimited) { // 限制还款类型
            settingInfoData.setBorrowStyleEnable("true");
            rbRepaymentTypeLimited.setChecked(true);
            // Picking the repayment styles is delegated to the presenter's dialog, which is handed
            // both the bean and this button.
            mPresenter.showBorrowStyleDialog(settingInfoData, rbRepaymentTypeLimited);

        } else if (v.getId() == R.id.rbMonthTenderUnlimited) { // 不限制月标期限
            settingInfoData.setTimelimitMonthEnable("false");
            settingInfoData.setTimelimitMonthUp("0");
            settingInfoData.setTimelimitMonthDown("0");
            rbMonthTenderUnlimited.setChecked(true);
            rbMonthTenderLimited.setText("有限制");

        } else if (v.getId() == R.id.rbMonthTenderLimited) { // 限制月标期限
            settingInfoData.setTimelimitMonthEnable("true");
            rbMonthTenderLimited.setChecked(true);
            // The last argument selects which range the shared duration dialog edits: 0 for month
            // bids here, 1 for day bids and 2 for the rate below.
            new MoneyManagement_Dialog_AutomaticBidding_Duration(context, this, settingInfoData, 0);

        } else if (v.getId() == R.id.rbDayTenderUnlimited) { // 不限制天标期限
            settingInfoData.setTimelimitDayEnable("false");
            settingInfoData.setTimelimitDayDown("0");
            settingInfoData.setTimelimitDayUp("0");
            rbDayTenderUnlimited.setChecked(true);
            rbDayTenderLimited.setText("有限制");

        } else if (v.getId() == R.id.rbDayTenderLimited) { // 限制天标期限
            settingInfoData.setTimelimitDayEnable("true");
            rbDayTenderLimited.setChecked(true);
            new MoneyManagement_Dialog_AutomaticBidding_Duration(context, this, settingInfoData, 1);

        } else if (v.getId() == R.id.rbInterestRatesUnlimited) { // 不限制出借利率限制
            settingInfoData.setAprEnable("false");
            settingInfoData.setAprDown("0");
            settingInfoData.setAprUp("0");
            rbInterestRatesUnlimited.setChecked(true);
            rbInterestRatesLimited.setText("有限制");

        } else if (v.getId() == R.id.rbInterestRatesLimited) { // 限制出借利率
            settingInfoData.setAprEnable("true");
            rbInterestRatesLimited.setChecked(true);
            new MoneyManagement_Dialog_AutomaticBidding_Duration(context, this, settingInfoData, 2);

        } else if (v.getId() == R.id.tvBtnOpenTender) { // 开启自动投标
            checkAutomaticBiddingSetting();

        } else if (v.getId() == R.id.tvBtnManagementSwitchTender) { // 开启/关闭自动投标
            // Status "22" means this button runs a full save of the current bean. Any other status
            // sends an update request carrying "22" instead. Both paths use the bean as the last
            // load or the form left it.
            if("22".equals(settingInfoData.getStatus())){ // 开启操作
                mPresenter.requestAutomaticBiddingSave(settingInfoData);


            }else {
                mPresenter.requestAutomaticBiddingUpadta("22"); // 关闭操作

            }

        } else if (v.getId() == R.id.tvBtnManagementModifyTender) { // 修改自动投标设置
            // Only swaps panels. The form still holds the values filled by the last load, so
            // nothing is refetched.
            lySettingParent.setVisibility(View.VISIBLE);
            lyManagementParent.setVisibility(View.GONE);

        }
    }

    /******************************************************************************************************/

    LinearLayout lySettingParent;
    RecyclerView recViewProduct; // 产品列表
    TextView tvBalance; // 可用账户余额
    EditText edTenderMoney; // 投资金额
    RadioButton rbRepaymentTypeUnlimited, rbRepaymentTypeLimited, rbMonthTenderUnlimited, rbMonthTenderLimited, rbDayTenderUnlimited,
            rbDayTenderLimited, rbInterestRatesUnlimited, rbInterestRatesLimited; // 设置项
    TextView tvBtnOpenTender; // 开启自动投标

    /**
     * Built on the first settings load, then reused with new data and a refresh on later loads.
     */
    MoneyManage_Adapter_AutomaticBiddingSetting_TypeList mManageAdapterAutomaticBiddingSettingTypeList;

    /**
     * The returned layout must contain both panels and every view looked up in initMyView.
     */
    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_automatic_bidding_setting_layout, null);
    }

    /**
     * Binds the views of both panels from public_view. Precondition: it must have run before
     * setListeners or any data callback, because those dereference these fields without null
     * checks.
     */
    @Override
    protected void initMyView() {
        lySettingParent = (LinearLayout) public_view.findViewById(R.id.lySettingParent);
        recViewProduct = (RecyclerView) public_view.findViewById(R.id.recViewProduct);
        tvBalance = (TextView) public_view.findViewById(R.id.tvBalance);
        edTenderMoney = (EditText) public_view.findViewById(R.id.edTenderMoney);
        // The amount box's bordered background is built in code from the x10 dimension, a width of
        // 1 and two colours, not from the layout.
        edTenderMoney.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x10), 1,
                getResources().getColor(R.color.shape_rectangle_line), getResources().getColor(R.color.shape_rectangle_bg)));
        rbRepaymentTypeUnlimited = (RadioButton) public_view.findViewById(R.id.rbRepaymentTypeUnlimited);
        rbRepaymentTypeLimited = (RadioButton) public_view.findViewById(R.id.rbRepaymentTypeLimited);
        rbMonthTenderUnlimited = (RadioButton) public_view.findViewById(R.id.rbMonthTenderUnlimited);
        rbMonthTenderLimited = (RadioButton) public_view.findViewById(R.id.rbMonthTenderLimited);
        rbDayTenderUnlimited = (RadioButton) public_view.findViewById(R.id.rbDayTenderUnlimited);
        rbDayTenderLimited = (RadioButton) public_view.findViewById(R.id.rbDayTenderLimited);
        rbInterestRatesUnlimited = (RadioButton) public_view.findViewById(R.id.rbInterestRatesUnlimited);
        rbInterestRatesLimited = (RadioButton) public_view.findViewById(R.id.rbInterestRatesLimited);
        tvBtnOpenTender = (TextView) public_view.findViewById(R.id.tvBtnOpenTender);

        lyManagementParent = (LinearLayout) public_view.findViewById(R.id.lyManagementParent);
        tvManagementTenderType = (TextView) public_view.findViewById(R.id.tvManagementTenderType);
        tvManagementTenderMoney = (TextView) public_view.findViewById(R.id.tvManagementTenderMoney);
        tvManagementRepaymentType = (TextView) public_view.findViewById(R.id.tvManagementRepaymentType);
        tvManagementInvestmentPeriod = (TextView) public_view.findViewById(R.id.tvManagementInvestmentPeriod);
        tvManagementInterestRates = (TextView) public_view.findViewById(R.id.tvManagementInterestRates);
        tvManagementRanking = (TextView) public_view.findViewById(R.id.tvManagementRanking);
        tvManagementStatus = (TextView) public_view.findViewById(R.id.tvManagementStatus);
        tvBtnManagementSwitchTender = (TextView) public_view.findViewById(R.id.tvBtnManagementSwitchTender);
        tvBtnManagementModifyTender = (TextView) public_view.findViewById(R.id.tvBtnManagementModifyTender);

    }

    /**
     * Prepares the list first, because the settings callback sets its adapter. Then it fires the
     * two presenter requests and leaves the UI to the callbacks that arrive later.
     */
    @Override
    protected void init() {
        initRecyclerView();
        mPresenter.requestSysBorrowConfigData(); // 获取系统借款配置
        mPresenter.requestAutomaticBiddingSettingInfoData();

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
    }

    private void initRecyclerView() {
        recViewProduct.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list moves with the surrounding scroll instead of
        // scrolling on its own.
        recViewProduct.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListeners() {
        edTenderMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Normalises the amount while it is typed. A leading zero is dropped unless a decimal
            // point follows: the field shows "0", the user types "5", giving "05", which is
            // rewritten to "5". setText re-enters this callback, and the second pass checks "5"
            // against the balance. The cursor is moved to the end after each rewrite, because
            // setText resets it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    if (s.toString().startsWith("0") && s.toString().length() > 1 && !s.toString().startsWith("0.")) {
                        edTenderMoney.setText(s.toString().trim().substring(1));
                        edTenderMoney.setSelection(edTenderMoney.getText().toString().trim().length());

                    } else {
                        // The cap is the balance label's text parsed as a float. That label must
                        // already be filled, which initSettingUiData does before it writes the
                        // amount. Example: balance "1000" and typed "1200" clamps the field to
                        // "1000" and shows a warning.
                        if (Float.parseFloat(s.toString().trim()) > Float.parseFloat(tvBalance.getText().toString().trim())) {
                            edTenderMoney.setText(tvBalance.getText().toString().trim());
                            edTenderMoney.setSelection(edTenderMoney.getText().toString().trim().length());
                            ToastUtils.WarnImageToast(context, "投标金额不能大于可用余额！");
                        }
                    }
                } else {
                    // An emptied field is reset to "0", so the validation further down normally
                    // sees "0" rather than an empty string.
                    edTenderMoney.setText("0");
                    edTenderMoney.setSelection(edTenderMoney.getText().toString().trim().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every clickable view shares this fragment's onClick, which dispatches on the view id.
        tvBtnOpenTender.setOnClickListener(this);
        rbRepaymentTypeUnlimited.setOnClickListener(this);
        rbRepaymentTypeLimited.setOnClickListener(this);
        rbMonthTenderUnlimited.setOnClickListener(this);
        rbMonthTenderLimited.setOnClickListener(this);
        rbDayTenderUnlimited.setOnClickListener(this);
        rbDayTenderLimited.setOnClickListener(this);
        rbInterestRatesUnlimited.setOnClickListener(this);
        rbInterestRatesLimited.setOnClickListener(this);

        tvBtnManagementSwitchTender.setOnClickListener(this);
        tvBtnManagementModifyTender.setOnClickListener(this);
    }

    /**
     * The one bean shared by both panels, the click handlers and validation. It is replaced on
     * every load and edited in place between loads.
     */
    MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfoData;

    /**
     * The order matters: isShowManagementView reads borrowTypes before initManageUiData rewrites
     * that field into an ID list. The form is filled before the summary.
     */
    @Override
    public void setAutomaticBiddingSettingInfoData(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfoData) {
        this.settingInfoData = settingInfoData;
        isShowManagementView(settingInfoData);
        initSettingUiData(settingInfoData);
        initManageUiData(settingInfoData);

    }

    /**
     * Exactly one panel is made visible. Status "11" shows the summary. Otherwise the summary also
     * appears when isFirstSet is non-null and borrowTypes does not parse as true.
     * Boolean.parseBoolean accepts only "true" in any case, so an ID list such as "113,115", "" or
     * null all count as false here. In every other case the form is shown.
     */
    private void isShowManagementView(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfoData) {
        boolean isShow = false;
        if ("11".equals(settingInfoData.getStatus())) { // 判断状态是否已开启
            isShow = true;

        } else if (settingInfoData != null && settingInfoData.getIsFirstSet() != null && !Boolean.parseBoolean(settingInfoData.getBorrowTypes())) {
            isShow = true;
        }
        lySettingParent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        lyManagementParent.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }

    private void initSettingUiData(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfoData){
        if (null == mManageAdapterAutomaticBiddingSettingTypeList) {
            mManageAdapterAutomaticBiddingSettingTypeList = new MoneyManage_Adapter_AutomaticBiddingSetting_TypeList(context, settingInfoData.getTypes());
            recViewProduct.setAdapter(mManageAdapterAutomaticBiddingSettingTypeList);
        } else {
            mManageAdapterAutomaticBiddingSettingTypeList.setData(settingInfoData.getTypes());
            mManageAdapterAutomaticBiddingSettingTypeList.notifyDataSetChanged();
        }

        // "0", empty or null usable amounts all show "0". TextUtils.isEmpty treats null as empty.
        // Any other value is parsed as a double and formatted.
        if (!"0".equals(settingInfoData.getUsableAmount()) && !TextUtils.isEmpty(settingInfoData.getUsableAmount())) {
            tvBalance.setText(BigDecimalUtils.formatFloatNumber(Double.parseDouble(settingInfoData.getUsableAmount())));
        } else {
            tvBalance.setText("0");
        }
        // 投资金额
        if (null != settingInfoData.getTenderAccount() && !"".equals(settingInfoData.getTenderAccount())) {
            // This setText fires the amount watcher, which clamps the amount against the balance
            // label written just above.
            edTenderMoney.setText(settingInfoData.getTenderAccount());

        } else {
            edTenderMoney.setText("0");
            edTenderMoney.setSelection(edTenderMoney.getText().toString().trim().length());
        }

        // 还款类型
        if (Boolean.parseBoolean(settingInfoData.getBorrowStyleEnable())) {
            rbRepaymentTypeLimited.setChecked(true);

        } else {
            rbRepaymentTypeUnlimited.setChecked(true);

        }
        // The label lists the chosen styles as names: comma-separated codes are mapped through the
        // presenter's borrow-style map and rejoined with commas. For example, "A,B" becomes
        // "nameA,nameB,", and the trailing comma is then cut off. A single code takes the same
        // path without a split.
        if (rbRepaymentTypeLimited.isChecked()) {
            String styles = settingInfoData.getBorrowStyle();
            StringBuilder sb = new StringBuilder();
            if (styles.contains(",")) {
                String[] styleArray = styles.split(",");
                for (int i = 0; i < styleArray.length; i++) {
                    String style = styleArray[i];
                    sb.append(mPresenter.getBorrowStyleMap().get(style)).append(",");
                }
            } else {
                sb.append(mPresenter.getBorrowStyleMap().get(styles)).append(",");
            }
            rbRepaymentTypeLimited.setText(sb.substring(0, sb.length() - 1).toString());
        }

        // 月标
        if (Boolean.parseBoolean(settingInfoData.getTimelimitMonthEnable())) {
            rbMonthTenderLimited.setChecked(true);
            // For example, down "3" and up "12" give "3个月-12个月". The day and rate labels below
            // follow the same pattern, such as "7天-30天" and "8%-12%".
            rbMonthTenderLimited.setText(settingInfoData.getTimelimitMonthDown() + "个月-" + settingInfoData.getTimelimitMonthUp() + "个月");

        } else {
            rbMonthTenderUnlimited.setChecked(true);

        }

        // 天标
        if (Boolean.parseBoolean(settingInfoData.getTimelimitDayEnable())) {
            rbDayTenderLimited.setChecked(true);
            rbDayTenderLimited.setText(settingInfoData.getTimelimitDayDown() + "天-" + settingInfoData.getTimelimitDayUp() + "天");

        } else {
            rbDayTenderUnlimited.setChecked(true);

        }

        // 出借利率
        if (Boolean.parseBoolean(settingInfoData.getAprEnable())) {
            rbInterestRatesLimited.setChecked(true);
            rbInterestRatesLimited.setText(settingInfoData.getAprDown() + "%-" + settingInfoData.getAprUp() + "%");

        } else {
            rbInterestRatesUnlimited.setChecked(true);
        }
    }

    /******************************************************************************************************/

    LinearLayout lyManagementParent;
    TextView tvManagementTenderType; // 投资产品
    TextView tvManagementTenderMoney; // 投资金额
    TextView tvManagementRepaymentType; // 还款类型
    TextView tvManagementInvestmentPeriod; // 投资期限
    TextView tvManagementInterestRates; // 出借利率
    TextView tvManagementRanking; // 投标排名
    TextView tvManagementStatus; // 投标状态
    TextView tvBtnManagementSwitchTender; // 停止投标/启动投标
    TextView tvBtnManagementModifyTender; // 修改投标信息

    /**
     * Builds the summary texts. borrowTypes may hold product IDs or product names, mixed. An entry
     * that maps to a non-blank name in the product-type map is taken as an ID: the name is shown
     * and the ID kept. Any other entry is shown as written, and its ID is looked up in the reverse
     * map. Example: "113,Y", where 113 maps to "X" and Y reverse-maps to "115", displays "X\tY\t"
     * and leaves borrowTypes as "113,115".
     */
    private void initManageUiData(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfoData) {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);

        // 投资产品
        StringBuilder sbBorrowTypesId = new StringBuilder();
        if(!TextUtils.isEmpty(settingInfoData.getBorrowTypes())){
            if(settingInfoData.getBorrowTypes().contains(",")){
                String[] types = settingInfoData.getBorrowTypes().split(",");
                for(int i=0; i<types.length; i++){
                    if(null != mPresenter.getProductTypeMap().get(types[i]) && mPresenter.getProductTypeMap().get(types[i]).trim().length() != 0) { // 产品类型为ID时转为名称
                        sb.append(mPresenter.getProductTypeMap().get(types[i])).append("\t");
                        sbBorrowTypesId.append(types[i]).append(",");

                    }else { // 产品类型为名称时转为ID
                        sb.append(types[i]).append("\t");
                        sbBorrowTypesId.append(mPresenter.getProductTypeMapReverse().get(types[i].trim())).append(",");
                    }

                }
            }else {
                if(null != mPresenter.getProductTypeMap().get(settingInfoData.getBorrowTypes()) && mPresenter.getProductTypeMap().get(settingInfoData.getBorrowTypes()).trim().length() != 0) { // 产品类型为ID时转为名称
                    sb.append(mPresenter.getProductTypeMap().get(settingInfoData.getBorrowTypes()));
                    sbBorrowTypesId.append(settingInfoData.getBorrowTypes()).append(",");

                }else { // 产品类型为名称时转为ID
                    sb.append(settingInfoData.getBorrowTypes());
                    sbBorrowTypesId.append(mPresenter.getProductTypeMapReverse().get(settingInfoData.getBorrowTypes().trim())).append(",");
                }
            }
        }else {
            // With no products the summary shows "无", and borrowTypes is left as it was.
            sb.append("无");
            sbBorrowTypesId.append("");
        }
        tvManagementTenderType.setText(sb.toString());
        // The bean is rewritten to the comma-joined ID list with the trailing comma dropped, so a
        // later save sends IDs even if names were loaded.
        if(null != sbBorrowTypesId && !sbBorrowTypesId.toString().equals("")) { settingInfoData.setBorrowTypes(sbBorrowTypesId.substring(0, sbBorrowTypesId.lastIndexOf(",")).toString()); }

        // 投资金额
        tvManagementTenderMoney.setText(Textutils.checkText(settingInfoData.getTenderAccount()));

        // 还款类型
        sb.setLength(0);
        // With several styles, only codes present in the style map are shown, each followed by a
        // tab. A single style is looked up directly.
        if("true".equals(settingInfoData.getBorrowStyleEnable())){
            if(settingInfoData.getBorrowStyle().contains(",")){
                String[] borrowStyle = settingInfoData.getBorrowStyle().split(",");
                for(int i=0; i<borrowStyle.length; i++){
                    if(mPresenter.getBorrowStyleMap().containsKey(borrowStyle[i])){
                        sb.append(mPresenter.getBorrowStyleMap().get(borrowStyle[i]));
                        sb.append("\t");
                    }
                }
            }else {
                sb.append(mPresenter.getBorrowStyleMap().get(settingInfoData.getBorrowStyle()));
            }

        }else {
            sb.append("无限制");

        }
        tvManagementRepaymentType.setText(Textutils.checkText(sb.toString()));

        // 投资期限
        sb.setLength(0);
        // Month and day limits are joined by a tab, for example "月标（1-6个月）\t天标（无限制）".
        if("true".equals(settingInfoData.getTimelimitMonthEnable())){
            sb.append("月标（"+settingInfoData.getTimelimitMonthDown()+"-"+settingInfoData.getTimelimitMonthUp()+"个月）");
        }else{
            sb.append("月标（无限制）");
        }

        sb.append("\t");

        if("true".equals(settingInfoData.getTimelimitDayEnable())){
            sb.append("天标（"+settingInfoData.getTimelimitDayDown()+"-"+settingInfoData.getTimelimitDayUp()+"天）");
        }else{
            sb.append("天标（无限制）");
        }
        tvManagementInvestmentPeriod.setText(Textutils.checkText(sb.toString()));

        // 出借利率
        sb.setLength(0);
        if("true".equals(settingInfoData.getAprEnable())){
            sb.append(settingInfoData.getAprDown()+"%-"+settingInfoData.getAprUp()+"%");
        }else {
            sb.append("无限制");
        }
        tvManagementInterestRates.setText(Textutils.checkText(sb.toString()));

        // 投标排名
        tvManagementRanking.setText(settingInfoData.getValidRank());

        // 投标状态
        if ("11".equals(settingInfoData.getStatus())) {
            tvManagementStatus.setText("已开启");
            tvBtnManagementSwitchTender.setText("关闭自动投标");

        } else {
            tvManagementStatus.setText("已关闭");
            tvBtnManagementSwitchTender.setText("开启自动投标");

        }

    }

    /**
     * 校验自动投标设置
     */
    private void checkAutomaticBiddingSetting() {
        // Validates the form in this order: at least one product, a non-zero usable balance, a
        // non-empty amount, a non-zero amount, amount not above the balance, then product
        // minimums. Each failure shows a toast and stops. borrowTypes is already rewritten to the
        // selected IDs before the later checks, so it stays updated even when one of them fails.
        StringBuilder sbProductId = new StringBuilder();
        StringBuilder sbProductName = new StringBuilder();
        for (MoneyManage_Bean_AutomaticBidding_TenderType type : settingInfoData.getTypes()) {
            // A product counts as selected when its enable value is "1" or "true". IDs are joined
            // with commas and display names with tabs.
            if("1".equals(type.getEnable()) || "true".equals(type.getEnable())) {
                sbProductId.append(type.getId()+",");
                sbProductName.append(mPresenter.getProductTypeMap().get(type.getId())).append("\t");
            }
        }
        if(TextUtils.isEmpty(sbProductId.toString())){
            ToastUtils.WarnImageToast(context, "请至少选择一种投资产品！");
            return;
        }
        String productId = sbProductId.substring(0, sbProductId.lastIndexOf(",")).toString();
        L.e("productIDs============" + productId);
        settingInfoData.setBorrowTypes(productId);
        String productName = sbProductName.toString();
        L.e("productName============" + productName);
        // The balance comes from the bean, not from the label, and an empty value counts as 0.
        float usableMoney = TextUtils.isEmpty(settingInfoData.getUsableAmount()) ? 0 : Float.parseFloat(settingInfoData.getUsableAmount());
        if (usableMoney == 0) {
            ToastUtils.WarnImageToast(context, "可用金额为0元，请充值！");
            return;
        }
        String moneyStr = edTenderMoney.getText().toString();
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtils.WarnImageToast(context, "请输入投资金额！");
            return;
        }

        double investMoney = Double.valueOf(moneyStr);
        // Catches the default "0" that the amount watcher writes into an emptied field.
        if (investMoney == 0) {
            ToastUtils.WarnImageToast(context, "投资金额不能为0，请输入投资金额！");
            return;
        }

        if (investMoney > usableMoney) {
            ToastUtils.WarnImageToast(context, "投资金额超过可用金额！");

        } else {
            // 只选产品102时投资金额必须≥50
            if (null != productId && !productId.equals("")) {
                String[] productIDSn = productId.split(",");
                // The minimum of 50 applies only when "102" is the single selected ID. For
                // example, "102,113" skips this check.
                if (productIDSn.length == 1 && productIDSn[0].equals("102")) {
                    if (investMoney < 50) {
                        ToastUtils.WarnImageToast(context, "投资金额小于可选产品的最低金额！");
                        return;
                    }
                }
            }

            // 产品113/115的最低投资金额校验
            int product113 = -1;
            int product115 = -1;
            // Reads the lowest amounts of the 113 and 115 entries whether or not they are
            // selected. A value stays -1 when its entry is absent.
            for (MoneyManage_Bean_AutomaticBidding_TenderType type : settingInfoData.getTypes()) {
                if (type.getId().equals("113")) {
                    product113 = Integer.parseInt(type.getLowestAccount());

                } else if(type.getId().equals("115")) {
                    product115 = Integer.parseInt(type.getLowestAccount());
                }
            }
            int lowest = 0;
            // When both are selected, the larger minimum wins. Example: 113 needs 1000 and 115
            // needs 500, so lowest is 1000; then 1050 fails because it is not a multiple of 100,
            // and 1100 passes. When neither is selected, lowest stays 0 and the check is skipped.
            if(productId.contains("113") && productId.contains("115")) {
                lowest = (product113 > product115) ? product113 : product115;

            }else if (productId.contains("113")) {
                lowest = product113;

            }else if(productId.contains("115")){
                lowest = product115;
            }

            if(lowest > 0){
                if(investMoney < lowest || (investMoney % 100) != 0){
                    ToastUtils.WarnImageToast(context, "投标金额大于等于" + lowest + "元，且为100元整数倍!");
                    return;
                }
            }

            // The amount is stored back as double text, so 1100 becomes "1100.0".
            settingInfoData.setTenderAccount(String.valueOf(investMoney));

            // The product names are passed along only for display in the confirm dialog. The bean
            // already holds the IDs.
            mPresenter.showSettingInfoDialog(settingInfoData, productName);

        }
    }

    @Override
    public void saveAutomaticBiddingSettingResult(MoneyManage_Bean_AutomaticBidding_SaveResult resultBean) {
        // A signing page opens only when isOpen is 1 or -1 and the link is non-empty. In every
        // case the settings are reloaded so both panels show the server's current state.
        if ((1 == resultBean.getIsOpen() || -1 == resultBean.getIsOpen()) && resultBean.getLink() != null && !resultBean.getLink().equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "免密投标签约");
            bundle.putString("url", resultBean.getLink());
            if(mCommonProjectUtilInterface == null) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();

            }
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
        }
        mPresenter.requestAutomaticBiddingSettingInfoData();

    }

    @Override
    public void updataAutomaticBiddingSettingResult(MoneyManage_Bean_AutomaticBidding_SaveResult resultBean) {
        // Any non-empty link opens the cancellation page. The reload follows either way.
        if (resultBean.getLink() != null && !resultBean.getLink().equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "免密投标解约");
            bundle.putString("url", resultBean.getLink());
            if(mCommonProjectUtilInterface == null) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();

            }

            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
        }
        mPresenter.requestAutomaticBiddingSettingInfoData();

    }

    @Override
    public RadioButton getRepaymentTypeUnlimited() {
        // These eight getters expose the form's radio buttons through the contract's View
        // interface.
        return rbRepaymentTypeUnlimited;
    }

    @Override
    public RadioButton getRepaymentTypeLimited() {
        return rbRepaymentTypeLimited;
    }

    @Override
    public RadioButton getMonthTenderUnlimited() {
        return rbMonthTenderUnlimited;
    }

    @Override
    public RadioButton getMonthTenderLimited() {
        return rbMonthTenderLimited;
    }

    @Override
    public RadioButton getDayTenderUnlimited() {
        return rbDayTenderUnlimited;
    }

    @Override
    public RadioButton getDayTenderLimited() {
        return rbDayTenderLimited;
    }

    @Override
    public RadioButton getInterestRatesUnlimited() {
        return rbInterestRatesUnlimited;
    }

    @Override
    public RadioButton getInterestRatesLimited() {
        return rbInterestRatesLimited;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers once and stays registered until onDestroy. Outcome events are therefore still
        // received while another screen, such as the opened web page, is in front. The
        // isRegistered guard avoids registering twice on repeated resumes, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 自动投标开启/关闭结果处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void automaticBiddingResult(Common_JCBankStatus_EventBus eventBus) {
        // The event type is matched by substring against the open and close constants of
        // WebViewJCBAct. Only a successful outcome triggers a reload, and failed outcomes change
        // nothing here.
        if (eventBus.getType().contains(WebViewJCBAct.AUTO_TENDER_OPEN)) {
            if (eventBus.isSuccess()) {
                mPresenter.requestAutomaticBiddingSettingInfoData();
            }
        } else if (eventBus.getType().contains(WebViewJCBAct.AUTO_TENDER_CLOSE)) {
            if (eventBus.isSuccess()) {
                mPresenter.requestAutomaticBiddingSettingInfoData();
            }
        }
    }

    @Override
    public void setMaxLimitApr(String maxBorrowApr) {
        // Writes a static field of the dialog class, so every later duration dialog sees this cap.
        // Integer.valueOf needs an integer string, so a value such as "12.5" throws.
        MoneyManagement_Dialog_AutomaticBidding_Duration.RATE_UP = Integer.valueOf(maxBorrowApr);
    }


}
