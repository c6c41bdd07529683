/*
 * Holds the endpoint addresses used for the app's HTTP requests, each a public static String built
 * once, when the class initializes, by joining a base prefix from Common_HostPath with a path.
 * Most entries use HTTP_HOST_PROJECT; the fund block and a few token and evaluation calls use
 * HTTP_PRIVATE_HOST_PROJECT, and the server status check is a full address on its own. Each path
 * is appended exactly as written, so whether prefix and path are separated by one slash, two or
 * none depends on the prefix's ending and the path's leading slash. Many features appear in
 * families whose suffix mostly tracks the path root: _2 under old2/, _3 or no suffix under old3/,
 * _4 or 4 under old/, and _5 or the bare root for the current form. Fields not marked final can be
 * reassigned at run time, so readers see whatever value was last stored.
 */
package com.rd.zdbao.commonmodule.HttpRequest;

/**
 * <p>
 * 定义HTTP请求接口URL地址
 */
public class Common_HttpPath {

    // 服务器维护
    public static final String SERVER_STATUS = "http://update.app-host.example/jsd/5.0/ServerStatus.json";
    //检查更新地址
    public static final String CHECK_UPDATE = Common_HostPath.HTTP_HOST_PROJECT + "index/conVersion.html";
    // 获取启动页信息
    public static final String URL_API_STARTPAGEUPDATE = Common_HostPath.HTTP_HOST_PROJECT + "/jsdmobile/dynamicAllocation/home.html";
    // 获取城市列表和地址信息选择1
    public static final String URL_API_AREA_INFO = Common_HostPath.HTTP_HOST_PROJECT + "area_info.do";

    /**
     * No leading slash here, while entries such as URL_GET_REGION_LIST start with one, so the
     * prefix's own ending decides the separator for each. If the Common_HostPath prefixes are
     * compile-time constants, final entries like this one are folded into calling classes at
     * compile time, so a prefix change needs those callers rebuilt; non-final entries are read at
     * run time instead.
     */
    public static final String UPLOAD_IMAGE = Common_HostPath.HTTP_HOST_PROJECT + "api/member/uploadFile.do";


    /**
     * Token call on the main host; the private host has its own refresh entries,
     * URL_GET_PRIVATE_TOKEN and URL_REFRESHTOKEN, whose paths differ only by a leading slash.
     */
    public static final String URL_GET_TOKEN = Common_HostPath.HTTP_HOST_PROJECT + "api/main/token.do";

    //new 获取城市地址信息
    public static final String URL_GET_REGION_LIST = Common_HostPath.HTTP_HOST_PROJECT + "/old/region/regionList.html";

    //new 获取充值方式
    public static final String CHECK_RECHARGE_TYPE = Common_HostPath.HTTP_HOST_PROJECT + "check_recharge_type.do";

    // 获取用户财务信息
    public static final String URL_USER_INFO_RECHARGE = Common_HostPath.HTTP_HOST_PROJECT + "api/member/wallet/recharge.do";

    // 用户登录
    public static String URL_DO_LOGIN = Common_HostPath.HTTP_HOST_PROJECT + "/user/new/doLogin.html";

    //用户退出
    public static String URL_DO_LOGOUT = Common_HostPath.HTTP_HOST_PROJECT + "/user/logout.html";

    //获取用户VIP信息
    public static final String URL_GET_USER_VIP_DATA = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/userVip/getUserVipData.html";

    //获取VIP购买套餐信息
    public static final String URL_GET_VIP_MEAL_DATA = Common_HostPath.HTTP_HOST_PROJECT + "/member/member/vipBuyRule.html";

    //获取VIP特权信息
    public static final String URL_GET_VIP_PREROGATIVE_DATA = Common_HostPath.HTTP_HOST_PROJECT + "/member/member/vipPrivilege.html";

    //获取VIP使用记录信息
    public static final String URL_GET_VIP_USE_LOG_DATA = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/userVip/selectVipUseLog.html";

    //获取个人信息认证
    public static final String URL_GET_ACCOUNT_INFO_4_5 = Common_HostPath.HTTP_HOST_PROJECT + "/member/investIdentify.html";

    //修改用户头像
    public static final String MODIFY_USER_IMG_4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/headPortrait/head.html";

    //修改用户昵称
    public static final String URL_UPDATE_NICK_NAME = Common_HostPath.HTTP_HOST_PROJECT + "/user/updateNickName.html";

    //意见反馈
    public static final String URL_FEED_BACK = Common_HostPath.HTTP_HOST_PROJECT + "/advice/feedBank.html";
    //VIP权限列表
    public static final String URL_VIP_POWER = Common_HostPath.HTTP_HOST_PROJECT + "/userVip/getIndexUserVipPowerList.html";

    //广告位列表
    public static final String URL_VIP_ADLIST = Common_HostPath.HTTP_HOST_PROJECT + "/user/adPosition/List.html";

    //会员中心活动数据
    public static final String URL_VIP_USER_TASK_LIST = Common_HostPath.HTTP_HOST_PROJECT + "/member/userTask/userTaskList.html";

    //获取是否可预约
    public static String URL_GET_ABLEBOOK = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/member/ableBook.html";
    //获取私募基金token
    public static String URL_GET_PRIVATE_TOKEN = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/refreshToken.html";

    //----------------------------自动投标--------------------
    //查看自动投标详情
    public static String URL_AUTOMATIC_BIDDING_DETAILS = Common_HostPath.HTTP_HOST_PROJECT + "member/autoTender/myAutoTenderList.html";
    //自动投标配置信息
    public static String URL_AUTOMATIC_BIDDING_SETTING_INFO = Common_HostPath.HTTP_HOST_PROJECT + "member/investor/autoInvest/autodetail.html";
    //保存自动投标配置信息
    public static String URL_AUTOMATIC_BIDDING_SETTING_SAVE = Common_HostPath.HTTP_HOST_PROJECT + "member/investor/autoInvest/autodetailEdit.html";
    //去掉开启按钮
    public static String URL_AUTOMATIC_BIDDING_SETTING_UPDATA = Common_HostPath.HTTP_HOST_PROJECT + "member/autoInvest/modifyStatus.html";

    //----------------------------积分相关----------------------
    //积分相关详情
    public static String URL_SYS_BORROW_CONFIG_DATA = Common_HostPath.HTTP_HOST_PROJECT + "index/sysBorrowConfigData.html";
    //我的积分
    public static String URL_MY_INTEGRAL_INFO = Common_HostPath.HTTP_HOST_PROJECT + "member/integral.html";
    //积分变动明细
    public static String URL_INTEGRAL_CHANGE_DATA = Common_HostPath.HTTP_HOST_PROJECT + "member/myScoreList.html";


    /**
     * Asks whether the extra human-verification step is required; PC_GEETEST_REGISTER and
     * PC_GEETEST_VALIDATE below belong to that same step and, like this one, begin with a slash.
     */
    public static String URL_GET_IS_NEED_GEETEST = Common_HostPath.HTTP_HOST_PROJECT +"/isNeedGeetest.html";

