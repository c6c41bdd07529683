/*
 * Collects web page addresses, each built by joining one of three host bases with a page path.
 * HOST_WX_5 has no trailing slash, so its paths begin with one; HOST_WX_4 and HOST_WX_3 end in a
 * slash, so their paths are bare file names. Many addresses add an app=app query. The final
 * addresses are computed once at class initialization, so reassigning a host field afterwards
 * leaves them unchanged.
 */
package com.rd.zdbao.commonmodule.HttpRequest;

/**
 * 类的用途：微信WebView功能的网址的接口
 */
public class Common_WeiXinHttpPath {
	/**
	 * Base for the hash-routed and special pages; keep it without a trailing slash, since every
	 * path appended to it starts with one.
	 */
	public static String HOST_WX_5 = "http://m.lending.example";
	/**
	 * Joined with detailsPro.html?app=app, this yields the base followed directly by that file
	 * name, with a single slash between them.
	 */
	public static String HOST_WX_4 = "http://wx.lending.example/";
	/**
	 * Base for the JSD_3 pages; its trailing slash is the only separator before their file names.
	 */
	public static String HOST_WX_3 = "http://oldwx.lending.example/";

	//信用标产品
	public static final String CREDIT_MARK_PRODUCT =HOST_WX_5 + "/#!/main/creditMark_product?app=app";
	//信用标借款人
	public static final String CREDIT_MARK_BORROW =HOST_WX_5 + "/#!/main/creditMark_borrow?app=app";
	//风控措施
	public static final String CREDIT_MARK_RISK_CONTROL =HOST_WX_5 + "/#!/main/riskTips?app=app";
	//安全保障
	public static final String SAFETY_GUARANTEE =HOST_WX_5 + "/#!/main/safety?app=app";

	//会员中心->邀请好友
	public static final String INVITE_FRIENDS = HOST_WX_5 + "/#!/member/invite?app=app";
	//关于->债权转让协议
	public static final String CREDITOR_RIGHTS_TRANSFER_PROTOCOL = HOST_WX_5 + "/#!/main/transferAgreement?app=app";
	//会员中心->用户激活
	public static final String USER_MEMBER = HOST_WX_5 + "/#!/member/service?app=app";
	//会员中心 ->积分兑奖
	public static final String SCORE_AWARD = HOST_WX_5 + "/special/integralDraw/integralDraw.htm";
	//新手指导
	public static final String NEW_BIE = HOST_WX_5 + "/special/newbie/newbie.htm?app=app";
	//风控措施
	public static final String CREDIT_MARK_RISK_CONTROL_4 = Common_WeiXinHttpPath.HOST_WX_4 + "detailsDan.html?app=app";
	//信用标产品
	public static final String CREDIT_MARK_PRODUCT_4 = Common_WeiXinHttpPath.HOST_WX_4 + "detailsPro.html?app=app";
	//注册服务协议(借款)
	public static final String USER_AGREEMENT = HOST_WX_5 + "/#!/main/agreement";
	// 风险提示协议
	public static final String RISK_AGREEMENT = HOST_WX_5 + "/#!/main/riskAgreement";
	// 合同管理
	public static final String USER_COMPACT = HOST_WX_5 + "/#!/member/compact?app=app";

	//信用标产品
	public static final String JSD_3_DETAILS_PRO = Common_WeiXinHttpPath.HOST_WX_3 + "detailsPro.html?app=app";
	//产品介绍
	public static final String JSD_3_PRODUCT_INSTRO = HOST_WX_3 + "details_user.html";
	//风控措施
	public static final String JSD_3_DETAILS_DAN = Common_WeiXinHttpPath.HOST_WX_3 + "detailsDan.html?app=app";

	//信用标产品
	public static final String JSD_4_DETAILS_PRO = Common_WeiXinHttpPath.HOST_WX_4 + "detailsPro.html?app=app";
	//产品介紹
	public static final String JSD_4_PRODUCT_INSTRO = HOST_WX_4 + "details_user.html";
	//借款协议
	public static final String JSD_4_PROTOCOL = HOST_WX_4 + "protocol.html";

	//关于
	public static final String ABOUT = HOST_WX_5 + "/#!/main/about?app=app&&v=v";
	/**
	 借款指南
	 * */
	public static final String BORROW_GUIDE = HOST_WX_5 + "/special/borrow/borrow.htm";



}
