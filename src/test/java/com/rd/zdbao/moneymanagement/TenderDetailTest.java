/*
 * Opens tender detail screens and the screens reached from them, and checks what each shows for
 * the seeded tenders held by the shared test server. The credit detail is opened by clicking a row
 * of the investment tab. The plain tender detail is opened through the newcomer page's script call
 * `getNewHand`. From the details the tests go on to the investment records list, with its paging,
 * and to the borrower statistics and the return calculator. The calculator is also routed to
 * directly with extras, the way the older tender details open it. Some tests change server records
 * in their own body, for example a tender's fixedTime or a borrower record, before the screen asks
 * for them again.
 */
package com.rd.zdbao.moneymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_WebView_Presenter_Javascript_Implement;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderCalculateActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderDetailActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderDetailCredit_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderStatisInfoActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Tender detail (from the newcomer page), the credit tender detail (from the list) with its countdown, the records, statistics and the calculator. */
public class TenderDetailTest extends TenderTestBase {

    /** The credit tender detail that a row of the investment tab's products list opens. */
    private Activity creditDetail(boolean signedIn, String name) {
        return creditDetail(investmentTab(signedIn), name);
    }

    /** The detail asks for the tender on create and, signed in, again for the sticky login event: both answers are in. */
    private Activity creditDetail(Activity main, String name) {
        // The whole row is clicked here; its 加入 button opens the buy screen instead.
        click(row(main, name));
        Activity detail = follow(main);
        assertTrue(detail instanceof MoneyManage_Act_TenderDetailCredit_View);
        waitForText(detail, name);
        // Waiting only for the name would let the second answer arrive while the test is already
        // reading fields.
        waitForAnswers();
        return detail;
    }

