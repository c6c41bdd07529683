/*
 * Hosts a web page inside a fragment. getInstance stores the arguments, title view and listener,
 * and onCreateView supplies an empty full-size FrameLayout. onActivityCreated then builds the
 * AgentWeb into that layout, applies the shared WebView settings, lets the listener configure it,
 * syncs cookies for the "url" argument and loads the page only if the sync succeeds. Page titles
 * reach the supplied TextView through the chrome client. onResume, onPause and onDestroy forward
 * to the AgentWeb lifecycle once it exists.
 */
package com.rd.zdbao.commonmodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.rd.zdbao.commonmodule.Lintener.Common_Fra_BaseAgentWebLoadFinishListener;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;

/**
 * 类的用途：公共的网页Fragment。参数 "url" 为要加载的地址。
 * 网页控件创建后先回调 Common_Fra_BaseAgentWebLoadFinishListener（此时可添加js接口），
 * 再同步用户的Cookie并加载地址；网页的标题显示在传入的标题控件上。
 */
public class Common_Fra_BaseAgentWeb extends Fragment {

    private FrameLayout mWebParent;
    private AgentWeb mAgentWeb;
    private TextView mTitleView;
    private Common_Fra_BaseAgentWebLoadFinishListener mLoadFinishListener;

    /**
     * @param bundle             参数（"url" 为要加载的地址）
     * @param titleView          显示网页标题的控件（可为null）
     * @param loadFinishListener 网页控件创建完成的回调（可为null）
     */
    public static Common_Fra_BaseAgentWeb getInstance(Bundle bundle, TextView titleView, Common_Fra_BaseAgentWebLoadFinishListener loadFinishListener) {
        Common_Fra_BaseAgentWeb fragment = new Common_Fra_BaseAgentWeb();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // The title view and listener are kept as plain fields, not in the arguments Bundle,
        // because views and callbacks cannot be put into a Bundle.
        fragment.mTitleView = titleView;
        fragment.mLoadFinishListener = loadFinishListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Empty container that AgentWeb attaches its WebView to in onActivityCreated, so it must
        // exist before that call.
        mWebParent = new FrameLayout(getActivity());
        mWebParent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mWebParent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebParent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Ignores a null title and a missing title view, which is why null is
                        // allowed for titleView.
                        if (mTitleView != null && title != null) {
                            mTitleView.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        // go(null) created the web view without loading an address, and the real address is loaded
        // only after the cookie sync below.
        Common_ProjectUtil_Interface projectUtil = new Common_ProjectUtil_Implement();
        projectUtil.setWebViewSetting(mAgentWeb.getWebCreator().getWebView());
        // The listener runs before any URL is loaded, so JavaScript interfaces added here are
        // present when the page first runs.
        if (mLoadFinishListener != null) {
            mLoadFinishListener.onLoadFinishListener(mAgentWeb);
        }
        // A missing Bundle or a missing "url" key yields "", which skips both the cookie sync and
        // the load and leaves the page blank.
        final String url = getArguments() == null ? "" : getArguments().getString("url", "");
        if (url.length() > 0) {
            projectUtil.syncCookie(getActivity(), url, new Common_ProjectUtil_Implement.SyncCookieListener() {
                @Override
                public void onResult(boolean isSucc) {
                    // When the cookie sync fails, nothing is loaded.
                    if (isSucc) {
                        mAgentWeb.getUrlLoader().loadUrl(url);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAgentWeb stays null until onActivityCreated has run, hence this check and the same
        // checks in onPause and onDestroy.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
