/*
 * Tests the safe account screens of the 3.0 and 4.0 accounts and the prompts the user centre
 * raises when the real name or trade password is missing. A test that needs another starting state
 * edits the seeded user in the server store first. It then walks the screens by clicks and typed
 * text, confirms the tip dialog that precedes each send, and checks both the toast and the stored
 * fields. Codes are read from the server's smsCodes map, keyed by mobile number or e-mail address.
 * Stored trade passwords are compared with the upper-case MD5 hex that Secrets.md5 gives.
 */
package com.rd.zdbao.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_RealNameActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_BindEmailActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_EmergencyContactActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_FindTradePwdActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_MediaAuthenticationActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_ModifyBindEmailActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_ModifyTradePwdActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SafeAccountActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SetTradePwdActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Secrets;

/** The child module's safe account: e-mail, real name, video authentication, trade password, emergency contact. */
public class ChildSafetyTest extends ChildTestBase {

    /**
     * The user-centre prompt dialogs are confirmed here with the commonmodule's button2, not with
     * the child module's confirmBtn.
     */
    private static final int CONFIRM = com.rd.zdbao.commonmodule.R.id.button2;

    /** The safe account screen of the 3.0 account, once its states are in. */
    private Activity openSafeAccount() {
        Activity safe = open(openUserCentre(3), R.id.safeAccountLay);
        assertTrue(safe instanceof JsdChild_SafeAccountActivity);
        // The masked mobile number is the text that marks the safe account's states as loaded.
        waitForText(safe, "138****8000");
        return safe;
    }

    /** Confirms the dialog that a screen shows before it sends (common_dialog_modify_tip), checking its text. */
    private void confirm(String content) {
        // The dialog is found by its content view; asserting the text first makes a wrong dialog
        // fail before its button is pressed.
        Dialog dialog = dialogWith(R.id.content);
        assertEquals(content, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.confirmBtn).performClick();
    }

    private static String status(Activity safe, int id) {
        return ((TextView) safe.findViewById(id)).getText().toString();
    }

    @Test
    public void safeAccountShowsTheStatesAndBindsAnEmailWithItsCode() {
        Activity safe = openSafeAccount();
        // The seeded 3.0 account starts with a real name and trade password but no video check,
        // contact or e-mail.
        assertEquals("已认证", status(safe, R.id.realNameStatus));
        assertEquals("未认证", status(safe, R.id.mediaRealNameStatus));
        assertEquals("未添加", status(safe, R.id.emergencyContactStatus));
        assertEquals("未绑定", status(safe, R.id.bindEmailStatus));
        assertEquals("已设置", status(safe, R.id.tradePwdStatus));

        Activity bind = open(safe, R.id.bindEmailLay);
        assertTrue(bind instanceof JsdChild_BindEmailActivity);
        // A malformed address is refused on the screen before any code is sent.
        type(bind, R.id.email, "zhang@");
        bind.findViewById(R.id.getSmgCode).performClick();
        assertEquals("邮箱格式不正确，请重新填写", latestToast());
        type(bind, R.id.email, "zhang@example.com");
        bind.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至zhang@example.com");
        // E-mail codes are stored under the address they were sent to.
        type(bind, R.id.smgCode, server.store.smsCodes.get("zhang@example.com"));
        bind.findViewById(R.id.confirmBtn).performClick();
        confirm("确认要绑定该邮箱？");
        waitForFinish(bind);
        assertEquals("邮箱绑定成功", latestToast());
        assertEquals("zhang@example.com", user().get("email"));
        // The safe account screen is resumed before its text is awaited, since its states change
        // only after the bind screen has finished.
        resume(safe);
        waitForText(safe, "已绑定");
    }

