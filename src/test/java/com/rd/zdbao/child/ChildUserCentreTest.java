/*
 * Drives the child module's screens inside the running app, against the test server, following
 * each activity a screen starts the way the system would. The seeded user's server state, read
 * through user() and server.store, is the source of the texts the screens must show. Several tests
 * change that state partway through to show that a refresh, an upload or a save really goes
 * through the server. Each open or follow must come after the click that records the next intent,
 * because follow starts only the intent the screen started last.
 */
package com.rd.zdbao.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_AccountInfoActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_MainActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_ModifyNickNameActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_UserCenterActivity;
import com.rd.zdbao.commonmodule.CustomView.Common_MySwipeRefreshLayout;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The child module's main screen, the user centre of an old account, account info and nickname. */
public class ChildUserCentreTest extends ChildTestBase {

    @Test
    public void moduleMainScreenShowsTheUserFromTheServerAndOpensAnAccountsUserCentre() {
        // myTabSignedIn leaves a signed-in session, so the child route below is not turned to the
        // login screen as it is in aSignedOutUserIsSentToSignInFirst.
        Activity main = myTabSignedIn();
        // The nickname is changed on the server after sign-in, so seeing it on the child screen
        // shows that the screen asks the server rather than reusing what sign-in returned.
        user().info.put("nickName", "稳健投资人");
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://jsdChild/mainActivity");
        Activity child = follow(main);
        assertTrue(child instanceof JsdChild_MainActivity);
        // waitForText polls the main looper, because the answers are handled after request threads
        // finish.
        waitForText(child, "稳健投资人");
        waitForText(child, "13800138000");

        // The level-2 row opens that account's user centre, whose system label and balance come
        // from its own answer.
        Activity centre = open(child, R.id.system2Lay);
        assertTrue(centre instanceof JsdChild_UserCenterActivity);
        waitForText(centre, "2.0系统");
        waitForText(centre, "1200.50");
    }

    @Test
    public void userCentreFromTheMyTabShowsTheAccountAndPullToRefreshReloadsIt() {
        Activity centre = openUserCentre(3);
        waitForText(centre, "5230.75");
        // Read once and asserted without waiting: the balance being shown is taken as a sign that
        // the page's answer is in.
        List<String> shown = texts(centre.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("3.0系统") && shown.contains("理财达人") && shown.contains("13800138000"));

        // The server now holds three decimals, and the screen must show 6100.99, so the balance is
        // cut to two places rather than rounded, which would give 6101.00.
        user().info.put("old3UsableAccount", "6100.999");
        user().info.put("nickName", "稳健投资人");
        Common_MySwipeRefreshLayout refresh = (Common_MySwipeRefreshLayout) centre.findViewById(R.id.refreshLayout);
        // autoRefresh starts the same reload as a pull, without a touch gesture.
        refresh.autoRefresh();
        waitForText(centre, "6100.99");
        waitForText(centre, "稳健投资人");
        // Once the new answer is shown, the spinner must be stopped.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void eachOldAccountShowsItsOwnBalanceAndEntries() {
        Activity main = myTabSignedIn();
        Activity centre2 = openUserCentre(main, 2);
        waitForText(centre2, "1200.50");
        // Level 2 shows withdrawal details and hides recharge and creditor rights; level 4 below
        // reverses the creditor-rights and withdrawal rows.
        assertEquals(View.VISIBLE, centre2.findViewById(R.id.drawDetailtLay).getVisibility());
        assertEquals(View.GONE, centre2.findViewById(R.id.jsdchildActUserCenter_recharge).getVisibility());
        assertEquals(View.GONE, centre2.findViewById(R.id.creditorRightLay).getVisibility());
        waitForText(centre2, "可用金额转3.0");
        // Finishing the level-2 centre returns to the same signed-in main screen, so level 4 is
        // opened without signing in again.
        centre2.findViewById(R.id.backTo5).performClick();
        assertTrue(centre2.isFinishing());

        Activity centre4 = openUserCentre(main, 4);
        waitForText(centre4, "880.00");
        waitForText(centre4, "4.0系统");
        assertEquals(View.VISIBLE, centre4.findViewById(R.id.creditorRightLay).getVisibility());
        assertEquals(View.GONE, centre4.findViewById(R.id.drawDetailtLay).getVisibility());
    }

    @Test
    public void aSignedOutUserIsSentToSignInFirst() {
        // Launched without signIn, so no session exists when the route is asked for.
        Activity main = launch();
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://jsdChild/UserCenterActivity");
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountInfoShowsTheUserAndUploadsAPickedAvatar() throws IOException {
        Activity info = open(openUserCentre(3), R.id.userAccountInfoLay);
        assertTrue(info instanceof JsdChild_AccountInfoActivity);
        waitForText(info, "1990-03-07");
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("理财达人") && shown.contains("男") && shown.contains("13800138000"));

        // the avatar row offers camera and album; the album's picture comes back through the picker
        info.findViewById(R.id.userImgLay).performClick();
        // The popup menu is not part of the activity's views, so it is read from the application's
        // record of the latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = (ListView) menu.getContentView();
        // Position 1 must lead to the album, because the picker below is expected to ask for
        // GET_CONTENT.
        entries.performItemClick(null, 1, 1);
        Activity picker = follow(info);
        Intent album = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album's answer is a file URI for a PNG written to the cache, so the picker has a
        // real file to hand on.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("avatar.png"))));
        assertTrue(picker.isFinishing());
        String before = user().get("headPortrait");
        // The picker's own start intent, result code and result data are handed to the info screen
        // as the system would deliver them.
        shadowOf(info).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("头像修改成功");
        // The server's headPortrait must change and end in .png, which shows the picked file was
        // uploaded.
        assertNotEquals(before, user().get("headPortrait"));
        assertTrue(user().get("headPortrait").endsWith(".png"));
    }

    @Test
    public void newNicknameIsSavedAndShowsOnAccountInfo() {
        // A second user already holds the nickname "投资小白", so the server must refuse it for the
        // seeded user.
        Map<String, Object> other = new HashMap<>();
        other.put("mobilePhone", "13900139000");
        other.put("nickName", "投资小白");
        server.store.addUser(other);
        Activity info = open(openUserCentre(3), R.id.userAccountInfoLay);
        waitForText(info, "理财达人");
        Activity nick = open(info, R.id.userNickNameLay);
        assertTrue(nick instanceof JsdChild_ModifyNickNameActivity);

        // With the field empty, the toast is read straight away, because the refusal is made on
        // the screen without a request.
        nick.findViewById(R.id.saveBtn).performClick();
        assertEquals("请输入昵称", latestToast());
        type(nick, R.id.userNickName, "投资小白");
        nick.findViewById(R.id.saveBtn).performClick();
        waitForToast("该昵称已被使用");
        // A refused name keeps the screen open so the user can type another.
        assertFalse(nick.isFinishing());

        type(nick, R.id.userNickName, "稳健投资人");
        nick.findViewById(R.id.saveBtn).performClick();
        waitForFinish(nick);
        assertEquals("昵称修改成功", latestToast());
        assertEquals("稳健投资人", user().get("nickName"));
        // Re-running onResume makes account info load the user again, which brings in the saved
        // nickname.
        resume(info);
        waitForText(info, "稳健投资人");
    }

    /** A small PNG picture in the app's cache directory. */
    static File png(String name) throws IOException {
        // The cache directory belongs to this test's application, so each test writes its own
        // copy.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The fixed bytes come from the Base64 text; try-with-resources closes the stream
            // before the file is returned.
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        }
        return file;
    }
}
