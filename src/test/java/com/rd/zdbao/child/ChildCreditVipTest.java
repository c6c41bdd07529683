/*
 * Robolectric tests that drive the credit-right transfer screens and VIP screens against seeded
 * server answers, using helpers from ChildTestBase such as openUserCentre, follow, waitForText(s),
 * waitForToast, dialogWith and user(). openFromCentre opens the user centre with
 * openUserCentre(4), waits for its data, taps one entry and returns the launched screen once a
 * given text shows. The tests then read the texts shown, tap rows, tabs and buttons, and check
 * toasts, dialogs, started intents and the seeded user record that the purchase flow changes.
 */
package com.rd.zdbao.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestmentTenderCreditListActivity_View;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_VipActivity;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The 4.0 account's credit-right transfers (four lists and two details) and its VIP screens. */
public class ChildCreditVipTest extends ChildTestBase {

    /** The seeded user's trade password (its MD5 is the seed's payPwd). */
    private static final String TRADE_PWD = "trade1234";

    /**
     * The entry is tapped only after both waits, so the next screen starts from a centre whose
     * data is all loaded.
     */
    private Activity openFromCentre(int entryId, String shownText) {
        Activity centre = openUserCentre(4);
        waitForText(centre, "880.00");
        // the centre's answers (balance, trade-password and account states) are all in
        waitForAnswers();
        centre.findViewById(entryId).performClick();
        Activity screen = follow(centre);
        waitForText(screen, shownText);
        return screen;
    }

    /** The VIP screen (我的会员) once its three answers are in: the user's balance, the packages and the privileges. */
    private Activity openVip() {
        // "提现手续费" shows only once the privilege answer is in; the extra waits cover the balance
        // and a package price.
        Activity vip = openFromCentre(R.id.vipLay, "提现手续费");
        waitForTexts(vip.getWindow().getDecorView(), "880.0", "298", "提现手续费");
        return vip;
    }

