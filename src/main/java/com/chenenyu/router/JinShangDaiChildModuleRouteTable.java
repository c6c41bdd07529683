/*
 * Registers the 33 activities of the child module in a route map keyed by route string. Every key
 * uses the shared scheme and the jsdChild host. The host keeps these paths apart from other
 * modules' tables: jsdFour has its own InvestmentTenderBuyActivity path that opens a different
 * class. The child interceptor table lists nearly the same classes in the same order. When a
 * screen is added or renamed here, its entry in that table has to be checked too, because that
 * table is keyed by class rather than by this string.
 */
package com.chenenyu.router;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_AccountInfoActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_RealNameActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_TenderBuyActivity_View;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_TenderDetailActivity_View;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_VipCenterActivity_View;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_AddEditBankCardActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_BindEmailActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_CreditRightsTransferActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_CreditRightsTransferInDetailsActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_CreditRightsTransferOutDetailsActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_DrawActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_DrawRecordActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_EmergencyContactActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_FindTradePwdActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_FundManageActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_FundRecordActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestDetailActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestManageActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestManageCalendarActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestReceiveDetailActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestmentTenderCreditListActivity_View;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_MainActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_MediaAuthenticationActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_ModifyBindEmailActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_ModifyNickNameActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_ModifyTradePwdActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SafeAccountActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SelectBankCardListActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SetTradePwdActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_UserCenterActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_VipActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_VipRecordActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_WithDrawActivity;

import java.util.Map;

/**
 * 路由表
 * JsdChild
 */

public class JinShangDaiChildModuleRouteTable implements RouteTable {
    /**
     * handle only writes to the map; it reads nothing and returns nothing. Call order among tables
     * matters only when two of them put the same string, and then the later put wins. Path casing
     * is not uniform: mainActivity starts lowercase, while MediaAuthenticationActivity starts
     * uppercase. Similar screens differ only in wording: InvestedDetailActivity opens
     * JsdChild_InvestDetailActivity, and InvestmentTenderDetailActivity opens
     * JsdChild_Act_TenderDetailActivity_View. DrawActivity is commented as recharge, while
     * WithDrawActivity is the withdrawal screen. Look paths up in this table rather than deriving
     * them from class names.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // 认证中的界面
        routeTable.put("JinShangDaiRoute://jsdChild/MediaAuthenticationActivity", JsdChild_MediaAuthenticationActivity.class);

        // 首页
        routeTable.put("JinShangDaiRoute://jsdChild/mainActivity", JsdChild_MainActivity.class);

        // 添加修改银行卡界面
        routeTable.put("JinShangDaiRoute://jsdChild/AddEditBankCardActivity", JsdChild_AddEditBankCardActivity.class);

        // 个人中心
        routeTable.put("JinShangDaiRoute://jsdChild/UserCenterActivity", JsdChild_UserCenterActivity.class);

        // VIP奖励记录界面
        routeTable.put("JinShangDaiRoute://jsdChild/VipRecordActivity", JsdChild_VipRecordActivity.class);

        // 投资购买界面
        routeTable.put("JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity", JsdChild_Act_TenderBuyActivity_View.class);

        // 债权列表
        routeTable.put("JinShangDaiRoute://jsdChild/InvestmentTenderCreditListActivity", JsdChild_InvestmentTenderCreditListActivity_View.class);

        // 设置交易密码
        routeTable.put("JinShangDaiRoute://jsdChild/SetTradePwdActivity", JsdChild_SetTradePwdActivity.class);

        // 提现
        routeTable.put("JinShangDaiRoute://jsdChild/WithDrawActivity", JsdChild_WithDrawActivity.class);

        // 账户信息
        routeTable.put("JinShangDaiRoute://jsdChild/AccountInfoActivity", JsdChild_AccountInfoActivity.class);

        // 安全账户界面
        routeTable.put("JinShangDaiRoute://jsdChild/SafeAccountActivity", JsdChild_SafeAccountActivity.class);

        // 转让详情界面
        routeTable.put("JinShangDaiRoute://jsdChild/CreditRightsTransferOutDetailsActivity", JsdChild_CreditRightsTransferOutDetailsActivity.class);

        // 充值
        routeTable.put("JinShangDaiRoute://jsdChild/DrawActivity", JsdChild_DrawActivity.class);

        // 认证成功
        routeTable.put("JinShangDaiRoute://jsdChild/RealNameActivity", JsdChild_Act_RealNameActivity.class);

        // 紧急联系人界面
        routeTable.put("JinShangDaiRoute://jsdChild/EmergencyContactActivity", JsdChild_EmergencyContactActivity.class);

        // 投资管理界面
        routeTable.put("JinShangDaiRoute://jsdChild/InvestManageActivity", JsdChild_InvestManageActivity.class);

        // 选择提现银行卡界面
        routeTable.put("JinShangDaiRoute://jsdChild/SelectBankCardListActivity", JsdChild_SelectBankCardListActivity.class);

        // VIP界面
        routeTable.put("JinShangDaiRoute://jsdChild/VipCenterActivity", JsdChild_Act_VipCenterActivity_View.class);

        // 找回交易密码
        routeTable.put("JinShangDaiRoute://jsdChild/FindTradePwdActivity", JsdChild_FindTradePwdActivity.class);

        // 投资日历
        routeTable.put("JinShangDaiRoute://jsdChild/InvestManageCalendarActivity", JsdChild_InvestManageCalendarActivity.class);

        // 资金管理界面
        routeTable.put("JinShangDaiRoute://jsdChild/FundManageActivity", JsdChild_FundManageActivity.class);

        // 修改绑定邮箱界面
        routeTable.put("JinShangDaiRoute://jsdChild/ModifyBindEmailActivity", JsdChild_ModifyBindEmailActivity.class);

        // 绑定邮箱界面
        routeTable.put("JinShangDaiRoute://jsdChild/BindEmailActivity", JsdChild_BindEmailActivity.class);

        // 提现记录界面
        routeTable.put("JinShangDaiRoute://jsdChild/DrawRecordActivity", JsdChild_DrawRecordActivity.class);

        // 投资详情
        routeTable.put("JinShangDaiRoute://jsdChild/InvestedDetailActivity", JsdChild_InvestDetailActivity.class);

        // 修改交易密码
        routeTable.put("JinShangDaiRoute://jsdChild/ModifyTradePwdActivity", JsdChild_ModifyTradePwdActivity.class);

        // 修改昵称界面
        routeTable.put("JinShangDaiRoute://jsdChild/ModifyNickNameActivity", JsdChild_ModifyNickNameActivity.class);

        // 转让详情-投标人
        routeTable.put("JinShangDaiRoute://jsdChild/CreditRightsTransferInDetailsActivity", JsdChild_CreditRightsTransferInDetailsActivity.class);

        // 充值记录界面
        routeTable.put("JinShangDaiRoute://jsdChild/FundRecordActivity", JsdChild_FundRecordActivity.class);

        // 投资回款详细界面
        routeTable.put("JinShangDaiRoute://jsdChild/InvestReceiveDetailActivity", JsdChild_InvestReceiveDetailActivity.class);

        // 投资详情
        routeTable.put("JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity", JsdChild_Act_TenderDetailActivity_View.class);

        // VIP
        routeTable.put("JinShangDaiRoute://jsdChild/VipActivity", JsdChild_VipActivity.class);

        // 转让详情-债权人
        routeTable.put("JinShangDaiRoute://jsdChild/CreditRightsTransferActivity", JsdChild_CreditRightsTransferActivity.class);
    }
}
