/*
 * Tests the interaction web view, reaching it the way the app does: a 3.0 tender's product page
 * calls the JavaScript bridge's productInstruction, which starts Common_Act_BaseAgentWebX5_View.
 * Web views are found by a depth-first search of the view tree. Each bridge object is taken from
 * the web view's shadow under the name "android" and called directly, the way the page's script
 * would call it. The tests check the loaded URL and session cookie, then the answers to getUserID,
 * the title, share data, toLogin and route links.
 */
package com.rd.zdbao.commonmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_WebView_Presenter_Javascript_Interface;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_BaseAgentWebX5_View;
import com.rd.zdbao.jsdthree.JsdTestBase;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;

import org.junit.Test;

/** The interaction web view (JinShangDaiRoute://jinShangDai/interactionWebView): the caller's URL, the user's cookies and the page's JavaScript calls. */
public class WebViewTest extends JsdTestBase {

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree has none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Common_WebView_Presenter_Javascript_Interface javascript(WebView web) {
        // The bridge is the object the screen registered as "android"; the cast fails if some
        // other type is registered there.
        return (Common_WebView_Presenter_Javascript_Interface) shadowOf(web).getJavascriptInterface("android");
    }

    /** A 3.0 tender's product page asks (JavaScript productInstruction) for its instruction page: the interaction web view. */
    private Activity openInstructionFromATendersPage() {
        Activity investment = open(openUserCentre(3), com.rd.zdbao.child.R.id.investBtn);
        waitForText(investment, "聚宝盆3期201709");
        // The first row of the level-3 investment list opens that tender's detail screen.
        row(investment.getWindow().getDecorView(), com.rd.zdbao.jsdthree.R.id.emptyRecycle, 0).performClick();
        Activity detail = follow(investment);
        waitForText(detail, ".00元起投");
        // Page 0 of the detail's pager holds the product page, whose web view carries the bridge.
        WebView productPage = webViewIn(page(detail, com.rd.zdbao.jsdthree.R.id.tabViewPager, 0));
        // Calling the bridge with tender id "3101" stands for the page's script asking for the
        // instruction page.
        javascript(productPage).productInstruction("3101");
        idle();
        Activity web = follow(detail);
        assertTrue(web instanceof Common_Act_BaseAgentWebX5_View);
        return web;
    }

    @Test
    public void theWebViewLoadsTheCallersUrlWithTheUsersSessionCookie() {
        Activity web = openInstructionFromATendersPage();
        WebView webView = webViewIn(web.findViewById(R.id.lyWebParent));
        // The loaded URL carries the tender id 3101 and the signed-in user's uid 1001.
        String url = "http://oldwx.lending.example/details_user.html?app=app&id=3101&uid=1001&borrowType=113";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(url);
        // The cookie must hold a JSESSIONID of 36 hex digits and dashes, the session the app's
        // requests got.
        assertTrue(cookie, cookie != null && cookie.matches(".*JSESSIONID=[0-9a-f-]{36}.*"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void thePagesJavascriptCallsAreAnswered() {
        Activity web = openInstructionFromATendersPage();
        WebView webView = webViewIn(web.findViewById(R.id.lyWebParent));
        Common_WebView_Presenter_Javascript_Interface page = javascript(webView);
        // getUserID answers the same 1001 that the URL carries as uid.
        assertEquals("1001", page.getUserID());
        // no title came with the caller's bundle: the page's own title is shown
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "产品说明书");
        assertEquals("产品说明书", ((TextView) web.findViewById(R.id.tvMainTitle)).getText().toString());

        TextView share = (TextView) web.findViewById(R.id.tvRightTitleRight);
        assertEquals(View.GONE, share.getVisibility());
        // Share data with a link shows the 分享 button; "{}" hides it again, and each change is
        // applied after idle runs the posted work.
        page.setShareData("{\"link\":\"http://m.lending.example/invite\",\"title\":\"邀请好友\",\"content\":\"注册得红包\",\"iconUrl\":\"\"}");
        idle();
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("分享", share.getText().toString());
        page.setShareData("{}");
        idle();
        assertEquals(View.GONE, share.getVisibility());

        // toLogin starts the login screen from the web screen.
        page.toLogin();
        idle();
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // a page link to a route opens that screen instead of loading in the page
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "JinShangDaiRoute://jsdThree/mainActivity"));
        assertEquals(com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Act_Main_Implement.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // An http link returns false, so the web view loads it itself.
        assertTrue(!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://oldwx.lending.example/other.html"));
    }
}
