/*
 * Drives the account screens that open from the "my" tab and checks both what they show and what
 * the test server stores for the user. Most tests begin at security(), which chains myTab, then
 * menu, then waits for the masked mobile. The others route straight to a screen from
 * mainSignedIn(). Verification codes are read back with codeSentTo or from server.store.smsCodes,
 * and a wrong code is produced by picking a value that differs from the real one. Submissions on
 * these screens pass through a confirmation dialog, so the tests tap its confirm button before
 * waiting for the toast, and resume an earlier screen to make it reload.
 */
package com.rd.zdbao.userinfomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.homemenuviewpager.HomeMenuBean;
import com.lzy.imagepicker.bean.ImageItem;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_AccountInfoActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_BindEmailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_BindMobileActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyBindEmailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyBindMobileActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyLoginPwdActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyNickNameActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_OpinionFeedbackActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RealNameActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ReceivingAddressAdd_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ReceivingAddressUpdate_View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The account screens that the "my" tab opens: security, passwords, mobile, e-mail, account info, real name, contact, feedback, addresses. */
public class AccountTest extends AccountTestBase {

    /** The signed-in "my" tab. */
    private Activity myTab() {
        // Switches to the "my" tab and lets the main looper run, so the tab's views and menu are
        // in place before callers read them.
        Activity main = mainSignedIn();
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        return main;
    }