    @Test
    public void listRowOpensTheCreditDetailWithProgressBorrowerAndRecords() {
        Activity detail = creditDetail(true, "车贷宝201801期");
        waitForText(detail, R.id.credittender_detail_residue_text, "110000元");
        assertEquals("ID:2001", text(detail, R.id.credittender_detail_id_text));
        assertEquals("(总额200000元)", text(detail, R.id.credittender_detail_account_text));
        // The progress view keeps its value in a field named currentProgress, which is read by
        // reflection; 45 is 90000 taken of the 200000 total.
        assertEquals(45f, (float) ReflectionHelpers.getField(detail.findViewById(R.id.credittender_detail_progressbar), "currentProgress"), 0.001f);
        assertEquals("已有12人投标", text(detail, R.id.credittender_detail_investstatus_text));
        assertEquals("个月", text(detail, R.id.credittender_detail_termtype_text));
        assertEquals("立即投资", text(detail, R.id.tenderdetails_investbnt));
        // the borrower, the checks and the borrowing record come in their own answers
        waitForText(detail, R.id.credittender_detail_borrower_graduateschool_text, "示例大学");
        assertEquals(3, ((GridView) detail.findViewById(R.id.credittender_detail_borrower_auth_gridview)).getAdapter().getCount());
        waitForText(detail, R.id.credittender_detail_borrow_record_text, "3次成功 1次流标 2次失败");
        assertEquals("115000.50元", text(detail, R.id.credittender_detail_borrow_amountreturn_text));

        click(detail.findViewById(R.id.credittender_detail_borrow_investrecord_layout));
        Activity records = follow(detail);
        assertTrue(records instanceof MoneyManage_Act_TenderListActivity_View);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rvTenderList);
        // The first page holds 10 records; each row gives the masked phone, the amount, and the
        // time over the date.
        waitForRows(list, 10);
        assertEquals(Arrays.asList("138****0001", "5000.00", "09:10:00\n2018-01-21"), rows(list).get(0));
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadmore();
        // Loading more fetches the next page, which brings the total to 12, so the 12th name is
        // read from index 11.
        waitForRows(list, 12);
        assertEquals("150****0012", names(list).get(11));
    }

    @Test
    public void timedSaleCountsDownThenOpens() {
        Activity detail = creditDetail(true, "定时标201806期");
        final View countdown = detail.findViewById(R.id.llTenderDetails_bottom_downTime);
        waitUntil("the countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return countdown.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, detail.findViewById(R.id.tenderdetails_investbnt).getVisibility());
        // The sale opens one hour after the seed, so depending on the seconds already gone the
        // clock reads 01:00:00 or 00:59:xx.
        assertTrue(text(detail, R.id.cvTenderDetails_bottom_downTime).matches("00:59:\\d\\d|01:00:00"));
        // Idling the main looper moves its clock forward, so the countdown ticks through 30
        // minutes and ends near 00:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(text(detail, R.id.cvTenderDetails_bottom_downTime).matches("00:(29|30):\\d\\d"));

        // the sale opens on the server; the countdown's end reloads the detail
        record("tenderDetails", "2006").put("fixedTime", String.valueOf(System.currentTimeMillis() - 1000));
        // 30 + 31 minutes passes the one-hour countdown, which ends it and hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        waitForText(detail, R.id.tenderdetails_investbnt, "立即投资");
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    public void buttonTellsSaleDaysSoldOutAndLogin() {
        Activity main = investmentTab(false);
        Activity detail = creditDetail(main, "预售标201807期");
        waitForText(detail, R.id.tenderdetails_investbnt, "3天后开售");
        // A tender that is not on sale yet starts nothing when its button is clicked.
        click(detail.findViewById(R.id.tenderdetails_investbnt));
        assertNull(shadowOf(detail).getNextStartedActivity());

        Activity soldOut = creditDetail(main, "短期周转201804期");
        waitForText(soldOut, R.id.credittender_detail_residue_text, "0元");
        // Signed out, a sold-out tender with 0 left still offers the login rather than a sold-out
        // label.
        assertEquals("请登录", text(soldOut, R.id.tenderdetails_investbnt));
        assertEquals("天", text(soldOut, R.id.credittender_detail_termtype_text));
        click(soldOut.findViewById(R.id.tenderdetails_investbnt));
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), shadowOf(soldOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newcomerPageOpensTheTenderDetailAndItsStatistics() {
        Activity main = investmentTab(true);
        // the home tab's newcomer web page opens a tender through the app's script interface
        new Common_WebView_Presenter_Javascript_Implement(main, null).getNewHand("2001", "2");
        idle();
        Activity detail = follow(main);
        assertTrue(detail instanceof MoneyManage_Act_TenderDetailActivity_View);
        waitForText(detail, R.id.tvTenderDetails_tenderBegin, "100元起投");
        assertEquals("期限3个月", text(detail, R.id.tvTenderDetails_tenderDeadline));
        assertEquals("借款金额200000元", text(detail, R.id.tvTenderDetails_tenderProgressBarAll));
        assertEquals("剩余可投：110000元", text(detail, R.id.tvTenderDetails_tenderProgressBarResidue));
        // This detail uses a plain ProgressBar, so 45 (90000 of 200000 taken) is read through
        // getProgress.
        assertEquals(45, ((ProgressBar) detail.findViewById(R.id.pbTenderDetails_tenderProgressBar)).getProgress());
        assertEquals("满标计息, 按月付息到期还本  ", text(detail, R.id.tvTenderDetails_tenderHint));
        assertEquals("立即投资", text(detail, R.id.tvTenderDetails_bottom_nextBut));

        click(detail.findViewById(R.id.tvTenderDetails_statisticsInfo));
        Activity statistics = follow(detail);
        assertTrue(statistics instanceof MoneyManage_Act_TenderStatisInfoActivity_View);
        waitForText(statistics, R.id.tvBorrowInfo1, "成功借款次数：3次");
        // The statistics screen asks the server for the borrower's figures and shows each one
        // after its label.
        assertEquals("第一次成功借款时间：2016-06-01", text(statistics, R.id.tvBorrowInfo2));
        assertEquals("历史记录：1次流标，0次撤标，2次失败", text(statistics, R.id.tvBorrowInfo3));
        assertEquals("逾期（0~15）还清次数：1次", text(statistics, R.id.tvRepaymentInfo3));
        assertEquals("待还金额：115000.50", text(statistics, R.id.tvLiabilitiesInfo2));
        assertEquals("历史最高负债：260000.00", text(statistics, R.id.tvLiabilitiesInfo5));
    }

    @Test
    public void statisticsShowDashesForNoFirstBorrowingAndKeepTheirDefaultsForAnUnknownBorrower() {
        Activity main = investmentTab(false);
        new Common_WebView_Presenter_Javascript_Implement(main, null).getNewHand("2002", "1");
        idle();
        Activity detail = follow(main);
        // Tender 2002 has a six-month term; signed out, its button offers the login.
        waitForText(detail, R.id.tvTenderDetails_tenderDeadline, "期限6个月");
        assertEquals("请登录", text(detail, R.id.tvTenderDetails_bottom_nextBut));
        click(detail.findViewById(R.id.tvTenderDetails_statisticsInfo));
        Activity statistics = follow(detail);
        waitForText(statistics, R.id.tvBorrowInfo3, "历史记录：0次流标，1次撤标，0次失败");
        // A borrower with no successful borrowing has no first time, which is shown as "--".
        assertEquals("第一次成功借款时间：--", text(statistics, R.id.tvBorrowInfo2));

        // the borrower's statistics are not on the server: the screen keeps its empty fields
        server.store.records("borrowers").remove(server.store.find("borrowers", "userId", "5002"));
        click(detail.findViewById(R.id.tvTenderDetails_statisticsInfo));
        Activity unknown = follow(detail);
        waitForToast("未找到相关信息");
        // After the not-found toast, every field keeps the "--" it is laid out with.
        assertEquals("成功借款次数：--", text(unknown, R.id.tvBorrowInfo1));
    }

    @Test
    public void calculatorShowsTheServersReturnBesideFundAndBankFigures() {
        Activity detail = creditDetail(true, "车辆抵押201805期");
        waitForText(detail, R.id.credittender_detail_residue_text, "200000元");
        click(detail.findViewById(com.rd.zdbao.commonmodule.R.id.tvRightTitleRight));
        Activity calculator = follow(detail);
        assertTrue(calculator instanceof MoneyManage_Act_TenderCalculateActivity_View);
        // The rate and term come from the detail; 10 % over 6 months is what the results below are
        // worked out from.
        assertEquals("10", text(calculator, R.id.tvInvestAprAmount));
        assertEquals("6", text(calculator, R.id.tvInvestAccountAmount));
        assertEquals("个月", text(calculator, R.id.tvInvestAccountUnit));

        // no amount: nothing is worked out
        click(calculator.findViewById(R.id.btnCalculate));
        assertEquals(View.GONE, calculator.findViewById(R.id.llBackPan1).getVisibility());
        assertEquals("0.00", text(calculator, R.id.tvFrontValue1));

        type(calculator, R.id.etToinvestStepAmount, "10000");
        click(calculator.findViewById(R.id.btnCalculate));
        // The first figure is the tender's own return: 10000 × 10 % × 6 / 12 = 500.00.
        waitForText(calculator, R.id.tvFrontValue1, "500.00");
        assertEquals("250.00", text(calculator, R.id.tvFrontValue2));
        assertEquals("80.00", text(calculator, R.id.tvFrontValue3));
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.llBackPan1).getVisibility());

        // tapping the amount again (the tap focuses it) clears it and the figures
        View amount = calculator.findViewById(R.id.etToinvestStepAmount);
        // The click clears the field only when the field already has focus, so focus is given to
        // the view and also set on the activity's shadow.
        amount.requestFocus();
        shadowOf(calculator).setCurrentFocus(amount);
        click(amount);
        assertEquals("", text(calculator, R.id.etToinvestStepAmount));
        assertEquals("0.00", text(calculator, R.id.tvFrontValue2));
        // Clearing the amount also hides the back panels again, just as before any calculation.
        assertEquals(View.GONE, calculator.findViewById(R.id.llBackPan3).getVisibility());
    }

    @Test
    public void calculatorCountsADaysTermOverTheYearAndEqualInstalments() {
        Activity main = investmentTab(true);
        Activity detail = creditDetail(main, "短期周转201804期");
        waitForText(detail, R.id.credittender_detail_termtype_text, "天");
        click(detail.findViewById(com.rd.zdbao.commonmodule.R.id.tvRightTitleRight));
        Activity calculator = follow(detail);
        assertEquals("天", text(calculator, R.id.tvInvestAccountUnit));
        type(calculator, R.id.etToinvestStepAmount, "10000");
        click(calculator.findViewById(R.id.btnCalculate));
        // A term in days is worked out as a fraction of the year and not in months.
        waitForText(calculator, R.id.tvFrontValue1, "98.63");
        assertEquals("41.09", text(calculator, R.id.tvFrontValue2));
        assertEquals("13.15", text(calculator, R.id.tvFrontValue3));

        Activity other = creditDetail(main, "信用贷201802期");
        click(other.findViewById(com.rd.zdbao.commonmodule.R.id.tvRightTitleRight));
        Activity instalments = follow(other);
        type(instalments, R.id.etToinvestStepAmount, "10000");
        click(instalments.findViewById(R.id.btnCalculate));
        // This tender repays in equal instalments, which the calculator works out differently from
        // paying interest first.
        waitForText(instalments, R.id.tvFrontValue1, "338.08");
    }

    @Test
    public void calculatorOpenedFromTheOldSystemsDetailsAsksTheirPaths() {
        Activity main = launch();
        // The test waits for this text on the launcher's first screen before routing to the
        // calculator.
        waitForText(main, "到期还本付息");
        // the 4.0 (child) and 3.0 tender details open the calculator with these extras
        Activity child = calculator(main, "4001", "10", "3", "4");
        type(child, R.id.etToinvestStepAmount, "10000");
        click(child.findViewById(R.id.btnCalculate));
        waitForText(child, R.id.tvFrontValue1, "250.00");
        Activity three = calculator(main, "3101", "9", "6", "3");
        type(three, R.id.etToinvestStepAmount, "10000");
        click(three.findViewById(R.id.btnCalculate));
        waitForText(three, R.id.tvFrontValue1, "450.00");
    }

    private Activity calculator(Activity from, String id, String apr, String timeLimit, String currentSystem) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("apr", apr);
        bundle.putString("timeLimit", timeLimit);
        bundle.putString("borrowTimeType", "0");
        bundle.putString("currentSystem", currentSystem);
        // The calculator is reached through the router path with the bundle's values as strings,
        // as the older details send them, and not from a credit detail.
        new IntentUtil().intent_RouterTo(from, "JinShangDaiRoute://moneyManagement/tenderCalculateActivity", bundle);
        return follow(from);
    }
}
