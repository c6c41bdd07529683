/*
 * Runs under Robolectric alone, without the shared test base, and checks that the app name
 * resolves from the generated R table to the expected text.
 */
package com.rd.zdbao.jinshangdai;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheGeneratedResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("金尚贷", context.getString(R.string.app_name));
    }
}
