package com.rd.zdbao.commonmodule.Public;

/**
 * To add a route, append a path to the matching section host. The same path may sit under several
 * hosts: "ModifyBindEmailActivity" ends both JsdChild_ModifyBindEmailActivityRouterUrl and
 * USERINFO_ModifyBindEmailActivityRouterUrl, and only the host segment tells the two apart. Paths
 * are plain case-sensitive strings, so "RechargeActivity" under JSD_4_APPHOST and
 * "rechargeActivity" under USERINFO_APPHOST are different values. The value, not the constant
 * name, is what callers receive. Because these constants are inlined at compile time, an edit here
 * reaches other classes only when they are recompiled.
 */
public class Common_RouterUrl {
    public static final String ROUTER_HTTP = "JinShangDaiRoute://";
    /*--------------------------------------Main主应用部分-------------------------------------------------*/
    static final String MAIN_APPHOST = ROUTER_HTTP + "jinShangDai/";
    /**
     * 向导页面URL
     */
    public static final String MAIN_GuideRouterUrl = MAIN_APPHOST + "guide";
    /**
     * 欢迎页面URL
     */
    public static final String MAIN_WelcomePageRouterUrl = MAIN_APPHOST + "welcomePage";
    /**
     * 支付库页面URL
     */
    public static final String MAIN_PayLibraryRouterUrl = MAIN_APPHOST + "payLibrary";
    /**
     * 交互式WebView URL
     */
    public static final String MAIN_WebViewRouterUrl = MAIN_APPHOST + "interactionWebView";
    /**
     * 手势验证页面URL
     */
    public static final String MAIN_GestureVerifyRouterUrl = MAIN_APPHOST + "gestureVerify";
    /**
     * 手势编辑页面URL
     */
    public static final String MAIN_GestureEditRouterUrl = MAIN_APPHOST + "gestureEdit";
    /**
     * 网络异常页面URL
     */
    public static final String MAIN_NetworkErrorRouterUrl = MAIN_APPHOST + "networkError";

