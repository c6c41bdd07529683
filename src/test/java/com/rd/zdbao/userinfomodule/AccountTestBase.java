package com.rd.zdbao.userinfomodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jinshangdai.AppTestBase;

import java.util.concurrent.Callable;

import server.Store;

/** What the sign-in and account tests share: the started app, routes, fields, dialogs and the server's state. */
abstract class AccountTestBase extends AppTestBase {
    static final String MOBILE = "13800138000";
    static final String PASSWORD = "abc12345";

    /** The launcher with its first answers in (each one that comes without a cookie brings a new session). */
    protected Activity main() {
        Activity main = launch();
        waitForText(main, "到期还本付息");
        waitForText(main, "车贷宝201801期");
        return main;
    }

    /** The launcher, signed in as the seeded user. */
    protected Activity mainSignedIn() {
        Activity main = main();
        signIn(main);
        return main;
    }

    /** Opens a route from an activity as the app does, and starts the screen it opens. */
    protected Activity route(Activity from, String url, Bundle bundle) {
        new IntentUtil().intent_RouterTo(from, url, bundle);
        return follow(from);
    }

    protected Activity route(Activity from, String url) {
        new IntentUtil().intent_RouterTo(from, url);
        return follow(from);
    }

    /** The server's state of a user. */
    protected Store.User user(String mobile) {
        return server.store.users.get(mobile);
    }

    /**
     * The last code the server "sent" to a mobile or e-mail address (waits for it, and for the
     * app's handling of the answer, whose toast would otherwise come after the next step's).
     */
    protected String codeSentTo(final String to) {
        waitUntil("a code sent to " + to, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.store.smsCodes.containsKey(to);
            }
        });
        waitForAnswers();
        return server.store.smsCodes.get(to);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Brings an activity back to the front after the screen above it closed, as the system would. */
    protected void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Clicks a view of the dialog that holds it (it may open after a server's answer). */
    protected void clickInDialog(int viewId) {
        dialogWith(viewId).findViewById(viewId).performClick();
        idle();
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

    /** The class name of the screen the activity started last (none: null); it stays to be followed. */
    protected static String nextScreen(Activity from) {
        return shadowOf(from).peekNextStartedActivity() == null ? null
                : shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }
}