    @Test
    public void boundEmailIsChangedAfterTheCodeSentToIt() {
        // With an e-mail already bound, bindEmailLay leads to the modify screen instead of the
        // bind screen.
        user().info.put("email", "old@example.com");
        Activity safe = openSafeAccount();
        Activity modify = open(safe, R.id.bindEmailLay);
        assertTrue(modify instanceof JsdChild_ModifyBindEmailActivity);
        waitForText(modify, "已绑定邮箱  old@example.com");
        modify.findViewById(R.id.nextBtn).performClick();
        assertEquals("请填写验证码", latestToast());

        modify.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至old@example.com");
        // "12345" is a wrong code: the server refuses it after the confirm and the screen stays
        // open.
        type(modify, R.id.smgCode, "12345");
        modify.findViewById(R.id.nextBtn).performClick();
        confirm("确认修改已绑定修改邮箱？");
        waitForToast("邮箱验证码错误");
        assertFalse(modify.isFinishing());

        type(modify, R.id.smgCode, server.store.smsCodes.get("old@example.com"));
        modify.findViewById(R.id.nextBtn).performClick();
        confirm("确认修改已绑定修改邮箱？");
        waitForFinish(modify);
        // When the modify screen finishes, the bind screen it started is the next one, where the
        // new address is entered.
        Activity bind = follow(modify);
        assertTrue(bind instanceof JsdChild_BindEmailActivity);
        type(bind, R.id.email, "new@example.com");
        bind.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至new@example.com");
        type(bind, R.id.smgCode, server.store.smsCodes.get("new@example.com"));
        bind.findViewById(R.id.confirmBtn).performClick();
        confirm("确定将绑定邮箱修改为new@example.com？");
        waitForFinish(bind);
        assertEquals("new@example.com", user().get("email"));
    }

    @Test
    public void userCentreSendsAnUnverifiedUserToRealNameAndThenToTheTradePassword() {
        // With oldThirdPartyIsOpen "0" and the name, card number and trade password removed, the
        // centre asks for the real name first.
        user().info.put("oldThirdPartyIsOpen", "0");
        user().info.remove("realName");
        user().info.remove("cardNo");
        user().info.remove("payPwd");
        Activity centre = openUserCentre(3);
        Dialog ask = dialogWith(CONFIRM);
        // The prompt text starts with a newline, so the match includes it.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("\n您尚未实名，请先去实名认证"));
        ask.findViewById(CONFIRM).performClick();
        Activity realName = follow(centre);
        assertTrue(realName instanceof JsdChild_Act_RealNameActivity);
        // Without oldThirdPartyToOpen set to "uploadPictures" the picture section stays GONE; the
        // photo test sets it and sees it VISIBLE.
        assertEquals(View.GONE, realName.findViewById(R.id.llUpdateImage).getVisibility());

        realName.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入真实姓名", latestToast());
        type(realName, R.id.cetRealName, "李四");
        type(realName, R.id.cetIdNumber, "110105194912310021");
        realName.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入正确的身份证号", latestToast());
        // The two ID numbers differ only in the last character; the one ending in X passes the
        // screen's check.
        type(realName, R.id.cetIdNumber, "11010519491231002X");
        realName.findViewById(R.id.btnConfirm).performClick();

        Dialog done = dialogWith(R.id.dialog_realName_content);
        assertEquals("实名认证成功，请设置交易密码", ((TextView) done.findViewById(R.id.dialog_realName_content)).getText().toString());
        assertEquals("李四", user().get("realName"));
        assertEquals("11010519491231002X", user().get("cardNo"));
        // Success turns oldThirdPartyIsOpen to "1", and because payPwd was removed the next screen
        // sets the trade password.
        assertEquals("1", user().get("oldThirdPartyIsOpen"));
        done.findViewById(R.id.tvBtnConfirm).performClick();
        waitForFinish(realName);
        assertTrue(follow(realName) instanceof JsdChild_SetTradePwdActivity);
    }

    @Test
    public void realNameRefusedByTheServerShowsItsMessageAndCloses() {
        // A second user already holding this card number makes the server refuse the same number
        // for the seeded user.
        Map<String, Object> other = new HashMap<>();
        other.put("mobilePhone", "13900139000");
        other.put("cardNo", "11010519491231002X");
        server.store.addUser(other);
        user().info.put("oldThirdPartyIsOpen", "0");
        Activity centre = openUserCentre(3);
        // clickInDialog presses the real-name prompt's button without checking its text.
        clickInDialog(CONFIRM);
        Activity realName = follow(centre);
        type(realName, R.id.cetRealName, "李四");
        type(realName, R.id.cetIdNumber, "11010519491231002X");
        realName.findViewById(R.id.btnConfirm).performClick();
        // A server refusal closes the screen, and the flag stays "0".
        waitForFinish(realName);
        assertEquals("该身份证号已被使用", latestToast());
        assertEquals("0", user().get("oldThirdPartyIsOpen"));
    }