    /*--------------------------------------Child第二应用部分-------------------------------------------------*/
    static final String JSDCHILD_APPHOST = ROUTER_HTTP + "jsdChild/";
    /**
     * MainActivity
     */
    public static final String JSDCHILD_MainActivityRouterUrl = JSDCHILD_APPHOST + "mainActivity";
    /**
     * SafeAccountActivity
     */
    public static final String JsdChild_SafeAccountActivityRouterUrl = JSDCHILD_APPHOST + "SafeAccountActivity";
    /**
     * UserCenterActivity
     */
    public static final String JsdChild_UserCenterActivityRouterUrl = JSDCHILD_APPHOST + "UserCenterActivity";
    /**
     * AccountInfoActivity
     */
    public static final String JsdChild_AccountInfoActivityRouterUrl = JSDCHILD_APPHOST + "AccountInfoActivity";
    /**
     * ModifyNickNameActivity
     */
    public static final String JsdChild_ModifyNickNameActivityRouterUrl = JSDCHILD_APPHOST + "ModifyNickNameActivity";
    /**
     * RealNameActivity
     */
    public static final String JsdChild_RealNameActivityRouterUrl = JSDCHILD_APPHOST + "RealNameActivity";
    /**
     * BindEmailActivity
     */
    public static final String JsdChild_BindEmailActivityRouterUrl = JSDCHILD_APPHOST + "BindEmailActivity";
    /**
     * ModifyBindEmailActivity
     */
    public static final String JsdChild_ModifyBindEmailActivityRouterUrl = JSDCHILD_APPHOST + "ModifyBindEmailActivity";
    /**
     * EmergencyContactActivity
     */
    public static final String JsdChild_EmergencyContactActivityRouterUrl = JSDCHILD_APPHOST + "EmergencyContactActivity";
    /**
     * SetTradePwdActivity
     */
    public static final String JsdChild_SetTradePwdActivityRouterUrl = JSDCHILD_APPHOST + "SetTradePwdActivity";
    /**
     * DrawActivity
     */
    public static final String JsdChild_DrawActivityRouterUrl = JSDCHILD_APPHOST + "DrawActivity";
    /**
     * ModifyTradePwdActivity
     */
    public static final String JsdChild_ModifyTradePwdActivityRouterUrl = JSDCHILD_APPHOST + "ModifyTradePwdActivity";
    /**
     * FindTradePwdActivity
     */
    public static final String JsdChild_FindTradePwdActivityRouterUrl = JSDCHILD_APPHOST + "FindTradePwdActivity";
    /**
     * AddEditBankCardActivity
     */
    public static final String JsdChild_AddEditBankCardActivityRouterUrl = JSDCHILD_APPHOST + "AddEditBankCardActivity";
    /**
     * SelectBankCardListActivity
     */
    public static final String JsdChild_SelectBankCardListActivityRouterUrl = JSDCHILD_APPHOST + "SelectBankCardListActivity";
    /**
     * MediaAuthenticationActivity
     */
    public static final String JsdChild_MediaAuthenticationActivityRouterUrl = JSDCHILD_APPHOST + "MediaAuthenticationActivity";
    /**
     * FundManageActivity
     */
    public static final String JsdChild_FundManageActivityRouterUrl = JSDCHILD_APPHOST + "FundManageActivity";
    /**
     * FundRecordActivity
     */
    public static final String JsdChild_FundRecordActivityRouterUrl = JSDCHILD_APPHOST + "FundRecordActivity";
    /**
     * WithDrawActivity
     */
    public static final String JsdChild_WithDrawActivityRouterUrl = JSDCHILD_APPHOST + "WithDrawActivity";
    /**
     * DrawRecordActivity
     */
    public static final String JsdChild_DrawRecordActivityRouterUrl = JSDCHILD_APPHOST + "DrawRecordActivity";
    /**
     * VipActivity
     */
    public static final String JsdChild_VipActivityRouterUrl = JSDCHILD_APPHOST + "VipActivity";
    /**
     * InvestManageActivity
     */
    public static final String JsdChild_InvestManageActivityRouterUrl = JSDCHILD_APPHOST + "InvestManageActivity";
    /**
     * InvestManageCalendarActivity
     */
    public static final String JsdChild_InvestManageCalendarActivityRouterUrl = JSDCHILD_APPHOST + "InvestManageCalendarActivity";
    /**
     * InvestReceiveDetailActivity
     */
    public static final String JsdChild_InvestReceiveDetailActivityRouterUrl = JSDCHILD_APPHOST + "InvestReceiveDetailActivity";
    /**
     * InvestedDetailActivity
     */
    public static final String JsdChild_InvestedDetailActivityRouterUrl = JSDCHILD_APPHOST + "InvestedDetailActivity";
    /**
     * CreditRightsTransferOutDetailsActivity
     */
    public static final String JsdChild_CreditRightsTransferOutDetailsActivityRouterUrl = JSDCHILD_APPHOST + "CreditRightsTransferOutDetailsActivity";
    /**
     * CreditRightsTransferInDetailsActivity
     */
    public static final String JsdChild_CreditRightsTransferInDetailsActivityRouterUrl = JSDCHILD_APPHOST + "CreditRightsTransferInDetailsActivity";
    /**
     * CreditRightsTransferActivity
     */
    public static final String JsdChild_CreditRightsTransferActivityRouterUrl = JSDCHILD_APPHOST + "CreditRightsTransferActivity";
    /**
     * VipCenterActivity
     */
    public static final String JsdChild_VipCenterActivityRouterUrl = JSDCHILD_APPHOST + "VipCenterActivity";
    /**
     * VipRecordActivity
     */
    public static final String JsdChild_VipRecordActivityRouterUrl = JSDCHILD_APPHOST + "VipRecordActivity";

    /**
     * InvestmentTenderDetailActivity,投资详情页
     */
    public static final String JsdChild_InvestmentTenderDetailActivityRouterUrl = JSDCHILD_APPHOST + "InvestmentTenderDetailActivity";

