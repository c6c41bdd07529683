/*
 * Checks the "my" tab's credit-right transfer screens against the test server: the tabbed lists of
 * each product, the sale forms, recalling a transfer and the detail screens. Tests open the list
 * from the menu grid, wait for the server's answers, then switch tabs or tap rows and follow the
 * detail screen started. Sales and recalls are checked both on screen (toasts, shown prices) and
 * in the seeded user's stored credit records, which tests also change to set up edge cases. The
 * list asks the server again whenever it resumes, so tests wait for pending answers before
 * switching tabs or reading rows.
 */
package com.rd.zdbao.userinfomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditRightsTransferActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Credit-right transfers (the "my" tab's 债权转让): the lists, selling, recalling and the eight detail screens. */
public class CreditRightsTest extends AppTestBase {

    /**
     * Signs in, opens the "my" tab and taps the menu entry at position; returns the screen it opens
     * once its first answers are in (the list asks on create and again on resume: a tab switched
     * before the second answer would get its rows replaced by it).
     */
    private Activity openFromMyTab(int position) {
        // A fresh launcher each time, so each call signs in and opens the menu again.
        Activity main = launch();
        signIn(main);
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        GridView menu = (GridView) main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_my_finance);
        // The grid's listener gets the same number as position and id, and starts that entry's
        // screen.
        menu.performItemClick(null, position, position);
        Activity screen = follow(main);
        waitForAnswers();
        return screen;
    }

    private Map<String, Object> credit(String id) {
        // Searches the seeded user's live credit list by id; the map returned is the server's own,
        // so a put on it changes later answers. Gives null when no record has that id.
        for (Map<String, Object> record : server.store.users.get("13800138000").list("credits")) {
            if (id.equals(record.get("id"))) {
                return record;
            }
        }
        return null;
    }

    /** Waits for the list to show rows and taps row index. */
    private Activity tapRow(Activity list, final int index) {
        // Rows arrive with an answer after the screen opens, and findViewHolderForAdapterPosition
        // gives null for rows not yet laid out.
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.creditrights_recordRecyclerView);
        waitUntil("row " + index, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.findViewHolderForAdapterPosition(index) != null;
            }
        });
        rows.findViewHolderForAdapterPosition(index).itemView.performClick();
        // The detail screen is started by the row's click and is followed from the list.
        return follow(list);
    }

    /**
     * Picks a tab (once the answers to earlier picks are in, so that none of them replaces its rows),
     * waits for a text of its rows and opens the first row; returns the detail screen once it shows text.
     */
    private Activity open(Activity list, int tab, String rowText, String detailText) {
        // A detail screen closed with back makes the list resume and ask again, so that answer
        // must be in before the tab is picked.
        waitForAnswers();
        list.findViewById(tab).performClick();
        waitForText(list, rowText);
        Activity detail = tapRow(list, 0);
        waitForText(detail, detailText);
        return detail;
    }

    private void back(Activity detail) {
        // finish plus idle brings the list back to the front, so the next open can tap on it.
        detail.finish();
        idle();
    }

    @Test
    public void transferListShowsTheUsersCreditRightsOfEachTab() {
        Activity list = openFromMyTab(2);
        assertTrue(list instanceof UserInfo_Act_CreditRightsTransferActivity_View);
        // 可转出 / 投资项目 of the credit-loan product: remaining/total periods, rate, principal, interest
        waitForText(list, "9/12");
        waitForText(list, "236.25");
        // The second investment-type button switches to that type's records within the same tab.
        list.findViewById(R.id.creditrights_radioBut_investType2).performClick();
        waitForText(list, "5/6");
        list.findViewById(R.id.creditrights_radioBut_zhuanzhong).performClick();
        waitForText(list, "1960.00元");
        waitForText(list, "98%");
        list.findViewById(R.id.creditrights_radioBut_yichu).performClick();
        waitForText(list, "1495.00元");
        list.findViewById(R.id.creditrights_radioBut_yiru).performClick();
        waitForText(list, "1090.00元");
        // the fund product: its own column titles and records
        list.findViewById(R.id.creditrights_radioBut_title2).performClick();
        waitForText(list, "3份");
        assertEquals("转入份数", ((TextView) list.findViewById(R.id.yizhuanru_text2)).getText().toString());
    }

    @Test
    public void sellingACreditLoanRightPutsItUpForTransfer() {
        Activity list = openFromMyTab(2);
        // Row 0 of the default tab is the credit-loan right 5001, which the store checks below
        // look up.
        Activity detail = tapRow(list, 0);
        assertTrue(detail instanceof UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_View);
        waitForText(detail, "信用贷201709期");
        waitForText(detail, "转让ID：TID-9001");
        // the prefilled price is checked with the server once the keyboard is down: full price, 100%
        waitForText(detail, "3091.00元");
        assertEquals("100.00%", ((TextView) detail.findViewById(R.id.credit_info_kezhuan_zheranglv_xinyong)).getText().toString());
        TextView price = (TextView) detail.findViewById(R.id.credit_info_kezhuan_jiage_xinyong);
        // The price is typed over the prefilled one; the agreement box must be ticked or the
        // screen refuses the sale.
        price.setText("3050");
        ((CheckBox) detail.findViewById(R.id.credit_info_kezhuan_xieyi_check_xinyong)).setChecked(true);
        detail.findViewById(R.id.credit_info_kezhuan_but_xinyong).performClick();
        waitUntil("the sale", finished(detail));
        assertEquals("转让发布成功", latestToast());
        Map<String, Object> record = credit("5001");
        // On success the record moves to the "transferring" list and the screen finishes.
        assertEquals("transferring", record.get("list"));
        // compareTo ignores the scale, so a stored 3050.00 still equals 3050.
        assertEquals(0, new BigDecimal("3050").compareTo((BigDecimal) record.get("creditPrice")));
        // back on the list, the right is under 转让中 with its periods and rate
        list.findViewById(R.id.creditrights_radioBut_zhuanzhong).performClick();
        // The list shows the new price under the transferring tab without reopening.
        waitForText(list, "3050.00元");
        waitForText(list, "10%");
    }

    /** 可转出's first row, the fund right 5002, once its price and its discounts (an answer of their own) are in. */
    private Activity fundRightForSale() {
        Activity list = openFromMyTab(2);
        // The fund product's first tab; its first row is right 5002.
        list.findViewById(R.id.creditrights_radioBut_title2).performClick();
        waitForText(list, "2080.00");
        Activity detail = tapRow(list, 0);
        waitForText(detail, "2000.0元");
        // The discount choices come in an answer of their own, after the price is shown.
        waitForAnswers();
        return detail;
    }

    @Test
    public void sellingAFundRightAtAChosenDiscount() {
        Activity detail = fundRightForSale();
        assertTrue(detail instanceof UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_View);
        waitForText(detail, "聚宝盆201710期");
        detail.findViewById(R.id.credit_info_kezhuanchu_xishu_lay_diya).performClick();
        ListView discounts = (ListView) latestDialogView().findViewById(R.id.dialog_credit_dis_list);
        // Six discount choices; position 3 is 97%, as the shown rate below proves.
        assertEquals(6, discounts.getCount());
        discounts.performItemClick(null, 3, 3);
        // The choice takes effect only once the dialog's button confirms it, and the server prices
        // the sale after that.
        latestDialogView().findViewById(R.id.dialog_credit_bnt).performClick();
        // the server prices the sale: 2000 x 0.97 = 1940 over 20 copies, less the fee of 6
        waitForText(detail, "97.0元/份");
        // The amount received is 1940 less the fee of 6: 1934.
        waitForText(detail, "1934.0元");
        assertEquals("97%", ((TextView) detail.findViewById(R.id.credit_info_kezhuanchu_xishu_diya)).getText().toString());
        CheckBox agreement = (CheckBox) detail.findViewById(R.id.credit_info_kezhuanchu_xieyi_check_diya);
        // An unticked agreement is refused on screen, so the toast is there at once, without
        // waiting.
        agreement.setChecked(false);
        detail.findViewById(R.id.credit_info_zhuanrang_but_diya).performClick();
        assertEquals("请勾选债权转让协议", latestToast());
        agreement.setChecked(true);
        detail.findViewById(R.id.credit_info_zhuanrang_but_diya).performClick();
        waitUntil("the sale", finished(detail));
        Map<String, Object> record = credit("5002");
        assertEquals("transferring", record.get("list"));
        // The confirmed discount and the server's price are stored together with the move to
        // "transferring".
        assertEquals(0, new BigDecimal("0.97").compareTo((BigDecimal) record.get("creditDis")));
        assertEquals(0, new BigDecimal("1940").compareTo((BigDecimal) record.get("creditPrice")));
    }

    @Test
    public void aDiscountTappedButNotConfirmedIsNotSold() {
        Activity detail = fundRightForSale();
        detail.findViewById(R.id.credit_info_kezhuanchu_xishu_lay_diya).performClick();
        ((ListView) latestDialogView().findViewById(R.id.dialog_credit_dis_list)).performItemClick(null, 3, 3);
        // Closing the dialog without its button leaves the discount as it was.
        ShadowDialog.getLatestDialog().dismiss();
        ((CheckBox) detail.findViewById(R.id.credit_info_kezhuanchu_xieyi_check_diya)).setChecked(true);
        detail.findViewById(R.id.credit_info_zhuanrang_but_diya).performClick();
        waitUntil("the sale", finished(detail));
        // The right is sold at the discount it had before, 1, not at the 97% tapped.
        assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) credit("5002").get("creditDis")));
    }

    @Test
    public void aRateOfTwoDecimalsShowsItsWholePercent() {
        // In double arithmetic 0.57 × 100 is 56.99999999999999, so this checks that the screen
        // still shows a whole 57%.
        credit("5004").put("creditDis", new BigDecimal("0.57"));
        Activity list = openFromMyTab(2);
        list.findViewById(R.id.creditrights_radioBut_zhuanzhong).performClick();
        waitForText(list, "57%");
    }

    @Test
    public void eachListOpensItsDetailScreenWithTheServersFigures() {
        Activity list = openFromMyTab(2);
        // The first answer must be in before the first tab switch.
        waitForText(list, "9/12");
        // credit-loan product: 转让中, 已转出, 已转入
        Activity detail = open(list, R.id.creditrights_radioBut_zhuanzhong, "1960.00元", "ID-5004");
        // The detail classes are checked by simple name because they are not imported here.
        assertEquals("UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View", detail.getClass().getSimpleName());
        waitForText(detail, "待收本息：2120.00");
        waitForText(detail, "9/12");
        waitForText(detail, "撤销");
        // Each detail screen is closed before the next tab is picked, so the next row tap starts
        // from the list.
        back(detail);
        detail = open(list, R.id.creditrights_radioBut_yichu, "1495.00元", "CID-5006");
        assertEquals("UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_View", detail.getClass().getSimpleName());
        waitForText(detail, "7/12");
        waitForText(detail, "下一还款日：--");
        back(detail);
        detail = open(list, R.id.creditrights_radioBut_yiru, "1090.00元", "CID-5008");
        assertEquals("UserInfo_Act_CreditorRights_YiRuDetail_XinYongActivity_View", detail.getClass().getSimpleName());
        waitForText(detail, "是否出售：否");
        waitForText(detail, "应收本金：1000.00元");
        back(detail);
        // fund product: the DiYa forms
        list.findViewById(R.id.creditrights_radioBut_title2).performClick();
        detail = open(list, R.id.creditrights_radioBut_zhuanzhong, "100.00元", "ID-5005");
        assertEquals("UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_View", detail.getClass().getSimpleName());
        waitForText(detail, "98.00");
        waitForText(detail, "4/6");
        back(detail);
        detail = open(list, R.id.creditrights_radioBut_yichu, "490.00元", "CID-5007");
        assertEquals("UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_View", detail.getClass().getSimpleName());
        waitForText(detail, "债权总价格：490.00元");
        back(detail);
        detail = open(list, R.id.creditrights_radioBut_yiru, "3份", "CID-5009");
        assertEquals("UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_View", detail.getClass().getSimpleName());
        waitForText(detail, "购买金额：294.00元");
    }

    @Test
    public void recallingATransferPutsTheRightBackAmongTheTransferable() {
        Activity list = openFromMyTab(2);
        // The transferring right 5004 is opened; "撤销" on screen shows its recall button is there.
        Activity detail = open(list, R.id.creditrights_radioBut_zhuanzhong, "1960.00元", "撤销");
        detail.findViewById(R.id.credit_info_zhuanzhong_lijizhuanchu_but_xinyong).performClick();
        idle();
        // The confirmation dialog's first button carries the recall through.
        ShadowDialog.getLatestDialog().findViewById(com.rd.zdbao.commonmodule.R.id.button1).performClick();
        waitUntil("the recall", finished(detail));
        assertEquals("撤销成功", latestToast());
        assertEquals("tender", credit("5004").get("list"));
        // The recall moves the record back to the "tender" list and removes its status entry.
        assertNull(credit("5004").get("status"));
        // back under 可转出 with its periods and rate
        waitForAnswers();
        list.findViewById(R.id.creditrights_radioBut_kechu).performClick();
        // The recalled right shows again under the transferable tab with its rate.
        waitForText(list, "11%");
    }

    @Test
    public void saleIsCheckedOnScreenBeforeTheServerIsAsked() {
        Activity list = openFromMyTab(2);
        Activity detail = tapRow(list, 0);
        waitForText(detail, "3091.00元");
        TextView price = (TextView) detail.findViewById(R.id.credit_info_kezhuan_jiage_xinyong);
        View submit = detail.findViewById(R.id.credit_info_kezhuan_but_xinyong);
        CheckBox agreement = (CheckBox) detail.findViewById(R.id.credit_info_kezhuan_xieyi_check_xinyong);
        agreement.setChecked(false);
        // The checks run on the screen, so each toast is already there when performClick returns.
        submit.performClick();
        assertEquals("请勾选债权转让协议", latestToast());
        agreement.setChecked(true);
        price.setText("3200");
        submit.performClick();
        // The maximum shown is the right's full value, 3100.0.
        assertEquals("转让价格不能超过最大值3100.0", latestToast());
        price.setText("0");
        submit.performClick();
        assertEquals("转让价格大于0", latestToast());
        // more than two decimals are cut while typing
        price.setText("3050.129");
        // The extra digits are cut, not rounded: 3050.129 becomes 3050.12, not 3050.13.
        assertEquals("3050.12", price.getText().toString());
        // Nothing was sent: after idle the screen is still open and the record is still under
        // "tender".
        idle();
        assertFalse(detail.isFinishing());
        assertEquals("tender", credit("5001").get("list"));
    }

    @Test
    public void serverRefusalOfASaleReachesTheScreen() {
        Activity list = openFromMyTab(2);
        Activity detail = tapRow(list, 0);
        waitForText(detail, "3091.00元");
        // meanwhile the right was put up for transfer elsewhere
        credit("5001").put("list", "transferring");
        TextView price = (TextView) detail.findViewById(R.id.credit_info_kezhuan_jiage_xinyong);
        price.setText("3050");
        ((CheckBox) detail.findViewById(R.id.credit_info_kezhuan_xieyi_check_xinyong)).setChecked(true);
        detail.findViewById(R.id.credit_info_kezhuan_but_xinyong).performClick();
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该债权不可转让".equals(latestToast());
            }
        });
        // the price goes back to the full value and the screen stays
        assertEquals("3100.0", price.getText().toString());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndEveryRowOpensItsOwnRight() {
        List<Map<String, Object>> credits = server.store.users.get("13800138000").list("credits");
        for (int i = 0; i < 25; i++) {
            // Each copy is right 5001 with a new id and tender id, so every copy lands in the same
            // tab as 5001.
            Map<String, Object> copy = new LinkedHashMap<>(credit("5001"));
            copy.put("id", String.valueOf(6000 + i));
            copy.put("tenderId", String.valueOf(8000 + i));
            credits.add(copy);
        }
        Activity list = openFromMyTab(2);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.creditrights_recordRecyclerView);
        waitForText(list, "9/12");
        // Right 5001 and its 25 copies make 26 rows, of which the first page shows 20.
        assertEquals(20, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.findViewById(R.id.creditrights_refreshLayout)).autoLoadmore();
        waitUntil("page 2", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second page adds the remaining 6 to the 20 already shown: 26.
                return rows.getAdapter().getItemCount() == 26;
            }
        });
        // Only rows near the visible part are bound, so row 23 is scrolled into view before tapRow
        // looks for its holder.
        rows.scrollToPosition(23);
        idle();
        Activity detail = tapRow(list, 23);
        // row 23 is the 23rd copy (id 6022, tender 8022)
        waitForText(detail, "转让ID：TID-8022");
    }

    private View latestDialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog views are searched through the window's decor view, since these dialog lookups
        // start from the window.
        return dialog.getWindow().getDecorView();
    }

    /**
     * Screens that finish on success are waited for through this check on isFinishing.
     */
    private Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
