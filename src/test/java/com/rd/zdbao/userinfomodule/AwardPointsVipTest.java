/*
 * Drives the "my" tab's awards, points and VIP screens against the in-process test server and
 * checks what they show and what reaches the server's store. Each test signs in, opens a screen
 * from the "my" tab's menu grid, waits for the server's answers to fill it, and for the VIP
 * purchase follows the started payment page. Some tests change the seeded user's records before
 * opening a screen, so that the screen's first request already gets the changed data.
 */
package com.rd.zdbao.userinfomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.rd.zdbao.commonmodule.Base.Common_View_BaseActivity;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_MyVipActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_VipCenterActivity_View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The "my" tab's awards (red packets, vouchers), points and VIP centre / my VIP / VIP records. */
public class AwardPointsVipTest extends AppTestBase {

    /** Signs in, opens the "my" tab and taps the menu entry at position; returns the screen it opens. */
    private Activity openFromMyTab(int position) {
        // A fresh launcher each time, so each call signs in and opens the menu again.
        Activity main = launch();
        signIn(main);
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        ((GridView) main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_my_finance)).performItemClick(null, position, position);
        return follow(main);
    }

    private List<Map<String, Object>> list(String name) {
        // The seeded user's live record list on the server, so changes made before a screen opens
        // show up in its answers.
        return server.store.users.get("13800138000").list(name);
    }

    /**
     * Many of these screens finish themselves once the server accepts an action, so waitUntil uses
     * this to wait for that answer.
     */
    private Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    @Test
    public void myAwardsShowTheRedPacketsAndVouchersWithTheirRules() {
        Activity awards = openFromMyTab(4);
        waitForText(awards, "20.00元");
        waitForText(awards, "50.00元");
        // The awards screen stays open under the red packet screen, so its views can still be
        // tapped after red is followed.
        awards.findViewById(R.id.red_cash_parent).performClick();
        Activity red = follow(awards);
        waitForText(red, "可用红包：20.00元");
        waitForText(red, "失效红包：5.00元");
        waitForText(red, "已使用：10.00元");
        waitForText(red, "注册红包");
        waitForText(red, "投资抵扣");
        ((Common_View_BaseActivity) red).tvRightTitleRight.performClick();
        waitUntil("the rules", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && texts(dialog.getWindow().getDecorView()).contains("红包使用规则");
            }
        });
        // Tapping on the awards screen again, so the vouchers screen is started from it and not
        // from red.
        awards.findViewById(R.id.voucher_parent).performClick();
        Activity vouchers = follow(awards);
        waitForText(vouchers, "可用：50.00元");
        waitForText(vouchers, "新手投资券");
        waitForText(vouchers, "30.00");
    }

    @Test
    public void myPointsShowTheTotalsAndTheChanges() {
        Activity points = openFromMyTab(6);
        // 100 + 200 + 10 earned, 60 spent
        waitForText(points, "310");
        // The usable points are the 310 earned less the 60 spent: 250.
        assertEquals("250", ((TextView) points.findViewById(R.id.tvCanPoints)).getText().toString());
        waitForText(points, "注册奖励");
        waitForText(points, "签到奖励");
        waitForText(points, "金币兑换");
    }

    @Test
    public void loadingMorePointsAppendsTheNextPage() {
        // Twelve more logs of 1 point each, enough to fill past the first page.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("type", "1");
            log.put("addTime", "1515283200000");
            log.put("scoreTypeName", "签到奖励" + i);
            log.put("score", "1");
            list("scoreLogs").add(log);
        }
        Activity points = openFromMyTab(6);
        final RecyclerView rows = (RecyclerView) points.findViewById(R.id.emptyRecycle);
        waitUntil("page 1", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page stops at 10 rows even though more logs exist.
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10;
            }
        });
        ((SmartRefreshLayout) points.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitUntil("page 2", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second page is appended to the first, not put in its place, so the count
                // rises from 10 to 15.
                return rows.getAdapter().getItemCount() == 15;
            }
        });
        // The total grows by the twelve added points: 310 + 12 = 322.
        waitForText(points, "322");
    }

    @Test
    public void vipCentreShowsTheUsersVipAndItsTasks() {
        Activity vip = openFromMyTab(7);
        assertTrue(vip instanceof UserInfo_Act_VipCenterActivity_View);
        waitForText(vip, "理财达人");
        waitForText(vip, "普通会员");
        // The VIP centre shows the same 250 usable points as the points screen.
        assertEquals("250", ((TextView) vip.findViewById(R.id.vip_center_score)).getText().toString());
        waitForText(vip, "专属客服");
        // daily tasks, the first done by this user
        waitForText(vip, "每日签到");
        waitForText(vip, "已完成");
        waitForText(vip, "去完成");
        vip.findViewById(R.id.vip_center_new_task).performClick();
        waitForText(vip, "实名认证");
        vip.findViewById(R.id.vip_center_invest_task).performClick();
        waitForText(vip, "已获得200金币");
        waitForText(vip, "10000");
        // the bottom ads from the server's "vipButtomAd" position
        vip.findViewById(R.id.vip_center_left_ad).performClick();
        // getNextStartedActivity takes the ad's intent off the queue, so the later wait sees only
        // the screen started by the buy button.
        Intent ad = shadowOf(vip).getNextStartedActivity();
        assertEquals("邀请有礼", ad.getStringExtra("barname"));
        assertEquals("http://m.lending.example/vip/invite.html", ad.getStringExtra("url"));
        vip.findViewById(R.id.vip_center_buy_btn).performClick();
        waitUntil("my VIP", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The My VIP screen is not started during the click itself, so the test waits for
                // the started intent before following it.
                return shadowOf(vip).peekNextStartedActivity() != null;
            }
        });
        assertTrue(follow(vip) instanceof UserInfo_Act_MyVipActivity_View);
    }

    private Activity openMyVip() {
        Activity vip = openFromMyTab(7);
        vip.findViewById(R.id.vip_center_buy_btn).performClick();
        waitUntil("my VIP", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(vip).peekNextStartedActivity() != null;
            }
        });
        Activity myVip = follow(vip);
        // The packages' price showing means the package list has arrived and its rows can be
        // tapped.
        waitForText(myVip, "¥88.00");
        return myVip;
    }

    private void buy(Activity myVip, int row) {
        RecyclerView meals = (RecyclerView) myVip.findViewById(R.id.vip_set_meal);
        // Position row must already be laid out, or findViewHolderForAdapterPosition gives null.
        meals.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.openBtn).performClick();
        // Lets the pay dialog open before it is looked up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog repeats the package's price before payment is confirmed.
        assertEquals("88.00", ((TextView) dialog.findViewById(R.id.dialog_vip_pay_money)).getText().toString());
        dialog.findViewById(R.id.confirm_pay).performClick();
    }

    @Test
    public void buyingAVipPackageGoesToPaymentWhichAnswersNotPaid() {
        Activity myVip = openMyVip();
        waitForText(myVip, "¥ 12580.50");
        waitForText(myVip, "普通会员");
        waitForText(myVip, "会员3个月：");
        waitForText(myVip, "提现手续费");
        waitForText(myVip, "2030-03-01 10:00");
        buy(myVip, 1);
        // The My VIP screen finishes once the order is made and the payment page is started.
        waitUntil("the payment page", finished(myVip));
        Intent pay = shadowOf(myVip).getNextStartedActivity();
        assertEquals(WebViewJCBAct.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").contains("orderId="));
        // The payment page, given the test server's "not paid" answer, finishes at once with
        // RESULT_CANCELED.
        Activity page = start(pay);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // the order stays unpaid and the VIP as it was
        assertEquals(1, list("vipOrders").size());
        assertEquals("unpaid", list("vipOrders").get(0).get("status"));
        assertEquals("2", list("vipOrders").get(0).get("vipConfId"));
        // The user's VIP records and VIP type stay as seeded, because no payment was made.
        assertEquals(2, list("vipRecords").size());
        assertEquals("1", server.store.users.get("13800138000").get("vipType"));
    }

    @Test
    public void serverRefusalOfAPackageReachesTheScreen() {
        Activity myVip = openMyVip();
        // the package was taken off sale after the list was shown
        server.store.records("vipMeals").remove(1);
        buy(myVip, 1);
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "会员套餐不存在".equals(latestToast());
            }
        });
        // On a refusal the screen stays open and no order is stored.
        assertFalse(myVip.isFinishing());
        assertTrue(list("vipOrders").isEmpty());
    }

    @Test
    public void vipRecordsListTheUsersVipPeriods() {
        Activity myVip = openMyVip();
        ((Common_View_BaseActivity) myVip).tvRightTitleRight.performClick();
        Activity records = follow(myVip);
        waitForText(records, "现金购买");
        waitForText(records, "3个月");
        waitForText(records, "活动奖励");
        waitForText(records, "7天");
        waitForText(records, "2017-11-08 10:00");
    }

    @Test
    public void anExpiredVipShowsNoDueDate() {
        for (Map<String, Object> record : list("vipRecords")) {
            // Every one of the user's VIP records is given an end time that has already passed.
            record.put("endTime", "2017-11-08 10:00");
        }
        Activity myVip = openMyVip();
        waitForText(myVip, "普通会员");
        // With no running VIP period, the whole due-date row is hidden, not just left empty.
        assertEquals(View.GONE, myVip.findViewById(R.id.vip_date_due_parent).getVisibility());
    }
}
