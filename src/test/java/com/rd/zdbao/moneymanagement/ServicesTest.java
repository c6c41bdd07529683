/*
 * Walks the find tab, the home tab and settings through the help centre, notices, activities and
 * settings screens, checking them against the test server's articles, activities and user records.
 * Static helpers work on views: tab gets a tab fragment's view, find searches depth-first for a
 * TextView by its exact text, tap clicks whatever shows a text as a finger would, and started
 * takes the next started activity off Robolectric's queue. Because started consumes that queue,
 * each tap is checked against its own start. Work that the app finishes later is awaited with
 * waitUntil or waitForText.
 */
package com.rd.zdbao.moneymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_BaseAgentWebX5_View;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_GlobalInfo;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_ActiveListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_HelpCentreActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_NoticeListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_QuestionDetailsActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_QuestionListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_SettingActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_MainActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Find_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Home_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_VipCenterActivity_View;
import com.wang.recycledemo.BannerCardViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

/** Help centre and questions, notices, activities, settings and the find tab (moneymanagement). */
public class ServicesTest extends AppTestBase {

    /** The view of the main screen's tab fragment of the given type. */
    private static View tab(Activity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type that the support manager holds,
        // and fails the test when there is none.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static TextView find(View view, String text) {
        // The text must match in full. The search is depth-first, so the first match in child
        // order wins, and null means no match anywhere below.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row or the clickable view that shows the text, as a finger on it would. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        // Climbs up from the text's view. Inside an AdapterView the row is clicked as an item,
        // because a list row's taps reach the list's item listener rather than the row. Otherwise
        // the first view on the way up with a click listener is clicked.
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                // Passing the row's position and item id gives the item listener the same
                // arguments a real tap would.
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
            view = parent instanceof View ? (View) parent : null;
        }
        // Reaching the root with neither an AdapterView nor a click listener fails the tap.
        throw new AssertionError("\"" + text + "\" can't be tapped");
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The class of the activity that the given one started last (taken off the queue). */
    private static String started(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so repeated calls report each
        // start once. The method returns null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private Activity findTab(Activity main) {
        ((RadioButton) main.findViewById(R.id.mainTabFind)).performClick();
        // Idling runs the pending main-thread work, so the tab switch is done before the test
        // looks at the tab.
        idle();
        return main;
    }

    @Test
    public void helpCentreListsQuestionsByMenuAndShowsTheirDetails() {
        Activity main = findTab(launch());
        tap(tab(main, MoneyManage_Fra_Find_View.class), "帮助中心");
        Activity help = follow(main);
        assertTrue(help instanceof MoneyManage_Act_HelpCentreActivity_View);
        waitForText(help, "保障");
        // The help centre shows both its menu and an initial question, so the test waits for each
        // of them.
        waitForText(help, "如何注册成为平台用户？");

        tap(help, "网贷");
        Activity list = follow(help);
        assertTrue(list instanceof MoneyManage_Act_QuestionListActivity_View);
        waitForText(list, "网贷产品的收益如何计算？");
        // The 网贷 list holds only that menu's questions, so the registration question is absent.
        assertNull(find(list.getWindow().getDecorView(), "如何注册成为平台用户？"));
        tap(list, "网贷产品的收益如何计算？");
        Activity details = follow(list);
        assertTrue(details instanceof MoneyManage_Act_QuestionDetailsActivity_View);
        waitForText(details, "收益 = 投资金额 × 年化收益率 ÷ 365 × 计息天数。");
        assertTrue(texts(details.getWindow().getDecorView()).contains("问题详情"));

        // The help centre is tapped directly again to open the all-questions list. That list spans
        // menus but holds no notices.
        tap(help, "查看全部问题");
        Activity all = follow(help);
        waitForText(all, "资金由谁存管？");
        waitForText(all, "如何注册成为平台用户？");
        assertNull(find(all.getWindow().getDecorView(), "系统升级维护公告"));
    }