    //极验注册验证码
    public static String PC_GEETEST_REGISTER = Common_HostPath.HTTP_HOST_PROJECT + "/pc-geetest/register.html";

    //极验验证验证码
    public static String PC_GEETEST_VALIDATE = Common_HostPath.HTTP_HOST_PROJECT + "/pc-geetest/validate.html";
    /**
     * Image verification code address, separate from the two verification entries above;
     * non-final, so it can be repointed at run time without touching its callers.
     */
    public static String IMG_CODE = Common_HostPath.HTTP_HOST_PROJECT + "/validimg.html";

    //用户签到信息
    public static String URL_USER_SIGN_INFO = Common_HostPath.HTTP_HOST_PROJECT + "member/user/task/signInfo.html";
    //用户签到
    public static String URL_USER_HISTORY_SIGN = Common_HostPath.HTTP_HOST_PROJECT + "member/user/task/userDoSignIn.html";
    //积分兑换请求接口
    public static String URL_USER_SCORE_AWARD = Common_HostPath.HTTP_HOST_PROJECT + "vip/award.html";
    //发送注册验证码
    public static String SEND_ACTIVATE_OR_CODE = Common_HostPath.HTTP_HOST_PROJECT + "/user/sendActivateOrCode.html";
    //注册验证验证码   得到唯一标识surl
    public static String SEND_REGISTER = Common_HostPath.HTTP_HOST_PROJECT + "/user/new/checkMobileCode.html";
    //购买VIP
    public static String URL_VIP_BUY = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/userVip/buyUserVip.html";
    //绑定新手机号
    public static String GET_CODE_BY_TRANSMIT_MOBILE_PHONE = Common_HostPath.HTTP_HOST_PROJECT + "/user/getCodeByTransmitMobilePhone.html";
    //新域名找回登录密码
    public static String FIND_LOGIN_PWD = Common_HostPath.HTTP_HOST_PROJECT + "/login/user/findLoginPwd.html";
    //新手专属客服(开户+投资)
    public static String URL_USER_CUSTOMER_SERVICE_INFO = Common_HostPath.HTTP_HOST_PROJECT + "member/user/queryUserKefu.html";
    //分配客服列表
    public static String URL_USER_CUSTOMER_SERVICE_LIST = Common_HostPath.HTTP_HOST_PROJECT + "member_borrow/ReKfPre.html";
    //新手任务列表
    public static String NEW_INVEST_TASK_LIST = Common_HostPath.HTTP_HOST_PROJECT + "/member/userTask/tenderAwardList.html";
    //获取可选客服信息
    public static String URL_CHOOSE_CS_INFO = Common_HostPath.HTTP_HOST_PROJECT + "member_borrow/ReKf.html";
    //替换客服信息
    public static String URL_REPLACE_CS_INFO = Common_HostPath.HTTP_HOST_PROJECT + "member/changeKeFu.html";
    //邀请奖励
    public static String URL_INVITE_AWARD_RECORD = Common_HostPath.HTTP_HOST_PROJECT + "inviteAward/getInviteAwardData.html";
    //新手专享标利率
    public static String URL_NOVICE_TASTE_TENDER = Common_HostPath.HTTP_HOST_PROJECT + "invest/noviceTasteTender.html";
    //刷新token
    public static String URL_REFRESHTOKEN = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "api/refreshToken.html";
    //投资测评
    public static String URL_SET_EVALUATE = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "api/member/setEvaluate.html";

    //投资管理----------------------------------------------
    public static String URL_INVEST_MANAGE_PART_STATUS = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/getPartCollectionStatus.html";//回款状态
    /**
     * The user's investments on the current root; GET_INVEST_LIST_2, _3 and _4 further down reach
     * the same feature under old2, old3 and old.
     */
    public static String URL_INVEST_MANAGE_INVESTED = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/myInvestList.html";//我的投资列表
    /**
     * Repayment list on the current root; the old-root counterparts are the
     * GET_INVEST_COLLECTION_LIST entries.
     */
    public static String URL_INVEST_MANAGE_RECEIVING = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/getCollectionList.html";//回款列表
    /**
     * Sits directly under member/ rather than member/invest/ like its neighbours, matching the
     * tenderDetailJson paths of GET_INVEST_TENDER_DETAIL_3 and _4.
     */
    public static String URL_INVEST_MANAGE_INVEST_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "member/tenderDetailJson.html";//投资详情
    /**
     * Shares the member/invest/collectionList.html tail with GET_INVEST_COLLECTION_LIST_2 and _4,
     * which differ only by the old2/ and old/ roots.
     */
    public static String URL_INVEST_MANAGE_INVEST_DETAIL_LIST = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/collectionList.html";//投资详情--回款列表
    /**
     * Uses the member/myCollection/ folder, as GET_INVEST_COLLECTION_DETAIL_3 and _4 do under
     * their own roots.
     */
    public static String URL_INVEST_MANAGE_RECEIVE_DETAIL_LIST = Common_HostPath.HTTP_HOST_PROJECT + "member/myCollection/collectionDetail.html";//回款详情
    /**
     * Month and day calendar views form a pair; their old-root forms are
     * GET_INVEST_CALENDA_MONTH_3/_4 and GET_INVEST_CALENDA_DAY_3/_4, and no old2 form exists.
     */
    public static String URL_INVEST_MANAGE_REPAY_CALENDAR_MONTH = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/collectionCalendar.html";//回款日历--月
    public static String URL_INVEST_MANAGE_REPAY_CALENDAR_DAY = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/collectionCalendarDay.html";//回款日历--天

    //收货地址----------------------------------------------
    public static String GET_USER_ADDRESS_LIST = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/activityManage/userAddressList.html";//地址列表
    /**
     * Same activityManage folder as the list, add, lookup and delete address calls around it, all
     * with a leading slash.
     */
    public static String GET_SELECT_CAN_ADD_COUNT = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/activityManage/selectCanAddCount.html";//可添加地址数量
    /**
     * Same member/user/investor/sendMsg.html path as GET_MSG_DRAW_CODE5 and MODIFY_MOBILE_SENDMSG,
     * apart from the leading slash this one carries.
     */
    public static String SEND_MSG = Common_HostPath.HTTP_HOST_PROJECT + "/member/user/investor/sendMsg.html";//发送短信验证码
    public static String URL_ADD_USER_ADDRESS = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/activityManage/addUserAddress.html";//添加地址
    /**
     * The address id is not part of the string, so the caller has to supply it separately, as a
     * parameter or appended text.
     */
    public static String URL_GET_ADDRESS_BY_ID = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/activityManage/selectUserAddressById.html";//查询地址
    /**
     * Like the lookup above, the target id is not embedded in the address and must come from the
     * caller.
     */
    public static String URL_DELETE_ADDRESS_BY_ID = Common_HostPath.HTTP_HOST_PROJECT + "/member/investor/activityManage/deleteUserAddress.html";//删除地址

