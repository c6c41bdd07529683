/*
 * Checks the investment tab's products and bonds lists against the test server's tenders. The
 * tests cover row texts and button states, the filter panel, a server switch that hides sections,
 * and paging. Each test opens the tab, waits for the list picked by its adapter class to fill, and
 * compares names or texts. waitUntilNames polls because filters, refresh and load-more all reload
 * asynchronously.
 */
package com.rd.zdbao.moneymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Investment_BondsList;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Investment_MoneyManagementList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The investment tab (the main screen's second tab): the products and bonds lists, their filters and paging. */
public class InvestmentListTest extends TenderTestBase {

    /**
     * These are the seven seeded tenders in the order the list shows them. Tests compare whole
     * lists, so their order matters.
     */
    private static final List<String> ALL = Arrays.asList("车贷宝201801期", "信用贷201802期", "房贷通201803期", "短期周转201804期",
            "车辆抵押201805期", "定时标201806期", "预售标201807期");

    @Test
    public void tabListsTheServersTendersAndBondsWithTheirStates() {
        Activity main = investmentTab(false);
        RecyclerView tenders = list(main, MoneyManage_Adapter_Investment_MoneyManagementList.class);
        waitForRows(tenders, 7);
        assertEquals(ALL, names(tenders));
        // texts returns a row's strings in view order, so this pins down the row's layout sequence
        // as well as its values.
        assertEquals(Arrays.asList("车贷宝201801期", "不可债转", "9.60", "%", "预期年化收益率", "3个月", "项目期限", "11.00", "万", "剩余金额", "立即投资", "按月付息到期还本"),
                texts(row(tenders, "车贷宝201801期")));
        // the server's state decides the button: sold out (disabled), 抢购 shown as 加入, a sale not yet open
        View soldOut = row(tenders, "短期周转201804期");
        // A sold-out tender shows 0 left, and its buy button is disabled.
        assertTrue(texts(soldOut).containsAll(Arrays.asList("30天", "0", "元", "已售罄")));
        assertFalse(soldOut.findViewById(R.id.tvBtnBuy).isEnabled());
        assertTrue(texts(row(tenders, "车辆抵押201805期")).containsAll(Arrays.asList("可债转", "20.00", "万", "加入")));
        assertTrue(texts(row(tenders, "定时标201806期")).contains("即将开售"));

        RecyclerView bonds = list(main, MoneyManage_Adapter_Investment_BondsList.class);
        waitForRows(bonds, 3);
        // a copies (mortgage) credit shows the copies left, another the transfer price; the discount in percent
        assertEquals(Arrays.asList("车辆抵押201709期", "折让", "20", "%", "10.20", "%", "预期年化收益率", "40", "份", "剩余份数", "4", "剩余期限", "投资"),
                texts(row(bonds, "车辆抵押201709期")));
        assertTrue(texts(row(bonds, "车贷宝201712期")).containsAll(Arrays.asList("50", "100", "元", "转让价格")));
    }

    @Test
    public void filtersNarrowTheListAndResetBringsAllBack() {
        Activity main = investmentTab(true);
        RecyclerView tenders = list(main, MoneyManage_Adapter_Investment_MoneyManagementList.class);
        waitForRows(tenders, 7);
        // Opens the filter panel whose type, term and risk lists are used below. Each type and
        // term choice narrows the previous result.
        click(main.findViewById(R.id.lyFilter));

        RecyclerView types = (RecyclerView) main.findViewById(R.id.recViewTypes);
        click(row(types, "信用标"));
        waitUntilNames(tenders, Arrays.asList("信用贷201802期", "短期周转201804期", "定时标201806期", "预售标201807期"));
        RecyclerView times = (RecyclerView) main.findViewById(R.id.recViewTimes);
        click(row(times, "3个月以内"));
        waitUntilNames(tenders, Arrays.asList("短期周转201804期", "定时标201806期", "预售标201807期"));
        // nothing left: the list gives way to its empty view
        click(row(times, "6个月以上"));
        waitUntilNames(tenders, new ArrayList<String>());
        waitForText(main, "聪明的投资人\n有人先你一步抢光啦！");

        // a risk grade puts the other filters back and shows the one-click button with the count
        click(row((RecyclerView) main.findViewById(R.id.recViewRisk), "保守型"));
        waitUntilNames(tenders, Arrays.asList("车贷宝201801期", "房贷通201803期", "预售标201807期"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyTender).getVisibility());
        // tvTenderTotal follows the filtered count: 3 here, and 7 again after the reset.
        waitForText(main, R.id.tvTenderTotal, "3");

        click(main.findViewById(R.id.tvBtnReset));
        waitUntilNames(tenders, ALL);
        waitForText(main, R.id.tvTenderTotal, "7");
    }

    @Test
    public void onlyTheNetLoanSectionShownGivesATitleInsteadOfTheSectionButtons() {
        // The first investThirdService record switches off the fund and ftg sections before
        // launch, so the main screen is built with only the net-loan section.
        Map<String, Object> sections = server.store.records("investThirdService").get(0);
        sections.put("fundShowStatus", "false");
        sections.put("ftgShowStatus", "false");
        Activity main = investmentTab(false);
        waitForRows(list(main, MoneyManage_Adapter_Investment_MoneyManagementList.class), 7);
        assertEquals(View.GONE, main.findViewById(R.id.cusXRadioGroup).getVisibility());
        List<String> titles = new ArrayList<>();
        // More than one view can carry tvMainTitle, so every shown one is collected instead of
        // relying on findViewById's first match.
        for (TextView title : views(main.getWindow().getDecorView(), TextView.class)) {
            if (title.getId() == R.id.tvMainTitle && title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        assertTrue(titles.contains("网贷"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        // Eight copies of tender 2001, with ids 2101 to 2108, raise the count to 15. Copying into
        // a LinkedHashMap leaves the seed record unchanged and gives each new tender its own map.
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> tender = new LinkedHashMap<>(record("tenders", "2001"));
            tender.put("id", String.valueOf(2100 + i));
            tender.put("name", "加推标" + (2100 + i) + "期");
            server.store.records("tenders").add(tender);
        }
        Activity main = investmentTab(false);
        RecyclerView tenders = list(main, MoneyManage_Adapter_Investment_MoneyManagementList.class);
        // A page holds 10 rows: the 7 seeded tenders plus 2101 to 2103, so index 9 is 加推标2103期.
        // The total still shows all 15.
        waitForRows(tenders, 10);
        assertEquals("加推标2103期", names(tenders).get(9));
        waitForText(main, R.id.tvTenderTotal, "15");

        SmartRefreshLayout refresh = (SmartRefreshLayout) tenders.getParent().getParent();
        refresh.autoLoadmore();
        // Load more appends the other 5 tenders (2104 to 2108), ending at index 14.
        waitForRows(tenders, 15);
        assertEquals("加推标2108期", names(tenders).get(14));

        refresh.autoRefresh();
        // Refresh reloads page one, dropping back to 10 rows with the seeded tenders first.
        waitForRows(tenders, 10);
        assertEquals(ALL, names(tenders).subList(0, 7));
    }

    private void waitUntilNames(final RecyclerView list, final List<String> names) {
        waitUntil("rows " + names, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // List.equals compares in order, so the right names in the wrong order keep the
                // wait going.
                return names.equals(names(list));
            }
        });
    }
}