    /**
     * InvestmentTenderCreditList,债权列表,中转页
     */
    public static final String JsdChild_InvestmentTenderCreditListActivityRouterUrl = JSDCHILD_APPHOST + "InvestmentTenderCreditListActivity";

    /**
     * InvestmentTenderBuyActivity,投资购买页
     */
    public static final String JsdChild_InvestmentTenderBuyActivityRouterUrl = JSDCHILD_APPHOST + "InvestmentTenderBuyActivity";


    /*--------------------------------------UserInfo用户信息部分-------------------------------------------------*/
    public static final String INTERCEPTION_UserInfoRouterUrl = ROUTER_HTTP + "userInfo";
    static final String USERINFO_APPHOST = ROUTER_HTTP + "userInfo/";
    /**
     * 用户登陆页面URL
     */
    public static final String USERINFO_LogingRouterUrl = USERINFO_APPHOST + "log";
    /**
     * 用户注册页面URL
     */
    public static final String USERINFO_RegisterRouterUrl = USERINFO_APPHOST + "userRegister";
    /**
     * 用户忘记密码页面URL
     */
    public static final String USERINFO_ForgetPasswordRouterUrl = USERINFO_APPHOST + "forgetPassword";
    /**
     * 用户绑定手机号码
     */
    public static final String USERINFO_BindMobileActivityRouterUrl = USERINFO_APPHOST + "BindMobileActivity";
    /**
     * 修改绑定手机号码
     */
    public static final String USERINFO_ModifyBindMobileActivityRouterUrl = USERINFO_APPHOST + "ModifyBindMobileActivity";
    /**
     * 修改绑定邮箱
     */
    public static final String USERINFO_ModifyBindEmailActivityRouterUrl = USERINFO_APPHOST + "ModifyBindEmailActivity";
    /**
     * 选择领取地址
     */
    public static final String USERINFO_ReceivingAddressSelectActivityRouterUrl = USERINFO_APPHOST + "ReceivingAddressSelectActivity";

    /**
     * 非个阶段登陆，第三方登陆
     */
    public static final String USERINFO_ThiryUserLogingRouterUrl = USERINFO_APPHOST + "thiryActivity";

    /**
     * 充值页面URL
     */
    public static final String USERINFO_RechargeRouterUrl = USERINFO_APPHOST + "rechargeActivity";
    /**
     * 充值记录页面URL
     */
    public static final String USERINFO_RechargeRecordRouterUrl = USERINFO_APPHOST + "RechargeRecordActivity";

    /**
     * 提现页面URL
     */
    public static final String USERINFO_WithDrawRouterUrl = USERINFO_APPHOST + "withDrawActivity";
    /**
     * 提现记录页面URL
     */
    public static final String USERINFO_WithDrawRecordRouterUrl = USERINFO_APPHOST + "withDrawRecordActivity";

    /**
     * 资金管理
     */
    public static final String USERINFO_FundManageRouterUrl = USERINFO_APPHOST + "fundManageActivity";
    /**
     * 资金记录
     */
    public static final String USERINFO_FundRecordRouterUrl = USERINFO_APPHOST + "fundRecordActivity";

    /**
     * 投资管理
     */
    public static final String USERINFO_InvestManageActivityRouterUrl = USERINFO_APPHOST + "InvestManageActivity";
    /**
     * 投资 --投资明细
     */
    public static final String USERINFO_InvestManage_InvestDetailActivityRouterUrl = USERINFO_APPHOST + "InvestManage_InvestDetailActivity";
    /**
     * 投资 --回款明细
     */
    public static final String USERINFO_InvestManage_ReceiveDetailActivityRouterUrl = USERINFO_APPHOST + "InvestManage_ReceiveDetailActivity";
    /**
     * 投资 --查看日历
     */
    public static final String USERINFO_InvestManage_RepayCalendarActivityRouterUrl = USERINFO_APPHOST + "InvestManage_RepayCalendarActivity";

