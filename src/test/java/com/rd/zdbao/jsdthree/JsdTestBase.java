package com.rd.zdbao.jsdthree;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.jinshangdai.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.Store;

/** What the 3.0 and 4.0 tests share: the way the app opens an old account's user centre, lists, dialogs, fields. */
public abstract class JsdTestBase extends AppTestBase {

    /** The seeded user's trade password (its MD5 is the seed's payPwd). */
    protected static final String TRADE_PWD = "trade1234";

    /** The seeded user's state in the server. */
    protected Store.User user() {
        return server.store.users.get("13800138000");
    }

    /** From the launcher: sign in on the "my" tab, tap its old-version button and pick the account of that level (3, 4). */
    protected Activity openUserCentre(int systemLevel) {
        Activity main = launch();
        waitForText(main, "到期还本付息");
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        signIn(main);
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_oldVersInfo).performClick();
        int button = systemLevel == 3 ? com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_3But
                : com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_4But;
        latestDialogShowing(button).findViewById(button).performClick();
        Activity centre = follow(main);
        waitForText(centre, systemLevel == 3 ? "5230.75" : "880.00");
        // the centre keeps the real-name and trade password states that the buy and recharge screens read
        waitUntil("the account's states", () -> JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen()
                && JsdChild_SharePer_UserInfo.getInstance().getpayPwd());
        return centre;
    }

    /** Lets the answers to requests a screen has already sent arrive (for screens that ask again without showing it). */
    protected void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen behind a view of the activity as the system would. */
    protected Activity click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return follow(activity);
    }

    /** The view of one tab's fragment of a pager (null while the pager has no pages). */
    protected static View page(Activity activity, int pagerId, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    protected static View row(View parent, int listId, int index) {
        return ((RecyclerView) parent.findViewById(listId)).getChildAt(index);
    }

    /** Runs the activity's onResume again, as when the user comes back to it. */
    protected void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Waits for a showing dialog that holds the view. */
    protected Dialog latestDialogShowing(final int viewId) {
        waitUntil("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void waitForFinish(final Activity activity) {
        waitUntil(activity.getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    protected void waitForToast(final String text) {
        waitUntil("toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }
}