    //首页----------------------------------------------
    public static String URL_HOME_BANNER_CONFIG = Common_HostPath.HTTP_HOST_PROJECT + "index/bannerJson.html?";//首页banner
    /**
     * URL_DYNAMIC_ALLOCATION_INDEX a few lines below holds the same path with a leading slash, and
     * that one is non-final while this one is final.
     */
    public static final String URL_HOME_MENU_CONFIG = Common_HostPath.HTTP_HOST_PROJECT + "jsdmobile/dynamicAllocation/index.html";//首页菜单
    /**
     * URL_VIP_ADLIST near the top uses the same adPosition path with a leading slash.
     */
    public static final String URL_HOME_ADVERTISING_CONFIG = Common_HostPath.HTTP_HOST_PROJECT + "user/adPosition/List.html";//首页广告位
    /**
     * One of only three final entries in the home group; the banner, article and list entries
     * around it are non-final.
     */
    public static final String URL_NEW_BORROW_ABLE = Common_HostPath.HTTP_HOST_PROJECT + "index/borrow/newBorrowAble.html";
    public static String URL_DYNAMIC_ALLOCATION_INDEX = Common_HostPath.HTTP_HOST_PROJECT + "/jsdmobile/dynamicAllocation/index.html";
    /**
     * Shares the member/investIdentify.html path with URL_GET_ACCOUNT_INFO_4_5 and
     * GET_USER_ACCOUNT_INFO4; only the latter drops the leading slash.
     */
    public static String URL_INVEST_IDENTIFY_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "/member/investIdentify.html";
    /**
     * HINT_TIP_5 further down uses this article list path without the leading slash.
     */
    public static String URL_LIST = Common_HostPath.HTTP_HOST_PROJECT + "/article/list.html";//文章列表
    public static String HOTLINE_KEFU = Common_HostPath.HTTP_HOST_PROJECT + "/index/hotline/counsel.html";//客服热线
    /**
     * Listing list on the current root; INVEST_LIST and JSD_3_INVEST_LIST are the old and old3
     * forms.
     */
    public static String URL_INVEST_LIST = Common_HostPath.HTTP_HOST_PROJECT + "invest/investList.html";//标的列表
    /**
     * The old-root list is CREDIT_INDEX_4, named creditIndex rather than creditNewIndex.
     */
    public static String URL_CREDIT_INDEX = Common_HostPath.HTTP_HOST_PROJECT + "main/finance/creditNewIndex.html";//债权列表
    public static String URL_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "/article/detail.html";//文章详情
    public static String URL_ACTIVE_AREA = Common_HostPath.HTTP_HOST_PROJECT + "/activity/activity_area.html";//活动专区

    //投标----------------------------------------------
    public static String INVEST_BORROW_DETAIL_LIST = Common_HostPath.HTTP_HOST_PROJECT + "invest/investBorrowDetailList.html";
    /**
     * User info under invest/; GET_USER_OLD_DATA_4 reads a getUserInfo page under old/member/user/
     * instead.
     */
    public static String INVEST_BORROW_USER_INFO = Common_HostPath.HTTP_HOST_PROJECT + "invest/getUserInfo.html";
    public static String INVEST_TENDER_LIST = Common_HostPath.HTTP_HOST_PROJECT + "invest/detailTenderForJson.html";//投资记录
    /**
     * The old and old3 calculators are INVEST_TENDER_CALCULATE_4 and JSD_3_TENDER_CALCULATE, both
     * named investCalcInterest rather than project_calc_interest.
     */
    public static String INVEST_TENDER_CALCULATE = Common_HostPath.HTTP_HOST_PROJECT + "jsdmobile/project_calc_interest.html";//计算器
    /**
     * Served from credit/index/ like the BONDS_ entries below, even though it is listed in the
     * bidding group.
     */
    public static String INVEST_STATISTIC_INFO = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditStatisticInfo.html";
    public static String INVEST_BORROW_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "invest/borrowDetail.html";//标的详情
    /**
     * Old-root and old3 forms are INVEST_RPPETCARDMONEY_4 and JSD_3_RP_PET_CARD_MONEY.
     */
    public static String INVEST_RP_PET_CARD_MONEY = Common_HostPath.HTTP_HOST_PROJECT + "invest/tender/rpPetCardMoney.html";//投标页红包
    /**
     * Bid submission; INVEST_TENDER_4 and JSD_3_TENDER target the old and old3 roots.
     */
    public static String INVEST_TENDER_BUY = Common_HostPath.HTTP_HOST_PROJECT + "invest/tender.html";//投标
    public static String INVEST_ACCOUNT_BY_BID = Common_HostPath.HTTP_HOST_PROJECT + "invest/getInvestAccountByBid.html";
    /**
     * One-click term data under invest/; the URL_ONKEY_INVEST_* entries further down hold the
     * detail and multi-bid calls under member/invest/.
     */
    public static String URL_ONECLICK_BIDDING = Common_HostPath.HTTP_HOST_PROJECT + "invest/onKeyInvestTermData.html";//一键投标

    //债权----------------------------------------------
    public static String BONDS_TENDER_DETAILS = Common_HostPath.HTTP_HOST_PROJECT + "main/finance/creditIndexDetails.html";
    /**
     * From here to BONDS_CREDIT_BUY every entry lives in credit/index/; BONDS_TENDER_DETAILS above
     * uses main/finance/ instead.
     */
    public static String BONDS_JSON_TEND = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditJsonTend.html";
    public static String BONDS_JSON_REPAYMENT = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditJsonRepayment.html";
    public static String BONDS_JSON_CREDITINFO = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditJsonCa.html";
    public static String BONDS_JSON_TRANSFERLIST = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditJsonCreditLog.html";
    /**
     * Info before a transfer purchase, followed by the purchase itself; CREDIT_BUY_JSON_4 and
     * CREDIT_BUY_4 are the old-root pair, with a leading /old/.
     */
    public static String BONDS_CREDIT_INFO = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditBuyJson.html";
    public static String BONDS_CREDIT_BUY = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditBuy.html";

    //一键投标----------------------------------------------
    public static String URL_ONKEY_INVEST_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/onKeyInvestDetail.html";
    /**
     * Same member/invest/ folder as the one-click detail entry above it.
     */
    public static String URL_ONKEY_INVEST_MULTI = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/investMulti.html";
    public static String URL_BANK_NO_PWD_SET = Common_HostPath.HTTP_HOST_PROJECT + "member/invest/bankNoPwdSet.html";
    /**
     * The only entry of this group under index/invest/ rather than member/invest/.
     */
    public static String URL_INVEST_THIRD_SERVICE = Common_HostPath.HTTP_HOST_PROJECT + "index/invest/investThirdService.html";