    @Test
    public void noticesFromTheHomeTabOpenAndAreMarkedRead() {
        Activity main = launch();
        signIn(main);
        // The home tab's left title is the entry to the notices.
        tab(main, MoneyManage_Fra_Home_View.class).findViewById(R.id.tvLeftTitle).performClick();
        Activity notices = follow(main);
        assertTrue(notices instanceof MoneyManage_Act_NoticeListActivity_View);
        waitForText(notices, "系统升级维护公告");
        assertNull(find(notices.getWindow().getDecorView(), "如何注册成为平台用户？"));

        tap(notices, "系统升级维护公告");
        Activity details = follow(notices);
        assertTrue(texts(details.getWindow().getDecorView()).contains("公告详情"));
        waitForText(details, "平台将于周六凌晨2:00至6:00进行系统升级，期间暂停服务。");
        // Marking a notice read happens after the detail opens, so the user's readArticles list is
        // polled until it gains an entry.
        waitUntil("the read mark", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.store.users.get("13800138000").list("readArticles").isEmpty();
            }
        });
        // The read entry must be notice 802, and the server's clicks count for it must now be 87.
        assertEquals("802", server.store.users.get("13800138000").list("readArticles").get(0).get("id"));
        assertEquals("87", server.store.find("articles", "id", "802").get("clicks"));
    }

    @Test
    public void activitiesListTheServersActivitiesAndOpenTheirLinks() {
        Activity main = findTab(launch());
        tap(tab(main, MoneyManage_Fra_Find_View.class), "活动中心");
        Activity activities = follow(main);
        assertTrue(activities instanceof MoneyManage_Act_ActiveListActivity_View);
        waitForText(activities, "新春理财节加息2%");
        waitForText(activities, "邀请好友双方各得50元红包");
        assertTrue(texts(activities.getWindow().getDecorView()).contains("活动时间：2018.02.01-2018.03.01"));

        tap(activities, "新春理财节加息2%");
        // The first activity opens the web view, with its link passed as the url extra.
        Intent web = shadowOf(activities).getNextStartedActivity();
        assertEquals(Common_Act_BaseAgentWebX5_View.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.lending.example/special/spring/index.html", web.getStringExtra("url"));
        tap(activities, "邀请好友双方各得50元红包");
        // The second activity opens the help centre instead of a web page.
        assertEquals(MoneyManage_Act_HelpCentreActivity_View.class.getName(), started(activities));
    }

    @Test
    public void settingsSwitchPushClearTheCacheAndLogOut() throws IOException {
        Activity main = launch();
        signIn(main);
        // A 2048-byte file in the cache directory makes the cache size show in KB, and it must be
        // gone once the cache is cleared.
        File cached = new File(main.getCacheDir(), "image.cache");
        // try-with-resources closes the stream before the settings screen measures the cache.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        ((RadioButton) main.findViewById(R.id.mainTabMyInfo)).performClick();
        main.findViewById(R.id.user_info_setting).performClick();
        Activity settings = follow(main);
        assertTrue(settings instanceof MoneyManage_Act_SettingActivity_View);
        assertEquals("当前版本1.0", ((TextView) settings.findViewById(R.id.setting_checkVersion_size)).getText().toString());

        CheckBox push = (CheckBox) settings.findViewById(R.id.setting_pushSwitchCheck);
        assertTrue(push.isChecked());
        // Unchecking the switch turns push off both in the stored preference and in JPush.
        push.performClick();
        assertFalse(Common_SharePer_GlobalInfo.sharePre_GetIsPush());
        assertTrue(JPushInterface.isPushStopped(settings));

        // the server has a newer version than the app
        settings.findViewById(R.id.setting_checkVersion_lay).performClick();
        // The version check answers asynchronously, so the latest dialog is polled until it shows
        // the update text.
        waitUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && texts(dialog.getWindow().getDecorView()).contains("检测到新版本");
            }
        });
        ShadowDialog.getLatestDialog().dismiss();

        TextView size = (TextView) settings.findViewById(R.id.setting_huancun_size);
        assertTrue(size.getText().toString().endsWith("KB"));
        settings.findViewById(R.id.setting_huancun_lay).performClick();
        // In the common dialog, button1 confirms the clear, after which the size reads 0B.
        ShadowDialog.getLatestDialog().findViewById(com.rd.zdbao.commonmodule.R.id.button1).performClick();
        assertEquals("清除成功", latestToast());
        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());

        // cancelling the logout keeps the user signed in
        settings.findViewById(R.id.activityInfo_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button2 of the confirm dialog cancels the logout.
        confirm.findViewById(com.rd.zdbao.commonmodule.R.id.button2).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(Common_Application.getInstance().getUseInfoVo() != null);

        settings.findViewById(R.id.activityInfo_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.rd.zdbao.commonmodule.R.id.button1).performClick();
        final Activity from = settings;
        // The logout completes later. peek leaves the intent queued, so started can still read it
        // afterwards.
        waitUntil("the main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MoneyManagement_Act_MainActivity_View.class.getName(), started(settings));
        // After logout the application holds no user info.
        assertNull(Common_Application.getInstance().getUseInfoVo());
    }

    @Test
    public void findTabMenuAndBannerOpenTheirTargets() {
        final Activity main = findTab(launch());
        View find = tab(main, MoneyManage_Fra_Find_View.class);
        tap(find, "公告动态");
        // Because started consumes each intent, every check sees only the start caused by the tap
        // just before it.
        assertEquals(MoneyManage_Act_NoticeListActivity_View.class.getName(), started(main));
        tap(find, "帮助中心");
        assertEquals(MoneyManage_Act_HelpCentreActivity_View.class.getName(), started(main));
        tap(find, "关于我们");
        assertEquals(Common_Act_BaseAgentWebX5_View.class.getName(), started(main));
        tap(find, "电话咨询");
        // The phone entry shows a dialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // signed out, the member and online service entries ask for a sign-in first
        tap(find, "示例会员");
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), started(main));
        tap(find, "在线客服");
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), started(main));

        // the banner of the find tab (picPurpose 2) opens the activities
        final BannerCardViewPager banner = (BannerCardViewPager) find.findViewById(R.id.banner_layout);
        // The banner's pages are filled in later, so the pager is polled until it has a child.
        waitUntil("the banner", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getAutoScrollViewPager().getChildCount() > 0;
            }
        });
        banner.getAutoScrollViewPager().getChildAt(0).performClick();
        assertEquals(MoneyManage_Act_ActiveListActivity_View.class.getName(), started(main));

        signIn(main);
        tap(find, "示例会员");
        // Once signed in, the member entry's activity starts only after the tap returns, which is
        // why the test waits before reading it.
        waitUntil("the member centre", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        assertEquals(UserInfo_Act_VipCenterActivity_View.class.getName(), started(main));
    }
}