    /**
     * Vip中心页
     */
    public static final String USERINFO_VipCenterActivityRouterUrl = USERINFO_APPHOST + "VipCenterActivity";
    /**
     * Vip
     */
    public static final String USERINFO_MyVipActivityRouterUrl = USERINFO_APPHOST + "MyVipActivity";
    /**
     * Vip记录
     */
    public static final String USERINFO_VipRecordActivityRouterUrl = USERINFO_APPHOST + "VipRecordActivity";
    /**
     * 自动投标页
     */
    public static final String USERINFO_AutomaticBiddingActivityRouterUrl = USERINFO_APPHOST + "automaticBiddingActivity";
    /**
     * 我的积分页
     */
    public static final String USERINFO_MyIntegralActivityRouterUrl = USERINFO_APPHOST + "myIntegralActivity";
    /**
     * 个人信息设置页
     */
    public static final String USERINFO_AccountInfoActivityRouterUrl = USERINFO_APPHOST + "AccountInfoActivity";
    /**
     * 个人信息设置页，安全保障
     */
    public static final String USERINFO_AccountSecurityActivityRouterUrl = USERINFO_APPHOST + "AccountSecurityActivity";
    /**
     * 个人信息设置页，修改登陆密码
     */
    public static final String USERINFO_ModifyLoginPwdActivityRouterUrl = USERINFO_APPHOST + "MModifyLoginPwdActivity";
    /**
     * 个人信息设置页，修改用户名
     */
    public static final String USERINFO_ModifyNickNameActivityRouterUrl = USERINFO_APPHOST + "ModifyNickNameActivity";
    /**
     * 个人信息设置页，实名认证
     */
    public static final String USERINFO_RealNameRouterUrl = USERINFO_APPHOST + "RealNameActivity";
    /**
     * 银行卡管理
     */
    public static final String USERINFO_BankCardListRouterUrl = USERINFO_APPHOST + "BankCardListActivity";
    /**
     * 个人信息设置页，邮箱绑定
     */
    public static final String USERINFO_BindEmailActivityRouterUrl = USERINFO_APPHOST + "BindEmailActivity";
    /**
     * 个人信息设置页，债权转让
     */
    public static final String USERINFO_CreditRightsTransferRouterUrl = USERINFO_APPHOST + "CreditRightsTransferActivity";
    /**
     * 个人信息设置页，债权转让-->转入
     */
    public static final String USERINFO_CreditRightsYiRuDetailDiYaRouterUrl = USERINFO_APPHOST + "CreditRightsYiRuDetailDiYaActivity";
    /**
     * 个人信息设置页，债权转让-->转入
     */
    public static final String USERINFO_CreditRightsYiRuDetailXinYongRouterUrl = USERINFO_APPHOST + "CreditRightsYiRuDetailXinYongActivity";
    /**
     * 个人信息设置页，债权转让-->转让
     */
    public static final String USERINFO_CreditRightsZhuanZhongDetailDiYaRouterUrl = USERINFO_APPHOST + "CreditRightsZhuanZhongDetailDiYaActivity";
    /**
     * 个人信息设置页，债权转让-->转让
     */
    public static final String USERINFO_CreditRightsZhuanZhongDetailXinYongRouterUrl = USERINFO_APPHOST + "CreditRightsZhuanZhongDetailXinYongActivity";
    /**
     * 个人信息设置页，债权转让-->可出
     */
    public static final String USERINFO_CreditRightsKeChuDetailDiYaRouterUrl = USERINFO_APPHOST + "CreditRightsKeChuDetailDiYaActivity";
    /**
     * 个人信息设置页，债权转让-->可出
     */
    public static final String USERINFO_CreditRightsKeChuDetailXinYongRouterUrl = USERINFO_APPHOST + "CreditRightsKeChuDetailXinYongActivity";
    /**
     * 个人信息设置页，债权转让-->已出
     */
    public static final String USERINFO_CreditRightsYiChuDetailDiYaRouterUrl = USERINFO_APPHOST + "CreditRightsYiChuDetailDiYaActivity";
    /**
     * 个人信息设置页，债权转让-->已出
     */
    public static final String USERINFO_CreditRightsYiChuDetailXinYongRouterUrl = USERINFO_APPHOST + "CreditRightsYiChuDetailXinYongActivity";
    /**
     * 个人信息设置页，紧急联系人设置
     */
    public static final String USERINFO_EmergencyContactActivityRouterUrl = USERINFO_APPHOST + "EmergencyContactActivity";