    //基金
    //基金列表
    public static String URL_PRIVATE_BANNER = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "api/finance/banner.html";
    /**
     * Every entry from the banner down to GET_ACCOUNT_BASE uses the private host prefix, so
     * repointing HTTP_PRIVATE_HOST_PROJECT moves the whole block together.
     */
    public static String URL_PRIVATE_GOODSLIST = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "api/finance/goodsList.html";
    public static String URL_PRIVATE_IS_INVESTOR = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "api/member/isInvestor.html";
    /**
     * Counterpart of URL_SET_EVALUATE on the same private host; this path starts with a slash and
     * that one does not.
     */
    public static String URL_PRIVATE_EVALUATE = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/member/getEvaluate.html";
    public static String URL_PRIVATE_INVESTOR = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/member/sureInvestor.html";
    public static String URL_PRIVATE_GOODS_DETIAL = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/finance/goodsDetail.html";
    public static String BOOK_FUND = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/member/bookFund.html";
    public static String GET_ACCOUNT_BASE = Common_HostPath.HTTP_PRIVATE_HOST_PROJECT + "/api/member/getAccountBase.html";

    /**
     * URL_DO_LOGIN near the top joins the same path with a leading slash and is non-final, while
     * this entry is final.
     */
    public static final String USER_LOGIN = Common_HostPath.HTTP_HOST_PROJECT + "user/new/doLogin.html";
    /**
     * Starts with /old3/, unlike most old3 entries, which start without a slash.
     */
    public static final String URL_OLD_USERABLED = Common_HostPath.HTTP_HOST_PROJECT + "/old3/member/user/userAbled.html";
    public static final String GET_USER_OLD_DATA_2 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investIdentify.html";
    public static final String GET_USER_OLD_DATA_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investIdentify.html";
    public static final String GET_USER_OLD_DATA_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/getUserInfo.html";
    /**
     * Account amount under old2/; it has no _3 or _4 siblings.
     */
    public static final String GET_USER_ACCOUNT_AMOUNT_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/account/userAccountAmount.html";
    /**
     * Fund overview family: _2 reads account statistics under old2, while _3, _4 and _5 read the
     * electronic bill detail under old3, old and the bare root; only _5 is non-final.
     */
    public static final String GET_USER_FUN_MANAGE_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/account/userAccountStatistics.html";//资金总览
    public static final String GET_USER_FUN_MANAGE_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/bill/electronicBillDetail.html";//资金总览
    public static final String GET_USER_FUN_MANAGE_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/bill/electronicBillDetail.html";//资金总览
    public static String GET_USER_FUN_MANAGE_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/bill/electronicBillDetail.html";//资金总览
    /**
     * GET_USER_ACCOUNT_INFO further down holds the same old3 investUserInfo address as the _3
     * entry.
     */
    public static final String GET_USER_OLD_ACCOUNT_INFO_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/user/investUserInfo.html";
    public static final String GET_USER_OLD_ACCOUNT_INFO_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investUserInfo.html";

    /**
     * Transaction log type lists, one per root; _4 points at a capital_detail page instead of a
     * type list, and the log queries themselves follow as GET_INVEST_LOG_2 to _5.
     */
    public static final String GET_INVEST_LOG_TYPE_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/user/investTransactionLogType.html";
    public static final String GET_INVEST_LOG_TYPE_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investTransactionLogType.html";
    public static final String GET_INVEST_LOG_TYPE_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/capitalManage/capital_detail.html";
    public static final String GET_INVEST_LOG_TYPE_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/accountTransactionLogType.html";
    /**
     * Same suffix-to-root mapping as the type lists, but _2 reads the account amount log under
     * old2/member/account/.
     */
    public static final String GET_INVEST_LOG_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/account/accountAmountLog.html";
    public static final String GET_INVEST_LOG_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investTransactionLog.html";
    public static final String GET_INVEST_LOG_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/investTransactionLog.html";
    public static final String GET_INVEST_LOG_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/accountTransactionLog.html";

    /**
     * Withdrawal and recharge histories exist only in _5 form, on the bare root.
     */
    public static final String GET_DRAW_LOG_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/investor/drawCash/drawLogList.html";//提现记录
    public static final String GET_RECHARGE_LOG_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/recharge/logList.html";//充值记录

    /**
     * Listing categories under old/; JSD_3_INVEST_INDEX is the old3 form and adds a member/
     * segment.
     */
    public static String INVEST_LIST_TYPE = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/dynamicAllocation/investIndex.html";//投标分类列表
    public static String INVEST_LIST = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/investList.html";//投标列表
    /**
     * My investments under old2 and old3; the current-root form is URL_INVEST_MANAGE_INVESTED.
     */
    public static final String GET_INVEST_LIST_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/invest/userInvestLog.html";//我的投资
    public static final String GET_INVEST_LIST_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/invest/myInvestList.html";//我的投资

    /**
     * Old-root form of my investments, reading getTenderAndInterestList rather than a myInvestList
     * page.
     */
    public static final String GET_INVEST_LIST_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/getTenderAndInterestList.html";//我的投资

    /**
     * Listing detail within my investments per root; old3 and old use tenderDetailJson like
     * URL_INVEST_MANAGE_INVEST_DETAIL.
     */
    public static final String GET_INVEST_TENDER_DETAIL_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/invest/userTenderDetail.html";//我的投资--标详情
    public static final String GET_INVEST_TENDER_DETAIL_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/tenderDetailJson.html";//我的投资--标详情
    public static final String GET_INVEST_TENDER_DETAIL_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/tenderDetailJson.html";//我的投资--标详情
    /**
     * Per root, old2 uses userTenderDetailList, old3 a nested tenderDetail/collectionList and old
     * a flat tenderDetailCollectionList.
     */
    public static final String GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/invest/userTenderDetailList.html";//我的投资--标详情--投资记录
    public static final String GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/tenderDetail/collectionList.html";//我的投资--标详情--投资记录
    public static final String GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/tenderDetailCollectionList.html";//我的投资--标详情--投资记录

    public static final String GET_INVEST_COLLECTION_LIST_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/invest/collectionList.html";//我的投资--已回款列表
    public static final String GET_INVEST_COLLECTION_LIST_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/invest/getCollectionList.html";//我的投资--已回款列表
    public static final String GET_INVEST_COLLECTION_LIST_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/invest/collectionList.html";//我的投资--已回款列表