    /**
     * Goes through the pager's FragmentPagerAdapter.getItem and the fragment's view, which is null
     * if that fragment's view has not been created yet.
     */
    private static View page(Activity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tab_viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * getChildAt counts laid-out children, so index 0 is the first row on screen, which is not
     * necessarily item 0 of the data.
     */
    private static View row(View parent, int listId, int index) {
        return ((RecyclerView) parent.findViewById(listId)).getChildAt(index);
    }

    @Test
    public void creditTransferShowsItsFourListsAndSwitchesWhatCanBeTransferred() {
        Activity credit = openFromCentre(R.id.creditorRightLay, "9.80%");
        // The tab order asserted here is what the page(credit, 0..3) indexes below rely on.
        assertEquals("[转让中, 可转出, 已转出, 已转入]", texts(credit.findViewById(R.id.desTabLayout)).toString());
        // each tab's list comes with its own answer
        waitForTexts(page(credit, 0), "4/6", "10.00%", "100.00元/份", "98%");
        waitForTexts(page(credit, 1), "4/6", "10.00%", "5125.00元", "5000.00元");
        waitForTexts(page(credit, 2), "20", "2000.00元", "4.00元", "2018-03-06");
        waitForTexts(page(credit, 3), "9.80%", "10份", "1000.00元", "2018-03-07");

        // the "可转出" tab, tapped once more, offers the bought credits that can be sold again
        TabLayout tabs = (TabLayout) credit.findViewById(R.id.desTabLayout);
        // The first tap selects the tab and idle lets the selection settle; a second tap on the
        // selected tab opens the filter popup.
        tabs.getTabAt(1).getCustomView().performClick();
        idle();
        tabs.getTabAt(1).getCustomView().performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView choices = (ListView) ((ViewGroup) popup.getContentView().findViewById(R.id.framParent)).getChildAt(0);
        // Picks the second choice in the popup's list; the view for position 1 is passed along
        // with position and id 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        waitUntil("the bought credits", () -> texts(page(credit, 1)).containsAll(Arrays.asList("2/3", "9.50%", "2031.67元", "2000.00元")));
        // The absence of the earlier 5125.00元 row shows the list was replaced, not appended to.
        assertFalse(texts(page(credit, 1)).contains("5125.00元"));
    }

    @Test
    public void inAndOutDetailsShowTheCreditFromTheServer() {
        Activity credit = openFromCentre(R.id.creditorRightLay, "9.80%");
        // Row 0 of the transferred-in list opens the in-detail screen; "CID8801" marks that its
        // answer has arrived.
        row(page(credit, 3), R.id.transferInRecyclerView, 0).performClick();
        Activity in = follow(credit);
        waitForText(in, "CID8801");
        List<String> shown = texts(in.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("金如意201711期", "债权", "99.50", "9.80%", "2/3", "10",
                "1000.00元", "99%", "1010.00元", "1004.95元", "16.33元", "3个月", "等额本息", "提前还款按剩余本金1%补偿")));

        // Waits for the out list's amount before tapping its first row.
        waitForTexts(page(credit, 2), "2000.00元");
        row(page(credit, 2), R.id.transferOutRecyclerView, 0).performClick();
        Activity out = follow(credit);
        waitForText(out, "TID70021");
        shown = texts(out.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆201712期", "原投资", "100.00", "10.00%", "4/6", "20",
                "2000.00元", "66.67元", "2066.67元", "4.00元", "6个月", "每月付息")));

        // an id that is no number closes the screen without asking; one that is not the user's is refused
        new IntentUtil().intent_RouterTo(credit, "JinShangDaiRoute://jsdChild/CreditRightsTransferInDetailsActivity?creditId=abc");
        assertTrue(follow(credit).isFinishing());
        // Here the id goes as an int extra instead. 9999 is not among the user's credits, so the
        // screen stays open on its title and shows the refusal toast.
        Bundle bundle = new Bundle();
        bundle.putInt("id", 9999);
        new IntentUtil().intent_RouterTo(credit, "JinShangDaiRoute://jsdChild/CreditRightsTransferOutDetailsActivity", bundle);
        Activity unknown = follow(credit);
        waitForToast("债权不存在");
        assertTrue(texts(unknown.getWindow().getDecorView()).contains("债权详情"));
    }

    @Test
    public void vipScreenShowsPackagesAndPrivilegesAndBuysOneWithTheTradePassword() {
        Activity vip = openVip();
        List<String> shown = texts(vip.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("我的会员", "会员记录", "普通会员", "880.0",
                "1", "个月", "30", "3", "80", "年", "298", "会员特权", "超级会员", "2元/笔", "免费", "一对一", "50元红包")));
        // With a plain membership the expiry row is hidden; the purchase below makes it visible.
        assertEquals(View.GONE, vip.findViewById(R.id.vip_user_daoqi_title).getVisibility());

        // Row 0 is the 30 package, so the dialog asks for 30.
        row(vip.getWindow().getDecorView(), R.id.vip_levle_listview, 0).performClick();
        Dialog dialog = dialogWith(R.id.tradePwd);
        assertEquals("30", ((TextView) dialog.findViewById(R.id.payMoney)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.remarkTextView).getVisibility());
        // an empty trade password is refused on screen
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitForToast("请输入交易密码");

        // The row is tapped again to get a fresh dialog after the refused attempt.
        row(vip.getWindow().getDecorView(), R.id.vip_levle_listview, 0).performClick();
        dialog = dialogWith(R.id.tradePwd);
        ((EditText) dialog.findViewById(R.id.tradePwd)).setText(TRADE_PWD);
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitForToast("购买成功");
        // 880.0 minus the 30 package gives 850.0 on screen and "850.00" in the seeded user record.
        waitForText(vip, "850.0");
        assertEquals("超级会员", ((TextView) vip.findViewById(R.id.vip_user_dengji)).getText().toString());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_user_daoqi_title).getVisibility());
        assertEquals("850.00", user().get("old4UsableAccount"));
        Map<String, Object> record = user().list("childVipRecords").get(0);
        // The new record comes first: gain way 1 (cash purchase), price 30, length 1, unit 2
        // (month), which is what the records screen shows as 现金购买 and 1个月.
        assertEquals("1 30 1 2", record.get("vipGainWay") + " " + record.get("vipPrice") + " " + record.get("vipTime") + " " + record.get("vipTimeUnit"));

        // the records list the purchase above the earlier reward
        vip.findViewById(com.rd.zdbao.commonmodule.R.id.tvRightTitleRight).performClick();
        Activity records = follow(vip);
        waitForText(records, "现金购买");
        List<String> rows = texts(records.findViewById(R.id.vipRecordRecyclerView));
        // The first two texts come from the newest record, so the purchase is listed above the
        // earlier reward.
        assertEquals(Arrays.asList("现金购买", "1个月"), rows.subList(0, 2));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("30", "活动奖励", "7天", "2018.01.01", "2018.01.08", "奖励")));
    }

    @Test
    public void wrongTradePasswordOrNoTradePasswordBuysNoVip() {
        Activity vip = openVip();
        // Row 2 is the 298 package. A wrong password must leave the balance at 880.00 and the
        // record list at its single seeded entry.
        row(vip.getWindow().getDecorView(), R.id.vip_levle_listview, 2).performClick();
        Dialog dialog = dialogWith(R.id.tradePwd);
        assertEquals("298", ((TextView) dialog.findViewById(R.id.payMoney)).getText().toString());
        ((EditText) dialog.findViewById(R.id.tradePwd)).setText("wrong999");
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitForToast("交易密码错误");
        assertEquals("880.00", user().get("old4UsableAccount"));
        assertEquals(1, user().list("childVipRecords").size());

        // a user without a trade password is told to set one and gets no dialog
        user().info.remove("payPwd");
        // With payPwd removed from the seeded user, the screen opened next sees a user without a
        // trade password.
        Activity noPwd = openVip();
        // Keeping the latest dialog from before the tap lets assertSame prove that no new dialog
        // was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        row(noPwd.getWindow().getDecorView(), R.id.vip_levle_listview, 0).performClick();
        waitForToast("请先实名认证并设置交易密码后操作");
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void vipCentreShowsTheUserAndThePrivilegeMenuAndLeadsToBuyingAndInvesting() {
        Activity centre = openUserCentre(4);
        new IntentUtil().intent_RouterTo(centre, "JinShangDaiRoute://jsdChild/VipCenterActivity");
        Activity vipCentre = follow(centre);
        // the user and the privilege menu come with separate answers
        waitForTexts(vipCentre.getWindow().getDecorView(), "会员中心", "理财达人", "普通会员", "1280", "专属客服", "生日礼包", "免费提现");

        vipCentre.findViewById(R.id.vip_center_buy_btn).performClick();
        // getNextStartedActivity consumes the recorded intent, so each check sees only the intent
        // from the click just before it.
        Intent next = shadowOf(vipCentre).getNextStartedActivity();
        assertEquals(JsdChild_VipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getExtras().getInt("systemLevel"));

        vipCentre.findViewById(R.id.vip_center_invest_btn).performClick();
        next = shadowOf(vipCentre).getNextStartedActivity();
        assertEquals(JsdChild_InvestmentTenderCreditListActivity_View.class.getName(), next.getComponent().getClassName());
        // The invest button both starts the list screen and finishes the VIP centre; the final
        // null shows it started only one activity.
        assertTrue(vipCentre.isFinishing());
        assertNull(shadowOf(vipCentre).getNextStartedActivity());
    }
}