    /**
     * 个人信息设置页，我的礼券
     */
    public static final String USERINFO_MyAwardActivityRouterUrl = USERINFO_APPHOST + "MyAwardActivity";
    /**
     * 个人信息设置页，我的优惠券
     */
    public static final String USERINFO_MyAwardRedCashActivityRouterUrl = USERINFO_APPHOST + "MyAwardRedCashActivity";
    /**
     * 个人信息设置页，我的礼券
     */
    public static final String USERINFO_MyAwardVoucherActivityRouterUrl = USERINFO_APPHOST + "MyAwardVoucherActivity";
    /**
     * 添加领取地址
     */
    public static final String USERINFO_ReceivingAddressAddActivityRouterUrl = USERINFO_APPHOST + "ReceivingAddressAddActivity";
    /**
     * 修改领取地址
     */
    public static final String USERINFO_ReceivingAddressUpdateActivityRouterUrl = USERINFO_APPHOST + "ReceivingAddressUpdateActivity";
    /**
     * 意见反馈
     */
    public static final String USERINFO_OpinionFeedbackActivityRouterUrl = USERINFO_APPHOST + "OpinionFeedbackActivity";

    /*--------------------------------------MoneyManagement理财服务部分-------------------------------------------------*/
    static final String MONEYMANAGEMENT_APPHOST = ROUTER_HTTP + "moneyManagement/";
    /**
     * 理财－专享-活期，MainActivity
     */
    public static final String MONEYMANAGEMENT_MainActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "mainActivity";
    /**
     * 理财-专享--计算器-活期,TenderCalculateActivity
     */
    public static final String MONEYMANAGEMENT_TenderCalculateActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "tenderCalculateActivity";
    /**
     * 理财-专享--设置,SettingActivity
     */
    public static final String MONEYMANAGEMENT_SettingActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "settingActivity";
    /**
     * 理财-专享--活动列表,ActiveListActivity
     */
    public static final String MONEYMANAGEMENT_ActiveListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "activeListActivity";
    /**
     * 理财-专享--帮助中心,HelpCentreActivity
     */
    public static final String MONEYMANAGEMENT_HelpCentreActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "helpCentreActivity";
    /**
     * 理财-专享--帮助中心,QuestionListActivity
     */
    public static final String MONEYMANAGEMENT_QuestionListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "questionListActivity";
    /**
     * 理财-专享--帮助中心,QuestionDetailsActivity
     */
    public static final String MONEYMANAGEMENT_QuestionDetailsActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "questionDetailsActivity";
    /**
     * 理财-专享--计算器-1天天盈,TenderStatisInfoActivity
     */
    public static final String MONEYMANAGEMENT_TenderStatisInfoActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "tenderStatisInfoActivity";
    /**
     * 理财-专享--计算器-1天天盈,TenderListActivity
     */
    public static final String MONEYMANAGEMENT_TenderListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "tenderListActivity";
    /**
     * 理财-专享--个人中心  公告列表页,NoticeListActivity
     */
    public static final String MONEYMANAGEMENT_NoticeListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "noticeListActivity";
    /**
     * 理财-专享--企业借款分页,BondsTenderMortgageBuyActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderMortgageBuyActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderMortgageBuyActivity";
    /**
     * 理财-专享--借款详情分页,BondsTenderDetailsActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderDetailsActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderDetailsActivity";
    /**
     * 理财-专享--购买分页,MoneyManagementTenderBuyActivity
     */
    public static final String MONEYMANAGEMENT_MoneyManagementTenderBuyActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "moneyManagementTenderBuyActivityRouterUrl";
    /**
     * Activity-TenderDetailActivity
     */
    public static final String MONEYMANAGEMENT_TenderDetailActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "tenderDetailActivity";
    /**
     * Activity-TenderDetailCreditActivity
     */
    public static final String MONEYMANAGEMENT_TenderDetailCreditActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "tenderDetailCreditActivity";
    /**
     * Activity-BondsTenderCreditInfoActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderCreditInfoActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderCreditInfoActivity";
    /**
     * Activity-BondsTenderCreditBuyActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderCreditBuyActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderCreditBuyActivity";
    /**
     * 企业借款转让列表-BondsTenderTransferListActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderTransferListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderTransferListActivity";
    /**
     * 企业借款投资列表-BondsTenderInvestListActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderInvestListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderInvestListActivity";
    /**
     * 企业借款投资回款-BondsTenderRepayListActivity
     */
    public static final String MONEYMANAGEMENT_BondsTenderRepayListActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "bondsTenderRepayListActivity";
    /**
     * 企业借款一键投标-OneClickBiddingActivity
     */
    public static final String MONEYMANAGEMENT_OneClickBiddingActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "oneClickBiddingActivity";
    /**
     * 企业借款一键投标-OneClickBiddingFinishActivity
     */
    public static final String MONEYMANAGEMENT_OneClickBiddingFinishActivityRouterUrl = MONEYMANAGEMENT_APPHOST + "oneClickBiddingFinishActivity";

/*--------------------------------------private私募基金部分-------------------------------------------------*/
    static final String PRIVATE_APPHOST = ROUTER_HTTP + "privateEquity/";
    /**
     * 私募基金首页，MainActivity
     */
    public static final String PRIVATE_MainActivityRouterUrl = PRIVATE_APPHOST + "mainActivity";
    /**
     * 私募基金折细页，DetialActivity
     */
    public static final String PRIVATE_DetialActivityRouterUrl = PRIVATE_APPHOST + "detialActivity";
    /**
     * 风险评估，riskAssessmentActivity
     */
    public static final String PRIVATE_RiskAssessmentActivityRouterUrl = ROUTER_HTTP + "moneyManagement/riskAssessmentActivity";
    /**
     * 风险评估，riskAssessmentResultActivity
     */
    public static final String PRIVATE_RiskAssessmentResultActivityRouterUrl = ROUTER_HTTP + "moneyManagement/riskAssessmentResultActivity";