    /**
     * Calendar views exist only for old3 and old; the old entries skip the member/ segment and go
     * straight to user/invest/.
     */
    public static final String GET_INVEST_CALENDA_MONTH_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/invest/collectionCalendar.html";//我的投资--回款日历--月
    public static final String GET_INVEST_CALENDA_MONTH_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/user/invest/collectionCalendar.html";//我的投资--回款日历--月
    public static final String GET_INVEST_CALENDA_DAY_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/invest/collectionCalendarDay.html";//我的投资--回款日历--天
    public static final String GET_INVEST_CALENDA_DAY_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/user/invest/collectionCalendarDay.html";//我的投资--回款日历--天
    /**
     * Old3 and old use myCollection/ as the bare-root URL_INVEST_MANAGE_RECEIVE_DETAIL_LIST does;
     * old2 stays under member/invest/.
     */
    public static final String GET_INVEST_COLLECTION_DETAIL_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/invest/collectionDetail.html";//我的投资--已回款详情
    public static final String GET_INVEST_COLLECTION_DETAIL_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/myCollection/collectionDetail.html";//我的投资--已回款详情
    public static final String GET_INVEST_COLLECTION_DETAIL_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/myCollection/collectionDetail.html";//我的投资--已回款详情


    //我的投资--债权转让
    public static final String BUY_CREDITED_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "old/member/creditlog/buyCreditedDetail.html";
    /**
     * CREDITED_DETAIL_YINHANG further down is the bare-root form of this transfer detail.
     */
    public static final String CREDITED_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "old/member/credit/creditedDetail.html";
    /**
     * Outgoing and incoming transfer details both sit under tenderManage/; only the outgoing one
     * carries a _4 suffix.
     */
    public static final String CREDITED_OUT_DETAIL_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/investor/tenderManage/outDetailCredit.html";
    public static final String CREDITED_IN_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "old/member/investor/tenderManage/inDetailCredit.html";

    /**
     * Old3 and the bare root read userIdentifyInfoStatusData while old reads userIdentifyInfo;
     * USER_IDENTIFY_INFO_STATUS_DATA further down holds the bare-root path again as a non-final
     * field.
     */
    public static final String GET_USER_SAFE_INFO_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/accountManage/userIdentifyInfoStatusData.html";//帐户安全 个人信息
    public static final String GET_USER_SAFE_INFO_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/accountManage/userIdentifyInfo.html";//帐户安全 个人信息
    public static final String GET_USER_SAFE_INFO_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/accountManage/userIdentifyInfoStatusData.html";//帐户安全 个人信息

    /**
     * Present only under old3, with no other-root form.
     */
    public static final String APPLY_MEDIA_AUTHEN = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/videoApplilication.html";//媒体认证


    /**
     * Naming for the contact entries: the plain name is the old3 path and the _4_5 name the
     * bare-root path; the relationship and update pairs below follow the same scheme.
     */
    public static final String GET_CONTACT_INFO = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/info/detailContacts.html";//认证信息 获取紧急联系人和教育信息
    public static final String GET_CONTACT_INFO_4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/info/detailContacts.html";//认证信息 获取紧急联系人和教育信息

    public static final String GET_CONTACT_RELATION_SHIP = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/info/getUserContactsRelation.html";//含义 获取紧急联系人更多内容信息
    public static final String GET_CONTACT_RELATION_SHIP_4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/info/getUserContactsRelation.html";//含义 获取紧急联系人更多内容信息
    /**
     * JSD_3_SEND_MSG further down holds this same old3 address.
     */
    public static final String GET_MSG_CODE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/sendMobileMsg.html";//获取短信验证码(信息认证）
    /**
     * Non-final, unlike the other SMS code entries around it.
     */
    public static String GET_MSG_CODE_ADD_BANK4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/cash/addBankGetCode.html";//获取短信验证码(添加银行卡）
    /**
     * Withdrawal codes: the old one uses member/cash/, while the bare-root one shares its path
     * with MODIFY_MOBILE_SENDMSG.
     */
    public static final String GET_MSG_DRAW_CODE4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/cash/sendMsg.html";//获取提现短信验证码
    public static final String GET_MSG_DRAW_CODE5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/investor/sendMsg.html";//获取提现短信验证码
    /**
     * Old-root form with the member/user/investor/sendMsg.html tail shared by the bare-root SMS
     * entries.
     */
    public static final String GET_MSG_CODE4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/investor/sendMsg.html";//获取短信验证码
    /**
     * Old3 updates through detailContactUpdate, the bare root through detailUpdate.
     */
    public static final String ADD_UPDATE_SHIP = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/info/detailContactUpdate.html";//修改紧急联系人
    public static final String ADD_UPDATE_SHIP_4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/info/detailUpdate.html";//修改紧急联系人


    /**
     * Email binding entries come in old3 and 4_5 pairs: send code, bind, send to the old email,
     * check the code; the bare-root paths have their own names.
     */
    public static final String GET_BIND_EMAIL_CODE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/sendEmailByEmail.html";//获取邮箱验证码
    public static final String GET_BIND_EMAIL_CODE4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/sendEmailByTransferEmail.html";//获取邮箱验证码
    public static final String BIND_EMAIL = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/checkCodeForBindEmail.html";//绑定新邮箱
    public static final String BIND_EMAIL4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/checkCodeForBindEmailByNewEmail.html";//绑定新邮箱
    public static final String SEND_OLD_EMAIL = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/sendOldEmail.html";//获取原来邮箱
    public static final String SEND_OLD_EMAIL4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/checkPicCodeAndSendEmail.html";//获取原来邮箱 （检验图形图形验证码）
    public static final String CHECK_EMAIL_CODE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/checkEmailCode.html";//检验验证码（用于邮箱绑定）
    public static final String CHECK_EMAIL_CODE4_5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/checkEmailCode.html";//检验验证码（用于邮箱绑定）


    /**
     * Pay password: old3 entries have no suffix and old-root ones end in 4; the bare-root change
     * entry is MODIFY_PAYPWD further down, and FIND_PAY_PWD4 has no old3 twin.
     */
    public static final String MODIFY_PAY_PWD = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/modifyPaypwd.html";//修改交易密码
    public static final String FIND_PAY_PWD4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/findPaypwd.html";//发送信息（新设置密码 ）
    public static final String MODIFY_PAY_PWD4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/modifyPaypwd.html";//修改交易密码（新）
    /**
     * Setting a first pay password: old3 uses setPaypwd, old uses addPaypwd.
     */
    public static final String SET_PAY_PWD = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/setPaypwd.html";//设置交易密码
    public static final String SET_PAY_PWD4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/addPaypwd.html";//设置交易密码(新）


    /**
     * Present only under old2, next to the other old2 account calls.
     */
    public static final String DRAW_RECORD_2 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/user/capitalManage/old_account_cash.html";//直接取旧帐户资金

    /**
     * HINT_TIP_5 matches URL_LIST except for the leading slash URL_LIST carries.
     */
    public static final String HINT_TIP = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/article/list.html";//文章（温馨提示）
    public static final String HINT_TIP_5 = Common_HostPath.HTTP_HOST_PROJECT + "article/list.html";//文章（温馨提示）


    /**
     * Path lives under old2/member/account/, alongside GET_USER_ACCOUNT_AMOUNT_2.
     */
    public static final String TRANSFER_TO_3 = Common_HostPath.HTTP_HOST_PROJECT + "old2/member/account/accountOldtrans.html";//将旧账户资金转入新账户