    @Test
    public void realNameThatNeedsPhotosSendsThePickedIdentityCardPictures() throws IOException {
        user().info.put("oldThirdPartyIsOpen", "0");
        user().info.put("oldThirdPartyToOpen", "uploadPictures");
        Activity centre = openUserCentre(3);
        clickInDialog(CONFIRM);
        Activity realName = follow(centre);
        assertEquals(View.VISIBLE, realName.findViewById(R.id.llUpdateImage).getVisibility());
        type(realName, R.id.cetRealName, "李四");
        type(realName, R.id.cetIdNumber, "11010519491231002X");
        realName.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请上传身份证件", latestToast());

        // The first picked picture fills the front, so the next check asks only for the back.
        pickPictures(realName, ChildUserCentreTest.png("front.png"));
        realName.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请上传身份证背面", latestToast());
        pickPictures(realName, ChildUserCentreTest.png("back.png"));
        realName.findViewById(R.id.btnConfirm).performClick();

        Dialog done = dialogWith(R.id.dialog_realName_content);
        assertEquals("认证信息已提交", ((TextView) done.findViewById(R.id.dialog_realName_content)).getText().toString());
        assertEquals("等待审核", ((TextView) done.findViewById(R.id.dialog_realName_result)).getText().toString());
        // With pictures the result is a pending review: oldThirdPartyToOpen becomes "checkInfo"
        // and the name is stored.
        assertEquals("checkInfo", user().get("oldThirdPartyToOpen"));
        assertEquals("李四", user().get("realName"));
        done.findViewById(R.id.tvBtnConfirm).performClick();
        assertTrue(realName.isFinishing());
    }

