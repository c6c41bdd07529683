package com.rd.zdbao.userinfomodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jinshangdai.AppTestBase;

import java.util.concurrent.Callable;

/** What the sign-in and account tests share: the signed-in launcher, routes, taps, dialogs, codes sent. */
abstract class AccountTestBase extends AppTestBase {
    static final String MOBILE = "13800138000";
    static final String PASSWORD = "abc12345";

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

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The class name of the screen the activity started last (none: null); it stays to be followed. */
    protected static String nextScreen(Activity from) {
        return shadowOf(from).peekNextStartedActivity() == null ? null
                : shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }
}
