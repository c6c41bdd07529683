/*
 * Plain stand-in for the Geetest captcha SDK's flow (the SDK is not rebuilt): no network, no
 * dialog, no real captcha. getGeetest() runs the listener through a passed captcha on the main
 * thread, after the call returns:
 *   gtSetIsCustom() (and captchaApi1() when it answers true),
 *   gt3FirstResult() with the API1 keys challenge, gt, gtServerStatus and userid, all empty
 *   (no captcha server was asked),
 *   gt3DialogReady(), gt3FirstGo(),
 *   gt3GetDialogResult(String) - or gt3GetDialogResult(true, String) when gtSetIsCustom() - with
 *   empty geetest_challenge, geetest_validate and geetest_seccode,
 *   gt3SecondResult(),
 *   gt3DialogSuccessResult("{\"code\":\"1\"}"): the passed answer.
 * The API1/API2 addresses given to gtDologo are kept but never called. cancelAllTask() drops a
 * flow that has not run yet.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class GT3GeetestUtilsBind {

    /** Steps of the captcha flow, in the order this stand-in calls them. */
    public interface GT3Listener {
        void gt3DialogReady();

        void gt3FirstResult(JSONObject jsonObject);

        boolean gtSetIsCustom();

        Map<String, String> captchaApi1();

        void gereg_21();

        void gt3CloseDialog();

        void gt3CancelDialog();

        void gt3FirstGo();

        void gt3GetDialogResult(String result);

        void gt3GetDialogResult(boolean status, String result);

        Map<String, String> gt3SecondResult();

        void gt3DialogOnError(String error);

        void gt3DialogSuccessResult(String result);

        void gt3GeetestStatisticsJson(JSONObject jsonObject);

        void gt3AjaxResult(String jsonObjectError);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3Listener listener;
    private String api1Url;
    private String api2Url;
    private boolean dialogTouch;

    public GT3GeetestUtilsBind(Context context) {
    }

    /** Keeps the API1 (register) and API2 (validate) addresses; this stand-in never calls them. */
    public void gtDologo(String captchaURL, String validateURL, Map<String, String> params) {
        this.api1Url = captchaURL;
        this.api2Url = validateURL;
    }

    /** Whether a touch outside the dialog closes it; there is no dialog here. */
    public void setDialogTouch(boolean touch) {
        this.dialogTouch = touch;
    }

    public void setGtListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void getGeetest(Context context) {
        final GT3Listener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                runPassedFlow(l);
            }
        });
    }

    private static void runPassedFlow(GT3Listener l) {
        try {
            boolean custom = l.gtSetIsCustom();
            if (custom) {
                l.captchaApi1();
            }
            JSONObject first = new JSONObject();
            first.put("challenge", "");
            first.put("gt", "");
            first.put("gtServerStatus", "");
            first.put("userid", "");
            l.gt3FirstResult(first);
            l.gt3DialogReady();
            l.gt3FirstGo();
            JSONObject dialogResult = new JSONObject();
            dialogResult.put("geetest_challenge", "");
            dialogResult.put("geetest_validate", "");
            dialogResult.put("geetest_seccode", "");
            if (custom) {
                l.gt3GetDialogResult(true, dialogResult.toString());
            } else {
                l.gt3GetDialogResult(dialogResult.toString());
            }
            l.gt3SecondResult();
            JSONObject second = new JSONObject();
            second.put("code", "1");
            l.gt3DialogSuccessResult(second.toString());
        } catch (JSONException e) {
            l.gt3DialogOnError(e.toString());
        }
    }

    /** Closes the dialog after a passed check; there is no dialog here. */
    public void gt3TestFinish() {
    }

    /** Closes the dialog after a failed check; there is no dialog here. */
    public void gt3TestClose() {
    }

    /** Drops a flow started by getGeetest() that has not run yet. */
    public void cancelAllTask() {
        handler.removeCallbacksAndMessages(null);
    }
}
