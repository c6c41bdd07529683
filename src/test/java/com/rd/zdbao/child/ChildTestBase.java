package com.rd.zdbao.child;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rd.zdbao.jinshangdai.AppTestBase;

import java.util.Arrays;
import java.util.concurrent.Callable;

import server.Store;

/** What the child module's tests share: the way the app opens an old account's user centre, dialogs, fields. */
abstract class ChildTestBase extends AppTestBase {

    /** The seeded user's state in the server. */
    protected Store.User user() {
        return server.store.users.get("13800138000");
    }

    /** The launcher's main screen with the seeded user signed in, on the "my" tab. */
    protected Activity signedInMain() {
        Activity main = launch();
        // the main screen's first answers are in before signing in
        waitForText(main, "到期还本付息");
        waitForText(main, "车贷宝201801期");
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        idle();
        signIn(main);
        return main;
    }

    /** From the launcher: sign in, open the "my" tab, tap its old-version button and pick the account of that level (2, 3, 4). */
    protected Activity openUserCentre(int systemLevel) {
        return openUserCentre(signedInMain(), systemLevel);
    }

    /** From the signed-in main screen: the old-version button, then the account of that level. */
    protected Activity openUserCentre(Activity main, int systemLevel) {
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_oldVersInfo).performClick();
        int button = systemLevel == 2 ? com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_2But
                : systemLevel == 3 ? com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_3But
                : com.rd.zdbao.commonmodule.R.id.moneymanageDialogOldVers_4But;
        latestDialogShowing(button).findViewById(button).performClick();
        return follow(main);
    }

    /** Opens the screen behind a view of the activity (a row, a button) as the system would. */
    protected Activity click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return follow(activity);
    }

    /** Runs the activity's onResume again, as when the user comes back to it. */
    protected void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Waits for a showing dialog that holds the view (the answer that opens it comes from the server). */
    protected Dialog latestDialogShowing(int viewId) {
        return dialogWith(viewId);
    }

    /** Waits until the view shows all the texts (a screen's parts may come with separate answers); fails with what it shows. */
    protected void waitForTexts(final View view, final String... expected) {
        try {
            waitUntil(Arrays.toString(expected), () -> texts(view).containsAll(Arrays.asList(expected)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + texts(view), e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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

    /** Waits until the latest toast shows the text. */
    protected void waitForToast(final String text) {
        waitUntil("toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }
}
