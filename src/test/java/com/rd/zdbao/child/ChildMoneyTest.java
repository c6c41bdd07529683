/*
 * Exercises the money screens of the child module against the in-process ApiServer: adding,
 * editing, deleting and picking bank cards, withdrawal, moving the 2.0 balance into 3.0, draw
 * records and the fund overview. Tests drive the screens by clicks and typed text and read the SMS
 * code the server stored for the seeded mobile number. They then assert both the toast and the
 * fields changed in the server's user store. Refusal tests also check that no code was sent or
 * that the stored balances did not move. Helpers find RecyclerView rows by one shown text and
 * click either the row or a view inside it.
 */
package com.rd.zdbao.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_MediaAuthenticationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ApiServer;

/** Bank cards, withdrawal, moving the 2.0 balance to 3.0, draw records, fund overview and records. */
public class ChildMoneyTest extends ChildTestBase {

    /** The seeded user's trade password (the server keeps its MD5). */
    private static final String TRADE_PWD = "trade1234";

    // ---- helpers ----

    /** The screen that a user-centre row opens. */
    private Activity openFromCentre(Activity centre, int rowId) {
        centre.findViewById(rowId).performClick();
        return follow(centre);
    }

    /** The last SMS code the server sent to the seeded user. */
    private String smsCode() {
        // Codes are kept per mobile number, so this is null until the server has sent one; the
        // refusal tests rely on that null to prove no code was asked for.
        return server.store.smsCodes.get("13800138000");
    }

    /** The seeded user's records of a list at one level. */
    private List<Map<String, Object>> records(String name, String level) {
        // The user's list is filtered with ApiServer.where on the systemLevel key, with the level
        // given as a string such as "4".
        return ApiServer.where(user().list(name), "systemLevel", level);
    }

