/*
 * Drives the app from its launcher screen through launch(). It checks that the home tab shows
 * texts that come from the server and that each bottom radio button moves the ViewPager to its
 * page. It also checks that routing to a recharge address while logged out lands on the login
 * activity. Last, it checks that a failed login request hands the server's message both to the
 * result listener and to a toast. Answers arrive asynchronously, so each check waits with
 * waitForText or waitUntil before asserting.
 */
package com.rd.zdbao.jinshangdai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_MainActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The start: My_Application, the launcher's main screen and its four tabs, the router and the HTTP layer. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void startShowsTheFourTabsWithDataFromTheServer() {
        // The later cast to read the navigation index relies on this check that the launcher
        // opened the money-management main activity.
        Activity main = launch();
        assertTrue(main instanceof MoneyManagement_Act_MainActivity_View);
        // home tab: the menu and the newcomer product from the server
        waitForText(main, "平台公告");
        // These texts are filled in from the server's answer, so they are awaited rather than read
        // straight after launch.
        waitForText(main, "到期还本付息");
        waitForText(main, "送888元");

        final ViewPager pager = (ViewPager) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainViewPager);
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabInvestment)).performClick();
        // Tabs map to pager pages as investment 1, find 2 and my-info 3; idle() sits between each
        // click and the read so the assertion sees the page the click selected.
        idle();
        assertEquals(1, pager.getCurrentItem());
        waitForText(main, "车贷宝201801期");

        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabFind)).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());

        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        // The navigation index is not the pager index: the my-info tab is pager page 3 but
        // navigation item 4.
        assertEquals(4, ((MoneyManagement_Act_MainActivity_View) main).getNavigationItemIndex());
    }

    @Test
    public void interceptorSendsALoggedOutUserToLogin() {
        Activity main = launch();
        // The route names a recharge page, yet the asserted activity is the login screen, so the
        // router diverted the call for a user who is not logged in.
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://userInfo/rechargeActivity");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), next.getComponent().getClassName());
        // No second activity was queued after the login intent, so the recharge page itself was
        // not started.
        assertFalse(shadowOf(main).peekNextStartedActivity() != null);
    }

    @Test
    public void failedRequestReachesTheListenerWithTheServersMessage() {
        Activity main = launch();
        // Holds the listener's success flag, message and bean; slot 0 stays null until the
        // callback runs, which is what the wait below polls.
        final Object[] result = new Object[3];
        Map<String, Object> params = new HashMap<>();
        params.put("userName", "13800138000");
        params.put("pwd", "not-wrapped");
        new Common_Base_HttpRequest_Implement().requestData(main, Common_HttpPath.URL_DO_LOGIN, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                result[0] = isSucc;
                result[1] = msg;
                result[2] = request_bean;
            }
        }, false, Common_HttpRequestMethod.POST);
        waitUntil("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        assertEquals(false, result[0]);
        assertEquals("用户名或密码错误", result[1]);
        // The bean still arrives on failure and carries the server's code "0".
        assertEquals("0", ((Common_RequestBean) result[2]).getCode());
        // The same message also appears as a toast, so a failed request is shown to the user as
        // well as passed to the caller.
        assertEquals("用户名或密码错误", latestToast());
    }
}