    /** The add-picture button, the album, and the picker's answer back to the screen. */
    private void pickPictures(Activity screen, File picture) {
        screen.findViewById(R.id.ivAddImg).performClick();
        Activity picker = follow(screen);
        // The picker starts the album; its intent is read back so the result can be answered to
        // it.
        Intent album = shadowOf(picker).getNextStartedActivity();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(picture)));
        // The result goes back in two steps: the album's RESULT_OK with the ClipData to the
        // picker, then the picker's own result to the screen, keyed by the intent that started the
        // picker.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, picked);
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void videoAuthenticationIsAppliedForOnce() {
        Activity safe = openSafeAccount();
        Activity media = open(safe, R.id.mediaRealNameLay);
        assertTrue(media instanceof JsdChild_MediaAuthenticationActivity);
        media.findViewById(R.id.applyBtn).performClick();
        waitForFinish(media);
        assertEquals("视频认证申请已提交，客服将与您联系", latestToast());
        // Applying stores "77" as videoApplicationStatus.
        assertEquals("77", user().get("videoApplicationStatus"));
        resume(safe);
        waitForText(safe, "待审核");
        safe.findViewById(R.id.mediaRealNameLay).performClick();
        // Once the application is pending, tapping the row starts no screen.
        assertNull(shadowOf(safe).getNextStartedActivity());
    }

    @Test
    public void tradePasswordIsSetFromTheUserCentreAsAnMd5DigestTheServerKeeps() {
        user().info.remove("payPwd");
        Activity centre = openUserCentre(3);
        Dialog ask = dialogWith(CONFIRM);
        assertTrue(texts(ask.getWindow().getDecorView()).contains("\n您尚未设置交易密码，请先去设置密码"));
        ask.findViewById(CONFIRM).performClick();
        Activity set = follow(centre);
        assertTrue(set instanceof JsdChild_SetTradePwdActivity);

        // Digits alone fail the 8 to 16 letters-and-digits rule.
        type(set, R.id.newPwd, "12345678");
        set.findViewById(R.id.confirmBtn).performClick();
        assertEquals("交易密码格式为8-16位，字母+数字", latestToast());
        type(set, R.id.newPwd, "trade5678");
        type(set, R.id.newPwdConfirm, "trade5679");
        set.findViewById(R.id.confirmBtn).performClick();
        assertEquals("两次输入密码不一致！", latestToast());
        // "abc12345" passes the format but the server refuses it as equal to the login password,
        // and payPwd stays empty.
        type(set, R.id.newPwd, "abc12345");
        type(set, R.id.newPwdConfirm, "abc12345");
        set.findViewById(R.id.confirmBtn).performClick();
        confirm("确定保存交易密码？");
        waitForToast("交易密码不能与登录密码相同");
        assertEquals("", user().get("payPwd"));

        type(set, R.id.newPwd, "trade5678");
        type(set, R.id.newPwdConfirm, "trade5678");
        set.findViewById(R.id.confirmBtn).performClick();
        confirm("确定保存交易密码？");
        waitForFinish(set);
        assertEquals("交易密码设置成功", latestToast());
        // The server stores the digest as upper-case MD5 hex, not the typed password.
        assertEquals(Secrets.md5("trade5678").toUpperCase(), user().get("payPwd"));
    }

    @Test
    public void tradePasswordIsChangedWithTheOldOne() {
        Activity modify = open(openSafeAccount(), R.id.tradePwdLay);
        assertTrue(modify instanceof JsdChild_ModifyTradePwdActivity);
        modify.findViewById(R.id.confirmBtn).performClick();
        assertEquals("原始交易密码不能为空！", latestToast());

        // The new password fields are typed once; after the refusal only the old password is typed
        // again.
        type(modify, R.id.oldPwd, "wrong1234");
        type(modify, R.id.newPwd, "trade5678");
        type(modify, R.id.newPwdConfirm, "trade5678");
        modify.findViewById(R.id.confirmBtn).performClick();
        confirm("您确定要交易密码吗？");
        waitForToast("原交易密码错误");
        assertFalse(modify.isFinishing());

        type(modify, R.id.oldPwd, "trade1234");
        modify.findViewById(R.id.confirmBtn).performClick();
        confirm("您确定要交易密码吗？");
        waitForFinish(modify);
        assertEquals("交易密码修改成功", latestToast());
        assertEquals(Secrets.md5("trade5678").toUpperCase(), user().get("payPwd"));
    }

    @Test
    public void forgottenTradePasswordIsSetAgainWithTheSmsCode() {
        Activity modify = open(openSafeAccount(), R.id.tradePwdLay);
        // findPwdBtn finishes the modify screen and opens the find screen, which shows the full
        // mobile number.
        Activity find = open(modify, R.id.findPwdBtn);
        assertTrue(modify.isFinishing());
        assertTrue(find instanceof JsdChild_FindTradePwdActivity);
        waitForText(find, "13800138000");

        type(find, R.id.newPwd, "trade5678");
        type(find, R.id.newPwdConfirm, "trade5678");
        find.findViewById(R.id.confirmBtn).performClick();
        // An empty code is refused on the screen before any request.
        assertEquals("验证码不能为空！", latestToast());
        find.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(find, R.id.smgCode, "12345");
        find.findViewById(R.id.confirmBtn).performClick();
        confirm("确定保存新的交易密码？");
        waitForToast("短信验证码错误");

        // The new password fields still hold what was typed before, so only the right code is
        // entered.
        type(find, R.id.smgCode, server.store.smsCodes.get("13800138000"));
        find.findViewById(R.id.confirmBtn).performClick();
        confirm("确定保存新的交易密码？");
        waitForFinish(find);
        assertEquals("交易密码重置成功", latestToast());
        assertEquals(Secrets.md5("trade5678").toUpperCase(), user().get("payPwd"));
    }

    @Test
    public void theOld4AccountFindsItsTradePasswordThroughItsOwnPaths() {
        // A bound e-mail is set so the 4.0 account's safe screen shows 已绑定 as well.
        user().info.put("email", "zhang@example.com");
        Activity centre = openUserCentre(4);
        waitForText(centre, "880.00");
        Activity safe = open(centre, R.id.safeAccountLay);
        // The 4.0 account's safe screen hides the video authentication row.
        assertEquals(View.GONE, safe.findViewById(R.id.mediaRealNameLay).getVisibility());
        // the screen takes clicks once both of its states are in
        waitForText(safe, "已设置");
        waitForText(safe, "已绑定");
        assertEquals("已认证", status(safe, R.id.realNameStatus));

        Activity find = open(open(safe, R.id.tradePwdLay), R.id.findPwdBtn);
        assertTrue(find instanceof JsdChild_FindTradePwdActivity);
        waitForText(find, "13800138000");
        type(find, R.id.newPwd, "abc12345");
        type(find, R.id.newPwdConfirm, "abc12345");
        find.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(find, R.id.smgCode, server.store.smsCodes.get("13800138000"));
        find.findViewById(R.id.confirmBtn).performClick();
        confirm("确定保存新的交易密码？");
        // The 4.0 account also refuses "abc12345" as its login password.
        waitForToast("交易密码不能与登录密码相同");

        type(find, R.id.newPwd, "four4444x");
        type(find, R.id.newPwdConfirm, "four4444x");
        find.findViewById(R.id.confirmBtn).performClick();
        confirm("确定保存新的交易密码？");
        waitForFinish(find);
        assertEquals(Secrets.md5("four4444x").toUpperCase(), user().get("payPwd"));
    }

    @Test
    public void emergencyContactIsSavedWithTheSmsCodeAndShownWhenReopened() {
        Activity safe = openSafeAccount();
        Activity contact = open(safe, R.id.emergencyContactLay);
        assertTrue(contact instanceof JsdChild_EmergencyContactActivity);
        contact.findViewById(R.id.saveBtn).performClick();
        assertEquals("请输入紧急联系人的姓名", latestToast());
        type(contact, R.id.contactName, "王五");
        // A seven-digit number fails the mobile check on the screen.
        type(contact, R.id.contactMobile, "1390013");
        contact.findViewById(R.id.saveBtn).performClick();
        assertEquals("请输入正确的手机号码", latestToast());
        type(contact, R.id.contactMobile, "13800138000");
        pickRelation(contact, "朋友");

        contact.findViewById(R.id.getSmgCode).performClick();
        waitForToast("验证码已发送至138****8000");
        type(contact, R.id.smgCode, server.store.smsCodes.get("13800138000"));
        contact.findViewById(R.id.saveBtn).performClick();
        // The user's own number is refused; the retry below keeps the code already typed and
        // changes only the number.
        waitForToast("紧急联系人不能是本人");
        type(contact, R.id.contactMobile, "13900139000");
        contact.findViewById(R.id.saveBtn).performClick();
        waitForFinish(contact);
        assertEquals("紧急联系人保存成功", latestToast());
        assertEquals("王五", user().get("secondContactRealname"));
        assertEquals("13900139000", user().get("secondContactPhone"));
        // The picked 朋友 is stored as relationships "5".
        assertEquals("5", user().get("relationships"));

        resume(safe);
        waitForText(safe, "已添加");
        Activity again = open(safe, R.id.emergencyContactLay);
        // Reopening shows the saved contact: number, name and relation are filled in again.
        waitForText(again, "13900139000");
        assertEquals("王五", ((TextView) again.findViewById(R.id.contactName)).getText().toString());
        assertEquals("朋友", ((TextView) again.findViewById(R.id.contactRelationShip)).getText().toString());
    }

    /** The relation row's dialog: the radio button with that text, then confirm. */
    private void pickRelation(final Activity contact, String relation) {
        waitUntil("the relations", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is clicked only once it has a click listener, which the test takes as
                // the relation options being ready.
                return contact.findViewById(R.id.contactRelationShipLay).hasOnClickListeners();
            }
        });
        contact.findViewById(R.id.contactRelationShipLay).performClick();
        Dialog dialog = dialogWith(R.id.container);
        RadioButton button = find((ViewGroup) dialog.findViewById(R.id.container), relation);
        button.performClick();
        dialog.findViewById(R.id.confirmBtn).performClick();
        // Confirming the dialog writes the picked relation into the row.
        assertEquals(relation, ((TextView) contact.findViewById(R.id.contactRelationShip)).getText().toString());
    }

    /**
     * Depth-first search in child order: returns the first RadioButton whose text equals the given
     * one, descending into nested groups, or null when none matches.
     */
    private static RadioButton find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && text.equals(((RadioButton) child).getText().toString())) {
                return (RadioButton) child;
            }
            if (child instanceof ViewGroup) {
                RadioButton found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
