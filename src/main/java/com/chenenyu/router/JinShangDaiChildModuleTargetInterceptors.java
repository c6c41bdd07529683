/*
 * Attaches interceptor names to the child module's activities, mapping each activity class to an
 * array of interceptor route strings. All 32 entries use the same one-element array holding the
 * userInfo string. They cover every class routed in the jsdChild route table except
 * JsdChild_Act_TenderDetailActivity_View. That class has no entry here, so this table gives it no
 * interceptor even though its route is registered.
 */
package com.chenenyu.router;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_AccountInfoActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_RealNameActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_TenderBuyActivity_View;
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
 * 路由表拦截器
 * JsdChild
 */

public class JinShangDaiChildModuleTargetInterceptors implements TargetInterceptors {
    /**
     * Keys are Class objects, so a second put for the same class replaces its whole array instead
     * of adding to it. To attach another interceptor to a screen, add the name to that class's
     * existing array. Each put builds its own array, so changing one entry's array leaves the
     * others untouched. A new child screen needs a put here using the same class its route maps
     * to. Matching is by class, so registering a route string alone does not attach anything.
     */
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        // 认证中的界面
        interceptors.put(JsdChild_MediaAuthenticationActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 首页
        interceptors.put(JsdChild_MainActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 添加修改银行卡界面
        interceptors.put(JsdChild_AddEditBankCardActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 个人中心
        interceptors.put(JsdChild_UserCenterActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // VIP奖励记录界面
        interceptors.put(JsdChild_VipRecordActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 投资购买界面
        interceptors.put(JsdChild_Act_TenderBuyActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 债权列表
        interceptors.put(JsdChild_InvestmentTenderCreditListActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 设置交易密码
        interceptors.put(JsdChild_SetTradePwdActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 提现
        interceptors.put(JsdChild_WithDrawActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 账户信息
        interceptors.put(JsdChild_AccountInfoActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 安全账户界面
        interceptors.put(JsdChild_SafeAccountActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 转让详情界面
        interceptors.put(JsdChild_CreditRightsTransferOutDetailsActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 充值
        interceptors.put(JsdChild_DrawActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 认证成功
        interceptors.put(JsdChild_Act_RealNameActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 紧急联系人界面
        interceptors.put(JsdChild_EmergencyContactActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 投资管理界面
        interceptors.put(JsdChild_InvestManageActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 选择提现银行卡界面
        interceptors.put(JsdChild_SelectBankCardListActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // VIP界面
        interceptors.put(JsdChild_Act_VipCenterActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 找回交易密码
        interceptors.put(JsdChild_FindTradePwdActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 投资日历
        interceptors.put(JsdChild_InvestManageCalendarActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 资金管理界面
        interceptors.put(JsdChild_FundManageActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 修改绑定邮箱界面
        interceptors.put(JsdChild_ModifyBindEmailActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 绑定邮箱界面
        interceptors.put(JsdChild_BindEmailActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 提现记录界面
        interceptors.put(JsdChild_DrawRecordActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 投资详情
        interceptors.put(JsdChild_InvestDetailActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 修改交易密码
        interceptors.put(JsdChild_ModifyTradePwdActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 修改昵称界面
        interceptors.put(JsdChild_ModifyNickNameActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 转让详情-投标人
        interceptors.put(JsdChild_CreditRightsTransferInDetailsActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 充值记录界面
        interceptors.put(JsdChild_FundRecordActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 投资回款详细界面
        interceptors.put(JsdChild_InvestReceiveDetailActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // VIP
        interceptors.put(JsdChild_VipActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 转让详情-债权人
        interceptors.put(JsdChild_CreditRightsTransferActivity.class, new String[]{"JinShangDaiRoute://userInfo"});

    }
}
