package com.rd.zdbao.jinshangdai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Activity.Common_Act_WebView_Presenter;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_Application_Utils;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_CommonUtils;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_Public;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_SharePer_UserInfo;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_SharePer_GlobalInfo;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_SharePer_UserInfo;
import com.rd.zdbao.moneymanagement.Util.MoneyManagement_SharePer_UserInfo;
import com.rd.zdbao.privateequity.Util.PrivateEquity_SharePer_UserInfo;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.SharePre;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import server.ApiServer;
import server.Store;

/**
 * Runs the app (My_Application from the manifest) against the stand-in server: each test gets a
 * fresh server on a free port, reached through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        forgetPreviousApp();
        server = new ApiServer();
        server.useAsProxy(server.start());
    }

    /**
     * Each test runs a new application in the same class loader: the modules' preference helpers
     * keep the previous application's SharePre in static fields, so they are dropped, and the
     * 4.0 module's static flags get their starting values. The default EventBus still holds the
     * earlier tests' activities (never destroyed) as subscribers, which would answer this test's
     * events with requests and dialogs of their own: a new bus replaces it. The image loader
     * singletons keep the first application's context, the dialog builders and the risk pictures
     * are cached per earlier context and address, and the 4.0 module keeps its last click time
     * (a click within 800 ms of it is ignored) and its last recharge order.
     */
    private static void forgetPreviousApp() throws Exception {
        for (Class<?> type : new Class<?>[]{UserInfo_SharePer_GlobalInfo.class, JsdChild_SharePer_GlobalInfo.class,
                JsdChild_SharePer_UserInfo.class, JinShangDai_3_SharePer_GlobalInfo.class, JinShangDai_3_SharePer_UserInfo.class,
                JinShangDai_4_SharePer_UserInfo.class, MoneyManagement_SharePer_UserInfo.class, PrivateEquity_SharePer_UserInfo.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && (field.getType() == SharePre.class || field.getType() == type)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        JinShangDai_4_Public.checkProductIndex = -1;
        JinShangDai_4_Public.checkIndex = -1;
        JinShangDai_4_Public.isUpdataUserInfo = true;
        JinShangDai_4_Public.type = true;
        staticField(EventBus.class, "defaultInstance").set(null, null);
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        staticField(ImageLoaderUtils.class, "singleton").set(null, null);
        ((Map<?, ?>) staticField(NiftyDialogBuilder.class, "instances").get(null)).clear();
        ((Map<?, ?>) staticField(Common_Act_WebView_Presenter.class, "riskBitmapCache").get(null)).clear();
        staticField(JinShangDai_4_CommonUtils.class, "lastClickTime").set(null, 0L);
        JinShangDai_4_Module_Application_Utils.out_trade_no = null;
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The answers to this test's requests are handled in this test (not in the next one), then the server stops. */
    @After
    public void stopServer() {
        try {
            waitForAnswers();
        } finally {
            server.stop();
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /** Signs in through the app's login screen (route JinShangDaiRoute://userInfo/log), from a started activity. */
    protected void signIn(Activity from, String mobile, String password) {
        new IntentUtil().intent_RouterTo(from, "JinShangDaiRoute://userInfo/log");
        final Activity login = follow(from);
        ((EditText) login.findViewById(com.rd.zdbao.userinfomodule.R.id.activityLogin_mobile)).setText(mobile);
        ((EditText) login.findViewById(com.rd.zdbao.userinfomodule.R.id.activityLogin_passWord)).setText(password);
        login.findViewById(com.rd.zdbao.userinfomodule.R.id.activityLogin_loginBtn).performClick();
        waitUntil("sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** Signs in the seeded sample user. */
    protected void signIn(Activity from) {
        signIn(from, "13800138000", "abc12345");
    }

    /** The server's state of a user. */
    protected Store.User user(String mobile) {
        return server.store.users.get(mobile);
    }

    /** The seeded sample user's state in the server. */
    protected Store.User user() {
        return user("13800138000");
    }

    /** Starts the launcher activity that the manifest names. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** The launcher with its first answers in (each one that comes without a cookie brings a new session). */
    protected Activity main() {
        Activity main = launch();
        waitForText(main, "到期还本付息");
        waitForText(main, "车贷宝201801期");
        return main;
    }

    /** The launcher's main screen with the seeded user signed in, on the "my" tab. */
    protected Activity myTabSignedIn() {
        Activity main = main();
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        signIn(main);
        return main;
    }

    /** From the launcher: sign in, open the "my" tab, tap its old-version button and pick the account of that level (2, 3, 4). */
    protected Activity openUserCentre(int systemLevel) {
        return openUserCentre(myTabSignedIn(), systemLevel);
    }

    /** From the signed-in main screen: the old-version button, then the account of that level. */
    protected Activity openUserCentre(Activity main, int systemLevel) {
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_oldVersInfo).performClick();
        int button = systemLevel == 2 ? com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_2But
                : systemLevel == 3 ? com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_3But
                : com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_4But;
        clickInDialog(button);
        return follow(main);
    }

    /** Starts (create, start, resume, visible) the activity that an intent names and waits for its first answers. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // the screen's first answers are in, as a user sees it once it has loaded
            waitForAnswers();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), next);
        return start(next);
    }

    /** Opens the screen behind a view of the activity (a row, a button) as the system would. */
    protected Activity open(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return follow(activity);
    }

    /** Runs the activity's onResume again, as when the user comes back to it. */
    protected void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    protected void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its answer
     * handled (the app's request threads are all idle and the looper has nothing left to run).
     */
    protected void waitForAnswers() {
        ThreadPoolExecutor requests;
        try {
            requests = (ThreadPoolExecutor) staticField(Common_Base_HttpRequest_Implement.class, "executor").get(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 30000;
        // quiet twice in a row: a request just handed to a thread may not count as active yet
        for (int quiet = 0; quiet < 2; ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app's requests to be answered");
            }
            boolean busy = requests.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the answers in flight arrive (a screen that asks again without showing it, or that
     * subscribes to the sticky sign-in event, loads its data twice when it opens, and the second
     * answer may come after the first is shown).
     */
    protected void settle() {
        final long end = System.currentTimeMillis() + 500;
        waitUntil("the answers in flight", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Waits until the screen shows the text somewhere. */
    protected void waitForText(final Activity activity, final String text) {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String shown : texts(activity.getWindow().getDecorView())) {
                    if (shown.contains(text)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Waits for a showing dialog that holds the view (it may open with a server's answer) and
     * returns the latest such one: a loading dialog of another request, shown after it, doesn't
     * hide it as it would hide it from ShadowDialog.getLatestDialog().
     */
    protected Dialog dialogWith(final int viewId) {
        final Dialog[] found = new Dialog[1];
        waitUntil("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                    if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                        found[0] = shown.get(i);
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Clicks a view of the showing dialog that holds it (it may open after a server's answer). */
    protected void clickInDialog(int viewId) {
        dialogWith(viewId).findViewById(viewId).performClick();
        idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast shows the text. */
    protected void waitForToast(final String text) {
        waitUntil("toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    /** Waits until the activity has finished. */
    protected void waitForFinish(final Activity activity) {
        waitUntil(activity.getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Types the text into the field (EditText) of the activity. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
