/*
 * Resolves an explicit component at the package name plus ".wxapi.WXEntryActivity" through the
 * package manager, so a missing manifest entry fails the test. It then starts that intent and
 * checks that the activity is a WXEntryActivity that is already finishing.
 */
package com.rd.zdbao.jinshangdai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.rd.zdbao.jinshangdai.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The WeChat callback page: found at <package>.wxapi.WXEntryActivity and closed once it has run. */
public class WeChatCallbackTest extends AppTestBase {

    @Test
    public void callbackPageIsDeclaredWhereWeChatCallsItAndFinishes() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
        // resolveActivity gives null when no manifest entry matches, and the assertNotNull turns
        // that into a message naming the expected class.
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest declares no " + pkg + ".wxapi.WXEntryActivity", declared);
        assertEquals(WXEntryActivity.class.getName(), declared.activityInfo.name);

        Activity callback = start(intent);
        assertTrue(callback instanceof WXEntryActivity);
        // The message describes the failing case: the assertion passes only once the activity has
        // called finish.
        assertTrue("the callback page stays open", callback.isFinishing());
    }
}