    /**
     * Old3 plain, old with 4, bare root with 5; USER_DRAW_INFO5 is non-final while the other two
     * are final, and JSD_3_ACCOUNT_WITHDRAW repeats the old3 address.
     */
    public static final String USER_DRAW_INFO = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/getMemberDrawAccount.html";//账户提现
    public static final String USER_DRAW_INFO4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/capitalManage/account_withdraw.html";//账户提现(宝付)
    public static String USER_DRAW_INFO5 = Common_HostPath.HTTP_HOST_PROJECT +"member/investor/drawCash/accountWithdraw.html";//账户提现
    /**
     * Fee lookup per root with the same suffix scheme; old uses member/cash/drawMoneyFee rather
     * than actualAccountFee.
     */
    public static final String GET_DRAW_FEE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/accountWithdraw/actualAccountFee.html";//账户提现（提现费用）
    public static final String GET_DRAW_FEE4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/cash/drawMoneyFee.html";//账户提现（提现费用）
    public static final String GET_DRAW_FEE5 = Common_HostPath.HTTP_HOST_PROJECT + "member/investor/drawCash/actualAccountFee.html";//账户提现（提现费用）

    /**
     * Old3 uses user/investor/ while old moves to investor/capitalManage/ and the bare root to
     * investor/drawCash/.
     */
    public static final String REQUEST_DRAW = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investor/drawOperate.html";//提现申请
    public static final String REQUEST_DRAW4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/investor/capitalManage/drawOperate.html";//提现申请(宝付)
    public static final String REQUEST_DRAW5 = Common_HostPath.HTTP_HOST_PROJECT + "member/investor/drawCash/drawOperate.html";//提现申请

    /**
     * Old3 plain with a leading slash, old with 4; JSD_3_BANK_LIST holds the old3 path without the
     * slash, and the old-root form is the card-add page itself.
     */
    public static final String GET_BANK_LIST = Common_HostPath.HTTP_HOST_PROJECT + "/old3/member/user/bankList.html";//添加和修改银行（获取银行列表）
    public static final String GET_BANK_LIST4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/bank_card_add.html";//添加和修改银行（获取银行列表）(新）
    /**
     * Plain old3, 4 old, 5 bare root; JSD_3_BANK_CARD repeats the old3 address.
     */
    public static final String GET_USER_BANK_LIST = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/myBankCard/bankCardList.html";//获取用户银行列表
    public static final String GET_USER_BANK_LIST4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/user/myBankCard/bank_card.html";//获取用户银行列表(新)
    public static String GET_USER_BANK_LIST5 = Common_HostPath.HTTP_HOST_PROJECT + "member/user/myBankCard/bank_card.html";//获取用户银行列表
    /**
     * Bare-root only, with no old-root twin.
     */
    public static String GET_USER_EDIT_BANK5 = Common_HostPath.HTTP_HOST_PROJECT + "member/cash/editBank.html";//点击银行卡 获取城市 省份信息
    /**
     * Present only under old/ and non-final.
     */
    public static String DELETE_BANK = Common_HostPath.HTTP_HOST_PROJECT + "old/member/investor/deleteBank.html";//删除银行卡

    /**
     * Old3 and old forms; URL_GET_REGION_LIST near the top holds the old path with a leading
     * slash, and JSD_3_REGION_LIST repeats the old3 path.
     */
    public static final String GET_AREA_INFO = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/region/regionList.html";//查询地区信息
    public static final String GET_AREA_INFO4 = Common_HostPath.HTTP_HOST_PROJECT + "old/region/regionList.html";//查询地区信息(新）

    /**
     * On the old root, editing has its own UPDATE_BANK4 entry below.
     */
    public static final String REQUEST_ADD_EDIT_BANK = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/cash/addBank.html";//添加或修改银行卡信息
    public static final String REQUEST_ADD_EDIT_BANK4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/cash/addBank.html";//添加或修改银行卡信息

    public static String UPDATE_BANK4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/cash/updateBank.html";//添加或修改银行卡信息(修改）(新）


    /**
     * GET_USER_ACCOUNT_INFO4 sits on the bare root despite its 4 suffix and shares its path with
     * URL_INVEST_IDENTIFY_YINHANG.
     */
    public static final String GET_USER_ACCOUNT_INFO = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investUserInfo.html";//用户详情
    public static final String GET_USER_ACCOUNT_INFO4 = Common_HostPath.HTTP_HOST_PROJECT + "member/investIdentify.html";//个人信息

    /**
     * URL_UPDATE_NICK_NAME near the top is the bare-root path with a leading slash.
     */
    public static final String MODIFY_USER_NICK_NAME = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/updateNickName.html";//修改用户昵称
    public static final String MODIFY_USER_NICK_NAME4 = Common_HostPath.HTTP_HOST_PROJECT + "user/updateNickName.html";//修改用户昵称
    /**
     * MODIFY_USER_IMG_4_5 near the top is the bare-root form.
     */
    public static final String MODIFY_USER_IMG = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/headPortrait/head.html";//修改用户头像

    /**
     * VIP entries from here to the purchase records pair old3, with no suffix, and old, with 4;
     * the bare-root forms are URL_GET_USER_VIP_DATA and its siblings near the top, plus
     * URL_VIP_BUY.
     */
    public static final String GET_USER_VIP_DATA = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/userVip/getUserVipData.html";//获取用户VIP信息
    public static final String GET_USER_VIP_DATA4 = Common_HostPath.HTTP_HOST_PROJECT + "old/userVip/getUserVipData.html";//获取用户VIP信息

    public static final String GET_VIP_BUY_RULE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/userVip/vipBuyRule.html";//VIP购买套餐
    public static final String GET_VIP_BUY_RULE4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/vipBuyRule.html";//VIP购买套餐

    public static final String GET_VIP_PRIVILEGE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/vipPrivilege.html";//VIP特权
    /**
     * The old privilege and purchase paths start with /old/, while the other old VIP paths start
     * with old/.
     */
    public static final String GET_VIP_PRIVILEGE4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/vipPrivilege.html";//VIP特权

    public static final String BUY_USER_VIP = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/userVip/buyUserVip.html";//购买Vip
    public static final String BUY_USER_VIP4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/userVip/buyUserVip.html";//购买Vip

    public static final String GET_USER_BUY_VIP_RECORD = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/userVip/selectVipUseLog.html";//获取购买Vip记录
    public static final String GET_USER_BUY_VIP_RECORD4 = Common_HostPath.HTTP_HOST_PROJECT + "old/member/userVip/selectVipUseLog.html";//获取购买Vip记录


    /**
     * DO_RECHARGE_4 and JSD_3_DO_RECHARGE are the old and old3 forms.
     */
    public static String DO_RECHARGE = Common_HostPath.HTTP_HOST_PROJECT + "member/recharge/doRecharge.html";//  提交充值请求

