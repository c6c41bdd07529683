/*
 * Drives the private-equity product detail screen. It loads the product detail for the view,
 * builds the two-tab pager, and runs the booking flow. Booking is a chain of callbacks:
 * requestAbleBook reads whether booking is allowed, then the account's name and mobile are fetched
 * to prefill the appointment dialog. requestAppointment then validates what the user typed and,
 * when valid, submits it through requestBookFund. A token kept in a field is sent with each
 * booking and replaced by requestRefreshToken after every booking response. onStart creates the
 * shared HTTP helper and must run before any request method.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.CustomViewpager;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.privateequity.MVP.Contract.Activity.PrivateEquity_Act_DetialActivity_Contract;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoods;
import com.rd.zdbao.privateequity.MVP.View.Implement.Fragment.PrivateEquity_Fra_DetialElement_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Fragment.PrivateEquity_Fra_DetialSpecial_View;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateEquity_Act_DetialActivity_Presenter extends PrivateEquity_Act_DetialActivity_Contract.Presenter {
    /**
     * Shared HTTP helper used by every request in this presenter; it stays null until onStart
     * runs.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * Holds the token from the last successful requestRefreshToken call and is null before one
     * succeeds. requestBookFund sends whatever value it holds at that moment, so a refresh needs
     * to complete before the first booking.
     */
    private String token;

    /**
     * Tab titles, in the same order as the fragments built in getTabFragmentAdapter: the element
     * fragment first, the special fragment second.
     */
    private String[] title = {"产品要素", "专题介绍"};

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestPrivateDetial(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // On success the response data is parsed into the detail bean and passed to the view; on
        // failure the view receives nothing.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_GOODS_DETIAL, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    final PrivateEquity_Bean_DetailGoods detailGoods = JSONObject.parseObject(request_bean.getData().toString(), PrivateEquity_Bean_DetailGoods.class);
                    mView.setPrivateDetial(detailGoods);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm, PrivateEquity_Bean_DetailGoods detailGoods, CustomViewpager tabViewPager) {
        // Builds one fragment per tab. Both fragments receive the pager, and only the element
        // fragment receives the product detail.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(PrivateEquity_Fra_DetialElement_View.newInstance(detailGoods, tabViewPager));
        mFragmentList.add(PrivateEquity_Fra_DetialSpecial_View.newInstance(tabViewPager));
        return new Common_TabFragmentAdapter(fm, mFragmentList, title);
    }

    @Override
    public void requestAbleBook(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // Only a successful check continues the chain. The server message from this step is
        // carried forward so the dialog can show it together with the ableBook flag.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_ABLEBOOK, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    boolean ableBook = jsonObject.getBoolean("ableBook");
                    requestAccountBase(ableBook, msg);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Second step of the booking chain. It loads the account's person and mobile fields and opens
     * the appointment dialog prefilled with them, along with ableBook and the message from the
     * first step. A failed request opens no dialog.
     */
    private void requestAccountBase(final boolean ableBook, final String msgAbleBook) {
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_ACCOUNT_BASE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    String realName = jsonObject.getString("person");
                    String mobilePhone = jsonObject.getString("mobile");
                    mView.showAppointmentDialog(ableBook, msgAbleBook, realName, mobilePhone);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestAppointment(String name, String phone, String goodsId, NiftyDialogBuilder dialog) {
        // Checks run in this order and stop at the first failure with an error toast, leaving the
        // dialog open. For example, a one-character name passes the empty check but fails the 2–30
        // length rule. Only when all four checks pass is the dialog dismissed and the booking
        // sent.
        if (!Textutils.checkStringNoNull(name)) {
            ToastUtils.ErrorImageToast(context, "请输入姓名");
        } else if (!Textutils.checkNameChese(name) || name.length() < 2 || name.length() > 30) {
            ToastUtils.ErrorImageToast(context, "姓名格式为2-30位汉字");
        } else if (!Textutils.checkStringNoNull(phone)) {
            ToastUtils.ErrorImageToast(context, "请输入手机号");
        } else if (!CheckUtils.chekPhone(phone)) {
            ToastUtils.ErrorImageToast(context, "手机号格式有误");
        } else {
            dialog.dismiss();
            requestBookFund(name, phone, goodsId);
        }
    }

    @Override
    public void requestRefreshToken() {
        Map<String, Object> params = new HashMap<>();
        // Replaces the stored token with the response's token field; a failed request leaves the
        // previous token in place.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_PRIVATE_TOKEN, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject jsonObj = JSONObject.parseObject(request_bean.getData().toString());
                    token = jsonObj.getString("token");
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Sends the booking with goodsId, person, mobile and the currently stored token.
     */
    private void requestBookFund(String name, String phone, String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("person", name);
        params.put("mobile", phone);
        params.put("token", token);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.BOOK_FUND, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // The token is refreshed after every booking response, successful or not, before
                // the result is examined.
                requestRefreshToken();
                if (isSucc) {
                    Boolean book = JSONObject.parseObject(request_bean.getData().toString()).getBoolean("book");
                    // A successful request can still be a declined booking. When book is false,
                    // the server message is shown as an error toast instead of the success dialog.
                    if (book) {
                        mView.showAppointmentSuccessDialog();
                    } else {
                        ToastUtils.ErrorImageToast(context, msg);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }
}