    /*--------------------------------------jsdThree赚取分享部分-------------------------------------------------*/
    static final String JSD_3_APPHOST = ROUTER_HTTP + "jsdThree/";
    /*
     *首页
     */
    public static final String JSD_3_MainActivityRouterUrl = JSD_3_APPHOST + "mainActivity";
    /*
     *购买页面
     */
    public static final String JSD_3_InvestmentActivityRouterUrl = JSD_3_APPHOST + "investmentActivity";
    /*
     *充值页面
     */
    public static final String JSD_3_NewRechargeActivityRouterUrl = JSD_3_APPHOST + "newRechargeActivity";

    /*--------------------------------------jsdFour赚取分享部分-------------------------------------------------*/
    static final String JSD_4_APPHOST = ROUTER_HTTP + "jsdFour/";
    /*
     *首页
     */
    public static final String JSD_4_MainActivityRouterUrl = JSD_4_APPHOST + "mainActivity";
    /*
     *充值页面
     */
    public static final String JSD_4_RechargeActivityRouterUrl = JSD_4_APPHOST + "RechargeActivity";
    /*
     *购买页面
     */
    public static final String JSD_4_InvestmentTenderBuyActivityRouterUrl = JSD_4_APPHOST + "InvestmentTenderBuyActivity";
    /*
     *债权详情
     */
    public static final String JSD_4_InvestmentCreditDetailActivityRouterUrl = JSD_4_APPHOST + "InvestmentCreditDetailActivity";
    /*
     *可出明细
     */
    public static final String JSD_4_CreditRightsKeChuDetailActivityRouterUrl = JSD_4_APPHOST + "CreditRightsKeChuDetailActivity";
    /*
     *转让债权
     */
    public static final String JSD_4_CreditRightsZhuanZhongCreditDetailActivityRouterUrl = JSD_4_APPHOST + "CreditRightsZhuanZhongDetailActivity";
}
