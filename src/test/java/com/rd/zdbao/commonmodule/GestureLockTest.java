/*
 * Tests the gesture lock by drawing patterns with synthesized touch events on the GestureDrawline
 * panel, then reading the tip text and the stored pattern after each stroke. Patterns are digit
 * strings for a 3×3 grid numbered 1 to 9 row by row, and they are stored in
 * Common_SharePer_UserInfo as that same string. The setting screen is reached by registering a new
 * user from the login screen. The verify screen is reached by signing in the seeded user, storing
 * a pattern directly and routing with a targetActPath bundle. The verify tests cover a wrong
 * pattern, five wrong ones and a forgotten one.
 */
package com.rd.zdbao.commonmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.customview.gestureLock.widget.GestureDrawline;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_GestureSetSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_GestureEdit_View;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_GestureVerify_View;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_AccountSecurityActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

/** The gesture lock: set after registering (gestureEdit) and checked (gestureVerify). */
public class GestureLockTest extends AppTestBase {

    /** Draws the points (numbered 1-9 row by row) on the screen's gesture panel with the finger. */
    private void draw(Activity screen, String points) {
        // The drawing panel sits two levels down, as the first child of the container's first
        // child.
        ViewGroup container = (ViewGroup) screen.findViewById(R.id.fmGestureContainer);
        View panel = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertTrue(panel instanceof GestureDrawline);
        // The grid is a square of the panel's shorter side, centred; for a 600×800 panel, side is
        // 600, left is 0 and top is 100.
        float side = Math.min(panel.getWidth(), panel.getHeight());
        assertTrue("the gesture panel is laid out", side > 0);
        float left = (panel.getWidth() - side) / 2f;
        float top = (panel.getHeight() - side) / 2f;
        long down = SystemClock.uptimeMillis();
        // The loop runs one step past the last point, so the final step lifts the finger where the
        // last point was; "1235" gives DOWN 1, MOVE 2, MOVE 3, MOVE 5, UP 5.
        for (int i = 0; i <= points.length(); i++) {
            // The digit becomes a cell index from 0 to 8: column is index % 3 and row is index /
            // 3.
            int point = (i == points.length() ? points.charAt(i - 1) : points.charAt(i)) - '1';
            // Adding side/6 aims at the centre of the cell; '5' is index 4, so x = left + side/3 +
            // side/6, the panel's middle.
            float x = left + side / 3f * (point % 3) + side / 6f;
            float y = top + side / 3f * (point / 3) + side / 6f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and are 50 ms apart, so they read as one continuous
            // stroke.
            MotionEvent event = MotionEvent.obtain(down, down + i * 50L, action, x, y, 0);
            panel.dispatchTouchEvent(event);
            // The event is recycled after dispatch, because obtain takes it from the shared pool.
            event.recycle();
        }
        // Idling runs the work the panel posted, so the tip is updated before the caller reads it.
        idle();
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTip)).getText().toString();
    }

    /** Registers a new user from the login screen; the register screen then opens the gesture setting. */
    private Activity registerAndOpenGestureEdit() {
        Activity main = launch();
        waitForText(main, "到期还本付息");
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://userInfo/log");
        Activity login = follow(main);
        login.findViewById(com.rd.zdbao.userinfomodule.R.id.activityLogin_register).performClick();
        Activity register = follow(login);
        ((EditText) register.findViewById(com.rd.zdbao.userinfomodule.R.id.activityRegister_mobile)).setText("13900139000");
        register.findViewById(com.rd.zdbao.userinfomodule.R.id.activityRegister_getAuthCode).performClick();
        // The SMS code is read back from the server's store for this mobile once the request has
        // reached it.
        waitUntil("the SMS code", () -> server.store.smsCodes.containsKey("13900139000"));
        ((EditText) register.findViewById(com.rd.zdbao.userinfomodule.R.id.activityRegister_authCode)).setText(server.store.smsCodes.get("13900139000"));
        ((EditText) register.findViewById(com.rd.zdbao.userinfomodule.R.id.activityRegister_passWord)).setText("newpass123");
        register.findViewById(com.rd.zdbao.userinfomodule.R.id.activityRegister_registerBtn).performClick();
        // Registration ends by finishing the register screen, and the gesture setting is the last
        // thing that screen started.
        waitUntil("registering", register::isFinishing);
        Activity edit = follow(register);
        assertTrue(edit instanceof Common_Act_GestureEdit_View);
        return edit;
    }

    @Test
    public void afterRegisteringAPatternDrawnTwiceAlikeIsStored() {
        Activity edit = registerAndOpenGestureEdit();
        assertEquals("请绘制手势密码", tip(edit));

        // Three points are fewer than the minimum of four, so nothing is kept as a first pattern.
        draw(edit, "123");
        assertEquals("最少链接4个点, 请重新输入", tip(edit));
        // The first valid pattern is kept and the reset link appears.
        draw(edit, "1235");
        assertEquals("重新设置", ((TextView) edit.findViewById(R.id.tvReset)).getText().toString());
        // A second pattern unlike the first is refused, and nothing is stored yet.
        draw(edit, "1478");
        assertEquals("与上一次绘制不一致，请重新绘制", tip(edit));
        assertEquals("", Common_SharePer_UserInfo.sharePre_GetGestureLock());
        assertFalse(edit.isFinishing());

        // 重新设置 starts over: the pattern drawn next is the new first one
        edit.findViewById(R.id.tvReset).performClick();
        assertEquals("请绘制手势密码", tip(edit));
        // After a reset, two matching strokes are needed again before "1478" is stored and the
        // screen finishes.
        draw(edit, "1478");
        draw(edit, "1478");
        assertEquals("1478", Common_SharePer_UserInfo.sharePre_GetGestureLock());
        assertTrue(edit.isFinishing());
        // the main screen was started already, so nothing else is opened; the set is announced a moment later
        assertNull(shadowOf(edit).getNextStartedActivity());
        // Moving the looper clock 200 ms ahead runs the delayed post of the sticky success event.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(EventBus.getDefault().getStickyEvent(Common_GestureSetSuccess_EventBus.class).isGestureSetSuccess());
        // the new account's own sign-in is kept
        assertEquals("13900139000", Common_Application.getInstance().getUseInfoVo().getMobilePhone());
    }

    /** The signed-in launcher with the pattern stored, and the verify screen opened by its route to go on to targetActPath. */
    private Activity openVerify(String pattern, String targetActPath) {
        Activity main = launch();
        waitForText(main, "到期还本付息");
        signIn(main);
        // The pattern is put in the preferences after sign-in, so the verify screen compares
        // strokes against it.
        Common_SharePer_UserInfo.sharePre_PutGestureLock(pattern);
        Bundle bundle = new Bundle();
        // targetActPath names the route the verify screen opens after a correct pattern.
        bundle.putString("targetActPath", targetActPath);
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://jinShangDai/gestureVerify", bundle);
        Activity verify = follow(main);
        assertTrue(verify instanceof Common_Act_GestureVerify_View);
        return verify;
    }

    @Test
    public void verifyRefusesAWrongPatternWithTheAttemptsLeftAndOpensTheTargetOnTheRightOne() {
        Activity verify = openVerify("25896", "JinShangDaiRoute://userInfo/AccountSecurityActivity");
        // A wrong pattern leaves 4 tries, so five attempts are allowed in all.
        draw(verify, "1478");
        assertEquals("密码错误，剩余4次", tip(verify));
        // "2589" is the start of "25896" but still counts as wrong, so the whole pattern must
        // match.
        draw(verify, "2589");
        assertEquals("密码错误，剩余3次", tip(verify));
        assertFalse(verify.isFinishing());

        // The right pattern finishes the screen and starts the target route's activity.
        draw(verify, "25896");
        assertTrue(verify.isFinishing());
        assertEquals(UserInfo_Act_AccountSecurityActivity_View.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveWrongPatternsSignTheUserOut() {
        // With an empty target, only the sign-out path is checked.
        Activity verify = openVerify("25896", "");
        for (int i = 0; i < 4; i++) {
            draw(verify, "1478");
        }
        assertEquals("密码错误，剩余1次", tip(verify));
        assertFalse(verify.isFinishing());
        // The fifth wrong stroke signs the user out, clears the app's user and sends them to
        // login.
        draw(verify, "1478");
        assertEquals("手势密码绘制错误超过5次，请重新登录！", latestToast());
        assertTrue(verify.isFinishing());
        assertNull(Common_Application.getInstance().getUseInfoVo());
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPatternIsClearedAndSetAgainOnceTheLoginPasswordIsConfirmed() {
        Activity verify = openVerify("25896", "");
        verify.findViewById(R.id.tvForgetGesture).performClick();
        ((EditText) dialogWith(R.id.et_password).findViewById(R.id.et_password)).setText("abc12345");
        // The dialog's confirm button sends the seeded user's login password to be checked.
        clickInDialog(R.id.button2);
        // The screen acts only after the password check answers, so every request is waited for.
        waitForAnswers();
        assertTrue(verify.isFinishing());
        // Once the password is confirmed, the stored pattern is cleared and the setting screen is
        // opened to make a new one.
        assertEquals("", Common_SharePer_UserInfo.sharePre_GetGestureLock());
        assertEquals(Common_Act_GestureEdit_View.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }
}
