/*
 * MVP contract for the interactive WebView page. The View side exposes what the page's JavaScript
 * interface drives: reloading, loading addresses, sharing and the share button, a draggable risk
 * image, and the product instruction screen. The Presenter turns a risk-image path into a Bitmap.
 */
package com.rd.zdbao.commonmodule.MVP.Contract.Activity;

import android.graphics.Bitmap;
import android.os.Handler;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_WebView_Presenter_Javascript_Interface;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * 交互式WebView页面的契约：View 由网页（js接口）驱动，Presenter 提供风险提示图片
 */
public interface Common_Act_WebView_Contract {

    /**
     * getHandler may return null, so callers must check it before posting work to the main thread.
     */
    interface View extends Common_BaseView {
        /**
         * 同步Cookie后重新加载当前页面
         */
        void reload();

        /**
         * 加载地址
         */
        void webViewLoadUrl(String url);

        /**
         * 提供给网页的js接口
         */
        Common_WebView_Presenter_Javascript_Interface getJavascriptInterface();

        /**
         * 主线程的Handler（可为null）
         */
        Handler getHandler();

        /**
         * 打开分享
         */
        void openShare(UmengShareBean shareParameterBean);

        /**
         * 网页设置分享内容（json：link、title、content、iconUrl）
         */
        void setShareData(String shareJsonStr);

        /**
         * Shows the share button in the action bar; hideAcbarBtnShare hides it again.
         */
        void showAcbarBtnShare();

        void hideAcbarBtnShare();

        /**
         * 显示可拖动的风险提示图片
         *
         * @param path 图片地址
         */
        void showRiskDragImageView(String path);

        /**
         * 打开产品说明书
         */
        void productInstruction(String borrowId);
    }

    /**
     * Presenter base class typed to this contract's View.
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * Empty, so starting the presenter triggers no loading.
         */
        @Override
        public void onStart() {
        }

        /**
         * 风险提示图片，取不到时返回null
         *
         * @param path 图片地址（http/https）或图片内容的Base64
         */
        public abstract Bitmap getRiskBitMap(String path);
    }
}