    /** Taps an entry of the "my" tab's menu and starts the screen it opens. */
    private Activity menu(Activity main, String title) {
        // Scans the menu grid's adapter for an item whose menu title equals the given title and
        // clicks it with position and id both set to that index. follow then starts the activity
        // the click asked for. When no title matches, an AssertionError names the missing entry.
        GridView grid = (GridView) main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_my_finance);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((HomeMenuBean) grid.getAdapter().getItem(i)).getMenu_title())) {
                grid.performItemClick(null, i, i);
                return follow(main);
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The account security screen from the "my" tab's menu, loaded. */
    private Activity security() {
        Activity security = menu(myTab(), "账户中心");
        // The masked mobile appears only after the user's data has loaded, so the state rows read
        // by the callers are filled by then.
        waitForText(security, "138****8000");
        return security;
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- account security and the login password ----

    @Test
    public void accountSecurityShowsTheUsersStateAndUnbindsAThirdPartyAccount() {
        // Seeds a third-party login record with openType "2" and installs a package of the name
        // below, before the security screen opens and reads both.
        Map<String, Object> weixin = new LinkedHashMap<>();
        weixin.put("openType", "2");
        weixin.put("openId", "wx-openid-1");
        user(MOBILE).list("cooperations").add(weixin);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);

        Activity security = security();
        // Each status row shows the seeded user's state: the row for the seeded login record reads
        // bound, while the other login row and the e-mail row read unbound.
        assertEquals("已认证", shown(security, R.id.shiming_rz_status_yinhang));
        assertEquals("未添加", shown(security, R.id.jinji_lxr_status_yinhang));
        assertEquals("未绑定", shown(security, R.id.bangding_yx_status_yinhang));
        assertEquals("已设置", shown(security, R.id.bankcard_status_yinhang));
        assertEquals("已设置", shown(security, R.id.trade_pass_status_yinhang));
        assertEquals("已绑定", shown(security, R.id.weixin_login_status_yinhang));
        assertEquals("未绑定", shown(security, R.id.qq_login_status_yinhang));

        // Tapping the bound login row asks for confirmation; button1 is the confirming button of
        // that dialog.
        click(security, R.id.weixin_login_lay_yinhang);
        clickInDialog(com.rd.zdbao.commonmodule.R.id.button1);
        waitForToast("解绑成功");
        waitUntil("the row to show it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "未绑定".equals(shown(security, R.id.weixin_login_status_yinhang));
            }
        });
        // The unbind removes the record on the server, not only the row's text.
        assertTrue(user(MOBILE).list("cooperations").isEmpty());
    }

    /** The change-password screen from the security screen, with three passwords typed and confirmed. */
    private Activity changePassword(Activity security, String old, String new1, String new2) {
        // Returns the change-password screen without answering any dialog, so callers decide
        // whether to confirm; fields failing the local checks show a toast and no dialog.
        click(security, R.id.login_pass_lay_yinhang);
        Activity modify = follow(security);
        assertTrue(modify instanceof UserInfo_Act_ModifyLoginPwdActivity_View);
        type(modify, R.id.activityLogin_modify_pwd, old);
        type(modify, R.id.activityLogin_edit_pwd1, new1);
        type(modify, R.id.activityLogin_edit_pwd2, new2);
        click(modify, R.id.activityLogin_nextBtn);
        return modify;
    }

    @Test
    public void theLoginPasswordIsChangedAndTheOldOneStopsWorking() {
        Activity security = security();
        Activity modify = changePassword(security, PASSWORD, "newpass888", "newpass888");
        clickInDialog(R.id.confirmBtn);
        waitForToast("登录密码修改成功");
        waitForFinish(modify);
        // The new password is stored on the server before the login below tries the old and the
        // new one.
        assertEquals("newpass888", user(MOBILE).get("password"));

        Activity login = route(security, "JinShangDaiRoute://userInfo/log");
        type(login, R.id.activityLogin_mobile, MOBILE);
        type(login, R.id.activityLogin_passWord, PASSWORD);
        click(login, R.id.activityLogin_loginBtn);
        waitForToast("用户名或密码错误");
        type(login, R.id.activityLogin_passWord, "newpass888");
        click(login, R.id.activityLogin_loginBtn);
        waitForFinish(login);
    }

    @Test
    public void changingThePasswordRefusesMismatchesAndAWrongOldPassword() {
        Activity security = security();
        Activity modify = changePassword(security, PASSWORD, "newpass888", "newpass889");
        // A mismatch between the two new passwords is caught on the device; then pwd1 "short" is
        // checked against the format and refused.
        assertEquals("两次输入密码不一致！", latestToast());
        type(modify, R.id.activityLogin_edit_pwd1, "short");
        click(modify, R.id.activityLogin_nextBtn);
        assertEquals("登录密码格式不正确！", latestToast());
        // Neither local refusal opens the confirmation dialog, so the latest dialog is not the
        // dialog builder used for confirming.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);

        // A wrong old password passes the local checks, reaches the server after confirmation, and
        // is refused there, leaving the stored password unchanged.
        type(modify, R.id.activityLogin_modify_pwd, "abc123456");
        type(modify, R.id.activityLogin_edit_pwd1, "newpass889");
        click(modify, R.id.activityLogin_nextBtn);
        clickInDialog(R.id.confirmBtn);
        waitForToast("原登录密码错误");
        assertFalse(modify.isFinishing());
        assertEquals(PASSWORD, user(MOBILE).get("password"));
    }

    // ---- mobile ----

    @Test
    public void theMobileIsChangedAfterTheOldOnesCodeAndTheNewOnesCode() {
        // Changing the mobile takes two screens: the old number's code on the modify screen, which
        // then finishes and opens the bind screen for the new number.
        Activity security = security();
        click(security, R.id.bangding_sj_lay_yinhang);
        Activity modify = follow(security);
        assertTrue(modify instanceof UserInfo_Act_ModifyBindMobileActivity_View);
        assertEquals("已绑号码  " + MOBILE, shown(modify, R.id.modify_bind_mobile));
        click(modify, R.id.modify_bind_mobile_getSmgCode);
        type(modify, R.id.modify_bind_mobile_smgCode, codeSentTo(MOBILE));
        click(modify, R.id.modify_bind_mobile_nextBtn);
        clickInDialog(R.id.confirmBtn);
        waitForFinish(modify);

        Activity bind = follow(modify);
        assertTrue(bind instanceof UserInfo_Act_BindMobileActivity_View);
        type(bind, R.id.bind_mobile, "13700137000");
        click(bind, R.id.bind_mobile_getSmgCode);
        type(bind, R.id.bind_mobile_smgCode, codeSentTo("13700137000"));
        click(bind, R.id.bind_mobile_confirmBtn);
        clickInDialog(R.id.confirmBtn);
        waitForToast("手机号修改成功");
        waitForFinish(bind);
        // After the change, no record is found under the old number and the record is found under
        // the new one.
        assertNull(user(MOBILE));
        assertEquals("13700137000", user("13700137000").get("mobilePhone"));

        resume(security);
        // Resuming makes the security screen reload and show the new number masked.
        waitForText(security, "137****7000");
    }

    @Test
    public void theNewMobileNeedsTheOldOnesCheckAFreeNumberAndItsCode() {
        Activity main = mainSignedIn();
        Activity bind = route(main, "JinShangDaiRoute://userInfo/BindMobileActivity");
        // A ten-digit number fails the local format check; a valid number is then refused by the
        // server until the old number has been verified.
        type(bind, R.id.bind_mobile, "1370013700");
        click(bind, R.id.bind_mobile_getSmgCode);
        assertEquals("手机号格式不正确，请重新填写", latestToast());
        type(bind, R.id.bind_mobile, "13700137000");
        click(bind, R.id.bind_mobile_getSmgCode);
        waitForToast("请先验证原手机号");

        Activity modify = route(main, "JinShangDaiRoute://userInfo/ModifyBindMobileActivity");
        click(modify, R.id.modify_bind_mobile_getSmgCode);
        String code = codeSentTo(MOBILE);
        // Picks a code certain to be wrong: "111111" when the real code is "000000", otherwise
        // "000000".
        type(modify, R.id.modify_bind_mobile_smgCode, code.equals("000000") ? "111111" : "000000");
        click(modify, R.id.modify_bind_mobile_nextBtn);
        clickInDialog(R.id.confirmBtn);
        waitForToast("短信验证码错误");
        assertFalse(modify.isFinishing());
        type(modify, R.id.modify_bind_mobile_smgCode, code);
        click(modify, R.id.modify_bind_mobile_nextBtn);
        clickInDialog(R.id.confirmBtn);
        waitForFinish(modify);

        Activity bindAgain = follow(modify);
        // Even after verification, the account's own current number counts as taken, and the
        // stored mobile stays the same.
        type(bindAgain, R.id.bind_mobile, MOBILE);
        click(bindAgain, R.id.bind_mobile_getSmgCode);
        waitForToast("该手机号已被注册");
        assertEquals(MOBILE, user(MOBILE).get("mobilePhone"));
    }

    // ---- e-mail ----

    /** Binds an e-mail on the bind screen with the code sent to it. */
    private void bindEmail(Activity bind, String email) {
        // Sends a code to the typed address, types back the code the server sent there, then
        // confirms; it returns only once the bind screen has finished.
        type(bind, R.id.email, email);
        click(bind, R.id.getSmgCode);
        type(bind, R.id.smgCode, codeSentTo(email));
        click(bind, R.id.confirmBtn);
        clickInDialog(R.id.confirmBtn);
        waitForToast("邮箱绑定成功");
        waitForFinish(bind);
    }

    @Test
    public void anEmailIsBoundAndThenChangedAfterTheOldAddressesCode() {
        Activity security = security();
        click(security, R.id.bangding_yx_lay_yinhang);
        Activity bind = follow(security);
        assertTrue(bind instanceof UserInfo_Act_BindEmailActivity_View);
        // An address with no domain suffix fails the local format check before any code is sent.
        type(bind, R.id.email, "licai@example");
        click(bind, R.id.getSmgCode);
        assertEquals("邮箱格式不正确，请重新填写", latestToast());
        bindEmail(bind, "licai@example.com");
        assertEquals("licai@example.com", user(MOBILE).get("email"));
        resume(security);
        waitUntil("the row to show it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已绑定".equals(shown(security, R.id.bangding_yx_status_yinhang));
            }
        });

        click(security, R.id.bangding_yx_lay_yinhang);
        Activity modify = follow(security);
        assertTrue(modify instanceof UserInfo_Act_ModifyBindEmailActivity_View);
        // Once an e-mail is bound, the same row opens the modify screen, which first checks the
        // old address's code and then opens the bind screen for the new one.
        assertEquals("已绑定邮箱  licai@example.com", shown(modify, R.id.mobile));
        click(modify, R.id.getSmgCode);
        type(modify, R.id.smgCode, codeSentTo("licai@example.com"));
        click(modify, R.id.nextBtn);
        clickInDialog(R.id.confirmBtn);
        waitForFinish(modify);
        bindEmail(follow(modify), "new-licai@example.com");
        assertEquals("new-licai@example.com", user(MOBILE).get("email"));
    }

    @Test
    public void anEmailOfAnotherAccountOrWithoutTheOldOnesCheckIsRefused() {
        // A second account owns one address, and the signed-in user already has an e-mail, so each
        // new address meets a different server refusal.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("mobilePhone", "13600136000");
        other.put("email", "taken@example.com");
        server.store.addUser(other);
        user(MOBILE).info.put("email", "licai@example.com");
        Activity bind = route(mainSignedIn(), "JinShangDaiRoute://userInfo/BindEmailActivity");
        type(bind, R.id.email, "taken@example.com");
        click(bind, R.id.getSmgCode);
        waitForToast("该邮箱已被其他账号绑定");
        type(bind, R.id.email, "new-licai@example.com");
        click(bind, R.id.getSmgCode);
        waitForToast("请先验证原邮箱");
        // Neither refusal sends a code.
        assertTrue(server.store.smsCodes.isEmpty());
    }

    // ---- account info ----

    @Test
    public void accountInfoShowsTheUserChangesTheNicknameAndUploadsAnAvatar() throws Exception {
        Activity main = myTab();
        // The avatar in the "my" tab opens the account info screen, which loads the nickname,
        // masked mobile and sex from the server.
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_userIcon).performClick();
        Activity info = follow(main);
        assertTrue(info instanceof UserInfo_Act_AccountInfoActivity_View);
        waitForText(info, "理财达人");
        assertEquals("138****8000", shown(info, R.id.userVipName));
        assertEquals("男", shown(info, R.id.userSex));

        click(info, R.id.userNickNameLay);
        Activity nick = follow(info);
        assertTrue(nick instanceof UserInfo_Act_ModifyNickNameActivity_View);
        assertEquals("理财达人", shown(nick, R.id.userNickName));
        // A nickname of only spaces is refused on the device.
        type(nick, R.id.userNickName, "  ");
        click(nick, R.id.saveBtn);
        assertEquals("请输入昵称", latestToast());
        type(nick, R.id.userNickName, "稳健投资人");
        click(nick, R.id.saveBtn);
        waitForToast("昵称修改成功");
        waitForFinish(nick);
        assertEquals("稳健投资人", user(MOBILE).get("nickName"));
        resume(info);
        waitForText(info, "稳健投资人");

        // avatar: the album entry of the popup, then the picked picture comes back to the screen
        click(info, R.id.userImgLay);
        // Index 1 of the popup list is the album entry that the existing comment refers to.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // Writes a real 4x4 PNG into the cache so that the upload has a readable file.
        File picture = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>(Collections.singletonList(item));
        // Delivers the picker's result with request code 1004 and the picked items under
        // extra_result_items, as the image picker returns them.
        shadowOf(info).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", items));
        waitForToast("头像上传成功");
        // The stored avatar address must match the upload path with a numeric suffix, so the
        // picture went through the server.
        assertTrue(user(MOBILE).get("headPortrait").matches("http://apkinvest.lending.example/upload/head/1001-\\d+\\.png"));
    }

    // ---- real name ----

    @Test
    public void realNameOpensTheBanksPageThatTheServerHandsOut() {
        // Setting thirdPartyIsOpen to 0 makes the user unverified, which is what makes the
        // real-name screen hand out a bank page.
        user(MOBILE).info.put("thirdPartyIsOpen", 0);
        Activity security = security();
        assertEquals("未认证", shown(security, R.id.shiming_rz_status_yinhang));
        click(security, R.id.shiming_rz_lay_yinhang);
        Activity realName = follow(security);
        assertTrue(realName instanceof UserInfo_Act_RealNameActivity_View);
        click(realName, R.id.realname_yinhang_open);
        // The real-name screen finishes after starting the bank page, whose address is the link
        // the server recorded for this user.
        waitForFinish(realName);
        Intent page = shadowOf(realName).getNextStartedActivity();
        assertEquals(WebViewJCBAct.class.getName(), page.getComponent().getClassName());
        assertEquals("实名认证", page.getStringExtra("title"));
        assertEquals(user(MOBILE).list("realNameLinks").get(0).get("link"), page.getStringExtra("url"));

        // the bank page answers "failed": the account stays unverified
        start(page);
        resume(security);
        assertEquals("未认证", shown(security, R.id.shiming_rz_status_yinhang));
    }

    @Test
    public void realNameIsRefusedOnceTheDepositoryAccountIsOpen() {
        // The default user already has the depository account, so the server refuses and records
        // no link.
        Activity realName = route(mainSignedIn(), "JinShangDaiRoute://userInfo/RealNameActivity");
        click(realName, R.id.realname_yinhang_open);
        waitForToast("您已开通银行存管账户");
        assertFalse(realName.isFinishing());
        assertTrue(user(MOBILE).list("realNameLinks").isEmpty());
    }

    // ---- emergency contact ----

    /** Picks a relation in the relation dialog of the contact screen. */
    private void pickRelation(Activity contact, String relation) {
        // The relation dialog holds columns whose first child is a RadioGroup; every button with
        // the given text in any column is clicked, and then the dialog is confirmed. If no button
        // matches, the dialog is confirmed with nothing chosen.
        click(contact, R.id.contactRelationShipLay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup columns = (ViewGroup) dialog.findViewById(R.id.container);
        for (int column = 0; column < columns.getChildCount(); column++) {
            RadioGroup group = (RadioGroup) ((ViewGroup) columns.getChildAt(column)).getChildAt(0);
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (relation.equals(button.getText().toString())) {
                    button.performClick();
                }
            }
        }
        dialog.findViewById(R.id.confirmBtn).performClick();
    }

    @Test
    public void theEmergencyContactIsSavedAndShownWhenReopened() {
        Activity security = security();
        click(security, R.id.jinji_lxr_lay_yinhang);
        final Activity contact = follow(security);
        // The relation row gets its click listener only once the screen is ready, and tapping it
        // earlier would open no picker.
        waitUntil("the relations", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return contact.findViewById(R.id.contactRelationShipLay).hasOnClickListeners();
            }
        });
        type(contact, R.id.contactName, "李四");
        type(contact, R.id.contactMobile, "13911112222");
        pickRelation(contact, "配偶");
        assertEquals("配偶", shown(contact, R.id.contactRelationShip));
        click(contact, R.id.saveBtn);
        waitForToast("紧急联系人保存成功");
        waitForFinish(contact);
        assertEquals("李四", user(MOBILE).get("secondContactRealname"));
        // The chosen relation is stored as a code; the relation picked above is stored as "2".
        assertEquals("2", user(MOBILE).get("relationships"));

        resume(security);
        waitUntil("the row to show it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已添加".equals(shown(security, R.id.jinji_lxr_status_yinhang));
            }
        });
        click(security, R.id.jinji_lxr_lay_yinhang);
        Activity reopened = follow(security);
        waitForText(reopened, "13911112222");
        assertEquals("李四", shown(reopened, R.id.contactName));
        assertEquals("配偶", shown(reopened, R.id.contactRelationShip));
    }

    @Test
    public void theEmergencyContactMustBeAChineseNameAndSomeoneElse() {
        final Activity contact = route(mainSignedIn(), "JinShangDaiRoute://userInfo/EmergencyContactActivity");
        waitUntil("the relations", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return contact.findViewById(R.id.contactRelationShipLay).hasOnClickListeners();
            }
        });
        // The checks run in order: the name is checked on the device, then the relation, and only
        // then does the server refuse the user's own mobile.
        type(contact, R.id.contactName, "Li Si");
        type(contact, R.id.contactMobile, MOBILE);
        click(contact, R.id.saveBtn);
        assertEquals("紧急联系人姓名为2~30个汉字", latestToast());
        type(contact, R.id.contactName, "李四");
        click(contact, R.id.saveBtn);
        assertEquals("请选择与本人关系", latestToast());
        pickRelation(contact, "朋友");
        click(contact, R.id.saveBtn);
        waitForToast("紧急联系人不能是本人");
        // Since every attempt was refused, the contact phone stays empty on the server.
        assertEquals("", user(MOBILE).get("secondContactPhone"));
    }

    // ---- opinion feedback ----

    @Test
    public void feedbackFromTheSettingsIsKeptByTheServer() {
        Activity main = myTab();
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_setting).performClick();
        Activity settings = follow(main);
        settings.findViewById(com.rd.zdbao.moneymanagement.R.id.setting_yijian).performClick();
        Activity feedback = follow(settings);
        assertTrue(feedback instanceof UserInfo_Act_OpinionFeedbackActivity_View);
        // Text of only spaces is refused on the device and sends no feedback.
        type(feedback, R.id.find_suggess_edit, "   ");
        click(feedback, R.id.find_suggess_button);
        assertEquals("请填写意见内容", latestToast());
        assertTrue(user(MOBILE).list("feedbacks").isEmpty());

        type(feedback, R.id.find_suggess_edit, "希望增加更多短期产品");
        click(feedback, R.id.find_suggess_button);
        waitForToast("意见反馈成功");
        waitForFinish(feedback);
        assertEquals("希望增加更多短期产品", user(MOBILE).list("feedbacks").get(0).get("content"));
    }

    // ---- receiving addresses ----

    /** Fills the address form (add or update screen): the code sent to the user's mobile, the area picker's first entries. */
    private void fillAddress(Activity form, String street) {
        // The code goes to the user's own mobile, not to the recipient phone typed above.
        type(form, R.id.addAddress_username, "张三");
        type(form, R.id.addAddress_phone, "13911112222");
        click(form, R.id.addAddress_getCode);
        type(form, R.id.addAddress_identifyingcode, codeSentTo(MOBILE));
        click(form, R.id.addAddress_district_layout);
        final Dialog area = ShadowDialog.getLatestDialog();
        // Waits until the district picker shows its first district, which means the area lists
        // have loaded, before confirming the default choice.
        waitUntil("the area lists", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                NumberPicker district = (NumberPicker) area.findViewById(com.rd.zdbao.commonmodule.R.id.npDistrict);
                return "东城区".equals(district.getDisplayedValues()[district.getValue()]);
            }
        });
        area.findViewById(com.rd.zdbao.commonmodule.R.id.tvAreaConfirm).performClick();
        type(form, R.id.addAddress_street, street);
        type(form, R.id.zipcode, "100010");
    }

    @Test
    public void anAddressIsAddedWithTheAreaPickerAndThenUpdatedAndDeleted() {
        Activity security = security();
        click(security, R.id.shouhuo_dz_lay_yinhang);
        final Activity select = follow(security);
        // The counter starts at 0 saved and 5 left, and after one save it reads 1 and 4, so the
        // limit is five addresses.
        waitForText(select, "已保存0条地址，还能保存5条地址");

        click(select, R.id.selectaddress_add_button);
        Activity add = follow(select);
        assertTrue(add instanceof UserInfo_Act_ReceivingAddressAdd_View);
        fillAddress(add, "东直门南大街1号");
        assertEquals("北京市 北京市 东城区", shown(add, R.id.addAddress_district));
        // On both the add and the update screen this button saves, and the address is stored as
        // the default ("1").
        click(add, R.id.addAddress_default_btn);
        waitForFinish(add);
        Map<String, Object> saved = user(MOBILE).list("addresses").get(0);
        assertEquals("东城区", saved.get("countyName"));
        assertEquals("1", saved.get("isDefault"));

        resume(select);
        waitForText(select, "已保存1条地址，还能保存4条地址");
        waitForText(select, "北京市北京市东城区东直门南大街1号");

        // a row opens the update screen with the address
        ((RecyclerView) select.findViewById(R.id.address_recycler_list)).getChildAt(0).performClick();
        Activity update = follow(select);
        assertTrue(update instanceof UserInfo_Act_ReceivingAddressUpdate_View);
        waitForText(update, "东直门南大街1号");
        fillAddress(update, "东直门南大街2号");
        click(update, R.id.addAddress_default_btn);
        waitForFinish(update);
        assertEquals("东直门南大街2号", user(MOBILE).list("addresses").get(0).get("detailAddress"));
        // Updating replaces the existing record instead of adding a second one.
        assertEquals(1, user(MOBILE).list("addresses").size());

        resume(select);
        waitForText(select, "北京市北京市东城区东直门南大街2号");
        ((RecyclerView) select.findViewById(R.id.address_recycler_list)).getChildAt(0).performClick();
        Activity again = follow(select);
        waitForText(again, "东直门南大街2号");
        // Deleting needs the dialog's button1, and it empties the server's list.
        click(again, R.id.addAddress_delete);
        clickInDialog(com.rd.zdbao.commonmodule.R.id.button1);
        waitForFinish(again);
        assertTrue(user(MOBILE).list("addresses").isEmpty());
    }

    @Test
    public void anAddressNeedsTheAreaAndTheRightCode() {
        Activity add = route(mainSignedIn(), "JinShangDaiRoute://userInfo/ReceivingAddressAddActivity");
        type(add, R.id.addAddress_username, "张三");
        type(add, R.id.addAddress_phone, "13911112222");
        // Without an area chosen, the device refuses before any code is checked.
        type(add, R.id.addAddress_identifyingcode, "123456");
        click(add, R.id.addAddress_default_btn);
        assertEquals("请选择所在地区", latestToast());

        fillAddress(add, "东直门南大街1号");
        // Reads the real code from the server store to type one that certainly differs, as in the
        // mobile test.
        String code = server.store.smsCodes.get(MOBILE);
        type(add, R.id.addAddress_identifyingcode, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.addAddress_default_btn);
        waitForToast("短信验证码错误");
        assertFalse(add.isFinishing());
        assertTrue(user(MOBILE).list("addresses").isEmpty());
    }
}