    /**
     * The old3 realname call is URL_REAL_NAME_3, under member/user/ instead of member/security/.
     */
    public static String REAL_NAME = Common_HostPath.HTTP_HOST_PROJECT + "member/security/realname.html";//提交翼支付账号

    /**
     * Several bare-root transfer calls in this block have old-root twins with a _4 suffix and a
     * leading /old/, such as SWING_OUT_4, SELL_4 and RE_CALL_4.
     */
    public static String SWING_OUT = Common_HostPath.HTTP_HOST_PROJECT + "member/credit/swingout.html";//转出

    public static String CREDITED_DETAIL_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "member/credit/creditedDetail.html";//债权转让情况

    public static String MAY_SWING_OUT_TENDER = Common_HostPath.HTTP_HOST_PROJECT + "member/credit/maySwingoutTender.html";//我的投资列表

    public static String MAY_SWING_OUT_CREDIT = Common_HostPath.HTTP_HOST_PROJECT + "member/credit/maySwingoutCredit.html";//可转出债权转转表

    public static String BUY_CREDITED_DETAIL_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "member/creditlog/buyCreditedDetail.html";//我已转出记录

    public static String MAY_OUT_CREDIT = Common_HostPath.HTTP_HOST_PROJECT + "member/creditdetail/creditedDetail.html";//我已转出详情

    /**
     * Points at a static .json file rather than an .html endpoint like the rest of the group.
     */
    public static String CREDIT_DIS = Common_HostPath.HTTP_HOST_PROJECT + "data/json/credit_dis.json";//债权转让协议


    /**
     * Lives under credit/index/ rather than the member/credit/ folder of its neighbours.
     */
    public static String CREDIT_OPERATION = Common_HostPath.HTTP_HOST_PROJECT + "credit/index/creditOperation.html";//添加金额前获取信息

    public static String SELL = Common_HostPath.HTTP_HOST_PROJECT + "member/credit/sell.html";//将债权添加到我的可转出列表

    public static String ASSIGNMENT_DETAIL_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "member/creditassign/assignmentDetail.html";//可转让列表

    public static String CREDITED_LOG_DETAIL_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "member/creditlog/creditedLogDetail.html";//已转出详情

    public static String RE_CALL = Common_HostPath.HTTP_HOST_PROJECT + "member/credit/reCall.html";   //撤销转让

    /**
     * Same path as GET_USER_SAFE_INFO_5, held here as a non-final field.
     */
    public static String USER_IDENTIFY_INFO_STATUS_DATA = Common_HostPath.HTTP_HOST_PROJECT + "member/user/accountManage/userIdentifyInfoStatusData.html";//获取个人信息认证状态

    /**
     * The lookup is non-final; the login check and registration below are final.
     */
    public static String URL_DO_LOGIN_THIRYPARTY = Common_HostPath.HTTP_HOST_PROJECT + "user/cooperation/bind/exits/user.html";//查询第三方用户是否已关联(登录接口)

    /**
     * The lookup sits under user/cooperation/bind/, while this login check sits under user/login/.
     */
    public static final String URL_CAN_LOGIN = Common_HostPath.HTTP_HOST_PROJECT + "user/login/cooperation.html";//查询第三方用户是否可以登录(登录接口)

    public static final String URL_DO_REGISTER_THIRYPARTY = Common_HostPath.HTTP_HOST_PROJECT + "user/cooperation/bind/register/user.html";//第三方登录  注册接口

    /**
     * Binding and unbinding both sit under member/user/, unlike the lookup and registration
     * entries under user/.
     */
    public static String BIND_COOPERATION = Common_HostPath.HTTP_HOST_PROJECT + "member/user/login/toBind.html";//用户关联第三方接口

    public static String COOPERAT_UNBIND = Common_HostPath.HTTP_HOST_PROJECT + "member/user/cooperation/removeBind.html";  //第三方解绑

    //设置-》  securitySettings  --》 修改交易密码 （旧  对应： MODIFY_PAY_PWD  ）
    public static String MODIFY_PAYPWD = Common_HostPath.HTTP_HOST_PROJECT + "member/user/modifyPaypwd.html";   // 修改交易密码 （新）

    //设置-》  securitySettings  --》 修改登陆密码 （旧  对应： FIND_LOGIN_PWD  ）
    public static String UPDATE_USER_LOGIN_PWD = Common_HostPath.HTTP_HOST_PROJECT + "member/user/accountManage/updateUserLoginPwd.html";  // 修改登陆密码 （新）

    //设置-》  securitySettings  --》 修改手机号码 --》 发送验证码 （旧  对应: GET_MSG_CODE  ）
    public static String MODIFY_MOBILE_SENDMSG = Common_HostPath.HTTP_HOST_PROJECT + "member/user/investor/sendMsg.html";// 修改手机号码 --》 发送验证码 （新）

    //设置-》  securitySettings  --》 修改手机号码 --》 验证码验证验证码 （旧  对应: CHECK_EMAIL_CODE  ）
    public static String MODIFY_MOBILE_CHECKMSGCODE = Common_HostPath.HTTP_HOST_PROJECT + "member/user/checkMsgCode.html";  // 修改手机号码 --》 验证码验证验证码 （新）

    //设置-》  securitySettings  --》 修改手机号码 --》 发送绑定新手机号 （旧  对应: GET_BIND_EMAIL_CODE  ）
    public static String BIND_MOBILE_SENDMSG = Common_HostPath.HTTP_HOST_PROJECT + "user/getCodeByTransmitMobilePhone.html";//修改手机号码 --》 发送绑定新手机号 （新）

    //设置-》  securitySettings  --》 修改手机号码 --》 绑定新手机号码 （旧  对应: BIND_EMAIL  ）
    public static String BIND_MOBILE_CHECKMSGCODE = Common_HostPath.HTTP_HOST_PROJECT + "member/user/checkCodeForUpdatePhoneByNewPhone.html";// 修改手机号码 --》 绑定新手机号码 （新）

    //投标_-----------------------------------------------
    public static String INVEST_BORROW_DETAIL_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/investBorrowDetail.html";//标的详情
    public static String INVEST_TENDER_LIST_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/detailTenderList.html";//标投资记录，存管标没有
    /**
     * JSD_3_BORROW_DETAIL is the old3 form of investPageData.
     */
    public static String INVEST_INVEST_PAGE_DATA_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/investPageData.html";//投标

    public static String INVEST_RPPETCARDMONEY_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/tender/rpPetCardMoney.html";//红包加息券 加息券存管标没有
    public static String INVEST_TENDER_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/invest/tender.html";
    /**
     * Old-root calculator; the bare-root form INVEST_TENDER_CALCULATE uses a different page name.
     */
    public static String INVEST_TENDER_CALCULATE_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/jsdmobile/investCalcInterest.html";

