/*
 * Plain stand-in for the Umeng WeChat callback page (the SDK is not rebuilt): WeChat never calls
 * back into this build, so the page has nothing to hand on and closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