    /** Waits until the list shows a row holding the text, then clicks the view with viewId in it (the row itself for 0). */
    private void clickRow(final RecyclerView list, final String text, int viewId) {
        // The list fills asynchronously, so the row is polled for before it is looked up.
        waitUntil("a row \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, text) != null;
            }
        });
        // A viewId of 0 clicks the row itself; any other id is looked up inside the row, such as a
        // card's edit, delete or pick control. idle follows so the next check sees what the click
        // set off.
        View row = row(list, text);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    /**
     * Returns the first attached child with an element equal to the text, or null; unlike the
     * investment test's version it matches a single text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the withdrawal screen of the 4.0 account from its user centre. */
    private Activity openWithdrawal4() {
        Activity centre = openUserCentre(4);
        Activity withdraw = openFromCentre(centre, R.id.drawBtn);
        // Waiting for the default card's text means the screen has loaded its card before any test
        // clicks or types.
        waitForText(withdraw, "中国工商银行\t6222***********3334");
        return withdraw;
    }

    /** From the withdrawal screen: the card list it opens for a result. */
    private Activity openCardList(Activity withdraw) {
        withdraw.findViewById(R.id.bankCardLay).performClick();
        Activity cards = follow(withdraw);
        waitForText(cards, "招商银行");
        return cards;
    }

    // ---- bank cards ----

    @Test
    public void addCardWithProvinceAndCity() {
        Activity cards = openCardList(openWithdrawal4());
        cards.findViewById(R.id.bankcard_add_but).performClick();
        Activity add = follow(cards);
        // The holder name comes filled in, and the same name is stored as the new card's userName.
        assertEquals("张三", ((TextView) add.findViewById(R.id.userName)).getText().toString());

        add.findViewById(R.id.chooseBankLay).performClick();
        clickRow((RecyclerView) dialogWith(R.id.bankCardRecyclerView).findViewById(R.id.bankCardRecyclerView), "中国建设银行", 0);
        add.findViewById(R.id.chooseBankCardAreaLay).performClick();
        Dialog area = dialogWith(R.id.provinceRecyclerView);
        clickRow((RecyclerView) area.findViewById(R.id.provinceRecyclerView), "广东省", 0);
        // Picking the city after the province closes the area dialog, as the next assertion
        // checks.
        clickRow((RecyclerView) area.findViewById(R.id.cityRecyclerView), "深圳市", 0);
        assertFalse(area.isShowing());
        assertEquals("广东省深圳市", ((TextView) add.findViewById(R.id.bankCardArea)).getText().toString());
        // picking the city again keeps one province and one city
        add.findViewById(R.id.chooseBankCardAreaLay).performClick();
        clickRow((RecyclerView) dialogWith(R.id.cityRecyclerView).findViewById(R.id.cityRecyclerView), "深圳市", 0);
        assertEquals("广东省深圳市", ((TextView) add.findViewById(R.id.bankCardArea)).getText().toString());

        type(add, R.id.bankCardNum, "6217009876543210");
        type(add, R.id.bankCardInfo, "深圳南山支行");
        add.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        // The code typed is the one the server stored, so the SMS step passes without a real
        // message.
        type(add, R.id.smgCode, smsCode());
        add.findViewById(R.id.confirmBtn).performClick();
        waitForFinish(add);
        assertEquals("添加银行卡成功", latestToast());

        waitForText(cards, "6217********3210");
        // cardFormChecks shows the 4.0 account holding two cards, so after this add the list holds
        // three and the add button is hidden.
        assertEquals(View.GONE, cards.findViewById(R.id.bankcard_add_but).getVisibility());
        Map<String, Object> added = last(user().list("childBankCards"));
        assertEquals("CCB", added.get("bank"));
        assertEquals("6217009876543210", added.get("bankNo"));
        // The server keeps the area as the strings "44" and "4403" while the screen shows the
        // names.
        assertEquals("44", added.get("province"));
        assertEquals("4403", added.get("city"));
        assertEquals("张三", added.get("userName"));
    }

    @Test
    public void editCardKeepsItsNumber() {
        Activity cards = openCardList(openWithdrawal4());
        clickRow((RecyclerView) cards.findViewById(R.id.bankCardRecycleView), "招商银行", R.id.item_bankcard_list_bianji);
        Activity edit = follow(cards);
        // The edit screen shows the masked number and disables the field, and the stored bankNo
        // stays the full seeded number.
        assertEquals("6225********5678", ((TextView) edit.findViewById(R.id.bankCardNum)).getText().toString());
        assertEquals("浙江省宁波市", ((TextView) edit.findViewById(R.id.bankCardArea)).getText().toString());
        assertFalse(edit.findViewById(R.id.bankCardNum).isEnabled());

        type(edit, R.id.bankCardInfo, "宁波鄞州支行");
        edit.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(edit, R.id.smgCode, smsCode());
        edit.findViewById(R.id.confirmBtn).performClick();
        waitForFinish(edit);
        assertEquals("修改银行卡成功", latestToast());

        // Card "502" is the 招商银行 card, the same id the selection test finds in the chosen card's
        // tag.
        Map<String, Object> card = cardById("502");
        assertEquals("宁波鄞州支行", card.get("branch"));
        assertEquals("6225880112345678", card.get("bankNo"));
    }

    @Test
    public void selectCardForWithdrawalAndDeleteOne() {
        Activity withdraw = openWithdrawal4();
        withdraw.findViewById(R.id.bankCardLay).performClick();
        // The request intent is peeked before follow because receiveResult needs it later to hand
        // the card list's answer back.
        Intent request = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        Activity cards = follow(withdraw);
        final RecyclerView list = (RecyclerView) cards.findViewById(R.id.bankCardRecycleView);

        clickRow(list, "中国工商银行", R.id.item_bankcard_list_shanchu);
        clickInDialog(R.id.confirmBtn);
        waitForToast("删除银行卡成功");
        // The row's removal is polled for, since the list refreshes after the toast.
        waitUntil("the deleted card to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, "中国工商银行") == null;
            }
        });
        assertNull(cardById("501"));

        clickRow(list, "招商银行", R.id.item_bankcard_list_invest_lay);
        // Clicking the card's item_bankcard_list_invest_lay picks it and finishes the card list.
        assertTrue(cards.isFinishing());
        // Robolectric does not deliver results between activities, so the card list's result code
        // and intent are passed to the withdrawal screen by hand.
        shadowOf(withdraw).receiveResult(request, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        TextView card = (TextView) withdraw.findViewById(R.id.bankCardNum);
        assertEquals("招商银行\t6225********5678", card.getText().toString());
        // The chosen card's id travels in the TextView's tag.
        assertEquals("502", card.getTag());
    }

    /** The card number, area and SMS code rules of the add screen; the server's refusal reaches the screen. */
    @Test
    public void cardFormChecks() {
        Activity cards = openCardList(openWithdrawal4());
        cards.findViewById(R.id.bankcard_add_but).performClick();
        Activity add = follow(cards);
        add.findViewById(R.id.chooseBankLay).performClick();
        clickRow((RecyclerView) dialogWith(R.id.bankCardRecyclerView).findViewById(R.id.bankCardRecyclerView), "招商银行", 0);
        type(add, R.id.bankCardInfo, "杭州分行");

        // An 11-digit number is refused, then 20 digits, then 19 digits passes the length checks
        // and stops only at the missing area.
        type(add, R.id.bankCardNum, "62170098765");
        add.findViewById(R.id.getSmgCode).performClick();
        assertEquals("银行卡号最少为12位!", latestToast());
        type(add, R.id.bankCardNum, "62170098765432101234");
        add.findViewById(R.id.getSmgCode).performClick();
        assertEquals("银行卡号最多为19位!", latestToast());
        type(add, R.id.bankCardNum, "6217009876543210123");
        add.findViewById(R.id.getSmgCode).performClick();
        assertEquals("请选择所在地区!", latestToast());
        // None of the three refusals reached the server: no code is stored for the mobile number.
        assertNull(smsCode());

        add.findViewById(R.id.chooseBankCardAreaLay).performClick();
        Dialog area = dialogWith(R.id.provinceRecyclerView);
        clickRow((RecyclerView) area.findViewById(R.id.provinceRecyclerView), "浙江省", 0);
        clickRow((RecyclerView) area.findViewById(R.id.cityRecyclerView), "杭州市", 0);
        add.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        // Whatever code the server sent, the other of "000000" and "111111" is typed, so the code
        // is always wrong.
        type(add, R.id.smgCode, "000000".equals(smsCode()) ? "111111" : "000000");
        add.findViewById(R.id.confirmBtn).performClick();
        waitForToast("短信验证码错误");
        assertFalse(add.isFinishing());
        // Still two level-4 cards, so the refused add stored nothing.
        assertEquals(2, records("childBankCards", "4").size());
    }

    // ---- withdrawal ----

    @Test
    public void withdrawWithinBalance() {
        Activity withdraw = openWithdrawal4();
        type(withdraw, R.id.withDrawMoney, "500");
        // The focus moves off the amount field before the derived 498.00 is awaited; the test
        // relies on that change of focus to have the figure shown.
        withdraw.findViewById(R.id.withDrawMoney).requestFocus();
        withdraw.findViewById(R.id.tradePwd).requestFocus();
        waitForText(withdraw, "498.00");
        type(withdraw, R.id.tradePwd, TRADE_PWD);
        withdraw.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(withdraw, R.id.smgCode, smsCode());
        withdraw.findViewById(R.id.withDrawBtn).performClick();
        waitForFinish(withdraw);
        assertEquals("提现申请已提交", latestToast());

        // 880.00 usable before (the figure the fund overview shows) minus 500 leaves 380.00.
        assertEquals("380.00", user().get("old4UsableAccount"));
        // The 500 is frozen, not paid out: freezeTotal reads 620.00 and the first fund record is a
        // 500.00 提现冻结 entry.
        assertEquals("620.00", records("childAccounts", "4").get(0).get("freezeTotal"));
        Map<String, Object> record = user().list("childFundRecords").get(0);
        assertEquals("提现冻结", record.get("typeName"));
        assertEquals("500.00", record.get("money"));
    }

    /** An amount over the balance is refused on screen; the server refuses a small amount, one over its balance and a wrong trade password. */
    @Test
    public void withdrawalRefusals() {
        Activity withdraw = openWithdrawal4();
        // 880.01 is one cent over the 880.00 usable balance, and the screen refuses it before any
        // code is sent.
        type(withdraw, R.id.withDrawMoney, "880.01");
        type(withdraw, R.id.tradePwd, TRADE_PWD);
        withdraw.findViewById(R.id.getSmgCode).performClick();
        assertEquals("提现金额必须小于可提现金额！", latestToast());
        assertNull(smsCode());

        // 50 passes the screen's check but the server turns it down with its 100 minimum.
        type(withdraw, R.id.withDrawMoney, "50");
        withdraw.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(withdraw, R.id.smgCode, smsCode());
        withdraw.findViewById(R.id.withDrawBtn).performClick();
        waitForToast("单笔提现金额不能少于100元");

        user().info.put("old4UsableAccount", "300.00"); // spent elsewhere after the screen opened
        type(withdraw, R.id.withDrawMoney, "500");
        // No new code is asked for; the code already typed is sent again, and the screen still
        // allows 500 while the server now holds only 300.00.
        withdraw.findViewById(R.id.withDrawBtn).performClick();
        waitForToast("提现金额不能大于可提现金额");

        type(withdraw, R.id.withDrawMoney, "200");
        type(withdraw, R.id.tradePwd, "wrong999");
        withdraw.findViewById(R.id.withDrawBtn).performClick();
        waitForToast("交易密码错误");
        assertFalse(withdraw.isFinishing());
        // None of the refused attempts changed the balance set above.
        assertEquals("300.00", user().get("old4UsableAccount"));
    }

    /** The 3.0 account draws only after the video check: the screen asks for it first. */
    @Test
    public void withdrawal3NeedsVideoCheck() {
        Activity centre = openUserCentre(3);
        Activity withdraw = openFromCentre(centre, R.id.drawBtn);
        // The prompt appears as soon as the withdrawal screen opens for the 3.0 account.
        Dialog dialog = dialogWith(R.id.confirmBtn);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您尚未通过视频认证，请先去视频认证"));
        dialog.findViewById(R.id.confirmBtn).performClick();
        assertTrue(withdraw.isFinishing());
        // Confirming finishes the withdrawal screen and starts the media authentication screen
        // instead.
        assertEquals(JsdChild_MediaAuthenticationActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- 2.0 balance to 3.0, draw records ----

    @Test
    public void drawMovesBalanceTo3() {
        Activity centre = openUserCentre(2);
        Activity fund = openFromCentre(centre, R.id.fundManagerLay);
        TextView toDraw = (TextView) fund.findViewById(R.id.fundmanage_tixian);
        assertEquals("可用金额转3.0", toDraw.getText().toString());
        toDraw.performClick();
        Activity draw = follow(fund);
        // 2000.00 is the transferable amount; drawRefusals shows 2000.01 is over it.
        waitForText(draw, "2000.00");
        waitForText(draw, "即时到账");
        type(draw, R.id.transferMoney, "500");
        // The actual amount equals the typed 500, so nothing is taken off on the way.
        assertEquals("500.00", ((TextView) draw.findViewById(R.id.actualMoney)).getText().toString());
        type(draw, R.id.tradePwd, TRADE_PWD);
        draw.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(draw, R.id.smgCode, smsCode());
        draw.findViewById(R.id.transferBtn).performClick();
        waitForFinish(draw);
        assertEquals("转出成功", latestToast());

        // 1200.50 minus 500 gives 700.50, the transferable 2000.00 minus 500 gives 1500.00, and
        // the 3.0 usable balance rises by 500 to 5730.75, with a "2.0转入" record at level 3.
        assertEquals("700.50", user().get("old2AccountUseMoney"));
        assertEquals("1500.00", user().get("old2CanTransferMoney"));
        assertEquals("5730.75", user().get("old3UsableAccount"));
        assertEquals("2.0转入", records("childFundRecords", "3").get(0).get("typeName"));
    }

    /** Empty and too large amounts are refused on screen; a wrong trade password by the server. */
    @Test
    public void drawRefusals() {
        Activity centre = openUserCentre(2);
        // From the level-2 centre, drawBtn opens the draw screen directly, without the fund screen
        // between.
        Activity draw = openFromCentre(centre, R.id.drawBtn);
        waitForText(draw, "2000.00");
        draw.findViewById(R.id.getSmgCode).performClick();
        assertEquals("转出金额不能为空", latestToast());
        // Typing alone raises the over-limit toast; no click comes between.
        type(draw, R.id.transferMoney, "2000.01");
        assertEquals("转出金额不能大于可转出金额", latestToast());

        type(draw, R.id.transferMoney, "500");
        type(draw, R.id.tradePwd, "wrong999");
        draw.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(draw, R.id.smgCode, smsCode());
        draw.findViewById(R.id.transferBtn).performClick();
        waitForToast("交易密码错误");
        assertFalse(draw.isFinishing());
        assertEquals("1200.50", user().get("old2AccountUseMoney"));
    }

    @Test
    public void drawRecordsPageByPage() {
        Activity centre = openUserCentre(2);
        Activity records = openFromCentre(centre, R.id.drawDetailtLay);
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.drawRecyclerView);
        waitForText(records, "¥198.00");
        // The first page holds 10 records and the second adds 2 more, so the adapter reaches 12.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadmore();
        // autoLoadmore on the SmartRefreshLayout asks for the next page without a scroll gesture.
        waitUntil("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 12;
            }
        });
    }

    // ---- fund overview and fund records ----

    @Test
    public void fundOverviewAndRecordsByType() {
        Activity centre = openUserCentre(4);
        Activity fund = openFromCentre(centre, R.id.fundManagerLay);
        waitForText(fund, "9190.00");
        List<String> shown = texts(fund.getWindow().getDecorView());
        // containsAll checks each figure is shown somewhere in the window, in any order.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("880.00", "8190.00", "120.00", "200.00", "30.00")));

        fund.findViewById(R.id.tvRightTitleRight).performClick();
        Activity records = follow(fund);
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.dataList);
        waitForText(records, "投资冻结");
        // Unfiltered, the fund records of the 4.0 account number 5.
        assertEquals(5, list.getAdapter().getItemCount());
        records.findViewById(R.id.fundTypeLayout).performClick();
        RecyclerView types = (RecyclerView) records.findViewById(R.id.typeList);
        assertEquals(View.VISIBLE, types.getVisibility());
        // Picking 回款 in the type list narrows the records to 2 and hides the list again.
        clickRow(types, "回款", 0);
        waitUntil("the collection records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals(View.GONE, types.getVisibility());
        assertTrue(texts(list).contains("+100.00"));
    }

    /**
     * Linear search by the id string; null when no card has it, which the delete test uses to
     * prove removal.
     */
    private Map<String, Object> cardById(String id) {
        for (Map<String, Object> card : user().list("childBankCards")) {
            if (id.equals(card.get("id"))) {
                return card;
            }
        }
        return null;
    }

    /**
     * Returns the final element; an empty list makes get throw IndexOutOfBoundsException.
     */
    private static Map<String, Object> last(List<Map<String, Object>> list) {
        return list.get(list.size() - 1);
    }
}