    // 实名认证提交
    public static String URL_REAL_NAME_3 = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/realname.html";
    /**
     * Upload step beside URL_REAL_NAME_3 under old3.
     */
    public static String URL_REAL_NAME_3_UPDATE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/userRealnameApplication/upload.html";
    // 第三方用户名和密码接口
    public static String URL_OLD3_THIRD_PART_PWD_INFO = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/thirdPartPwdInfo.html";

    // 债券转让 -----------------------------------------------
    public static String CREDIT_INDEX_4 = Common_HostPath.HTTP_HOST_PROJECT + "old/main/finance/creditIndex.html";//债券详情（借款人的标 方便购买）
    /**
     * This and the following entries start with /old/, while CREDIT_INDEX_4 above uses old/.
     */
    public static String CREDIT_INDEX_DETAILS_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/main/finance/creditIndexDetails.html";//债券详情
    public static String CREDIT_BUY_JSON_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/credit/index/creditBuyJson.html";//债券出让详情（债券的）
    public static String CREDIT_BUY_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/credit/index/creditBuy.html";//购买接口
    public static String CREDIT_JSON_CREDIT_LOG_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/credit/index/creditJsonCreditLog.html";//债券转让记录
    public static String MAY_OUT_CREDIT_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/creditdetail/creditedDetail.html";//已转出详情
    public static String SWING_OUT_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/credit/swingout.html";//出让债权转让
    public static String MAY_SWING_OUT_CREDIT_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/credit/maySwingoutCredit.html";//可转出债权转转表
    public static String MAY_SWING_OUT_TENDER_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/credit/maySwingoutTender.html";//我的投资列表
    public static String SELL_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/credit/sell.html";//债权出售
    public static String RE_CALL_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/credit/reCall.html";//撤销债权转让


    //充值----------------------------------------------
    public static String DO_RECHARGE_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/recharge/doRecharge.html";//充值（pc传款宝和优付这个接口）
    /**
     * RED_USE_RULE and JSD_3_RED_USE_RULE share this articleDetail tail on the bare and old3
     * roots.
     */
    public static String RED_USE_RULE_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/article/articleDetail.html";//查看充值协议
    /**
     * JSD_3_GET_RECHARGE_RESULT is the old3 form.
     */
    public static String GET_RECHARGE_RESULT_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/member/recharge/getRechargeResult.html";//查看支付状态
    /**
     * JSD_3_RECHARGE_MODE is the old3 form of payInterfaceType.
     */
    public static String RECHARGE_TYPE_4 = Common_HostPath.HTTP_HOST_PROJECT + "/old/recharge/payInterfaceType.html";//充值方式


    //红包----------------------------------------------
    public static String RED_USE_RULE = Common_HostPath.HTTP_HOST_PROJECT + "/article/articleDetail.html";//查看红包使用规则
    /**
     * The three red packet calls share the /member/myRp prefix.
     */
    public static String RED_PACKAGE_STATIC_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "/member/myRpStastics.html";//红包和加息券数量
    public static String RED_PACKAGE_PRODUCE_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "/member/myRpProduce.html";//产出列表（1 待发放 2 已发放 3 预发放）
    public static String RED_PACKAGE_USELOG_YINHANG = Common_HostPath.HTTP_HOST_PROJECT + "/member/myRpUseLog.html";//使用记录

    //复查-----------------------------------------
    public static String THIRD_PART_PWD_INFO_4 = Common_HostPath.HTTP_HOST_PROJECT + "/member/user/thirdPartPwdInfo.html";//用户宝付账号存管信息


    // jsd3.0银行开户流程-------------------------------
    public static String JSD_3_BANK_LIST = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/bankList.html";//添加银行时获取银行列表
    /**
     * Several old3 entries here repeat addresses held by other fields, for example JSD_3_ADD_BANK
     * equals REQUEST_ADD_EDIT_BANK.
     */
    public static String JSD_3_BANK_CARD = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/myBankCard/bankCardList.html";//现有银行列表
    public static String JSD_3_SEND_MSG = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/sendMobileMsg.html";//银行卡开户发送短信接口
    public static String JSD_3_ADD_BANK = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/cash/addBank.html";//添加银行卡
    public static String JSD_3_REGION_LIST = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/region/regionList.html";//地区信息
    public static String JSD_3_DO_RECHARGE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/recharge/doRecharge.html";//充值（pc传款宝和优付）
    /**
     * The order request is one call and the confirmation the next, both under xsRecharge/.
     */
    public static String JSD_3_RECHARGE_ORDER = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/xsRecharge/rechargeOrder.html";//快捷卡充值（pc联动优势和中金）申请订单
    public static String JSD_3_DO_RECHARGE_CONFIRM = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/xsRecharge/doRechargeConfirm.html";//快捷卡充值（pc联动优势和中金）确认支付
    public static String JSD_3_RED_USE_RULE = Common_HostPath.HTTP_HOST_PROJECT + "old3/article/articleDetail.html";//查看充值协议
    public static String JSD_3_RECHARGE_MODE = Common_HostPath.HTTP_HOST_PROJECT + "old3/recharge/payInterfaceType.html";//充值方式
    public static String JSD_3_ACCOUNT_WITHDRAW = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/getMemberDrawAccount.html";//账户信息提现
    public static String JSD_3_GET_RECHARGE_RESULT = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/recharge/getRechargeResult.html";//查询支付状态
    /**
     * Same old3 investIdentify address as GET_USER_OLD_DATA_3.
     */
    public static String JSD_3_INVEST_IDENTIFY = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/user/investIdentify.html";//用户账户详情

    //jsd3.0标投标流程---------------------------
    public static String JSD_3_INVEST_INDEX = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/dynamicAllocation/investIndex.html";//标的类型
    /**
     * Old3 listing flow under member/invest/; URL_INVEST_LIST and INVEST_LIST are the bare-root
     * and old forms.
     */
    public static String JSD_3_INVEST_LIST = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/investList.html";//标的列表
    /**
     * INVEST_BORROW_DETAIL_4 is the old-root form, without the member/ segment.
     */
    public static String JSD_3_INVEST_BORROW_DETAIL_LIST = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/investBorrowDetail.html";//标的详情
    public static String JSD_3_BORROW_DETAIL = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/investPageData.html";//标的资金
    public static String JSD_3_RP_PET_CARD_MONEY = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/tender/rpPetCardMoney.html";//投标页红包
    public static String JSD_3_TENDER = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/tender.html";//投标
    public static String JSD_3_TENDER_CALCULATE = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/jsdmobile/investCalcInterest.html";//计算器
    /**
     * Old3 bid records; the old root uses INVEST_TENDER_LIST_4 and the bare root
     * INVEST_TENDER_LIST.
     */
    public static String JSD_3_DETAIL_TENDER_FOR_JSON = Common_HostPath.HTTP_HOST_PROJECT + "old3/member/invest/detailTenderList.html";//投标记录
}
